/*
 * Holds the views of the privacy policy screen: a title bar, and a progress bar and a WebView
 * inside a NestedScrollView. It only stores views that the caller has already found.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.TitleBarBinding;

/** View binding of activity_privacy_policy (built by PrivacyPolicyActivity). */
public final class PrivacyPolicyBinding implements ViewBinding {
    /**
     * Returned by getRoot as a plain View.
     */
    public final ConstraintLayout root;
    /**
     * The title bar, bound separately by TitleBarBinding.
     */
    public final TitleBarBinding viewToolbar;
    /**
     * The scroll container around the page.
     */
    public final NestedScrollView nestedScrollView;
    /**
     * The progress indicator.
     */
    public final ProgressBar progressBar;
    /**
     * The WebView that shows the page.
     */
    public final WebView webView;

    /**
     * Checks nothing; each argument is stored exactly as passed.
     */
    public PrivacyPolicyBinding(ConstraintLayout root, TitleBarBinding viewToolbar, NestedScrollView nestedScrollView,
            ProgressBar progressBar, WebView webView) {
        this.root = root;
        this.viewToolbar = viewToolbar;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
