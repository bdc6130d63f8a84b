/*
 * Adapts a stored Kotlin no-argument function to Runnable: run checks that the function is
 * non-null, calls it and discards whatever it returns.
 */
package app.image;

import app.camera.FlashClickListener.CycleFlashMode;

/**
 * Invokes the given CycleFlashMode each time this is run.
 */
public final class ActionRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 action;
    public ActionRunnable(CycleFlashMode cycleFlashMode) {
        action = cycleFlashMode;
    }
    @Override
    public final void run() {
        kotlin.jvm.functions.Function0 action = this.action;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke();
    }
}
