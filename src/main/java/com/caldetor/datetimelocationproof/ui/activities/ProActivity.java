/*
 * A paid-upgrade screen: it lazily inflates its view binding, wires the close image, and, when
 * AdGate reports online, builds a BillingClient whose purchase results go to a
 * PurchaseResultListener and whose connection setup goes to a ProBillingSetupListener. When
 * offline it creates no billing client and shows an offline message in the price text instead.
 * handlePurchase records the pro flag, tags the user in OneSignal and acknowledges the purchase
 * through the client stored in bind. bind is null until the online branch of onCreate runs, so
 * acknowledgement only happens after that point.
 */
package com.caldetor.datetimelocationproof.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.ProOrFormatClickListener;
import app.billing.ProBillingSetupListener;
import app.billing.PurchaseResultListener;
import app.image.AdGate;
import app.ui.binding.ActivityProBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.onesignal.OneSignal;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Locale;

import billing.NoopAcknowledgeListener;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

public final class ProActivity extends AppCompatActivity {
    /**
     * Always 0; nothing in this class reads it.
     */
    public static final int DEFAULT_STATE;
    /**
     * Holds the inflater below; the layout is built on the first getBinding() call, not in the
     * constructor, because the activity has no context attached while it is being constructed.
     */
    public final LazyRef bindingLazy;
    /**
     * Null until onCreate runs with a network connection; it stays null offline, which makes
     * handlePurchase skip acknowledgement.
     */
    public BillingClient bind;
    public final LazyRef preferencesLazy;
    public List<ProductDetails> productDetailsList;
    public NoopAcknowledgeListener purchaseListener;
    /**
     * Set only on the online path of onCreate, from the loading_price string resource.
     */
    public String loadingPrice;

    static {
        DEFAULT_STATE = 0;
    }

    public ProActivity() {
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Inflated with no parent and attachToRoot false; the root is cast to
                // ConstraintLayout, so a layout with a different root type fails here with
                // ClassCastException.
                View view = getLayoutInflater().inflate(com.caldetor.datetimelocationproof.R.layout.activity_pro, null, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                // missingId is updated before each lookup, so when a lookup returns null it names
                // the view that was not found.
                int missingId = com.caldetor.datetimelocationproof.R.id.imgClose;
                View child = ViewBindings.findChildViewById(view, com.caldetor.datetimelocationproof.R.id.imgClose);
                if (child != null) {
                    AppCompatImageView imgClose = (AppCompatImageView) child;

                    missingId = com.caldetor.datetimelocationproof.R.id.imgStar;
                    child = ViewBindings.findChildViewById(view, com.caldetor.datetimelocationproof.R.id.imgStar);
                    if (child != null) {
                        LottieAnimationView imgStar = (LottieAnimationView) child;

                        missingId = com.caldetor.datetimelocationproof.R.id.rlBuyNow;
                        child = ViewBindings.findChildViewById(view, com.caldetor.datetimelocationproof.R.id.rlBuyNow);
                        if (child != null) {
                            RelativeLayout rlBuyNow = (RelativeLayout) child;

                            missingId = com.caldetor.datetimelocationproof.R.id.txt1;
                            child = ViewBindings.findChildViewById(view, com.caldetor.datetimelocationproof.R.id.txt1);
                            if (child != null) {
                                TextView txt1 = (TextView) child;

                                missingId = com.caldetor.datetimelocationproof.R.id.txt2;
                                child = ViewBindings.findChildViewById(view, com.caldetor.datetimelocationproof.R.id.txt2);
                                if (child != null) {
                                    TextView txt2 = (TextView) child;

                                    missingId = com.caldetor.datetimelocationproof.R.id.txtPrice;
                                    child = ViewBindings.findChildViewById(view, com.caldetor.datetimelocationproof.R.id.txtPrice);
                                    if (child != null) {
                                        TextView txtPrice = (TextView) child;

                                        missingId = com.caldetor.datetimelocationproof.R.id.txtSubTitle;
                                        child = ViewBindings.findChildViewById(view, com.caldetor.datetimelocationproof.R.id.txtSubTitle);
                                        if (child != null) {
                                            TextView txtSubTitle = (TextView) child;

                                            missingId = com.caldetor.datetimelocationproof.R.id.txtTitle;
                                            child = ViewBindings.findChildViewById(view, com.caldetor.datetimelocationproof.R.id.txtTitle);
                                            if (child != null) {
                                                // All eight ids must resolve, but only the root,
                                                // imgClose, rlBuyNow and txtPrice are passed into
                                                // the binding.
                                                return new ActivityProBinding(constraintLayout, imgClose, rlBuyNow, txtPrice);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup fails; for example, if imgStar is absent, missingId
                // still holds R.id.imgStar and the message carries that resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
        BindingInflater inflateBinding = new BindingInflater();
        bindingLazy = new LazyRef(inflateBinding);
        final class PreferencesProvider extends Lambda implements Function0 {
            public PreferencesProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PreferenceHelper.Companion.getInstance(ProActivity.this);
            }
        }
        // The preference helper is likewise resolved on first use, with this activity as its
        // context.
        preferencesLazy = new LazyRef(new PreferencesProvider());
        // The same listener instance is passed to every acknowledgePurchase call.
        purchaseListener = new NoopAcknowledgeListener();
    }

    public final void handlePurchase(Purchase purchase) {
        boolean purchased;
        // purchaseState 4 in the purchase JSON marks a pending purchase
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
            // Any state other than PENDING counts as purchased here.
            purchased = true;
        } else {
            purchased = false;
        }
        if (purchased) {
            ((PreferenceHelper) preferencesLazy.a()).putBoolean2("has_pro", true);
            OneSignal.sendTag("user_type", "Paid");

            // Purchases already acknowledged skip the call, so a repeated delivery of the same
            // purchase sends no second acknowledgement.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                builder.setPurchaseToken(purchase.getPurchaseToken());
                AcknowledgePurchaseParams params = builder.build();
                BillingClient billingClient = this.bind;
                if (billingClient != null) {
                    billingClient.acknowledgePurchase(params, this.purchaseListener);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The English locale is applied before setContentView, so the layout is inflated after the
        // locale change.
        String languageTag = Locale.ENGLISH.toLanguageTag();
        Intrinsics.checkNotNullExpressionValue(languageTag, "ENGLISH.toLanguageTag()");
        ProofUtilsKt.setAppLocale(this, languageTag);
        setContentView(getBinding().root);

        // The close image gets a click listener built with this activity.
        getBinding().imgClose.setOnClickListener(new ProOrFormatClickListener(0, this));
        if (AdGate.isOnline()) {
            this.loadingPrice = getResources().getString(com.caldetor.datetimelocationproof.R.string.loading_price);
            PurchaseResultListener purchaseResultListener = new PurchaseResultListener(this);
            // enablePendingPurchases lets the client report purchases in the PENDING state, which
            // handlePurchase then ignores. startConnection is asynchronous, so bind is stored
            // before the setup listener can be called back.
            BillingClient billingClient = BillingClient.newBuilder(this).setListener(purchaseResultListener).enablePendingPurchases().build();
            this.bind = billingClient;
            billingClient.startConnection(new ProBillingSetupListener(billingClient, this));
        }
        if (!AdGate.isOnline()) {
            // Offline, no billing client exists and the price text shows the pro_offline string.
            getBinding().tvPrice.setText(com.caldetor.datetimelocationproof.R.string.pro_offline);
        }
    }

    public final ActivityProBinding getBinding() {
        // The first call runs the inflater; later calls return the same binding.
        return (ActivityProBinding) this.bindingLazy.a();
    }

    @Override
    public final void onBackPressed() {
        // Back simply closes this screen.
        finish();
    }

    /** A kotlin.Lazy as the billing listeners read it: a() is getValue(). */
    public static final class LazyRef {
        public final Lazy lazy;

        public LazyRef(Function0 initializer) {
            // LazyKt.lazy with no mode argument is synchronized, so the initializer runs at most
            // once even if a() is called from several threads.
            this.lazy = LazyKt.lazy(initializer);
        }

        public final Object a() {
            return lazy.getValue();
        }
    }
}
