/*
 * Holds two untyped values whose meaning depends on the constructor used: a context and a push
 * payload, a listener and a callback, a source and a string, or a custom event adapter and a
 * listener. parseUrl reads a URL from the payload's custom JSON, while d forwards a success value
 * to the listener and g signals the callback on failure. parseUrl, d and g cast the fields to the
 * types their matching constructor stored, so calling one on an instance built by another
 * constructor throws ClassCastException.
 */
package ads;

import android.content.Context;
import android.net.Uri;

import b5.x_2;

import app.ads.nativeview.e91;
import app.ads.nativeview.k90;
import app.ads.nativeview.l90;
import app.ads.nativeview.tf2;
import app.ads.nativeview.uf2;
import app.ads.nativeview.vy1;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import gb.j_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushUrlResolver implements Resolvable, vy1, e91 {
    public final Object primary;
    public final Object secondary;

    public PushUrlResolver(Context context, JSONObject payload) {
        j_2.e("context", context);
        j_2.e("fcmPayload", payload);
        this.primary = context;
        this.secondary = payload;
    }

    public final Uri parseUrl() throws JSONException {
        // Returns null unless x_2.a holds for the context and x_2.b does not.
        if (!x_2.a((Context) this.primary) || x_2.b((Context) this.primary)) {
            return null;
        }
        // A missing or malformed custom entry makes the JSONObject constructor throw
        // JSONException, which reaches the caller.
        JSONObject custom = new JSONObject(((JSONObject) this.secondary).optString("custom"));
        if (custom.has("u")) {
            String url = custom.optString("u");
            // An empty u value yields null rather than an empty Uri.
            if (!j_2.a(url, "")) {
                j_2.d("url", url);
                // Trim leading and trailing characters up to and including the space character.
                int end = url.length() - 1;
                int start = 0;
                boolean startFound = false;
                // The scan moves start forward past characters at or below space, then moves end
                // back. For " a b " start stops at 1, end drops from 4 to 3, and the result is "a
                // b"; an all-blank value gives an empty string.
                while (start <= end) {
                    char charAt = url.charAt(!startFound ? start : end);
                    boolean isWhitespace = (charAt < ' ' ? -1 : charAt == ' ' ? 0 : 1) <= 0;
                    if (startFound) {
                        if (!isWhitespace) {
                            break;
                        }
                        end--;
                    } else if (isWhitespace) {
                        start++;
                    } else {
                        startFound = true;
                    }
                }
                return Uri.parse(url.subSequence(start, end + 1).toString());
            }
        }
        return null;
    }

    @Override // b6.vy1
    public final void c(Object obj) {
        // Only casts the argument; a value that is not a uf2 throws ClassCastException.
        uf2 result = (uf2) obj;
    }

    public PushUrlResolver(l90 listener, k90 callback) {
        this.primary = listener;
        this.secondary = callback;
    }

    /**
     * Valid only on instances built with the l90 and k90 constructor.
     */
    @Override // b6.e91
    public final void d(Object obj) {
        ((l90) this.primary).c(obj);
    }

    /**
     * The throwable is dropped; the k90 callback is only told through zza_2.
     */
    @Override // b6.e91
    public final void g(Throwable th) {
        ((k90) this.secondary).zza_2();
    }

    public PushUrlResolver(tf2 source, String str) {
        this.primary = source;
        this.secondary = str;
    }

    public PushUrlResolver(CustomEventAdapter customEventAdapter, e5.h_2 listener) {
        this.primary = customEventAdapter;
        this.secondary = listener;
    }
}
