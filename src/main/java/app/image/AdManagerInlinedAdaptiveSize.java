/*
 * Computes an anchored adaptive banner size for a width given in dp. It reads the screen height in
 * dp from the resources, preferring the application context. When the metrics are unavailable it
 * falls back to the preset u4.g_2.k. Otherwise it derives a height from the width band, clamps it,
 * and sets d = true on the resulting size.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.ads.nativeview.s80;
import app.ads.nativeview.zs1;

/**
 * What AdManager.BannerLoader.loadBanner held inline: the Mobile Ads SDK's
 * AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize, decompiled. AdManager now calls the public
 * method; kept out of the build (see README.md).
 */
final class AdManagerInlinedAdaptiveSize {
    static void adaptiveSize(f.i_2 activity, Context context, int width) {
            u4.g_2 presetSize = u4.g_2.i;
            zs1 adUtil = s80.b;
            Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : context)
                    .getResources();
            DisplayMetrics screenMetrics;
            int screenHeight;
            if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                // Converts pixels to dp: 2400 px at density 3 gives 800.
                screenHeight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
            } else {
                screenHeight = -1;
            }

            // Adaptive banner height for the screen width, capped at 15% of the screen height
            u4.g_2 adSize;
            if (screenHeight == -1) {
                adSize = u4.g_2.k;
            } else {
                // The cap is 15% of the screen height, but never more than 90: 800 dp gives 120,
                // so the cap is 90.
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                float scale;
                float baseHeight;
                int height;
                // Worked example: width 360 falls in the last band, 360 / 320 × 50 = 56.25, which
                // rounds to 56.
                if (width > 655) {
                    scale = width / 728.0F;
                    baseHeight = 90.0F;
                    height = Math.round(scale * baseHeight);
                } else if (width > 632) {
                    height = 81;
                } else if (width > 526) {
                    scale = width / 468.0F;
                    baseHeight = 60.0F;
                    height = Math.round(scale * baseHeight);
                } else if (width > 432) {
                    height = 68;
                } else {
                    scale = width / 320.0F;
                    baseHeight = 50.0F;
                    height = Math.round(scale * baseHeight);
                }
                // The floor of 50 is applied last, so it wins over the cap when the cap is below
                // 50. That happens on screens under about 333 dp tall.
                int clampedHeight = Math.max(Math.min(height, maxHeight), 50);
                adSize = new u4.g_2(width, clampedHeight);
            }

            adSize.d = true;

    }
}
