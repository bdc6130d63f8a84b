/*
 * Exposes the views of the camera screen layout as typed fields, so screen code can reach them
 * without doing its own lookups. The static inflate method builds the layout with a DrawerLayout
 * root and attaches it to the parent only on request. It then fills the final fields through the
 * long positional constructor and sets the mutable fields one at a time. Several fields point at
 * the same view under different names, such as btnSwitch and btnSwitchCamera, or adsHolder and
 * stampLayout, and many final fields are left null. No lookup result is checked, so a view missing
 * from the layout leaves its field null rather than failing.
 */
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

public final class MainScreenBinding implements ViewBinding {
    /**
     * Always null when the binding comes from inflate, since no lookup fills it; it is typed only
     * as a generic ViewBinding.
     */
    public final ViewBinding includedBar;
    /**
     * Holds the binding of the included stamp view; inflate passes the same object to stampLayout,
     * so changes made through either name act on one binding.
     */
    public final CameraStampBinding adsHolder;
    public final AppCompatImageView btnCapture;
    public final AppCompatImageView btnFlash;
    public final AppCompatImageView btnGallery;
    public final AppCompatImageView btnHelp;
    public final AppCompatImageView btnLock;
    public final AppCompatImageView btnMenu;
    public final AppCompatImageView btnMode;
    public final AppCompatImageView btnSettings;
    public final AppCompatImageView btnSwitch;
    /**
     * inflate fills this with the ivTimer view, the same one that btnHelp and ivTimer receive, so
     * a click listener set through one of these names replaces one set through another.
     */
    public final AppCompatImageView btnTimer;
    public final CameraView cameraView;
    public final ConstraintLayout clContent;
    public final ConstraintLayout clControls;
    public final DrawerLayout drawerLayout;
    public final DrawerLayout drawerRight;
    public final FrameLayout flAds;
    /**
     * Set by inflate to the flPreview view, the same object the flPreview field holds.
     */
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
    /**
     * Set by inflate to the rlRoot view, which the rlRoot field also holds.
     */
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
     * Stores each argument as given, with no null checks. The parameters follow a different order
     * from the field declarations, so a caller must match them by position: for example, the
     * thirteenth argument is drawerRight and the nineteenth is btnGallery.
     */
    public MainScreenBinding(DrawerLayout drawerLayout, FrameLayout frameLayout, RelativeLayout topBar, AppCompatImageView btnFlash,
            AppCompatImageView btnTimer, ImageView ivPreview, AppCompatImageView btnSettings, AppCompatImageView btnSwitch, AppCompatImageView btnCapture,
            CameraView cameraView, ConstraintLayout clContent, View viewOverlay, DrawerLayout drawerRight,
            View viewDivider, VerticalBox verticalBox, LinearLayout llBottom, ConstraintLayout clControls, ImageView ivBadge, AppCompatImageView btnGallery,
            RoundedSqImageViewGallery galleryThumb, AppCompatImageView btnMenu, AppCompatImageView btnMode, AppCompatImageView btnLock, AppCompatImageView btnHelp,
            LinearLayout llOptionsA, LinearLayout llOptionsB, LinearLayout llOptionsC, LinearLayout llOptionsD, LinearLayout llOptionsE, LinearLayout llOptionsF, LinearLayout llOptionsG, MotionLayout motionLayout, ViewBinding includedBar, RelativeLayout rlBanner, RelativeLayout rlFooter, FrameLayout flAds, CameraStampBinding adsHolder, RotateLayout rotateLayout, TextView tvDate, TextView tvTime, TextView tvLocation, TextView tvWeather, TextView tvTemp, TextView tvPressure, TextView tvWind, TextView tvNote, TextView tvLabelA, TextView tvLabelB, TextView tvLabelC) {
        this.drawerLayout = drawerLayout;
        this.frameLayout = frameLayout;
        this.topBar = topBar;
        this.btnFlash = btnFlash;
        this.btnTimer = btnTimer;
        this.ivPreview = ivPreview;
        this.btnSettings = btnSettings;
        this.btnSwitch = btnSwitch;
        this.btnCapture = btnCapture;
        this.cameraView = cameraView;
        this.clContent = clContent;
        this.viewOverlay = viewOverlay;
        this.drawerRight = drawerRight;
        this.viewDivider = viewDivider;
        this.verticalBox = verticalBox;
        this.llBottom = llBottom;
        this.clControls = clControls;
        this.ivBadge = ivBadge;
        this.btnGallery = btnGallery;
        this.galleryThumb = galleryThumb;
        this.btnMenu = btnMenu;
        this.btnMode = btnMode;
        this.btnLock = btnLock;
        this.btnHelp = btnHelp;
        this.llOptionsA = llOptionsA;
        this.llOptionsB = llOptionsB;
        this.llOptionsC = llOptionsC;
        this.llOptionsD = llOptionsD;
        this.llOptionsE = llOptionsE;
        this.llOptionsF = llOptionsF;
        this.llOptionsG = llOptionsG;
        this.motionLayout = motionLayout;
        this.includedBar = includedBar;
        this.rlBanner = rlBanner;
        this.rlFooter = rlFooter;
        this.flAds = flAds;
        this.adsHolder = adsHolder;
        this.rotateLayout = rotateLayout;
        // TextViews go in argument order: date, time, location, weather, temp, pressure, wind,
        // note, then tvLabelA to tvLabelC.
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.tvLocation = tvLocation;
        this.tvWeather = tvWeather;
        this.tvTemp = tvTemp;
        this.tvPressure = tvPressure;
        this.tvWind = tvWind;
        this.tvNote = tvNote;
        this.tvLabelA = tvLabelA;
        this.tvLabelB = tvLabelB;
        this.tvLabelC = tvLabelC;
    }

    /** The same stamp include as adsHolder, under the names the stamp code uses. */
    public CameraStampBinding stampLayout;
    /**
     * Typed as a plain View, so a caller needing a specific layout class must cast it.
     */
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
    /**
     * Fixed order of five entries: index 0 is menuMoreApps, then menuRateUs, menuShare and
     * menuPrivacy, and index 4 is menuPro. A missing id leaves a null slot rather than a shorter
     * array.
     */
    public TextView[] drawerItems;

    /**
     * Inflates fragment_camera. Fields of other versions that the layout has no view for stay null;
     * drawerRight is the one drawer (drawerLayout), and btnGallery, btnMode, btnLock, btnHelp,
     * tvLocation and tvWeather are the focus, mirror, sound and timer icons and the focus and grid
     * labels of the settings popup.
     */
    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself instead of the
        // parent. The parent is still passed so the root's layout_ attributes are turned into
        // LayoutParams. The cast throws ClassCastException if the layout root is not a
        // DrawerLayout.
        DrawerLayout root = (DrawerLayout) inflater.inflate(com.caldetor.datetimelocationproof.R.layout.fragment_camera, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The stamp binding is built first because two fields receive this one object: adsHolder
        // through the constructor and stampLayout afterwards.
        CameraStampBinding stamp = CameraStampBinding.bind(root.findViewById(com.caldetor.datetimelocationproof.R.id.stampLayout));
        // Arguments are positional. The nulls leave those fields empty, root fills both
        // drawerLayout and drawerRight, and the ivTimer view goes to btnTimer and btnHelp alike.
        // The ivFocus, ivMirror and ivSound views land in btnGallery, btnMode and btnLock, and
        // tvFocus and tvGrid land in tvLocation and tvWeather.
        MainScreenBinding binding = new MainScreenBinding(root, root.findViewById(com.caldetor.datetimelocationproof.R.id.flPreview),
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
        // Set after construction because the field is not final; it receives the same object as
        // adsHolder.
        binding.stampLayout = stamp;
        binding.rootLayout = root.findViewById(com.caldetor.datetimelocationproof.R.id.rootLayout);
        // Same lookup as the one that filled topBar, so rlRoot and topBar hold one view.
        binding.rlRoot = root.findViewById(com.caldetor.datetimelocationproof.R.id.rlRoot);
        binding.flPreview = root.findViewById(com.caldetor.datetimelocationproof.R.id.flPreview);
        binding.rlStampParent = root.findViewById(com.caldetor.datetimelocationproof.R.id.rlStampParent);
        binding.dummyView = root.findViewById(com.caldetor.datetimelocationproof.R.id.dummyView);
        binding.flSettingsPopup = root.findViewById(com.caldetor.datetimelocationproof.R.id.flSettingsPopup);
        binding.ivCapture = root.findViewById(com.caldetor.datetimelocationproof.R.id.ivCapture);
        binding.modeTabPrimary = root.findViewById(com.caldetor.datetimelocationproof.R.id.modeTabPrimary);
        binding.modeTabSecondary = root.findViewById(com.caldetor.datetimelocationproof.R.id.modeTabSecondary);
        binding.btnStampUi = root.findViewById(com.caldetor.datetimelocationproof.R.id.btnStampUi);
        binding.btnStampSettings = root.findViewById(com.caldetor.datetimelocationproof.R.id.btnStampSettings);
        // Looks up the same id already given to btnSwitch, so both fields hold one view.
        binding.btnSwitchCamera = root.findViewById(com.caldetor.datetimelocationproof.R.id.btnSwitchCamera);
        binding.clExposure = root.findViewById(com.caldetor.datetimelocationproof.R.id.clExposure);
        binding.animationView = root.findViewById(com.caldetor.datetimelocationproof.R.id.animationView);
        binding.txtInfo = root.findViewById(com.caldetor.datetimelocationproof.R.id.txtInfo);
        binding.llRatio = root.findViewById(com.caldetor.datetimelocationproof.R.id.llRatio);
        binding.llMirror = root.findViewById(com.caldetor.datetimelocationproof.R.id.llMirror);
        binding.llSound = root.findViewById(com.caldetor.datetimelocationproof.R.id.llSound);
        binding.llGrid = root.findViewById(com.caldetor.datetimelocationproof.R.id.llGrid);
        binding.llTimer = root.findViewById(com.caldetor.datetimelocationproof.R.id.llTimer);
        binding.llFocus = root.findViewById(com.caldetor.datetimelocationproof.R.id.llFocus);
        binding.tvRatio = root.findViewById(com.caldetor.datetimelocationproof.R.id.tvRatio);
        binding.tvMirror = root.findViewById(com.caldetor.datetimelocationproof.R.id.tvMirror);
        binding.tvSound = root.findViewById(com.caldetor.datetimelocationproof.R.id.tvSound);
        binding.tvGrid = root.findViewById(com.caldetor.datetimelocationproof.R.id.tvGrid);
        binding.tvTimer = root.findViewById(com.caldetor.datetimelocationproof.R.id.tvTimer);
        // tvFocus and tvGrid repeat the lookups passed to the constructor, so they are the same
        // views as tvLocation and tvWeather.
        binding.tvFocus = root.findViewById(com.caldetor.datetimelocationproof.R.id.tvFocus);
        binding.ivRatio = root.findViewById(com.caldetor.datetimelocationproof.R.id.ivRatio);
        binding.ivMirror = root.findViewById(com.caldetor.datetimelocationproof.R.id.ivMirror);
        binding.ivSound = root.findViewById(com.caldetor.datetimelocationproof.R.id.ivSound);
        binding.ivGrid = root.findViewById(com.caldetor.datetimelocationproof.R.id.ivGrid);
        // Third field holding the ivTimer view, next to btnTimer and btnHelp.
        binding.ivTimer = root.findViewById(com.caldetor.datetimelocationproof.R.id.ivTimer);
        binding.ivFocus = root.findViewById(com.caldetor.datetimelocationproof.R.id.ivFocus);
        // These aliases copy fields set just above, so the three lines must stay after the
        // tvMirror, tvSound and tvTimer lookups; moved earlier, they would copy null.
        binding.txtMirror = binding.tvMirror;
        binding.txtSound = binding.tvSound;
        binding.txtTimer = binding.tvTimer;
        binding.drawerMenu = root.findViewById(com.caldetor.datetimelocationproof.R.id.drawerMenu);
        // Built in one expression from five lookups, so the array length is always five whatever
        // the layout contains.
        binding.drawerItems = new TextView[]{root.findViewById(com.caldetor.datetimelocationproof.R.id.menuMoreApps),
                root.findViewById(com.caldetor.datetimelocationproof.R.id.menuRateUs), root.findViewById(com.caldetor.datetimelocationproof.R.id.menuShare),
                root.findViewById(com.caldetor.datetimelocationproof.R.id.menuPrivacy), root.findViewById(com.caldetor.datetimelocationproof.R.id.menuPro)};
        return binding;
    }

    @Override
    public View getRoot() {
        // inflate sets drawerLayout to the inflated root, so this returns the top of the whole
        // screen hierarchy.
        return this.drawerLayout;
    }
}
