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

/**
 * Holds the rate-us dialog views. ll_mid and rating_svg must be present when inflating, but no
 * field keeps them.
 */
public final class RatingDialogBinding implements ViewBinding {
    public final ImageView gifHandUp;
    public final ImageView imgClose;
    public final View refView;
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
     * Arguments are assigned by position: root, gifHandUp, imgClose, refView, rlRateUs, rlStar1 to
     * rlStar5, then star1 to star5. Swapping two arguments of the same type still compiles but
     * binds the wrong view.
     */
    public RatingDialogBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, View view, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7) {
        this.rootView = relativeLayout;
        this.rootLayout = relativeLayout;
        this.imgHand = imageView;
        this.btnPositive = relativeLayout2;
        this.btnNegative = imageView2;
        this.gifHandUp = imageView;
        this.imgClose = imageView2;
        this.refView = view;
        this.rlRateUs = relativeLayout2;
        this.rlStar1 = relativeLayout3;
        this.rlStar2 = relativeLayout4;
        this.rlStar3 = relativeLayout5;
        this.rlStar4 = relativeLayout6;
        this.rlStar5 = relativeLayout7;
        this.star1 = imageView3;
        this.star2 = imageView4;
        this.star3 = imageView5;
        this.star4 = imageView6;
        this.star5 = imageView7;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root's layout_* attributes are
     * not applied and the caller must attach the returned root itself. Every id must resolve, or a
     * NullPointerException is thrown.
     */
    public static RatingDialogBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.rating_dialog_rate_us, null, false);
        // i always holds the id being looked up, so the exception names the first view found
        // missing. A new lookup needs its own assignment to i before it.
        int i = R.id.gif_hand_up;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.gif_hand_up);
        if (imageView != null) {
            i = R.id.img_close;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_close);
            if (imageView2 != null) {
                i = R.id.ll_mid;
                // ll_mid and rating_svg are checked only for presence; their references are
                // dropped once the check passes.
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_mid);
                if (linearLayout != null) {
                    i = R.id.rating_svg;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.rating_svg);
                    if (lottieAnimationView != null) {
                        i = R.id.refView;
                        View refView = ViewBindings.findChildViewById(inflate, R.id.refView);
                        if (refView != null) {
                            i = R.id.rl_rate_us;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_rate_us);
                            if (relativeLayout != null) {
                                i = R.id.rl_star1;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_star1);
                                if (relativeLayout2 != null) {
                                    i = R.id.rl_star2;
                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_star2);
                                    if (relativeLayout3 != null) {
                                        i = R.id.rl_star3;
                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_star3);
                                        if (relativeLayout4 != null) {
                                            i = R.id.rl_star4;
                                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_star4);
                                            if (relativeLayout5 != null) {
                                                i = R.id.rl_star5;
                                                RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_star5);
                                                if (relativeLayout6 != null) {
                                                    i = R.id.star1;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.star1);
                                                    if (imageView3 != null) {
                                                        i = R.id.star2;
                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.star2);
                                                        if (imageView4 != null) {
                                                            i = R.id.star3;
                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.star3);
                                                            if (imageView5 != null) {
                                                                i = R.id.star4;
                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.star4);
                                                                if (imageView6 != null) {
                                                                    i = R.id.star5;
                                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.star5);
                                                                    if (imageView7 != null) {
                                                                        // The root is cast to RelativeLayout, so the
                                                                        // layout's top element must be one or this throws
                                                                        // ClassCastException.
                                                                        return new RatingDialogBinding((RelativeLayout) inflate, imageView, imageView2, refView, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, imageView3, imageView4, imageView5, imageView6, imageView7);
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
        // Reached only when some lookup returned null. getResourceName gives the "package:id/name"
        // form of the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
