/*
 * Styles the stamp preview from the StampPreviewFragment's current settings. Each TextView in the
 * given views except the watermark gets the fragment's font size and colour. It also gets a
 * typeface from the assets fonts folder, chosen from the fonts list by the saved
 * fontStyle_position index. The stamp body and header then get solid background drawables built
 * from backgroundColor, with the default alpha and corner radii sized for tablet or phone, and the
 * body is padded.
 */
package app.camera;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import app.image.PermissionUtils;
import app.image.UiUtilsKt;

import com.caldetor.datetimelocationproof.models.FontsData;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.util.List;

public final class StampFontApplier implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List<View> views;
    public final StampPreviewFragment fragment;
    public final List<FontsData> fonts;

    public StampFontApplier(List<View> list, StampPreviewFragment stampPreviewFragment, List<FontsData> fonts, Continuation<? super StampFontApplier> continuation) {
        this.views = list;
        this.fragment = stampPreviewFragment;
        this.fonts = fonts;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        for (View view : this.views) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                // The watermark keeps its own size, colour and typeface.
                if (textView.getId() != com.caldetor.datetimelocationproof.R.id.txtWatermark) {
                    textView.setTextSize(this.fragment.fontSize);
                    textView.setTextColor(this.fragment.fontColor);
                    // default_font_pos is passed with the key and must parse as an int or parseInt
                    // throws; the returned index must lie inside fonts or get throws
                    // IndexOutOfBoundsException. The asset path is "fonts/" plus that model's
                    // typeface name.
                    textView.setTypeface(Typeface.createFromAsset(this.fragment.getCtx().getAssets(), new StringBuilder("fonts/").append(this.fonts.get(this.fragment.getPreferences().getInt(Integer.parseInt(this.fragment.getCtx().getString(com.caldetor.datetimelocationproof.R.string.default_font_pos)), "fontStyle_position")).getTypeFaceName()).toString()));
                }
            }
        }
        StampPreviewFragment stampPreviewFragment = this.fragment;
        float[] hexToHsl = UiUtilsKt.hexToHsl(ProofUtilsKt.toHexRgb(stampPreviewFragment.backgroundColor));
        UiUtilsKt.buildColorPalette(UiUtilsKt.hslToHex(hexToHsl[0], hexToHsl[1], hexToHsl[2], 91));
        int bodyColor = stampPreviewFragment.backgroundColor;
        GradientDrawable bodyDrawable = UiUtilsKt.createGradientDrawable(bodyColor, bodyColor, GradientDrawable.Orientation.BOTTOM_TOP);
        // default_stamp_alpha is a percentage scaled to 0–255 with integer division: 80 gives 80 *
        // 255 / 100 = 204.
        bodyDrawable.setAlpha((Integer.parseInt(stampPreviewFragment.getCtx().getString(com.caldetor.datetimelocationproof.R.string.default_stamp_alpha)) * 255) / 100);
        // Every corner rounded except the top right one
        bodyDrawable.setCornerRadii(new float[]{PermissionUtils.isTablet(stampPreviewFragment.getCtx()) ? 8.0f : 16.0f, PermissionUtils.isTablet(stampPreviewFragment.getCtx()) ? 8.0f : 16.0f, 0.0f, 0.0f, PermissionUtils.isTablet(stampPreviewFragment.getCtx()) ? 8.0f : 16.0f, PermissionUtils.isTablet(stampPreviewFragment.getCtx()) ? 8.0f : 16.0f, PermissionUtils.isTablet(stampPreviewFragment.getCtx()) ? 8.0f : 16.0f, PermissionUtils.isTablet(stampPreviewFragment.getCtx()) ? 8.0f : 16.0f});
        int headerColor = stampPreviewFragment.backgroundColor;
        GradientDrawable headerDrawable = UiUtilsKt.createGradientDrawable(headerColor, headerColor, GradientDrawable.Orientation.BOTTOM_TOP);
        // Uses the same alpha as the body drawable.
        headerDrawable.setAlpha((Integer.parseInt(stampPreviewFragment.getCtx().getString(com.caldetor.datetimelocationproof.R.string.default_stamp_alpha)) * 255) / 100);
        // Only the top corners rounded
        headerDrawable.setCornerRadii(new float[]{PermissionUtils.isTablet(stampPreviewFragment.getCtx()) ? 8.0f : 16.0f, PermissionUtils.isTablet(stampPreviewFragment.getCtx()) ? 8.0f : 16.0f, PermissionUtils.isTablet(stampPreviewFragment.getCtx()) ? 8.0f : 16.0f, PermissionUtils.isTablet(stampPreviewFragment.getCtx()) ? 8.0f : 16.0f, 0.0f, 0.0f, 0.0f, 0.0f});
        stampPreviewFragment.getBinding().stampLayout.bodyLayout.setBackground(bodyDrawable);
        stampPreviewFragment.getBinding().stampLayout.headerLayout.setBackground(headerDrawable);
        // Padding is in pixels, 8 on every side.
        stampPreviewFragment.getBinding().stampLayout.bodyLayout.setPadding(8, 8, 8, 8);
        return Unit.INSTANCE;
    }
}
