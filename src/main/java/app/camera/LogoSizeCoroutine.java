package app.camera;

import android.widget.RelativeLayout;

import app.ads.nativeview.lc;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;

import app.image.PermissionUtils;
import app.ui.binding.StampPreviewBinding;
import app.util.EnumOrdinals;

/**
 * Sizes and positions the stamp's logo from logoSize and logoPosition, then applies the params to
 * logoImage.
 */
@ab.e_2(c = "com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment$initControls$1$2$1", f = "StampPreviewFragment.kt", l = {}, m = "invokeSuspend")
public final class LogoSizeCoroutine extends ab.g_2 implements fb.p_2 {
    public final RelativeLayout.LayoutParams $this_with2;
    public final StampPreviewFragment this$0;
    public final StampPreviewBinding $this_with;

    public LogoSizeCoroutine(RelativeLayout.LayoutParams layoutParams, StampPreviewFragment stampPreviewFragment, StampPreviewBinding stampPreviewBinding, ya.d_2<? super LogoSizeCoroutine> continuation) {
        super(continuation);
        this.$this_with2 = layoutParams;
        this.this$0 = stampPreviewFragment;
        this.$this_with = stampPreviewBinding;
    }

    @Override
    public final ya.d_2<wa.g_2> c(Object value, ya.d_2<?> continuation) {
        return (ya.d_2<wa.g_2>) (ya.d_2) new LogoSizeCoroutine($this_with2, this.this$0, $this_with, (ya.d_2) continuation);
    }

    @Override
    public final Object l(Object scope, Object continuation) {
        return ((LogoSizeCoroutine) (Object) c((nb.x_2) scope, (ya.d_2) continuation)).m(wa.g_2.a);
    }

    @Override
    public final Object m(Object result) {
        lc.f(result);
        StampPreviewFragment stampPreviewFragment = this.this$0;
        // logoSize is 1-based: 1 reads logo_sizes[0]. It must lie between 1 and the array length
        // or indexing throws. Tablets add 16 dp, so an entry of 40 gives 56 dp.
        $this_with2.width = !PermissionUtils.isTablet(stampPreviewFragment.getAppContext())
                ? PermissionUtils.dpToPx(stampPreviewFragment.getResources().getIntArray(R.array.logo_sizes)[(int) stampPreviewFragment.logoSize - 1])
                : PermissionUtils.dpToPx(stampPreviewFragment.getResources().getIntArray(R.array.logo_sizes)[(int) stampPreviewFragment.logoSize - 1])
                + PermissionUtils.dpToPx(16);
        // Height is computed the same way as width, keeping the logo square.
        $this_with2.height = !PermissionUtils.isTablet(stampPreviewFragment.getAppContext())
                ? PermissionUtils.dpToPx(stampPreviewFragment.getResources().getIntArray(R.array.logo_sizes)[(int) stampPreviewFragment.logoSize - 1])
                : PermissionUtils.dpToPx(stampPreviewFragment.getResources().getIntArray(R.array.logo_sizes)[(int) stampPreviewFragment.logoSize - 1])
                + PermissionUtils.dpToPx(16);
        int logoPosition = EnumOrdinals.ordinal(stampPreviewFragment.logoPosition);
        // Ordinal 0 gets an 8 dp start margin and 1 an 8 dp end margin; other ordinals get no
        // margin set here.
        if (logoPosition != 0) {
            if (logoPosition == 1) {
                $this_with2.setMarginEnd(PermissionUtils.dpToPx(8));
            }
        } else {
            $this_with2.setMarginStart(PermissionUtils.dpToPx(8));
        }
        // Reassigning the layout params makes the view apply the new size and margins.
        this.$this_with.stampLayout.logoImage.setLayoutParams($this_with2);
        return wa.g_2.a;
    }
}
