package com.caldetor.datetimelocationproof.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.n_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.ProOrFormatClickListener;
import app.billing.PurchaseLauncher;
import app.billing.PurchaseResultListener;
import app.image.AdGate;
import app.ui.binding.ActivityProBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.onesignal.j3_2;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import f.i_2;

import gb.j_2;
import gb.k_2;

import java.util.List;
import java.util.Locale;

import k6.x2_2;

public final class ProActivity extends i_2 {
    public static final int DEFAULT_STATE;
    public final wa.e_2 bindingLazy;
    public com.android.billingclient.api.a_2 bind;
    public final wa.e_2 preferencesLazy;
    public List<com.android.billingclient.api.d_2> productDetails;
    public x2_2 purchaseListener;
    public String getPurchaseListener;

    static {
        DEFAULT_STATE = 0;
    }

    public ProActivity() {
        final class BindingInflater extends k_2 implements fb.a_2 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object a() {
                View view = getLayoutInflater().inflate(com.caldetor.datetimelocationproof.R.layout.activity_pro, null, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                int i = com.caldetor.datetimelocationproof.R.id.imgClose;
                View child = n_2.d(view, com.caldetor.datetimelocationproof.R.id.imgClose);
                if (child != null) {
                    AppCompatImageView imgClose = (AppCompatImageView) child;

                    i = com.caldetor.datetimelocationproof.R.id.imgStar;
                    child = n_2.d(view, com.caldetor.datetimelocationproof.R.id.imgStar);
                    if (child != null) {
                        LottieAnimationView imgStar = (LottieAnimationView) child;

                        i = com.caldetor.datetimelocationproof.R.id.rlBuyNow;
                        child = n_2.d(view, com.caldetor.datetimelocationproof.R.id.rlBuyNow);
                        if (child != null) {
                            RelativeLayout rlBuyNow = (RelativeLayout) child;

                            i = com.caldetor.datetimelocationproof.R.id.txt1;
                            child = n_2.d(view, com.caldetor.datetimelocationproof.R.id.txt1);
                            if (child != null) {
                                TextView txt1 = (TextView) child;

                                i = com.caldetor.datetimelocationproof.R.id.txt2;
                                child = n_2.d(view, com.caldetor.datetimelocationproof.R.id.txt2);
                                if (child != null) {
                                    TextView txt2 = (TextView) child;

                                    i = com.caldetor.datetimelocationproof.R.id.txtPrice;
                                    child = n_2.d(view, com.caldetor.datetimelocationproof.R.id.txtPrice);
                                    if (child != null) {
                                        TextView txtPrice = (TextView) child;

                                        i = com.caldetor.datetimelocationproof.R.id.txtSubTitle;
                                        child = n_2.d(view, com.caldetor.datetimelocationproof.R.id.txtSubTitle);
                                        if (child != null) {
                                            TextView txtSubTitle = (TextView) child;

                                            i = com.caldetor.datetimelocationproof.R.id.txtTitle;
                                            child = n_2.d(view, com.caldetor.datetimelocationproof.R.id.txtTitle);
                                            if (child != null) {
                                                return new ActivityProBinding(constraintLayout, imgClose, rlBuyNow, txtPrice);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
        }
        BindingInflater inflateBinding = new BindingInflater();
        bindingLazy = new wa.e_2<>(inflateBinding);
        final class PreferencesProvider extends k_2 implements fb.a_2 {
            public PreferencesProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return PreferenceHelper.Companion.getInstance(ProActivity.this);
            }
        }
        preferencesLazy = new wa.e_2<>(new PreferencesProvider());
        purchaseListener = new x2_2();
    }

    public final void handlePurchase(Purchase purchase) {
        boolean purchased;
        // purchaseState 4 in the purchase JSON marks a pending purchase
        if (purchase.c.optInt("purchaseState", 1) != 4) {
            purchased = true;
        } else {
            purchased = false;
        }
        if (purchased) {
            ((PreferenceHelper) preferencesLazy.a()).putBoolean2("has_pro", true);
            j3_2.P("user_type", "Paid");

            if (!purchase.c.optBoolean("acknowledged", true)) {
                f3.a_2.a_3 builder = new f3.a_2.a_3();
                builder.a = purchase.b();
                f3.a_2 params = builder.a();
                com.android.billingclient.api.a_2 billingClient = this.bind;
                if (billingClient != null) {
                    billingClient.F(params, this.purchaseListener);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String languageTag = Locale.ENGLISH.toLanguageTag();
        j_2.d("ENGLISH.toLanguageTag()", languageTag);
        ProofUtilsKt.setAppLocale(this, languageTag);
        setContentView(getBinding().root);

        getBinding().imgClose.setOnClickListener(new ProOrFormatClickListener(0, this));
        if (AdGate.isOnline()) {
            this.getPurchaseListener = getResources().getString(com.caldetor.datetimelocationproof.R.string.loading_price);
            PurchaseResultListener purchaseResultListener = new PurchaseResultListener(this);
            com.android.billingclient.api.a_2 billingClient = new com.android.billingclient.api.a_2(this, purchaseResultListener);
            this.bind = billingClient;
            billingClient.G(new PurchaseLauncher(billingClient, this));
        }
    }

    public final ActivityProBinding getBinding() {
        return (ActivityProBinding) this.bindingLazy.a();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
