package app.ads.nativeview

import android.content.Context
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.util.Log
import app.image.AdManager
import app.image.BannerParams
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.caldetor.datetimelocationproof.R

class NativeAdRenderer : NativeAd.OnNativeAdLoadedListener {
    val request: BannerParams

    constructor(renderRequest: BannerParams) : super() {
        this.request = renderRequest
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val params = request
        val context = params.context
        val adContainer = params.container

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val adView =
            inflater.inflate(R.layout.admob_native_medium, null) as NativeAdView

        // Register the view used for each individual asset.
        adView.mediaView = adView.findViewById(R.id.media_view)
        // Assets are registered before setNativeAd so the view is fully populated when it is
        // handed over.
        adView.headlineView = adView.findViewById(R.id.primary)
        adView.bodyView = adView.findViewById(R.id.secondary)
        adView.callToActionView = adView.findViewById(R.id.call_to_action)
        adView.advertiserView = adView.findViewById(R.id.tertiary)
        adView.iconView = adView.findViewById(R.id.icon)

        // Destroy the previously shown ad before replacing it.
        if (AdManager.adHelper != null) {
            // If destroying the old ad fails, the error is logged and the new ad still replaces it.
            try {
                AdManager.adHelper?.destroy()
            } catch (e: RemoteException) {
                Log.e("TAG", "", e)
            }
        }
        // This is set only after the old ad is destroyed, so the new ad is never the one
        // destroyed.
        AdManager.adHelper = nativeAd
        (adView.headlineView as TextView).text =
            try {
                nativeAd.headline
            } catch (e: RemoteException) {
                Log.e("TAG", "", e)
                // A failed lookup leaves the text empty instead of aborting the rest of the
                // rendering.
                null
            }

        (adView.bodyView as TextView).text =
            try {
                nativeAd.body
            } catch (e: RemoteException) {
                Log.e("TAG", "", e)
                null
            }

        (adView.callToActionView as TextView).text =
            try {
                nativeAd.callToAction
            } catch (e: RemoteException) {
                Log.e("TAG", "", e)
                null
            }

        val icon = nativeAd.icon

        if (icon == null) {
            // INVISIBLE keeps the icon's space, so the layout does not shift.
            adView.iconView?.visibility = View.INVISIBLE
        } else {
            if (adView.iconView != null) {
                (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                adView.iconView?.visibility = View.VISIBLE
            }
        }

        // A null advertiser, or one that throws, hides the view rather than leaving stale text.
        if (try {
                nativeAd.advertiser
            } catch (e: RemoteException) {
                Log.e("TAG", "", e)
                null
            } == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = try {
                nativeAd.advertiser
            } catch (e: RemoteException) {
                Log.e("TAG", "", e)
                null
            }
            adView.advertiserView?.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        adContainer.visibility = View.VISIBLE

        // Remove all previous ads from the ad container.
        adContainer.removeAllViews()

        // Insert the new ad view into the ad container.
        adContainer.addView(adView)
    }


}
