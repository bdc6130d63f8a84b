/*
 * Binds the rate-us dialog layout. inflate builds the layout without a parent, looks up each
 * required child in a fixed order and hands the found views to the constructor. The first absent
 * view stops the chain and raises a NullPointerException that names that view's resource id. The
 * constructor stores the views under their layout names and again under second names, so imgHand,
 * btnPositive and btnNegative are the same objects as gifHandUp, rlRateUs and imgClose. getRoot
 * returns the inflated RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.caldetor.datetimelocationproof.R;

import androidx.viewbinding.ViewBinding;

public final class RatingDialogBinding implements ViewBinding {
    public final ImageView gifHandUp;
    public final ImageView imgClose;
    /**
     * Required by inflate and stored here; nothing in this class reads it.
     */
    public final View refView;
    /**
     * rootView and rootLayout both receive the one inflated root.
     */
    public final RelativeLayout rootView;
    public final RelativeLayout rootLayout;
    /** The camera screen's names for the hand, the rate button and the close button. */
    public final ImageView imgHand;
    public final RelativeLayout btnPositive;
    public final ImageView btnNegative;
    public final RelativeLayout rlRateUs;
    public final RelativeLayout rlStar1;
    public final RelativeLayout rlStar2;
    public final RelativeLayout rlStar3;
    public final RelativeLayout rlStar4;
    public final RelativeLayout rlStar5;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;

    /**
     * Stores each view without null checks; root goes to two fields, and three views each go to
     * two fields.
     */
    public RatingDialogBinding(RelativeLayout root, ImageView gifHandUp, ImageView imgClose, View refView, RelativeLayout rlRateUs, RelativeLayout rlStar1, RelativeLayout rlStar2, RelativeLayout rlStar3, RelativeLayout rlStar4, RelativeLayout rlStar5, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        this.rootView = root;
        this.rootLayout = root;
        this.imgHand = gifHandUp;
        this.btnPositive = rlRateUs;
        this.btnNegative = imgClose;
        this.gifHandUp = gifHandUp;
        this.imgClose = imgClose;
        this.refView = refView;
        this.rlRateUs = rlRateUs;
        this.rlStar1 = rlStar1;
        this.rlStar2 = rlStar2;
        this.rlStar3 = rlStar3;
        this.rlStar4 = rlStar4;
        this.rlStar5 = rlStar5;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    public static RatingDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and
        // the view is not attached anywhere.
        View inflate = layoutInflater.inflate(R.layout.rating_dialog_rate_us, null, false);
        // i always holds the id currently being looked up, so when a lookup returns null the
        // message at the end names that id. For example, if star3 is missing, i equals R.id.star3
        // when control falls through to the throw.
        int i = R.id.gif_hand_up;
        ImageView gifHandUp = (ImageView) ViewBindings.findChildViewById(inflate, R.id.gif_hand_up);
        if (gifHandUp != null) {
            i = R.id.img_close;
            ImageView imgClose = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_close);
            if (imgClose != null) {
                i = R.id.ll_mid;
                // llMid and ratingSvg are checked for presence only. They are not passed to the
                // constructor, but a layout lacking either one still fails to bind.
                LinearLayout llMid = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_mid);
                if (llMid != null) {
                    i = R.id.rating_svg;
                    LottieAnimationView ratingSvg = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.rating_svg);
                    if (ratingSvg != null) {
                        i = R.id.refView;
                        View refView = ViewBindings.findChildViewById(inflate, R.id.refView);
                        if (refView != null) {
                            i = R.id.rl_rate_us;
                            RelativeLayout rlRateUs = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_rate_us);
                            if (rlRateUs != null) {
                                i = R.id.rl_star1;
                                RelativeLayout rlStar1 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_star1);
                                if (rlStar1 != null) {
                                    i = R.id.rl_star2;
                                    RelativeLayout rlStar2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_star2);
                                    if (rlStar2 != null) {
                                        i = R.id.rl_star3;
                                        RelativeLayout rlStar3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_star3);
                                        if (rlStar3 != null) {
                                            i = R.id.rl_star4;
                                            RelativeLayout rlStar4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_star4);
                                            if (rlStar4 != null) {
                                                i = R.id.rl_star5;
                                                RelativeLayout rlStar5 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_star5);
                                                if (rlStar5 != null) {
                                                    i = R.id.star1;
                                                    ImageView star1 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.star1);
                                                    if (star1 != null) {
                                                        i = R.id.star2;
                                                        ImageView star2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.star2);
                                                        if (star2 != null) {
                                                            i = R.id.star3;
                                                            ImageView star3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.star3);
                                                            if (star3 != null) {
                                                                i = R.id.star4;
                                                                ImageView star4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.star4);
                                                                if (star4 != null) {
                                                                    i = R.id.star5;
                                                                    ImageView star5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.star5);
                                                                    if (star5 != null) {
                                                                        // The root is cast to RelativeLayout; a layout with
                                                                        // another root type throws ClassCastException here
                                                                        // even though every child was found.
                                                                        return new RatingDialogBinding((RelativeLayout) inflate, gifHandUp, imgClose, refView, rlRateUs, rlStar1, rlStar2, rlStar3, rlStar4, rlStar5, star1, star2, star3, star4, star5);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
