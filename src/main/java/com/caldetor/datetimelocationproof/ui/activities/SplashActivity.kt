/*
 * Shows a splash screen with the app version under an English locale, then leaves for MainActivity
 * after a delay. onResume posts freeRunnable on the handler. When ads are enabled and no job
 * exists yet, it instead cancels that runnable, builds a billing client on the IO dispatcher, and
 * uses the stored has_pro flag to choose a 3 s paid path or a 6 s free path that also loads an
 * interstitial ad. handlePurchase acknowledges purchases and stores has_pro, while showAdThenStart
 * and launchIntent end the splash. onPause and onDestroy remove the posted runnables, and
 * onDestroy also drops the handler and the job.
 */
package com.caldetor.datetimelocationproof.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import billing.NoopAcknowledgeListener
import app.billing.BillingSetupListener
import app.billing.SplashInsetsListener
import app.billing.SplashIntentRunnable
import app.billing.SplashLoadCallback
import app.billing.SplashStarter
import app.image.AdGate
import app.purchases.PurchasesListener
import app.ui.binding.ActivitySplashBinding
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.onesignal.OneSignal
import com.caldetor.datetimelocationproof.CaldeTorApp
import com.caldetor.datetimelocationproof.R
import com.caldetor.datetimelocationproof.utils.PreferenceHelper
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt.getAppVersion
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt.setAppLocale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class SplashActivity : AppCompatActivity() {

    private val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater, null, false)
    }

    @JvmField var pendingIntent: Intent? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Delays in milliseconds: 3000 for users without ads or with pro, 6000 when an ad may be
     * shown.
     */
    private val paidDelayMillis = 3000L
    private val freeDelayMillis = 6000L
    /**
     * Set to null in onDestroy, so any later post through the safe call does nothing.
     */
    @JvmField var handler: Handler? = Handler(Looper.getMainLooper())
    val prefs by lazy { PreferenceHelper.getInstance(this) }
    @JvmField var freeRunnable: SplashStarter? = SplashStarter(this)
    private var paidRunnable: SplashIntentRunnable? = SplashIntentRunnable(this)
    @JvmField var billingClient: BillingClient? = null
    @JvmField var productDetails: List<ProductDetails>? = null
    /**
     * showAdThenStart shows the interstitial only while this is false.
     */
    @JvmField var adShown = false
    private var resumeJob : Job?=null



    /**
     * A pending purchase returns without any change. Otherwise the purchase is acknowledged if
     * needed and has_pro is stored as true, which onResume and showAdThenStart read later.
     */
    public fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            return
        }
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams, NoopAcknowledgeListener())
        }
        prefs.putBoolean2("has_pro", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The English tag is applied before the content view is set and before any strings are
        // read.
        val languageTag = Locale.ENGLISH.toLanguageTag()
        setAppLocale(this, languageTag)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, SplashInsetsListener(binding))
        binding.txtVersion.text = resources.getString(R.string.txt_version, getAppVersion(this))
        // Target of the final launch, passed to launchIntent by showAdThenStart.
        pendingIntent = Intent(this, MainActivity::class.java)
    }

    /**
     * Back presses are ignored, so the splash can only end through launchIntent.
     */
    override fun onBackPressed() {}

    public override fun onDestroy() {
        resumeJob?.cancel(null)
        resumeJob = null
        // Callbacks are removed before the handler is dropped, so no runnable fires after the
        // activity is destroyed.
        freeRunnable?.let { handler?.removeCallbacks(it) }
        paidRunnable?.let { handler?.removeCallbacks(it) }
        handler = null
        freeRunnable = null
        paidRunnable = null
        super.onDestroy()
    }

    override fun onPause() {
        // onResume posts the runnables again, so each resume restarts the full delay. For example,
        // a pause at 2 s of 6 s still waits a full 6 s after resuming.
        freeRunnable?.let { handler?.removeCallbacks(it) }
        paidRunnable?.let { handler?.removeCallbacks(it) }

        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        val delay = if (AdGate.isAdsEnabled()) freeDelayMillis else paidDelayMillis
        // Posted on every resume, whatever happens below.
        freeRunnable?.let { handler?.postDelayed(it, delay) }
        // The billing job is created once; after that, a resume with ads enabled only reposts
        // freeRunnable above.
        if (resumeJob!=null&&AdGate.isAdsEnabled()){
        }else{
            Log.e("TAG", "onResumejob: ${resumeJob==null}")

        if (AdGate.isAdsEnabled()) {
                // Removes the runnable just posted, so the branch below alone sets the delay.
                freeRunnable?.let { handler?.removeCallbacks(it) }
                paidRunnable?.let { handler?.removeCallbacks(it) }
            resumeJob = lifecycleScope.launch(Dispatchers.Main) {
                val activity = this@SplashActivity
                // Billing client setup runs off the main thread
                withContext(
                    Dispatchers.IO
                ) {
                    // The client is built with the application-level context taken from
                    // CaldeTorApp.provider, and its purchase updates go to PurchasesListener.
                    val client = BillingClient.newBuilder(CaldeTorApp.provider.getInstance()).setListener(PurchasesListener(activity)).enablePendingPurchases().build()
                    activity.billingClient = client
                    // startConnection returns before setup completes, and the result arrives later
                    // through BillingSetupListener.
                    client.startConnection(BillingSetupListener(activity))
                }
                Log.e("TAG", "onProChecked: " + activity.prefs.getBoolean("has_pro", false))

                // Because the connection is still setting up, this check sees the has_pro value
                // stored before this point.
                if (activity.prefs.getBoolean("has_pro", false)) {
                    OneSignal.sendTag("user_type", "Paid")
                    activity.paidRunnable?.let { handler?.postDelayed(it, activity.paidDelayMillis) }
                } else {
                    OneSignal.sendTag("user_type", "Free")
                    val adRequest = AdRequest.Builder().build()
                    // The ad loads in the background while freeRunnable is posted regardless, so
                    // the 6 s delay runs whether or not loading succeeds.
                    InterstitialAd.load(
                        activity,
                        activity.resources.getString(R.string.interstitial_splash),
                        adRequest,
                        SplashLoadCallback(activity)
                    )
                    activity.freeRunnable?.let {
                        handler?.postDelayed(
                            it,
                            activity.freeDelayMillis
                        )
                    }
                }
            }

        } else {
            // freeRunnable, posted above with the 3 s delay, opens MainActivity.
        }}
    }

    public fun launchIntent(intent: Intent?) {
        // Assigning flags replaces any existing ones before REORDER_TO_FRONT is added, and finish
        // then removes the splash from the back stack.
        intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent?.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
        finish()
    }

    public fun showAdThenStart() {
        // With the ad already shown, a pro user, or no loaded ad, it goes straight to
        // pendingIntent.
        if (!adShown && !prefs.getBoolean("has_pro", false) && interstitialAd != null) {
            interstitialAd!!.show(this)
        } else {
            launchIntent(pendingIntent)
        }
    }

}
