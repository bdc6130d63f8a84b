package com.caldetor.datetimelocationproof.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.y_2
import app.acknowledge.AcknowledgeListener
import app.billing.BillingSetupListener
import app.billing.SplashInsetsListener
import app.billing.SplashIntentRunnable
import app.billing.SplashLoadCallback
import app.billing.SplashStarter
import app.image.AdGate
import app.purchases.PurchasesListener
import app.ui.binding.ActivitySplashBinding
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.android.billingclient.api.d_2
import com.onesignal.j3_2
import com.caldetor.datetimelocationproof.CaldeTorApp
import com.caldetor.datetimelocationproof.R
import com.caldetor.datetimelocationproof.utils.PreferenceHelper
import com.caldetor.datetimelocationproof.utils.getAppVersion
import com.caldetor.datetimelocationproof.utils.setAppLocale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import u4.f_2
import java.util.Locale

class SplashActivity : AppCompatActivity() {

    companion object {
        private const val ZERO_INDEX = 0
        private const val PENDING_PURCHASE_STATE = 4
    }

    private val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater, null, false)
    }

    private var mainIntent: Intent? = null
    private var interstitialAd: d5.a_2? = null
    private val paidDelayMillis = 3000L
    private val freeDelayMillis = 6000L
    private var handler: Handler? = Handler(Looper.getMainLooper())
    val prefs by lazy { PreferenceHelper.getInstance(this) }
    private var freeRunnable: SplashStarter? = SplashStarter(this)
    private var paidRunnable: SplashIntentRunnable? = SplashIntentRunnable(this)
    private var billingClient: a_2? = null
    private var purchases: List<d_2>? = null
    private var adShown = false
    private var resumeJob : Job?=null



    public fun handlePurchase(purchase: Purchase) {
        if (purchase.c.optInt("purchaseState", 1) == PENDING_PURCHASE_STATE) {
            return
        }
        if (!purchase.c.optBoolean("acknowledged", true)) {
            val acknowledgePurchaseParams = f3.a_2.a_3()
                .apply { a = purchase.b() }
                .a()
            billingClient?.F(acknowledgePurchaseParams, AcknowledgeListener())
        }
        prefs.putBoolean2("has_pro", true)
        Handler(Looper.getMainLooper()).post(y_2(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val languageTag = Locale.ENGLISH.toLanguageTag()
        setAppLocale(this, languageTag)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, SplashInsetsListener(binding))
        binding.txtVersion.text = resources.getString(R.string.txt_version, getAppVersion(this))
        mainIntent = Intent(this, MainActivity::class.java)
    }

    override fun onBackPressed() {}

    public override fun onDestroy() {
        resumeJob?.cancel(null)
        resumeJob = null
        freeRunnable?.let { handler?.removeCallbacks(it) }
        paidRunnable?.let { handler?.removeCallbacks(it) }
        handler = null
        freeRunnable = null
        paidRunnable = null
        super.onDestroy()
    }

    override fun onPause() {
        freeRunnable?.let { handler?.removeCallbacks(it) }
        paidRunnable?.let { handler?.removeCallbacks(it) }

        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        val delay = if (AdGate.isAdsEnabled()) freeDelayMillis else paidDelayMillis
        freeRunnable?.let { handler?.postDelayed(it, delay) }
        if (resumeJob!=null&&AdGate.isAdsEnabled()){
        }else{
            Log.e("TAG", "onResumejob: ${resumeJob==null}")

        if (AdGate.isAdsEnabled()) {
                freeRunnable?.let { handler?.removeCallbacks(it) }
                paidRunnable?.let { handler?.removeCallbacks(it) }
            resumeJob = lifecycleScope.launch(Dispatchers.Main) {
                val activity = this@SplashActivity
                // Billing client setup runs off the main thread
                withContext(
                    Dispatchers.IO
                ) {
                    val client = a_2(CaldeTorApp.provider.getInstance(), PurchasesListener(activity))
                    activity.billingClient = client
                    client.G(BillingSetupListener(activity))
                }
                Log.e("TAG", "onProChecked: " + activity.prefs.getBoolean("has_pro", false))

                if (activity.prefs.getBoolean("has_pro", false)) {
                    j3_2.P("user_type", "Paid")
                    activity.paidRunnable?.let { handler?.postDelayed(it, activity.paidDelayMillis) }
                } else {
                    j3_2.P("user_type", "Free")
                    val adRequest = f_2(f_2.a_2())
                    d5.a_2.a(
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
            paidRunnable?.let { handler?.postDelayed(it, paidDelayMillis) }
        }}
    }

    public fun launchIntent(intent: Intent?) {
        intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent?.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        finish()
    }

    public fun showAdThenStart() {
        if (!adShown && !prefs.getBoolean("has_pro", false) && interstitialAd != null) {
            interstitialAd!!.d(this)
        } else {
            launchIntent(mainIntent)
        }
    }

}
