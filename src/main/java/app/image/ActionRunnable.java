package app.image;

import app.camera.FlashModeCycler;

/**
 * Invokes the given FlashModeCycler through a() each time this is run.
 */
public final class ActionRunnable implements Runnable {
    public final fb.a_2 action;
    public ActionRunnable(FlashModeCycler flashModeCycler) {
        action = flashModeCycler;
    }
    @Override
    public final void run() {
        fb.a_2 action = this.action;
        gb.j_2.e("$tmp0", action);
        action.a();
    }
}
