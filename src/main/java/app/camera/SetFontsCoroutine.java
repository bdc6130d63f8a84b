/*
 * A coroutine that applies the saved text style and stamp backgrounds to the camera screen. For
 * each listed text view except the watermark, it sets the fragment's text size, text color and the
 * chosen asset font, and it calls loadSettings once for every view. It then builds solid, partly
 * transparent rounded backgrounds from the fragment's backgroundColor for the stamp body and
 * header, and pads the body.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import kotlin.ResultKt;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.models.FontsData;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import java.util.List;

import app.image.UiUtilsKt;
import app.image.PermissionUtils;

/**
 * A Kotlin suspend lambda of arity 2. create builds a fresh instance with the same views, fragment
 * and font list. invoke creates one and runs its body at once with Unit.
 */
@DebugMetadata(c = "com.caldetor.datetimelocationproof.ui.fragments.CameraFragment$setFonts$1", f = "CameraFragment.kt", l = {}, m = "invokeSuspend")
public final class SetFontsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<View> views;
    public final CameraFragment fragment;
    public final List<FontsData> fontsList;

    public SetFontsCoroutine(List<View> views, CameraFragment cameraFragment, List<FontsData> fontsList, Continuation continuation) {
        super(2, continuation);
        this.views = views;
        this.fragment = cameraFragment;
        this.fontsList = fontsList;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetFontsCoroutine(this.views, this.fragment, this.fontsList, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetFontsCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the styling below runs only on
        // a successful start.
        ResultKt.throwOnFailure(result);
        for (View next : this.views) {
            if (next instanceof TextView) {
                TextView textView = (TextView) next;
                // txtWatermark keeps its own size, color and typeface.
                if (textView.getId() != R.id.txtWatermark) {
                    textView.setTextSize(this.fragment.textSize);
                    textView.setTextColor(this.fragment.textColor);

                    // The font index comes from the "fontStyle_position" preference, with the
                    // number in default_font_pos as the default; a stored 2 loads "fonts/" plus
                    // the third entry's typeface name. A non-numeric default throws
                    // NumberFormatException, and an index outside the list throws
                    // IndexOutOfBoundsException. A typeface is created from assets again for each
                    // text view.
                    Typeface typeface = Typeface.createFromAsset(this.fragment.getAppContext().getAssets(),
                            "fonts/" + this.fontsList.get(this.fragment.getPreferences().getInt(Integer.parseInt(this.fragment.getAppContext().getString(R.string.default_font_pos)), "fontStyle_position")).getTypeFaceName());
                    textView.setTypeface(typeface);
                }
            }
            // Runs once for each view in the list, TextView or not, after that view has been
            // styled.
            CameraFragment.loadSettings(this.fragment);
        }
        // Converts the background color to HSL and builds a palette from the same hue and
        // saturation, with 91 as the last argument.
        float[] hsl = UiUtilsKt.hexToHsl(ProofUtilsKt.toHexRgb(this.fragment.backgroundColor));
        UiUtilsKt.buildColorPalette(UiUtilsKt.hslToHex(hsl[0], hsl[1], hsl[2], 91));

        // The start and end colors are the same, so the gradient draws as a solid fill.
        int color = this.fragment.backgroundColor;
        GradientDrawable bodyBackground = UiUtilsKt.createGradientDrawable(color, color, GradientDrawable.Orientation.BOTTOM_TOP);
        String string = this.fragment.getAppContext().getString(R.string.default_stamp_alpha);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "ctx.getString(R.string.default_stamp_alpha)");
        // Turns the percentage in default_stamp_alpha into a 0–255 alpha using integer division;
        // for example, 50 gives 12750 / 100 = 127.
        bodyBackground.setAlpha((Integer.parseInt(string) * 255) / 100);
        // GradientDrawable reads the eight radii as x,y pairs for top-left, top-right,
        // bottom-right and bottom-left, so the body rounds every corner except top-right. The
        // radius is 8 on tablets and 16 otherwise, in pixels.
        bodyBackground.setCornerRadii(new float[]{PermissionUtils.isTablet(this.fragment.getAppContext()) ? 8.0f : 16.0f, PermissionUtils.isTablet(this.fragment.getAppContext()) ? 8.0f : 16.0f, 0.0f, 0.0f, PermissionUtils.isTablet(this.fragment.getAppContext()) ? 8.0f : 16.0f, PermissionUtils.isTablet(this.fragment.getAppContext()) ? 8.0f : 16.0f, PermissionUtils.isTablet(this.fragment.getAppContext()) ? 8.0f : 16.0f, PermissionUtils.isTablet(this.fragment.getAppContext()) ? 8.0f : 16.0f});
        CameraFragment cameraFragment = this.fragment;
        int headerColor = cameraFragment.backgroundColor;
        GradientDrawable headerBackground = UiUtilsKt.createGradientDrawable(headerColor, headerColor, GradientDrawable.Orientation.BOTTOM_TOP);
        String headerAlpha = cameraFragment.getAppContext().getString(R.string.default_stamp_alpha);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headerAlpha, "ctx.getString(R.string.default_stamp_alpha)");
        headerBackground.setAlpha((Integer.parseInt(headerAlpha) * 255) / 100);
        // Same color and alpha as the body, but only the two top corners are rounded and the
        // bottom corners stay square.
        headerBackground.setCornerRadii(new float[]{PermissionUtils.isTablet(cameraFragment.getAppContext()) ? 8.0f : 16.0f, PermissionUtils.isTablet(cameraFragment.getAppContext()) ? 8.0f : 16.0f, PermissionUtils.isTablet(cameraFragment.getAppContext()) ? 8.0f : 16.0f, PermissionUtils.isTablet(cameraFragment.getAppContext()) ? 8.0f : 16.0f, 0.0f, 0.0f, 0.0f, 0.0f});
        this.fragment.getBinding().adsHolder.stampBody.setBackground(bodyBackground);
        this.fragment.getBinding().adsHolder.stampHeader.setBackground(headerBackground);
        // No left padding, and 8 dp on the top, right and bottom.
        this.fragment.getBinding().adsHolder.stampBody.setPadding(0, PermissionUtils.dpToPx(8), PermissionUtils.dpToPx(8), PermissionUtils.dpToPx(8));

        return Unit.INSTANCE;
    }
}
