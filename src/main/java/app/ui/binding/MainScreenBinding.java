package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.otaliastudios.cameraview.CameraView;
import com.caldetor.datetimelocationproof.widgets.RotateLayout;
import com.caldetor.datetimelocationproof.widgets.RoundedSqImageViewGallery;
import com.caldetor.datetimelocationproof.widgets.VerticalBox;

import viewbinding.ViewBinding;

/**
 * Built through the constructor, which checks nothing for null, so the caller must supply every
 * view and both nested bindings.
 */
public final class MainScreenBinding implements ViewBinding {
    /**
     * includedBar and adsHolder are nested bindings for included layouts rather than views.
     */
    public final IncludedBarBinding includedBar;
    public final AdsHolderBinding adsHolder;
    public final AppCompatImageView btnCapture;
    public final AppCompatImageView btnFlash;
    public final AppCompatImageView btnGallery;
    public final AppCompatImageView btnHelp;
    public final AppCompatImageView btnLock;
    public final AppCompatImageView btnMenu;
    public final AppCompatImageView btnMode;
    public final AppCompatImageView btnSettings;
    public final AppCompatImageView btnSwitch;
    public final AppCompatImageView btnTimer;
    public final CameraView cameraView;
    public final ConstraintLayout clContent;
    public final ConstraintLayout clControls;
    public final DrawerLayout drawerLayout;
    public final DrawerLayout drawerRight;
    public final FrameLayout flAds;
    public final FrameLayout frameLayout;
    public final RoundedSqImageViewGallery galleryThumb;
    public final ImageView ivBadge;
    public final ImageView ivPreview;
    public final LinearLayout llBottom;
    public final LinearLayout llOptionsA;
    public final LinearLayout llOptionsB;
    public final LinearLayout llOptionsC;
    public final LinearLayout llOptionsD;
    public final LinearLayout llOptionsE;
    public final LinearLayout llOptionsF;
    public final LinearLayout llOptionsG;
    public final MotionLayout motionLayout;
    public final RelativeLayout rlBanner;
    public final RelativeLayout rlFooter;
    public final RelativeLayout topBar;
    public final RotateLayout rotateLayout;
    public final TextView tvDate;
    public final TextView tvLabelA;
    public final TextView tvLabelB;
    public final TextView tvLabelC;
    public final TextView tvLocation;
    public final TextView tvNote;
    public final TextView tvPressure;
    public final TextView tvTemp;
    public final TextView tvTime;
    public final TextView tvWeather;
    public final TextView tvWind;
    public final VerticalBox verticalBox;
    public final View viewDivider;
    public final View viewOverlay;

    /**
     * The mapping is positional and differs from the field order. Ten AppCompatImageView, eight
     * LinearLayout and eleven TextView parameters mean a swap still compiles. For example, the 4th
     * argument becomes btnFlash and the 5th becomes btnTimer.
     */
    public MainScreenBinding(DrawerLayout drawerLayout, FrameLayout frameLayout, RelativeLayout relativeLayout, AppCompatImageView appCompatImageView,
            AppCompatImageView appCompatImageView2, ImageView imageView, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5,
            CameraView cameraView, ConstraintLayout constraintLayout, View view, DrawerLayout drawerLayout2,
            View view2, VerticalBox verticalBox, LinearLayout linearLayout, ConstraintLayout constraintLayout2, ImageView imageView2, AppCompatImageView appCompatImageView6,
            RoundedSqImageViewGallery roundedSqImageViewGallery, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8, AppCompatImageView appCompatImageView9, AppCompatImageView appCompatImageView10,
            LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, MotionLayout motionLayout, IncludedBarBinding includedBarBinding, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, FrameLayout frameLayout2, AdsHolderBinding adsHolderBinding, RotateLayout rotateLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        // The first argument is also the root returned by getRoot. drawerRight is a separate
        // DrawerLayout.
        this.drawerLayout = drawerLayout;
        this.frameLayout = frameLayout;
        this.topBar = relativeLayout;
        this.btnFlash = appCompatImageView;
        this.btnTimer = appCompatImageView2;
        this.ivPreview = imageView;
        this.btnSettings = appCompatImageView3;
        this.btnSwitch = appCompatImageView4;
        this.btnCapture = appCompatImageView5;
        this.cameraView = cameraView;
        this.clContent = constraintLayout;
        this.viewOverlay = view;
        this.drawerRight = drawerLayout2;
        this.viewDivider = view2;
        this.verticalBox = verticalBox;
        this.llBottom = linearLayout;
        this.clControls = constraintLayout2;
        this.ivBadge = imageView2;
        this.btnGallery = appCompatImageView6;
        this.galleryThumb = roundedSqImageViewGallery;
        this.btnMenu = appCompatImageView7;
        this.btnMode = appCompatImageView8;
        this.btnLock = appCompatImageView9;
        this.btnHelp = appCompatImageView10;
        this.llOptionsA = linearLayout2;
        this.llOptionsB = linearLayout3;
        this.llOptionsC = linearLayout4;
        this.llOptionsD = linearLayout5;
        this.llOptionsE = linearLayout6;
        this.llOptionsF = linearLayout7;
        this.llOptionsG = linearLayout8;
        this.motionLayout = motionLayout;
        this.includedBar = includedBarBinding;
        this.rlBanner = relativeLayout2;
        this.rlFooter = relativeLayout3;
        this.flAds = frameLayout2;
        this.adsHolder = adsHolderBinding;
        this.rotateLayout = rotateLayout;
        // TextViews go in argument order: date, time, location, weather, temp, pressure, wind,
        // note, and textView9 to textView11 become tvLabelA to tvLabelC.
        this.tvDate = textView;
        this.tvTime = textView2;
        this.tvLocation = textView3;
        this.tvWeather = textView4;
        this.tvTemp = textView5;
        this.tvPressure = textView6;
        this.tvWind = textView7;
        this.tvNote = textView8;
        this.tvLabelA = textView9;
        this.tvLabelB = textView10;
        this.tvLabelC = textView11;
    }

    @Override
    public View getRoot() {
        // The root is drawerLayout, not frameLayout or motionLayout.
        return this.drawerLayout;
    }
}
