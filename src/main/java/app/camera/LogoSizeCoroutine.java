/*
 * A coroutine body that sizes and places the stamp preview's logo. Width and height both come from
 * the logo_sizes resource array, indexed by the fragment's logoSize and converted from dp to
 * pixels, with an extra 16 dp on tablets. The logo position adds an 8 dp start or end margin. The
 * given layout params are then applied to logoImage.
 */
package app.camera;

import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;

import app.image.PermissionUtils;
import app.ui.binding.StampPreviewBinding;
import enums.PositionUtils;

public final class LogoSizeCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RelativeLayout.LayoutParams layoutParams;
    public final StampPreviewFragment fragment;
    public final StampPreviewBinding binding;

    public LogoSizeCoroutine(RelativeLayout.LayoutParams layoutParams, StampPreviewFragment stampPreviewFragment, StampPreviewBinding stampPreviewBinding, Continuation<? super LogoSizeCoroutine> continuation) {
        this.layoutParams = layoutParams;
        this.fragment = stampPreviewFragment;
        this.binding = stampPreviewBinding;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        StampPreviewFragment stampPreviewFragment = this.fragment;
        // logoSize counts from 1, so a logoSize of 2 reads array index 1. A value below 1 or past
        // the array's length throws ArrayIndexOutOfBoundsException. Width and height get the same
        // value, so the logo is always square.
        layoutParams.width = !PermissionUtils.isTablet(stampPreviewFragment.getAppContext())
                ? PermissionUtils.dpToPx(stampPreviewFragment.getResources().getIntArray(R.array.logo_sizes)[(int) stampPreviewFragment.logoSize - 1])
                : PermissionUtils.dpToPx(stampPreviewFragment.getResources().getIntArray(R.array.logo_sizes)[(int) stampPreviewFragment.logoSize - 1])
                + PermissionUtils.dpToPx(16);
        layoutParams.height = !PermissionUtils.isTablet(stampPreviewFragment.getAppContext())
                ? PermissionUtils.dpToPx(stampPreviewFragment.getResources().getIntArray(R.array.logo_sizes)[(int) stampPreviewFragment.logoSize - 1])
                : PermissionUtils.dpToPx(stampPreviewFragment.getResources().getIntArray(R.array.logo_sizes)[(int) stampPreviewFragment.logoSize - 1])
                + PermissionUtils.dpToPx(16);
        // Ordinal 0 gives an 8 dp start margin and ordinal 1 an 8 dp end margin. Any other ordinal
        // leaves the margins as the params already had them.
        int logoPosition = PositionUtils.ordinal(stampPreviewFragment.logoPosition);
        if (logoPosition != 0) {
            if (logoPosition == 1) {
                layoutParams.setMarginEnd(PermissionUtils.dpToPx(8));
            }
        } else {
            layoutParams.setMarginStart(PermissionUtils.dpToPx(8));
        }
        // The params are set again on the view so the new size and margins take effect in the next
        // layout.
        this.binding.stampLayout.logoImage.setLayoutParams(layoutParams);
        return Unit.INSTANCE;
    }
}
