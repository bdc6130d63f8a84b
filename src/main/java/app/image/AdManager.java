/*
 * Holds ad state in static fields shared across the process and loads an adaptive banner.
 * loadBanner builds a new AdView, records it in bannerAdView and makes it the container's only
 * child. It then sizes the banner to the screen width in dp and starts the request.
 * ProgressAdListener later writes bannerLoaded from the load outcome.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdManager {
    public static boolean bannerLoadFailed;
    public static int loadAttempts = 0;
    /**
     * Every loadBanner call replaces this, so it refers only to the banner created most recently.
     */
    public static AdView bannerAdView;
    public static boolean bannerLoaded;
    public static NativeAd adHelper;
    /** Flips on every stamp-button click of the camera screen: every other click shows an interstitial. */
    public static boolean adOnNextStampClick;

    public static final class BannerLoader {
        public static void loadBanner(AppCompatActivity activity, FrameLayout container, String adUnitId) {
            Context context = activity;
            AdView adView = new AdView(activity);
            bannerAdView = adView;
            adView.setAdUnitId(adUnitId);

            // Clearing first leaves the new banner as the sole child, even when loadBanner runs
            // again on the same container.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }

            container.addView(bannerAdView);

            AdRequest adRequest = new AdRequest.Builder().build();

            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);

            // Converts pixels to dp and truncates: 1080 px at density 2.75 gives 392.7, stored as
            // 392.
            int width = (int) (displayMetrics.widthPixels / displayMetrics.density);

            // Adaptive banner height for the screen width
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, width);

            // The size is set before loadAd, because an AdView needs its size before it can load.
            AdView sizedView = bannerAdView;
            if (sizedView != null) {
                sizedView.setAdSize(adSize);
            }

            AdView loadingView = bannerAdView;
            if (loadingView != null) {
                loadingView.loadAd(adRequest);
            }
        }
    }
}
