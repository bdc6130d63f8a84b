// Stand-in for Google Mobile Ads (a remote ad service): a banner size in dp, with the anchored adaptive size for a width.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The banner for the full width widthDp: the 320x50, 468x60 or 728x90 shape scaled to the width (fixed heights
     * between the bands), at most 15% of the screen height and 90 dp, at least 50 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics == null || metrics.density <= 0f) {
            return INVALID;
        }
        int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
        int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f));
        int height;
        if (widthDp > 655) {
            height = Math.round(widthDp / 728f * 90f);
        } else if (widthDp > 632) {
            height = 81;
        } else if (widthDp > 526) {
            height = Math.round(widthDp / 468f * 60f);
        } else if (widthDp > 432) {
            height = 68;
        } else {
            height = Math.round(widthDp / 320f * 50f);
        }
        return new AdSize(widthDp, Math.max(Math.min(height, maxHeight), 50));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidthInPixels(Context context) {
        return toPixels(context, width);
    }

    public int getHeightInPixels(Context context) {
        return toPixels(context, height);
    }

    private static int toPixels(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdSize && ((AdSize) o).width == width && ((AdSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
