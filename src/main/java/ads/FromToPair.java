/*
 * Pairs a from value and a to value under an integer kind, and renders kind 1 as a JSON object
 * built from each value's a() result.
 */
package ads;

import com.onesignal.t2_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class FromToPair implements Describable {
    public Object from;
    public final int kind;
    public Object to;

    public FromToPair(Object from, int kind, Object to) {
        this.kind = kind;
        this.from = from;
        this.to = to;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only kind 1 casts both values to t2_2, so those values must be t2_2 instances; any other
        // kind falls back to Object's default string.
        switch (this.kind) {
            case 1:
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("from", ((t2_2) this.from).a());
                    jSONObject.put("to", ((t2_2) this.to).a());
                } catch (JSONException e) {
                    // A JSON error is only printed, and whatever was put before it is still
                    // returned.
                    e.printStackTrace();
                }
                return jSONObject.toString();
            default:
                return super.toString();
        }
    }
}
