/*
 * A Handler bound to a given looper, optionally with an h_2 callback for its messages.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

import n5.h_2;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, h_2 callback) {
        super(looper, callback);
    }
}
