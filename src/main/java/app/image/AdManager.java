package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import app.ads.nativeview.s80;
import app.ads.nativeview.zs1;

/**
 * Static banner state shared across the app. Every loadBanner call replaces bannerAdView.
 */
public final class AdManager {
    public static boolean bannerLoadFailed;
    public static int loadAttempts = 0;
    public static u4.h_2 bannerAdView;
    public static boolean bannerLoaded;
    public static h5.b_2 adHelper;

    public static final class BannerLoader {
        /**
         * Replaces any views in container with a new banner, sizes it to the screen width in dp,
         * and starts loading.
         */
        public static void loadBanner(f.i_2 activity, FrameLayout container, String adUnitId) {
            Context context = activity;
            u4.h_2 adView = new u4.h_2(activity);
            bannerAdView = adView;
            adView.setAdUnitId(adUnitId);

            // The container holds one banner at a time, so earlier ones are removed before the new
            // one is added.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }

            container.addView(bannerAdView);

            u4.f_2.a_2 requestBuilder = new u4.f_2.a_2();
            u4.f_2 adRequest = new u4.f_2(requestBuilder);

            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);

            // Width in dp, truncated: 1080 px at density 2.75 gives 392.
            int width = (int) (displayMetrics.widthPixels / displayMetrics.density);

            u4.g_2 presetSize = u4.g_2.i;
            zs1 adUtil = s80.b;
            Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : context)
                    .getResources();
            DisplayMetrics screenMetrics;
            int screenHeight;
            if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                // Height in dp, rounded: 2340 px at density 2.75 gives 851.
                screenHeight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
            } else {
                screenHeight = -1;
            }

            // Adaptive banner height for the screen width, capped at 15% of the screen height
            u4.g_2 adSize;
            if (screenHeight == -1) {
                adSize = u4.g_2.k;
            } else {
                // For an 851 dp screen, 15% rounds to 128, so the cap is 90.
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                float scale;
                float baseHeight;
                int height;
                // The bands scale the 728x90, 468x60 or 320x50 shapes, with fixed heights in
                // between. A 392 dp width gives round(392 / 320 * 50) = 61.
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
                // The 50 dp floor wins over the cap: on a 300 dp tall screen the cap is 45, but
                // the height is still 50.
                int clampedHeight = Math.max(Math.min(height, maxHeight), 50);
                adSize = new u4.g_2(width, clampedHeight);
            }

            adSize.d = true;

            u4.j_2 sizedView = bannerAdView;
            if (sizedView != null) {
                sizedView.setAdSize(adSize);
            }

            u4.j_2 loadingView = bannerAdView;
            if (loadingView != null) {
                loadingView.b(adRequest);
            }
        }
    }
}
