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
     * The state is applied to the view itself first. Recursion then continues through every
     * descendant.
     */
    public static final void setEnabledRecursive(View view, boolean z) {
        view.setEnabled(z);
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int i = 0;
        while (true) {
            if (!(i < viewGroup.getChildCount())) {
                return;
            }
            int i2 = i + 1;
            View childAt = viewGroup.getChildAt(i);
            if (childAt != null) {
                // The capture button and the camera preview keep their state
                if (childAt.getId() != R.id.btnCapture && childAt.getId() != R.id.cameraView) {
                    // Recursion stops at the skipped ids, so their children are left untouched
                    // too.
                    setEnabledRecursive(childAt, z);
                }
                i = i2;
            } else {
                // A null child inside the counted range ends the walk with
                // IndexOutOfBoundsException.
                throw new IndexOutOfBoundsException();
            }
        }
    }

    public static void smoothScrollTo(RecyclerView recyclerView, int i) {
        Context context = recyclerView.getContext();
        // -1 is returned by both overrides of OffsetSmoothScroller.
        OffsetSmoothScroller offsetSmoothScroller = new OffsetSmoothScroller(context, -1);
        offsetSmoothScroller.setTargetPosition(i);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Without a layout manager nothing scrolls and no error is raised.
            layoutManager.startSmoothScroll(offsetSmoothScroller);
        }
    }

    public static final void startBounceAnimation(ViewGroup viewGroup, Context context, double d) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        // d is the amplitude passed to BounceInterpolator, which sets how many swings the bounce
        // makes.
        loadAnimation.setInterpolator(new BounceInterpolator(d));
        viewGroup.startAnimation(loadAnimation);
    }

    public static final void revealCircular(final LinearLayout linearLayout, final AppCompatImageView imageView, final kotlin.jvm.functions.Function0 function0) {
        // The circle centre is the middle of imageView, taken from getX/getY, which are in its
        // parent's coordinates.
        int x = ((int) imageView.getX()) + (imageView.getWidth() / 2);
        int y = ((int) imageView.getY()) + (imageView.getHeight() / 2);
        // The start radius is the container width and the end radius is 0, so the circle shrinks
        // onto the image rather than growing.
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(linearLayout, x, y, linearLayout.getWidth(), 0.0f);
        createCircularReveal.setDuration(500L);
        createCircularReveal.addListener(new RevealAnimatorListener(function0, linearLayout));
        createCircularReveal.addListener(new NullCheckAnimatorListener());
        createCircularReveal.start();
    }

    // Converts a color string to hue (degrees), saturation and lightness
    public static final float[] hexToHsl(String str) {
        // parseColor throws IllegalArgumentException for unrecognised strings. Alpha is ignored.
        int parseColor = Color.parseColor(str);
        float f = ((16711680 & parseColor) >> 16) / 255.0f;
        float f2 = ((65280 & parseColor) >> 8) / 255.0f;
        float f3 = (parseColor & 255) / 255.0f;
        float max = Math.max(Math.max(f, f2), f3);
        float min = Math.min(Math.min(f, f2), f3);
        float f4 = max - min;
        // A grey colour keeps hue and saturation at 0. This also avoids dividing by 1 - |2L - 1|,
        // which is 0 for black and white.
        boolean z = f4 == 0.0f;
        float f5 = 0.0f;
        float f7 = 0.0f;
        if (!z) {
            if (max == f) {
                f7 = (f2 - f3) / f4;
                if (0.0f > f7) {
                    // The red-max branch is negative when blue exceeds green, and +6 wraps it into
                    // 0..6.
                    f7 += 6.0f;
                }
            } else if (max == f2) {
                f7 = ((f3 - f) / f4) + 2.0f;
            } else if (max == f3) {
                f7 = ((f - f2) / f4) + 4.0f;
            }
        }
        float f8 = (max + min) * 0.5f;
        float abs = Math.abs((2.0f * f8) - 1.0f);
        // f4 is never negative, so saturation is computed for every non-grey colour.
        if (!(((0.0f > f4 ? 1 : (0.0f == f4 ? 0 : -1)) > 0) || z)) {
            f5 = f4 / (1.0f - abs);
        }
        // Hue is in 0..360 and the other two values are in 0..1. For example, "#FF0000" gives {0,
        // 1, 0.5}.
        return new float[]{f7 * 60.0f, f5, f8};
    }

    public static final void hide(View view) {
        // 8 is View.GONE.
        view.setVisibility(View.GONE);
    }

    // Converts hue, saturation and lightness to an upper-case #AARRGGBB string
    public static final String hslToHex(float f, float f2, float f3, int i) {
        int HSVToColor;
        // HSL to HSV: f7 is 2V and f8 is 2(V - L) / V. For example, L 0.5 and S 1 give V 1 and S
        // 1.
        float f4 = f3 * 2.0f;
        float f5 = f4 <= 1.0f ? f4 : 2 - f4;
        float f6 = f2 * f5;
        float f7 = f4 + f6;
        // Black (V of 0) keeps HSV saturation at 0 and avoids dividing by zero.
        boolean z = f7 == 0.0f;
        float f8 = 0.0f;
        if (!z) {
            f8 = (2 * f6) / f7;
        }
        // i is the alpha, 0..255, placed in the top byte.
        HSVToColor = Color.HSVToColor(i, new float[]{f, f8, f7 / 2.0f});
        // A negative int still prints as 8 hex digits, e.g. 0xFFFF0000 gives "#ffff0000".
        String format = String.format("#%08x", Arrays.copyOf(new Object[]{Integer.valueOf(HSVToColor)}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        Locale locale = Locale.getDefault();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // The string holds only '#', 0-9 and a-f, which upper-case the same in every locale.
        String upperCase = format.toUpperCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        return upperCase;
    }

    public static final void makeInvisible(View view) {
        // 4 is View.INVISIBLE, which keeps the view's layout space.
        view.setVisibility(View.INVISIBLE);
    }

    public static final boolean isAndroid13OrAbove() {
        // API 33 is Android 13.
        return Build.VERSION.SDK_INT >= 33;
    }

    public static final GradientDrawable createGradientDrawable(int i, int i2, GradientDrawable.Orientation orientation) {
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, new int[]{i, i2});
        gradientDrawable.setCornerRadius(0.0f);
        return gradientDrawable;
    }

    public static final void buildColorPalette(String str) {
        ArrayList arrayList = new ArrayList();
        float[] hexToHsl = hexToHsl(str);
        // The step is (0.6 - 0.4) / 8 = 0.025, so the eight lightness values run 0.400, 0.425 …
        // 0.575 and never reach 0.6.
        float f = (float) ((0.6d - 0.4f) / 8);
        float f2 = 0.4f;
        for (int i = 0; i < 8; i++) {
            // Every shade keeps str's hue and saturation, with alpha 36.
            arrayList.add(hslToHex(hexToHsl[0], hexToHsl[1], f2, 36));
            f2 += f;
        }
    }

    public static final void rotateView(View view, float f, float f2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
        // Pivot type 1 is RELATIVE_TO_SELF, so 0.5 and 0.5 rotate about the view's centre.
        RotateAnimation rotateAnimation = new RotateAnimation(f, f2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200L);
        view.startAnimation(rotateAnimation);
    }

    public static final void rotateImage(AppCompatImageView imageView, float f, float f2) {
        RotateAnimation rotateAnimation = new RotateAnimation(f, f2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The end angle is kept after the 200 ms. rotateView has no fill, so its view snaps back.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(200L);
        imageView.startAnimation(rotateAnimation);
    }

    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
