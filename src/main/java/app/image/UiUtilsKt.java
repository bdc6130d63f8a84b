/*
 * Static helpers for views, animations and colours. View helpers set visibility, set the enabled
 * state across a view tree, and scroll smoothly through OffsetSmoothScroller. Animation helpers
 * start rotations, a bounce driven by BounceInterpolator and a closing circular reveal that
 * reports through RevealAnimatorListener. Colour helpers turn a parsed colour into hue, saturation
 * and lightness and back into an #AARRGGBB string. buildColorPalette chains the two to make eight
 * shades at set lightness values.
 */
package app.image;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetor.datetimelocationproof.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class UiUtilsKt {
    /**
     * Sets the view itself first, then walks the children depth-first; the root is set even if it
     * carries one of the skipped ids, while a skipped child keeps its whole subtree unchanged.
     */
    public static final void setEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int index = 0;
        while (true) {
            if (!(index < viewGroup.getChildCount())) {
                return;
            }
            int next = index + 1;
            View childAt = viewGroup.getChildAt(index);
            if (childAt != null) {
                // The capture button and the camera preview keep their state
                if (childAt.getId() != R.id.btnCapture && childAt.getId() != R.id.cameraView) {
                    setEnabledRecursive(childAt, enabled);
                }
                index = next;
            } else {
                // A null child inside the counted range ends the walk with
                // IndexOutOfBoundsException.
                throw new IndexOutOfBoundsException();
            }
        }
    }

    public static void smoothScrollTo(RecyclerView recyclerView, int position) {
        Context context = recyclerView.getContext();
        // -1 is LinearSmoothScroller.SNAP_TO_START, so the target item ends with its start edge at
        // the list's start; without a layout manager no scroll starts.
        OffsetSmoothScroller offsetSmoothScroller = new OffsetSmoothScroller(context, -1);
        offsetSmoothScroller.setTargetPosition(position);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(offsetSmoothScroller);
        }
    }

    /**
     * Loads the bounce animation resource and replaces its interpolator, so d sets how fast the
     * view swings while settling.
     */
    public static final void startBounceAnimation(ViewGroup viewGroup, Context context, double d) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        loadAnimation.setInterpolator(new BounceInterpolator(d));
        viewGroup.startAnimation(loadAnimation);
    }

    public static final void revealCircular(final LinearLayout linearLayout, final AppCompatImageView imageView, final kotlin.jvm.functions.Function0 function0) {
        // The reveal centre is the middle of imageView in its parent's coordinates, since getX and
        // getY include translation; the radius shrinks from the container's width to 0 over 500
        // ms, so the container is clipped to a shrinking circle.
        int x = ((int) imageView.getX()) + (imageView.getWidth() / 2);
        int y = ((int) imageView.getY()) + (imageView.getHeight() / 2);
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(linearLayout, x, y, linearLayout.getWidth(), 0.0f);
        createCircularReveal.setDuration(500L);
        createCircularReveal.addListener(new RevealAnimatorListener(function0, linearLayout));
        createCircularReveal.addListener(new NullCheckAnimatorListener());
        createCircularReveal.start();
    }

    // Converts a color string to hue (degrees), saturation and lightness
    public static final float[] hexToHsl(String color) {
        // Color.parseColor throws IllegalArgumentException for an unknown string, and the masks
        // drop any alpha. For "#FF00FF", red and blue are 1 and the red branch gives -1, wrapped
        // to 5, so hue is 300 with saturation 1 and lightness 0.5.
        int parseColor = Color.parseColor(color);
        float red = ((16711680 & parseColor) >> 16) / 255.0f;
        float green = ((65280 & parseColor) >> 8) / 255.0f;
        float blue = (parseColor & 255) / 255.0f;
        float max = Math.max(Math.max(red, green), blue);
        float min = Math.min(Math.min(red, green), blue);
        float chroma = max - min;
        boolean isGrey = chroma == 0.0f;
        float saturation = 0.0f;
        float hue = 0.0f;
        if (!isGrey) {
            if (max == red) {
                hue = (green - blue) / chroma;
                if (0.0f > hue) {
                    hue += 6.0f;
                }
            } else if (max == green) {
                hue = ((blue - red) / chroma) + 2.0f;
            } else if (max == blue) {
                hue = ((red - green) / chroma) + 4.0f;
            }
        }
        float lightness = (max + min) * 0.5f;
        float abs = Math.abs((2.0f * lightness) - 1.0f);
        // chroma is never negative, so saturation is computed for every non-grey colour.
        if (!(((0.0f > chroma ? 1 : (0.0f == chroma ? 0 : -1)) > 0) || isGrey)) {
            saturation = chroma / (1.0f - abs);
        }
        return new float[]{hue * 60.0f, saturation, lightness};
    }

    /**
     * GONE also removes the view from layout, unlike makeInvisible, which keeps its space.
     */
    public static final void hide(View view) {
        view.setVisibility(View.GONE);
    }

    // Converts hue, saturation and lightness to an upper-case #AARRGGBB string
    public static final String hslToHex(float hue, float saturation, float lightness, int alpha) {
        int HSVToColor;
        // HSL to HSV: twiceValue is 2V and hsvSaturation is 2(V - L) / V. For example, L 0.5 and S 1 give V 1 and S
        // 1.
        float twiceLightness = lightness * 2.0f;
        float lightnessRange = twiceLightness <= 1.0f ? twiceLightness : 2 - twiceLightness;
        float saturationRange = saturation * lightnessRange;
        float twiceValue = twiceLightness + saturationRange;
        boolean isBlack = twiceValue == 0.0f;
        float hsvSaturation = 0.0f;
        if (!isBlack) {
            hsvSaturation = (2 * saturationRange) / twiceValue;
        }
        // alpha, 0..255, is placed in the top byte.
        HSVToColor = Color.HSVToColor(alpha, new float[]{hue, hsvSaturation, twiceValue / 2.0f});
        // %08x pads to eight hex digits, so the alpha byte always appears: alpha 36 is 0x24, so
        // palette shades begin "#24".
        String format = String.format("#%08x", Arrays.copyOf(new Object[]{Integer.valueOf(HSVToColor)}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        Locale locale = Locale.getDefault();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // The string holds only '#' and hex digits, which upper-case the same in every locale.
        String upperCase = format.toUpperCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        return upperCase;
    }

    public static final void makeInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static final boolean isAndroid13OrAbove() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static final GradientDrawable createGradientDrawable(int startColor, int endColor, GradientDrawable.Orientation orientation) {
        // Two-colour linear gradient from startColor to endColor along orientation, with square
        // corners.
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, new int[]{startColor, endColor});
        gradientDrawable.setCornerRadius(0.0f);
        return gradientDrawable;
    }

    public static final void buildColorPalette(String color) {
        ArrayList arrayList = new ArrayList();
        float[] hexToHsl = hexToHsl(color);
        // The step is (0.6 - 0.4) / 8 = 0.025, so the eight lightness values run 0.4, 0.425 and on
        // up to 0.575, and never reach 0.6.
        float step = (float) ((0.6d - 0.4f) / 8);
        float lightness = 0.4f;
        for (int shade = 0; shade < 8; shade++) {
            // Every shade keeps the colour's hue and saturation, with alpha 36.
            arrayList.add(hslToHex(hexToHsl[0], hexToHsl[1], lightness, 36));
            lightness += step;
        }
    }

    /**
     * Pivots on the view's centre; without fill-after, the view returns to its first angle once
     * the 200 ms animation ends.
     */
    public static final void rotateView(View view, float fromDegrees, float toDegrees) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200L);
        view.startAnimation(rotateAnimation);
    }

    public static final void rotateImage(AppCompatImageView imageView, float fromDegrees, float toDegrees) {
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Fill-after keeps the image at toDegrees after the 200 ms rotation instead of snapping
        // back.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(200L);
        imageView.startAnimation(rotateAnimation);
    }

    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
