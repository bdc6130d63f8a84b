/*
 * Holds the pro screen's root, close button, buy button and price label, with the root stored
 * under three names and the buy button and price label under two. Every alias is set from the same
 * constructor argument, so both naming schemes reach the very same view objects. Nothing here
 * inflates or looks up views; the caller supplies each one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_pro (built by ProActivity). The billing listeners read the views under other names. */
public final class ActivityProBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout rootView;
    public final AppCompatImageView imgClose;
    public final RelativeLayout rlBuyNow;
    public final RelativeLayout btnBuy;
    public final TextView txtPrice;
    public final TextView tvPrice;

    /**
     * Fills every alias from one argument, so root, rootLayout and rootView are one object, as are
     * rlBuyNow and btnBuy, and txtPrice and tvPrice.
     */
    public ActivityProBinding(ConstraintLayout root, AppCompatImageView imgClose, RelativeLayout rlBuyNow, TextView txtPrice) {
        this.root = root;
        this.rootLayout = root;
        this.rootView = root;
        this.imgClose = imgClose;
        this.rlBuyNow = rlBuyNow;
        this.btnBuy = rlBuyNow;
        this.txtPrice = txtPrice;
        this.tvPrice = txtPrice;
    }

    /**
     * Returns root, which is the same object as rootLayout and rootView.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
