/*
 * Shows the privacy policy page from a URL string resource in a WebView inside a scroll view, with
 * a toolbar whose back button closes the screen. onCreate checks each required child view, wires
 * the toolbar, shows the spinner and loads the page. When loading finishes, the scroll view is
 * shown and the spinner hidden. Load errors trigger nothing.
 */
package com.caldetor.datetimelocationproof.ui.activities;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import databinding.PrivacyPolicyBinding;
import app.ui.binding.TitleBarBinding;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.PrivacyPolicyCloseListener;

import java.util.Locale;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    public PrivacyPolicyBinding binding;

    public final PrivacyPolicyBinding getBinding() {
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String languageTag = Locale.ENGLISH.toLanguageTag();
        ProofUtilsKt.setAppLocale(this, languageTag);
        View view = getLayoutInflater().inflate(R.layout.activity_privacy_policy, null, false);
        // missingId is moved to each view just before it is looked up, so the thrown message names
        // the first absent one; with toolbar and scroll view present but no progress bar, it names
        // progressBar.
        int missingId = R.id.layoutToolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.layoutToolbar);
        if (toolbarView != null) {
            TitleBarBinding titleBar = TitleBarBinding.bind(toolbarView);
            missingId = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nestedScrollView);
            if (nestedScrollView != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.webView;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
                    if (webView != null) {
                        binding = new PrivacyPolicyBinding((ConstraintLayout) view, titleBar, nestedScrollView,
                                progressBar, webView);
                        setContentView(getBinding().root);
                        getBinding().viewToolbar.imgSave.setVisibility(View.GONE);
                        getBinding().viewToolbar.txtTitle.setText(getString(R.string.privacy_policy));
                        getBinding().viewToolbar.imgBack.setOnClickListener(new PrivacyPolicyCloseListener(this));
                        // Stays visible until onPageFinished hides it.
                        getBinding().progressBar.setVisibility(View.VISIBLE);
                        // JavaScript is enabled for everything loaded into this WebView, including
                        // links followed from the policy page.
                        getBinding().webView.getSettings().setJavaScriptEnabled(true);
                        getBinding().webView.setBackgroundResource(R.drawable.rounded_bg_white_16);
                        getBinding().webView.setBackgroundColor(0);
                        // Setting a WebViewClient keeps link navigation inside this WebView; its
                        // callbacks drive the spinner and leave errors unhandled.
                        getBinding().webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public final void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                // The content appears and the spinner goes away together when
                                // loading ends.
                                PrivacyPolicyActivity.this.getBinding().nestedScrollView.setVisibility(View.VISIBLE);
                                PrivacyPolicyActivity.this.getBinding().progressBar.setVisibility(View.GONE);
                            }

                            // Load errors are ignored
                            @Override
                            public final void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
                            }

                            // The request-based error callback, used from API 23, is empty too, so
                            // errors reach neither the log nor the user here.
                            @Override
                            @TargetApi(23)
                            public final void onReceivedError(WebView view, WebResourceRequest req,
                                    WebResourceError rerr) {
                            }
                        });
                        // Loaded after the client is set, so this load's callbacks reach it.
                        getBinding().webView.loadUrl(getResources().getString(R.string.privacy_policy_url));
                        return;
                    }
                }
            }
        }
        // Reached only when a required view is missing; the NullPointerException names it by
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Back finishes the activity; WebView history is not consulted.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }
}
