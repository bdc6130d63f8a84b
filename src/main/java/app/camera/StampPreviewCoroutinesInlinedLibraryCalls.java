/*
 * Holds the launch plumbing of three stamp preview coroutine blocks. In each block, the invoke
 * step (l in the first two, invoke in the third) builds a new instance through the create step (c
 * or create). That instance gets the block's captured values and the continuation. The body then
 * runs on the new instance with the unit value, not on the receiver, so each launch works on its
 * own instance.
 */
package app.camera;

/**
 * The compiled suspend-lambda plumbing (SuspendLambda subclass, create, invoke, throwOnFailure, debug
 * metadata) of StampTextSizeCoroutine, LogoSizeCoroutine and StampFontApplier, decompiled. Their bodies
 * never suspend, so each is now a plain Function2 that lifecycleScope.launch runs as the coroutine's
 * block. Kept out of the build (see README.md).
 */
final class StampPreviewCoroutinesInlinedLibraryCalls {
    /** From StampTextSizeCoroutine. */
    final class StampTextSizeCoroutine {
import app.ads.nativeview.lc;
@ab.e_2(c = "com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment$initControls$1$1$1", f = "StampPreviewFragment.kt", l = {}, m = "invokeSuspend")
        super(continuation);
    @Override
    public final ya.d_2<wa.g_2> c(Object value, ya.d_2<?> continuation) {
        // The value argument is dropped. Only the captured this$0, views and size and the
        // continuation go into the new instance.
        return (ya.d_2<wa.g_2>) (ya.d_2) new StampTextSizeCoroutine(this.this$0, views, size, (ya.d_2) continuation);
    }

    @Override
    public final Object l(Object scope, Object continuation) {
        return ((StampTextSizeCoroutine) (Object) c((nb.x_2) scope, (ya.d_2) continuation)).m(wa.g_2.a);
    }

        lc.f(result);
    }

    /** From LogoSizeCoroutine. */
    final class LogoSizeCoroutine {
import app.ads.nativeview.lc;
@ab.e_2(c = "com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment$initControls$1$2$1", f = "StampPreviewFragment.kt", l = {}, m = "invokeSuspend")
        super(continuation);
    @Override
    public final ya.d_2<wa.g_2> c(Object value, ya.d_2<?> continuation) {
        return (ya.d_2<wa.g_2>) (ya.d_2) new LogoSizeCoroutine($this_with2, this.this$0, $this_with, (ya.d_2) continuation);
    }

    @Override
    public final Object l(Object scope, Object continuation) {
        return ((LogoSizeCoroutine) (Object) c((nb.x_2) scope, (ya.d_2) continuation)).m(wa.g_2.a);
    }

        lc.f(result);
    }

    /** From StampFontApplier. */
    final class StampFontApplier {
import app.ads.nativeview.ResultChecks;
import coroutines.DebugInfo;
import coroutines.SuspendBlock;
@DebugInfo(c = "com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment$setFonts$1", f = "StampPreviewFragment.kt", l = {}, m = "invokeSuspend")
        super(continuation);
    @Override
    public final Resumable<UnitValue> create(Object obj, Resumable<?> continuation) {
        // Each call builds a new StampFontApplier with the same views, fragment and fonts. The obj
        // argument is ignored.
        return (Resumable<UnitValue>) (Resumable) new StampFontApplier(this.views, this.fragment, this.fonts, (Resumable) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike the first two blocks, the scope goes to create without a cast. invokeSuspend then
        // runs on the returned instance with UnitValue.INSTANCE as its result.
        return ((StampFontApplier) (Object) create(scope, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

        /**
         * The body's first step passes the incoming result to throwOnFailure.
         */
        ResultChecks.throwOnFailure(obj);
    }
}
