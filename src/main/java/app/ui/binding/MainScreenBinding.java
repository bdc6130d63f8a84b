package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.viewbinding.ViewBinding;

/**
 * Built through the constructor, which checks nothing for null, so the caller must supply every
 * view and both nested bindings.
 */
public final class MainScreenBinding implements ViewBinding {
    /**
     * includedBar and adsHolder are nested bindings for included layouts rather than views.
     */
    public final ViewBinding includedBar;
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
            LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, MotionLayout motionLayout, ViewBinding includedBarBinding, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, FrameLayout frameLayout2, AdsHolderBinding adsHolderBinding, RotateLayout rotateLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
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

    /** The same stamp include as adsHolder, under the names the stamp code uses. */
    public AdsHolderBinding stampLayout;
    public View rootLayout;
    public RelativeLayout rlRoot;
    public FrameLayout flPreview;
    public FrameLayout rlStampParent;
    public View dummyView;
    public LinearLayout flSettingsPopup;
    public ImageView ivCapture;
    public TextView modeTabPrimary;
    public TextView modeTabSecondary;
    public AppCompatImageView btnStampUi;
    public AppCompatImageView btnStampSettings;
    public AppCompatImageView btnSwitchCamera;
    public ConstraintLayout clExposure;
    public ImageView animationView;
    public TextView txtInfo;
    public LinearLayout llRatio;
    public LinearLayout llMirror;
    public LinearLayout llSound;
    public LinearLayout llGrid;
    public LinearLayout llTimer;
    public LinearLayout llFocus;
    public TextView tvRatio;
    public TextView tvMirror;
    public TextView tvSound;
    public TextView tvGrid;
    public TextView tvTimer;
    public TextView tvFocus;
    public AppCompatImageView ivRatio;
    public AppCompatImageView ivMirror;
    public AppCompatImageView ivSound;
    public AppCompatImageView ivGrid;
    public AppCompatImageView ivTimer;
    public AppCompatImageView ivFocus;
    /** Other names the settings-popup listeners use for the same rows. */
    public TextView txtMirror;
    public TextView txtSound;
    public TextView txtTimer;
    public LinearLayout drawerMenu;
    public TextView[] drawerItems;

    /**
     * Inflates fragment_camera. Fields of other versions that the layout has no view for stay null;
     * drawerRight is the one drawer (drawerLayout), and btnGallery, btnMode, btnLock, btnHelp,
     * tvLocation and tvWeather are the focus, mirror, sound and timer icons and the focus and grid
     * labels of the settings popup.
     */
    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DrawerLayout root = (DrawerLayout) inflater.inflate(com.caldetor.datetimelocationproof.R.layout.fragment_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AdsHolderBinding stamp = AdsHolderBinding.bind(root.findViewById(com.caldetor.datetimelocationproof.R.id.stampLayout));
        MainScreenBinding b = new MainScreenBinding(root, root.findViewById(com.caldetor.datetimelocationproof.R.id.flPreview),
                root.findViewById(com.caldetor.datetimelocationproof.R.id.rlRoot), root.findViewById(com.caldetor.datetimelocationproof.R.id.btnFlash),
                root.findViewById(com.caldetor.datetimelocationproof.R.id.ivTimer), null, root.findViewById(com.caldetor.datetimelocationproof.R.id.btnSettings),
                root.findViewById(com.caldetor.datetimelocationproof.R.id.btnSwitchCamera), root.findViewById(com.caldetor.datetimelocationproof.R.id.btnCapture),
                root.findViewById(com.caldetor.datetimelocationproof.R.id.cameraView), null, null, root,
                null, root.findViewById(com.caldetor.datetimelocationproof.R.id.verticalBox), root.findViewById(com.caldetor.datetimelocationproof.R.id.llBottom), null, null,
                root.findViewById(com.caldetor.datetimelocationproof.R.id.ivFocus), root.findViewById(com.caldetor.datetimelocationproof.R.id.galleryThumb),
                root.findViewById(com.caldetor.datetimelocationproof.R.id.btnMenu), root.findViewById(com.caldetor.datetimelocationproof.R.id.ivMirror),
                root.findViewById(com.caldetor.datetimelocationproof.R.id.ivSound), root.findViewById(com.caldetor.datetimelocationproof.R.id.ivTimer),
                null, null, null, null, null, null, null, null, null, null, null, null, stamp,
                root.findViewById(com.caldetor.datetimelocationproof.R.id.rotateLayout), null, null,
                root.findViewById(com.caldetor.datetimelocationproof.R.id.tvFocus), root.findViewById(com.caldetor.datetimelocationproof.R.id.tvGrid),
                null, null, null, null, null, null, null);
        b.stampLayout = stamp;
        b.rootLayout = root.findViewById(com.caldetor.datetimelocationproof.R.id.rootLayout);
        b.rlRoot = root.findViewById(com.caldetor.datetimelocationproof.R.id.rlRoot);
        b.flPreview = root.findViewById(com.caldetor.datetimelocationproof.R.id.flPreview);
        b.rlStampParent = root.findViewById(com.caldetor.datetimelocationproof.R.id.rlStampParent);
        b.dummyView = root.findViewById(com.caldetor.datetimelocationproof.R.id.dummyView);
        b.flSettingsPopup = root.findViewById(com.caldetor.datetimelocationproof.R.id.flSettingsPopup);
        b.ivCapture = root.findViewById(com.caldetor.datetimelocationproof.R.id.ivCapture);
        b.modeTabPrimary = root.findViewById(com.caldetor.datetimelocationproof.R.id.modeTabPrimary);
        b.modeTabSecondary = root.findViewById(com.caldetor.datetimelocationproof.R.id.modeTabSecondary);
        b.btnStampUi = root.findViewById(com.caldetor.datetimelocationproof.R.id.btnStampUi);
        b.btnStampSettings = root.findViewById(com.caldetor.datetimelocationproof.R.id.btnStampSettings);
        b.btnSwitchCamera = root.findViewById(com.caldetor.datetimelocationproof.R.id.btnSwitchCamera);
        b.clExposure = root.findViewById(com.caldetor.datetimelocationproof.R.id.clExposure);
        b.animationView = root.findViewById(com.caldetor.datetimelocationproof.R.id.animationView);
        b.txtInfo = root.findViewById(com.caldetor.datetimelocationproof.R.id.txtInfo);
        b.llRatio = root.findViewById(com.caldetor.datetimelocationproof.R.id.llRatio);
        b.llMirror = root.findViewById(com.caldetor.datetimelocationproof.R.id.llMirror);
        b.llSound = root.findViewById(com.caldetor.datetimelocationproof.R.id.llSound);
        b.llGrid = root.findViewById(com.caldetor.datetimelocationproof.R.id.llGrid);
        b.llTimer = root.findViewById(com.caldetor.datetimelocationproof.R.id.llTimer);
        b.llFocus = root.findViewById(com.caldetor.datetimelocationproof.R.id.llFocus);
        b.tvRatio = root.findViewById(com.caldetor.datetimelocationproof.R.id.tvRatio);
        b.tvMirror = root.findViewById(com.caldetor.datetimelocationproof.R.id.tvMirror);
        b.tvSound = root.findViewById(com.caldetor.datetimelocationproof.R.id.tvSound);
        b.tvGrid = root.findViewById(com.caldetor.datetimelocationproof.R.id.tvGrid);
        b.tvTimer = root.findViewById(com.caldetor.datetimelocationproof.R.id.tvTimer);
        b.tvFocus = root.findViewById(com.caldetor.datetimelocationproof.R.id.tvFocus);
        b.ivRatio = root.findViewById(com.caldetor.datetimelocationproof.R.id.ivRatio);
        b.ivMirror = root.findViewById(com.caldetor.datetimelocationproof.R.id.ivMirror);
        b.ivSound = root.findViewById(com.caldetor.datetimelocationproof.R.id.ivSound);
        b.ivGrid = root.findViewById(com.caldetor.datetimelocationproof.R.id.ivGrid);
        b.ivTimer = root.findViewById(com.caldetor.datetimelocationproof.R.id.ivTimer);
        b.ivFocus = root.findViewById(com.caldetor.datetimelocationproof.R.id.ivFocus);
        b.txtMirror = b.tvMirror;
        b.txtSound = b.tvSound;
        b.txtTimer = b.tvTimer;
        b.drawerMenu = root.findViewById(com.caldetor.datetimelocationproof.R.id.drawerMenu);
        b.drawerItems = new TextView[]{root.findViewById(com.caldetor.datetimelocationproof.R.id.menuMoreApps),
                root.findViewById(com.caldetor.datetimelocationproof.R.id.menuRateUs), root.findViewById(com.caldetor.datetimelocationproof.R.id.menuShare),
                root.findViewById(com.caldetor.datetimelocationproof.R.id.menuPrivacy), root.findViewById(com.caldetor.datetimelocationproof.R.id.menuPro)};
        return b;
    }

    @Override
    public View getRoot() {
        // The root is drawerLayout, not frameLayout or motionLayout.
        return this.drawerLayout;
    }
}
