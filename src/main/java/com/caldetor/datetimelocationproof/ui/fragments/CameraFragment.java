/*
 * Runs the camera screen and keeps, in public fields, the state its helper listeners, coroutines
 * and runnables read and write. onViewCreated loads saved choices, wires the camera, the drawer
 * and the map, and may show remote-config notices. onResume registers three receivers, restyles
 * the stamp and rebuilds its rows, and onPause unregisters the same three, so the two stay paired.
 * The stamp rows live in settingsList: loadSettings rebuilds all eight, updateRow patches one, and
 * showSettings copies the checked ones onto the stamp's text lines. A capture moves captureState
 * from 0 to 1 in captureMedia, to 2 while recording, and back to 0 in resetCameraState.
 */
package com.caldetor.datetimelocationproof.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import app.billing.DismissDialogListener;
import app.billing.ProOrTransferDialogListener;
import app.billing.ShareDialogListener;
import app.camera.AddressUpdater;
import app.camera.CameraSetupRunnable;
import app.camera.CaptureMapSnapshotCoroutine;
import app.camera.DrawerMenuListener;
import app.camera.ExitClickListener;
import app.camera.ExitDialogDismissListener;
import app.camera.InterstitialAdLoadCallback;
import app.camera.CameraMapReadyCallback;
import app.camera.MapSnapshotPreviewCoroutine;
import app.camera.ProMenuClickListener;
import app.camera.PrivacyPolicyMenuClickListener;
import app.camera.ShareMenuClickListener;
import app.camera.RateUsMenuClickListener;
import app.camera.SetFontsCoroutine;
import app.camera.MenuButtonClickListener;
import app.camera.StampLayoutRunnable;
import app.camera.MoreAppsMenuClickListener;
import app.camera.CloseDrawerClickListener;
import app.camera.MapPositionApplier;
import app.camera.InterstitialTimeoutRunnable;
import app.image.AdGate;
import app.image.BannerParams;
import app.image.SwipeCallbackHolder;
import app.image.PermissionUtils;
import app.image.SwipeGestureListener;
import app.image.UiUtilsKt;
import app.ads.nativeview.NativeAdRenderer;
import app.billing.PictureCallback;
import app.tasks.TakePictureRunnable;
import app.ui.binding.CameraStampBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.RatingDialogBinding;

import com.bumptech.glide.Glide;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.models.FontsData;
import com.caldetor.datetimelocationproof.models.ItemModel;
import com.caldetor.datetimelocationproof.models.LogoUri;
import com.caldetor.datetimelocationproof.models.SettingsModel;
import com.caldetor.datetimelocationproof.remote_config_fetch.RemoteConfigUtils;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.SwipeCallback;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

import enums.PositionUtils;
import helpers.BaseFragment;
import loading.LoadingHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The camera screen, start of the main navigation graph: the preview under a live stamp (date and
 * time, place, altitude, pick-list entries, logo and mini-map), photo and video capture, the settings
 * popup, the side drawer, the rate, exit, update and transfer dialogs and the interstitial before the
 * stamp screens. Its listeners, coroutines and runnables live in app.camera, app.image and this
 * package; this class holds the state they share.
 */
public final class CameraFragment extends BaseFragment<MainScreenBinding> {
    /**
     * These are the actions of the three receivers registered in onResume. An intent with one of
     * them updates the date row, refreshes the map, or fires the shutter.
     */
    public static final String ACTION_TIME_UPDATE = "com.caldetor.datetimelocationproof.ACTION_TIME_UPDATE";
    public static final String ACTION_MAP_UPDATE = "com.caldetor.datetimelocationproof.ACTION_MAP_UPDATE";
    public static final String ACTION_TAKE_PICTURE = "com.caldetor.datetimelocationproof.ACTION_TAKE_PICTURE";

    /**
     * The row identifiers in fixed index order. Index i selects the value, title and default in
     * loadSettings's parallel arrays and builds the pref keys; for example "company" reads
     * company_position and company_checked.
     */
    private static final String[] STAMP_ROWS = {"address", "latlong", "altitude", "date", "company", "project", "line", "note"};

    /**
     * Created lazily by getBinding and set to null in onCreateView and onDestroyView. Many methods
     * test it for null so that they skip their work once the view is gone.
     */
    private MainScreenBinding binding;
    private PreferenceHelper preferences;
    /**
     * Main-looper handler for countdown ticks, stamp relayouts, geocoder results and the
     * interstitial timeout. onDestroyView removes everything still pending on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<FontsData> fonts = new ArrayList<>();
    private AlertDialog exitDialog;
    /**
     * The exit dialog's content view, created together with exitDialog. loadNativeAd renders into
     * it and does nothing while it is null.
     */
    private FrameLayout exitAdContainer;

    /** 0 off, 1 three seconds, 2 five seconds (pref "timerVal"). */
    public int timerMode;
    /** Stars chosen in the rate dialog, 0 for none. */
    public int rating;
    public RatingDialogBinding rateUsBinding;
    /** The drawer entry picked before the drawer closes: 1 more apps, 2 rate, 3 share, 4 privacy, 5 pro. */
    public int pendingMenuAction = -1;
    /** The stamp screen to open once the interstitial is done. */
    public Intent pendingIntent;
    /**
     * Copied from pendingIntent when the interstitial starts. runPendingAction clears it together
     * with pendingIntent.
     */
    public Object pendingAction;
    /** Fallback when the interstitial neither shows nor fails: unlock the screen and go on. */
    public Runnable interstitialTimeout;
    public InterstitialAd interstitialAd;
    public boolean finishOnDismiss;
    public Boolean resumePending = Boolean.FALSE;
    public GoogleMap googleMap;
    /** The last map snapshot shown in the stamp. */
    public Bitmap capturedBitmap;
    /**
     * The latest fix from onLocationUpdated. While it is null, the rows and the marker use 0,0.
     */
    public Location lastLocation;
    /**
     * The eight stamp rows, sorted by their saved position once loadSettings has run. showSettings
     * reads them in list order.
     */
    public final ArrayList<SettingsModel> settingsList = new ArrayList<>();
    public float textSize;
    public int textColor;
    public int backgroundColor;
    /** PositionUtils value of pref "stampPosition" (1 top, 2 bottom). */
    public int stampPosition;
    public float deviceRotation;
    /** The name of the photo being taken (from the file-name settings). */
    public String customFileName;
    /**
     * The job of the running video save, set in onVideoTaken.
     */
    public Job saveJob;
    /** Pref "isMirror": keep front-camera photos as the preview shows them. */
    public boolean isMirror;
    public boolean soundEnabled;
    public boolean gridEnabled;
    public boolean autoFocusEnabled;
    /** 0 16:9, 1 4:3, 2 1:1. */
    public int aspectRatioMode;
    /**
     * 1 for the 1:1 mode and null otherwise; set in loadState.
     */
    public Integer customAspectRatio;
    /** 0 idle, 1 counting down or taking a picture, 2 recording. */
    public int captureState;
    /** 0 on, 1 off, 2 auto, 3 torch (prefs flashPosFront / flashPosBack). */
    public int frontFlashMode;
    public int backFlashMode;
    public android.view.animation.Animation fadeOutAnimation;
    public android.view.animation.Animation viewAnimation;
    public final SwipeGestureListener gestureListener = new SwipeGestureListener();
    public final SwipeCallback swipeCallback = new ExposureSwipeCallback();

    /**
     * Only the date row changes here, but updateRow redraws every stamp line.
     */
    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateRow("date", ProofUtilsKt.getCurrentDateText(getAppContext()));
        }
    };
    private final BroadcastReceiver mapReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CameraCoroutinesKt.launchMapUpdate(CameraFragment.this);
        }
    };
    private final BroadcastReceiver pictureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            captureMedia();
        }
    };

    /**
     * Lazy: the first call after the binding was cleared inflates a fresh layout with no parent,
     * and later calls return it. A call after onDestroyView would therefore inflate a new layout
     * that is not shown anywhere.
     */
    @Override
    public MainScreenBinding getBinding() {
        if (binding == null) {
            binding = MainScreenBinding.inflate(getLayoutInflater(), null, false);
        }
        return binding;
    }

    /**
     * Fetched once from PreferenceHelper.factory.getInstance with the app context, then cached.
     */
    @Override
    public PreferenceHelper getPreferences() {
        if (preferences == null) {
            preferences = PreferenceHelper.factory.getInstance(getAppContext());
        }
        return preferences;
    }

    public RatingDialogBinding getRateUsBinding() {
        return rateUsBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops a binding left over from an earlier view, so the next getBinding call inflates a
        // new layout for this view instead of reusing the old one.
        binding = null;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The preferences must be read before setupCamera and applyAspectRatio, which use
        // autoFocusEnabled and aspectRatioMode.
        loadState();
        MainScreenBinding b = getBinding();
        b.drawerLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new CutoutTopMarginListener(b.drawerLayout, b.drawerLayout.getViewTreeObserver(), this));
        // Horizontal flings reach ModeSwipeCallback through this holder.
        gestureListener.swipeHandler = new SwipeCallbackHolder(new ModeSwipeCallback());
        setupCamera();
        b.btnMenu.setOnClickListener(new MenuButtonClickListener(this));
        b.drawerLayout.addDrawerListener(new DrawerMenuListener(this, requireActivity(), b.drawerLayout));
        // Drawer entries at indices 0 to 4 match the codes 1 to 5 of pendingMenuAction and the
        // item numbers of setBottomBarTint.
        b.drawerItems[0].setOnClickListener(new MoreAppsMenuClickListener(this));
        b.drawerItems[1].setOnClickListener(new RateUsMenuClickListener(this));
        b.drawerItems[2].setOnClickListener(new ShareMenuClickListener(this));
        b.drawerItems[3].setOnClickListener(new PrivacyPolicyMenuClickListener(this));
        b.drawerItems[4].setOnClickListener(new ProMenuClickListener(this));
        b.drawerMenu.setOnClickListener(new CloseDrawerClickListener(this));
        // Reapplies the current captureMode to the camera view, the two tab colours and the
        // shutter icon.
        setCaptureMode(captureMode);
        applyAspectRatio();
        initMap();
        showRemoteConfigDialogs();
        // The stamp is drawn in onResume. BaseFragment asks for the permissions; onPermissionsGranted
        // follows and shows the gallery thumbnail.
        super.onViewCreated(view, savedInstanceState);
    }

    /** The saved choices of the settings popup, the flash and the stamp. */
    private void loadState() {
        PreferenceHelper prefs = getPreferences();
        // getInt takes the default value first and the key second.
        timerMode = prefs.getInt(0, "timerVal");
        frontFlashMode = prefs.getInt(1, "flashPosFront");
        backFlashMode = prefs.getInt(1, "flashPosBack");
        gridEnabled = prefs.getBoolean("hasGrid", false);
        isMirror = prefs.getBoolean("isMirror", false);
        soundEnabled = prefs.getBoolean("isSound", false);
        autoFocusEnabled = prefs.getBoolean("autoFocus", true);
        aspectRatioMode = prefs.getInt(0, "aspectRatio");
        // Only mode 2 (1:1) gets a fixed ratio, which is 1.
        customAspectRatio = aspectRatioMode == 2 ? 1 : null;
        // The pref holds a 0-based index, while the field holds a PositionUtils value. So a saved
        // 0 becomes 1 (top), and the default 1 becomes 2 (bottom).
        stampPosition = prefs.getInt(1, "stampPosition") + 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getAppContext();
        // These are registered on the app context as not exported, so broadcasts from other apps
        // do not reach them. onPause unregisters the same three objects.
        ContextCompat.registerReceiver(context, timeReceiver, new IntentFilter(ACTION_TIME_UPDATE), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(context, mapReceiver, new IntentFilter(ACTION_MAP_UPDATE), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(context, pictureReceiver, new IntentFilter(ACTION_TAKE_PICTURE), ContextCompat.RECEIVER_NOT_EXPORTED);
        // The MapView needs the host lifecycle forwarded to it: onCreate in initMap, onResume
        // here, then onPause and onDestroy below.
        getBinding().stampLayout.mapView.onResume();
        // The stamp screens may have changed the stamp and the map type.
        applyStampStyle();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new MapPositionApplier(this, null));
        loadSettings(this);
        // Posted rather than run, so it happens on a later main-loop turn after this onResume has
        // returned.
        handler.post(new StampLayoutRunnable(this, 0));
    }

    @Override
    public void onPause() {
        // These unregister the receivers registered in onResume. Unregistering a receiver that is
        // not registered throws IllegalArgumentException, so these calls depend on that pairing.
        Context context = getAppContext();
        context.unregisterReceiver(timeReceiver);
        context.unregisterReceiver(mapReceiver);
        context.unregisterReceiver(pictureReceiver);
        getBinding().stampLayout.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Drops pending countdown ticks, relayouts and the interstitial timeout, so none of them
        // runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
        getBinding().stampLayout.mapView.onDestroy();
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        super.onDestroyView();
        // Cleared after super, so callbacks that arrive later see null and return early.
        binding = null;
    }

    // ==== BaseFragment hooks ====

    /** Back closes the drawer or the popup first, then asks before leaving the app. */
    @Override
    public void handleBackPress() {
        MainScreenBinding b = getBinding();
        // Each back press closes one layer: the drawer first, then the settings popup, and only
        // when both are closed the exit dialog.
        if (b.drawerLayout.isOpen()) {
            b.drawerLayout.close();
            return;
        }
        if (b.flSettingsPopup.getVisibility() == View.VISIBLE) {
            // The popup closes with a circular reveal toward the settings button. When it ends the
            // dim view is hidden, and the button turns back from 180 to 0 degrees.
            UiUtilsKt.revealCircular(b.flSettingsPopup, b.btnSettings, () -> {
                UiUtilsKt.hide(b.dummyView);
                return Unit.INSTANCE;
            });
            UiUtilsKt.rotateView(b.btnSettings, 180.0f, 0.0f);
            return;
        }
        showExitDialog();
    }

    /** Wires the camera view and the buttons (CameraSetupRunnable). */
    @Override
    public void setupCamera() {
        // Run inline rather than posted, so its wiring is in place before the tap gesture below is
        // mapped.
        new CameraSetupRunnable(getBinding(), this).run();
        getBinding().cameraView.mapGesture(Gesture.TAP, autoFocusEnabled ? GestureAction.NONE : GestureAction.AUTO_FOCUS);
        // Until a thumbnail is shown, this listener has no media. showThumbnail replaces it with
        // one bound to the newest item.
        getBinding().galleryThumb.setOnClickListener(new OpenMediaClickListener(this, null));
    }

    @Override
    public void onCaptureComplete() {
        resetCameraState();
    }

    @Override
    public void onPermissionsGranted() {
        // Once permissions are granted: the location check, then the gallery thumbnail, which
        // queries MediaStore.
        checkLocationEnabled();
        refreshGalleryThumbnail();
    }

    @Override
    public void refreshUi() {
        loadSettings(this);
    }

    /** A new fix: coordinates and altitude now, the address once the geocoder answers. */
    @Override
    public void onLocationUpdated(Location location) {
        // Stored first, so a later loadSettings builds the latlong row from this fix.
        lastLocation = location;
        // The coordinates and altitude rows change at once, and each updateRow call redraws the
        // stamp lines. The address follows once the geocoder answers.
        updateRow("latlong", ProofUtilsKt.formatCoordinates(new LatLng(location.getLatitude(), location.getLongitude()),
                getPreferences().getInt(0, "latlong_value_position")));
        updateRow("altitude", ProofUtilsKt.getAltitudeText(getAppContext()));
        updateMapMarker();
        Context context = getAppContext();
        // Geocoder lookups block, so this one runs on a new thread. An IOException or a bad
        // coordinate leaves the list null, and the result is still posted back.
        new Thread(() -> {
            List<Address> addresses = null;
            try {
                addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            List<Address> found = addresses;
            // Back on the main thread. The binding check skips the update when the view was
            // destroyed while the lookup ran.
            handler.post(() -> {
                if (binding != null) {
                    // Immediate: the address row is updated before the rows are rebuilt from it.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT,
                            new AddressUpdater(found, this, null));
                    loadSettings(this);
                }
            });
        }).start();
    }

    // ==== The stamp ====

    /** Text size, colours and font of the stamp, its logo and its map, from the stamp settings. */
    private void applyStampStyle() {
        PreferenceHelper prefs = getPreferences();
        // Example: a stored fontSize of 14 becomes 18 on a tablet.
        textSize = prefs.getFloat("fontSize", 14.0f);
        if (PermissionUtils.isTablet(getAppContext())) {
            textSize += 4;
        }
        // With nothing saved, the stamp shows white text on a black background.
        textColor = prefs.getInt(Color.WHITE, "saved_color_font");
        backgroundColor = prefs.getInt(Color.BLACK, "saved_color_bg");
        stampPosition = prefs.getInt(1, "stampPosition") + 1;
        CameraStampBinding stamp = getBinding().stampLayout;
        stamp.imgLogo.setVisibility(prefs.getBoolean("logo_checked", false) ? View.VISIBLE : View.GONE);
        // The logo's size (logoSize 1 to 3 in logo_sizes) and side (logoPosition 0 start, 1 end), as
        // the stamp preview (setLogoLeft / setLogoRight) draws them.
        int logoPx = PermissionUtils.dpToPx(getResources().getIntArray(R.array.logo_sizes)[(int) prefs.getFloat("logoSize", 1.0f) - 1])
                + (PermissionUtils.isTablet(getAppContext()) ? PermissionUtils.dpToPx(16) : 0);
        // Only a PositionUtils value of 2 puts the logo at the end; any other value puts it at the
        // start.
        boolean logoAtEnd = PositionUtils.fromOrdinal(prefs.getInt(1, "logoPosition")) == 2;
        android.widget.RelativeLayout.LayoutParams logoParams = new android.widget.RelativeLayout.LayoutParams(logoPx, logoPx);
        logoParams.addRule(android.widget.RelativeLayout.CENTER_VERTICAL);
        logoParams.addRule(logoAtEnd ? android.widget.RelativeLayout.ALIGN_PARENT_END : android.widget.RelativeLayout.ALIGN_PARENT_START);
        stamp.imgLogo.setLayoutParams(logoParams);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the text block takes the full width and its
        // own height.
        android.widget.RelativeLayout.LayoutParams textParams = new android.widget.RelativeLayout.LayoutParams(-1, -2);
        // The text block sits on the side away from the logo, with an 8 dp gap on that side only.
        textParams.addRule(logoAtEnd ? android.widget.RelativeLayout.START_OF : android.widget.RelativeLayout.END_OF, R.id.imgLogo);
        textParams.addRule(android.widget.RelativeLayout.CENTER_VERTICAL);
        textParams.setMarginStart(logoAtEnd ? 0 : PermissionUtils.dpToPx(8));
        textParams.setMarginEnd(logoAtEnd ? PermissionUtils.dpToPx(8) : 0);
        stamp.rootView.findViewById(R.id.llStampTexts).setLayoutParams(textParams);
        stamp.mapContainer.setVisibility(prefs.getBoolean("map_checked", true) ? View.VISIBLE : View.GONE);
        String logo = selectedLogo();
        // With no selected logo, or with the "-1" marker, the app icon is shown. Otherwise the
        // value is loaded as a file path through Glide.
        if (logo == null || "-1".equals(logo)) {
            stamp.imgLogo.setImageResource(R.drawable.app_icon);
        } else {
            Glide.with(this).load(new File(logo)).into(stamp.imgLogo);
        }
        // Fonts are applied only when loadFonts returns some. The coroutine gets a copied list of
        // the views that collectTextViews finds under the stamp.
        fonts = ProofUtilsKt.loadFonts(getAppContext());
        if (!fonts.isEmpty()) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new SetFontsCoroutine(new ArrayList<View>(BaseFragment.collectTextViews(stamp.getRoot())), this, fonts, null));
        }
    }

    private String selectedLogo() {
        // The first logo marked selected wins; the method returns null when none is marked.
        for (LogoUri logo : getPreferences().getLogoUris(getAppContext())) {
            if (logo.getSelected()) {
                return logo.getLogoUri();
            }
        }
        return null;
    }

    /**
     * Replaces each row with this identifier by a copy that carries the new value and keeps the
     * title, position and flags. With no matching row, for example before loadSettings has run,
     * only the redraw happens.
     */
    private void updateRow(String identifier, String value) {
        for (int i = 0; i < settingsList.size(); i++) {
            SettingsModel model = settingsList.get(i);
            if (model.getIdentifier().equals(identifier)) {
                settingsList.set(i, new SettingsModel(identifier, model.getTitle(), value, model.getPosition(), model.getChecked(), model.getEnabled()));
            }
        }
        showSettings();
    }

    /**
     * Rebuilds the eight stamp rows in the order and on/off state the stamp settings keep (the
     * address and place from the latest fix), then shows them.
     */
    public static void loadSettings(CameraFragment fragment) {
        // Static and guarded, so callbacks can call it after the view or the host is gone; it then
        // does nothing.
        if (fragment.binding == null || fragment.getContext() == null) {
            return;
        }
        PreferenceHelper prefs = fragment.getPreferences();
        Context context = fragment.getAppContext();
        // The address already in the rows wins over BaseFragment.lastAddress unless it is missing
        // or the "-" placeholder. It must be read before the clear below empties the list.
        String address = fragment.valueOf("address", BaseFragment.lastAddress);
        Location location = fragment.lastLocation;
        // With no fix yet, the coordinates are 0,0.
        LatLng latLng = new LatLng(location != null ? location.getLatitude() : 0.0, location != null ? location.getLongitude() : 0.0);
        fragment.settingsList.clear();
        // The values, titles and defaults arrays are parallel to STAMP_ROWS: index 4 is company in
        // all three.
        String[] values = {
                address,
                ProofUtilsKt.formatCoordinates(latLng, prefs.getInt(0, "latlong_value_position")),
                ProofUtilsKt.getAltitudeText(context),
                ProofUtilsKt.getCurrentDateText(context),
                pick(fragment.getDbHelper().getCompanies(), prefs.getInt(0, "company_value_position")),
                pick(fragment.getDbHelper().getProjects(), prefs.getInt(0, "project_value_position")),
                pick(fragment.getDbHelper().getLines(), prefs.getInt(0, "line_value_position")),
                pick(fragment.getDbHelper().getNotes(), prefs.getInt(0, "note_value_position"))};
        String[] titles = {
                context.getString(R.string.address), context.getString(R.string.lat_long), context.getString(R.string.altitude_),
                context.getString(R.string.date_and_time),
                prefs.getString("company_name", context.getString(R.string.def_company_name)),
                prefs.getString("project_name", context.getString(R.string.def_project_name)),
                prefs.getString("line_name", context.getString(R.string.def_line_name)),
                context.getString(R.string.def_note_name)};
        // Only the company, project and line rows start unchecked.
        boolean[] defaults = {true, true, true, true, false, false, false, true};
        for (int i = 0; i < STAMP_ROWS.length; i++) {
            // The default position is the row's own index, so with nothing saved the rows keep
            // STAMP_ROWS order. Collections.sort is stable, so rows with equal saved positions
            // also keep that order.
            int position = prefs.getInt(i, STAMP_ROWS[i] + "_position");
            boolean checked = prefs.getBoolean(STAMP_ROWS[i] + "_checked", defaults[i]);
            fragment.settingsList.add(new SettingsModel(STAMP_ROWS[i], titles[i], values[i], position, checked, true));
        }
        Collections.sort(fragment.settingsList, (a, b) -> Integer.compare(a.getPosition(), b.getPosition()));
        fragment.showSettings();
    }

    private static String pick(ArrayList<ItemModel> items, int position) {
        // An empty list shows "-". The saved index is clamped: 7 with three items picks index 2,
        // and -1 picks index 0.
        return items.isEmpty() ? "-" : items.get(Math.min(Math.max(position, 0), items.size() - 1)).getTitle();
    }

    private String valueOf(String identifier, String fallback) {
        for (SettingsModel model : settingsList) {
            // The "-" placeholder is skipped, so an empty address row falls through to the
            // fallback.
            if (model.getIdentifier().equals(identifier) && !"-".equals(model.getValue())) {
                return model.getValue();
            }
        }
        return fallback;
    }

    /** Each stamp line shows one checked row, in order; unchecked rows leave no gap. */
    private void showSettings() {
        if (binding == null) {
            return;
        }
        TextView[] lines = binding.stampLayout.texts;
        int line = 0;
        for (SettingsModel model : settingsList) {
            // Unchecked rows are skipped, and checked rows beyond the number of text lines are
            // dropped.
            if (!model.getChecked() || line >= lines.length) {
                continue;
            }
            String text = model.getValue();
            String id = model.getIdentifier();
            if (id.equals("altitude")) {
                // Altitude always gets its title in front, joined by a space. Company, project and
                // line get "title : value", such as "Project : North wing", unless their
                // _title_switch pref is off.
                text = model.getTitle() + " " + text;
            } else if ((id.equals("company") || id.equals("project") || id.equals("line"))
                    && getPreferences().getBoolean(id + "_title_switch", true)) {
                text = model.getTitle() + " : " + text;
            }
            lines[line].setText(text);
            lines[line].setVisibility(View.VISIBLE);
            line++;
        }
        // Leftover lines are hidden, so fewer checked rows leave no empty lines.
        for (; line < lines.length; line++) {
            lines[line].setVisibility(View.GONE);
        }
    }

    /**
     * Draws the stamp overlay (captured from the preview's stamp layer) over the photo, scaled to the
     * photo's size.
     */
    public static Bitmap stampBitmap(CameraFragment fragment, Bitmap photo, Bitmap overlay) {
        // A mutable ARGB_8888 copy, so the source photo is not drawn on. A null copy is passed on
        // to the caller.
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        if (result == null) {
            return null;
        }
        // A null source rect means the whole overlay, stretched over the whole photo. Any
        // difference in aspect ratio between the two stretches the stamp.
        new Canvas(result).drawBitmap(overlay, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        return result;
    }

    /** The view as it is drawn now, or null before it has a size. */
    public Bitmap captureLayoutBitmap(FrameLayout layout) {
        // A view that has not been laid out has zero size, and createBitmap throws for zero sizes,
        // so null is returned instead.
        if (layout.getWidth() <= 0 || layout.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    // ==== The map ====

    private void initMap() {
        // MapView.onCreate, here with no saved state, must come before getMapAsync.
        getBinding().stampLayout.mapView.onCreate(null);
        getBinding().stampLayout.mapView.getMapAsync(new CameraMapReadyCallback(this));
    }

    /** A marker at the last fix, the camera on it, then a fresh snapshot for the stamp. */
    public void updateMapMarker() {
        // Nothing happens until both the map and the view exist.
        if (googleMap == null || binding == null) {
            return;
        }
        Location location = lastLocation;
        LatLng latLng = new LatLng(location != null ? location.getLatitude() : 0.0, location != null ? location.getLongitude() : 0.0);
        // Clearing first leaves only the one new marker. The camera centres on the fix at zoom 15.
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(latLng));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        // The snapshot coroutine is launched only after the camera move.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new MapSnapshotPreviewCoroutine(this, null));
    }

    public static void updateMapMarker(CameraFragment fragment) {
        fragment.updateMapMarker();
    }

    // ==== Capture ====

    public void setCaptureMode(int mode) {
        // 1 is photo and 2 is video. Any other value sets VIDEO mode and the video icon but leaves
        // both tabs white.
        captureMode = mode;
        MainScreenBinding b = getBinding();
        b.cameraView.setMode(mode == 1 ? Mode.PICTURE : Mode.VIDEO);
        b.modeTabPrimary.setTextColor(mode == 1 ? ContextCompat.getColor(getAppContext(), R.color.blue3) : Color.WHITE);
        b.modeTabSecondary.setTextColor(mode == 2 ? ContextCompat.getColor(getAppContext(), R.color.blue3) : Color.WHITE);
        b.ivCapture.setImageResource(mode == 1 ? R.drawable.ic_capture : R.drawable.ic_video_record);
    }

    /** The shutter: after the timer, a photo, or the start or end of a video. */
    public void captureMedia() {
        MainScreenBinding b = getBinding();
        // In video mode, a press while recording stops the recording. This test comes before the
        // captureState guard, which holds 2 during a recording.
        if (captureMode == 2 && b.cameraView.isTakingVideo()) {
            b.cameraView.stopVideo();
            return;
        }
        // Presses during a countdown or a photo are ignored.
        if (captureState != 0) {
            return;
        }
        captureState = 1;
        // timerMode 1 waits 3 s, 2 waits 5 s, and any other value shoots at once.
        int seconds = timerMode == 1 ? 3 : timerMode == 2 ? 5 : 0;
        countDown(seconds);
    }

    /**
     * Counts down through the handler: with 3 it shows 3, 2 and 1 a second apart, and at 0 hides
     * the label and captures. The binding check ends the chain once the view is gone.
     */
    private void countDown(int seconds) {
        if (binding == null) {
            return;
        }
        if (seconds > 0) {
            binding.txtInfo.setText(String.valueOf(seconds));
            UiUtilsKt.show(binding.txtInfo);
            handler.postDelayed(() -> countDown(seconds - 1), 1000L);
            return;
        }
        UiUtilsKt.hide(binding.txtInfo);
        playCaptureSound();
        if (captureMode == 1) {
            // The name is fixed before the shot; resetCameraState clears it again.
            customFileName = getMediaFileName(true);
            // The map is frozen into the stamp first; TakePictureRunnable takes the shot then.
            if (googleMap != null && getPreferences().getBoolean("map_checked", true)) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new CaptureMapSnapshotCoroutine(this, null));
            } else {
                new TakePictureRunnable(1, this).run();
            }
        } else {
            // captureState stays 2 until the recording ends. The video goes to the fixed cache
            // file recording.mp4, which onVideoTaken then saves under its own name.
            captureState = 2;
            binding.ivCapture.setImageResource(R.drawable.ic_video_stop);
            binding.cameraView.takeVideoSnapshot(new File(getAppContext().getCacheDir(), "recording.mp4"));
        }
    }

    public void takePicture() {
        if (binding != null) {
            // The result arrives in CameraEventListener.onPictureTaken.
            binding.cameraView.takePictureSnapshot();
        }
    }

    /** Ready for the next shot: idle, the capture icon back, the live map back in the stamp. */
    public void resetCameraState() {
        // The state is reset even without a view, so the shutter is not left locked.
        captureState = 0;
        customFileName = null;
        if (binding == null) {
            return;
        }
        binding.ivCapture.setImageResource(captureMode == 1 ? R.drawable.ic_capture : R.drawable.ic_video_record);
        new StampLayoutRunnable(this, 1).run();
    }

    public void enableGestures() {
        if (binding != null) {
            UiUtilsKt.setEnabledRecursive(binding.drawerLayout, true);
        }
    }

    /** The gallery thumbnail shows the newest photo or video of the app's folder. */
    public void refreshGalleryThumbnail() {
        CameraCoroutinesKt.launchThumbnail(this);
    }

    public void showThumbnail(com.caldetor.datetimelocationproof.models.Media media) {
        if (binding != null) {
            Glide.with(this).load(media.getAppendedIdUri()).into(binding.galleryThumb);
            binding.galleryThumb.setOnClickListener(new OpenMediaClickListener(this, media));
        }
    }

    public void loadGalleryThumbnail() {
        refreshGalleryThumbnail();
    }

    // ==== Camera controls ====

    public void updateFlashIcon() {
        applyFlash(backFlashMode);
    }

    public void updateFlashIconFront() {
        applyFlash(frontFlashMode);
    }

    /**
     * A mode indexes both arrays: 0 ON, 1 OFF, 2 AUTO, 3 TORCH. Out-of-range values fall back to
     * 1. The flash is set only when the camera lists it as supported, or when its options are not
     * known yet, while the icon always follows the mode.
     */
    private void applyFlash(int mode) {
        if (binding == null) {
            return;
        }
        Flash[] flashes = {Flash.ON, Flash.OFF, Flash.AUTO, Flash.TORCH};
        int[] icons = {R.drawable.ic_flash, R.drawable.ic_flash_off, R.drawable.ic_flash_auto, R.drawable.ic_flash_torch};
        int index = mode >= 0 && mode < 4 ? mode : 1;
        CameraOptions options = binding.cameraView.getCameraOptions();
        if (options == null || options.getSupportedFlash().contains(flashes[index])) {
            binding.cameraView.setFlash(flashes[index]);
        }
        binding.btnFlash.setImageResource(icons[index]);
    }

    public void showGrid() {
        getBinding().cameraView.setGrid(Grid.DRAW_3X3);
    }

    public void hideGrid() {
        getBinding().cameraView.setGrid(Grid.OFF);
    }

    public void showGridOverlay() {
        showGrid();
    }

    public void hideGridOverlay() {
        hideGrid();
    }

    /** The preview frame and the stamp's frame follow the ratio of the settings popup. */
    public void applyAspectRatio() {
        MainScreenBinding b = getBinding();
        // Posted, so the sizes are read after a layout pass. The binding check covers a view
        // destroyed in the meantime.
        b.flPreview.post(() -> {
            if (binding == null) {
                return;
            }
            int width = b.flPreview.getWidth();
            float ratio = aspectRatioMode == 0 ? 16f / 9f : aspectRatioMode == 1 ? 4f / 3f : 1f;
            LayoutParams params = (LayoutParams) b.cameraView.getLayoutParams();
            // Example: a width of 1080 with ratio 4:3 gives 1440, capped at the frame's height. A
            // width of 0 lets the camera view fill the frame.
            params.height = width > 0 ? Math.min(b.flPreview.getHeight(), Math.round(width * ratio)) : LayoutParams.MATCH_PARENT;
            params.gravity = android.view.Gravity.CENTER;
            b.cameraView.setLayoutParams(params);
            // The stamp's frame is the picture's frame, so the photo gets the stamp as shown.
            LayoutParams stampParams = (LayoutParams) b.rlStampParent.getLayoutParams();
            stampParams.height = params.height;
            stampParams.gravity = params.gravity;
            b.rlStampParent.setLayoutParams(stampParams);
        });
    }

    // ==== Drawer, dialogs, ads ====

    /** Highlights the drawer entry 1..5; 0 clears it. */
    public void setBottomBarTint(int item) {
        if (binding == null) {
            return;
        }
        // Entry i is highlighted when i + 1 equals item, so 0 or any value past the entry count
        // highlights none.
        for (int i = 0; i < binding.drawerItems.length; i++) {
            binding.drawerItems[i].setBackgroundColor(ContextCompat.getColor(getAppContext(),
                    i + 1 == item ? R.color.drawer_selected : R.color.drawer_background));
        }
    }

    /** Fills the stars 1..position+1 of the rate dialog. */
    public void updateStars(int position) {
        RatingDialogBinding dialog = rateUsBinding;
        if (dialog == null) {
            return;
        }
        android.widget.ImageView[] stars = {dialog.star1, dialog.star2, dialog.star3, dialog.star4, dialog.star5};
        for (int i = 0; i < stars.length; i++) {
            // position is 0-based: 2 fills stars 1 to 3, and -1 empties all five.
            stars[i].setImageResource(i <= position ? R.drawable.star_filled : R.drawable.star_empty);
        }
    }

    public void setRating(int position) {
        updateStars(position);
    }

    public void openPlayStore() {
        // The package name fills the playstore_url format string.
        String url = String.format(getString(R.string.playstore_url), getAppContext().getPackageName());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void setFullscreen() {
        configureWindowInsets();
    }

    /** The exit dialog's native ad, for unpaid users when online (nothing arrives from the stand-in). */
    public void loadNativeAd() {
        // No ad is loaded without a container, with ads off, or for a user whose has_pro flag is
        // set. That flag is read fresh on each call.
        if (exitAdContainer == null || !AdGate.isAdsEnabled() || getPreferences().getBoolean("has_pro", false)) {
            return;
        }
        new AdLoader.Builder(getAppContext(), getString(R.string.native_ad_id))
                .forNativeAd(new NativeAdRenderer(new BannerParams(getAppContext(), exitAdContainer)))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    private void showExitDialog() {
        // The dialog is built once and reused, and its ad is requested only on that first build.
        if (exitDialog == null) {
            exitAdContainer = new FrameLayout(getAppContext());
            exitDialog = new AlertDialog.Builder(requireContext(), PermissionUtils.isTablet(getAppContext()) ? R.style.mydialogTab : R.style.mydialog)
                    .setTitle(R.string.exit_title)
                    .setMessage(R.string.exit_message)
                    .setView(exitAdContainer)
                    .setPositiveButton(R.string.exit, new ExitClickListener(this))
                    .setNegativeButton(R.string.cancel, new DismissDialogListener(1))
                    .create();
            exitDialog.setOnDismissListener(new ExitDialogDismissListener(this));
            loadNativeAd();
        }
        exitDialog.show();
    }

    /** The update and transfer notices that remote config may publish. */
    private void showRemoteConfigDialogs() {
        RemoteConfigUtils.Companion config = RemoteConfigUtils.Companion;
        // An update notice comes first, and when it shows, the transfer notice is not checked.
        // Type 2 makes the dialog non-cancelable and adds no cancel button, which leaves only the
        // update button.
        if (config.getUpdateType() != 0 && config.isUpdateAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.RoundedCornersDialog)
                    .setTitle(config.getUpdateTitle())
                    .setMessage(config.getUpdateText())
                    .setCancelable(config.getUpdateType() != 2)
                    .setPositiveButton(R.string.update_btn, new ShareDialogListener(1, this));
            if (config.getUpdateType() != 2) {
                builder.setNegativeButton(R.string.cancel, new DismissDialogListener(1));
            }
            builder.show();
            return;
        }
        try {
            if (config.isTransferAvailable()) {
                new AlertDialog.Builder(requireContext(), R.style.RoundedCornersDialog)
                        .setTitle(config.getTransferTitle())
                        .setMessage(config.getTransferText())
                        .setPositiveButton(R.string.open, new ProOrTransferDialogListener(1, this))
                        .setNegativeButton(R.string.cancel, new DismissDialogListener(1))
                        .show();
            }
        } catch (NullPointerException | IndexOutOfBoundsException noTransfer) {
            // Nothing was published.
        }
    }

    /**
     * Shows the interstitial before a stamp screen (StampUiClickListener and
     * StampSettingsClickListener set pendingIntent first); the screen opens once the ad is gone.
     */
    public static void openAfterInterstitial(CameraFragment fragment) {
        UiUtilsKt.setEnabledRecursive(fragment.getBinding().drawerLayout, false);
        LoadingHelper.show(fragment.getAppContext(), fragment.getString(R.string.please_wait));
        // pendingAction is taken from pendingIntent before loading starts, so the ad callbacks act
        // on the screen chosen at this moment.
        fragment.pendingAction = fragment.pendingIntent;
        fragment.interstitialTimeout = new InterstitialTimeoutRunnable(fragment);
        // The fallback fires 6 s after the load starts unless it is first removed through
        // removeCallbacks.
        fragment.handler.postDelayed(fragment.interstitialTimeout, 6000L);
        InterstitialAd.load(fragment.getAppContext(), fragment.getString(R.string.interstitial_3rd_click),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback(fragment));
    }

    /** Opens the screen waiting for the interstitial (an Intent), once. */
    public void runPendingAction(Object action) {
        // Both fields are cleared before anything starts. A non-Intent action, or a fragment no
        // longer added, opens nothing.
        pendingAction = null;
        pendingIntent = null;
        if (action instanceof Intent && isAdded()) {
            startActivity((Intent) action);
        }
    }

    public void removeCallbacks(Runnable runnable) {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    // ==== Camera callbacks ====

    /** The camera view's events. */
    public final class CameraEventListener extends CameraListener {
        @Override
        public void onCameraOpened(CameraOptions options) {
            // The flash follows the mode saved for whichever lens opened.
            if (getBinding().cameraView.getFacing() == Facing.BACK) {
                updateFlashIcon();
            } else {
                updateFlashIconFront();
            }
        }

        @Override
        public void onPictureTaken(PictureResult result) {
            // The bitmap is decoded off the caller and handed, together with the result, to
            // PictureCallback.
            result.toBitmap(new PictureCallback(CameraFragment.this, result));
        }

        @Override
        public void onVideoTaken(VideoResult result) {
            // The target file is named when the recording ends. The lambda returns the camera to
            // idle once the save finishes or fails.
            File target = new File(getOutputDirectory(), getMediaFileName(false));
            saveJob = CameraCoroutinesKt.launchVideoSave(CameraFragment.this, result, target, () -> {
                resetCameraState();
                return Unit.INSTANCE;
            });
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // The orientation in degrees from the camera view. Each change posts a stamp relayout.
            deviceRotation = orientation;
            handler.post(new StampLayoutRunnable(CameraFragment.this, 0));
        }
    }

    /** Horizontal flings on the preview switch between photo and video. */
    public final class ModeSwipeCallback implements SwipeGestureListener.SwipeCallback {
        @Override
        public void onSwipeLeft() {
            // A left fling selects video and a right fling selects photo.
            setCaptureMode(2);
        }

        @Override
        public void onSwipeRight() {
            setCaptureMode(1);
        }
    }

    /** Vertical swipes on the preview show the exposure scale (VerticalBox). */
    private final class ExposureSwipeCallback implements SwipeCallback {
        @Override
        public void onSwipeUp(float fraction) {
            showExposure(fraction);
        }

        @Override
        public void onSwipeDown(float fraction) {
            showExposure(fraction);
        }

        @Override
        public void onSwipeCancel() {
            // The scale fades out only once fadeOutAnimation has been set.
            if (binding != null && fadeOutAnimation != null) {
                binding.clExposure.startAnimation(fadeOutAnimation);
            }
        }

        @Override
        public void onWMTouch(boolean isTouching) {
        }

        /**
         * Up and down both pass their fraction straight through as the VerticalBox level.
         */
        private void showExposure(float fraction) {
            if (binding != null) {
                UiUtilsKt.show(binding.clExposure);
                binding.verticalBox.setLevel(fraction);
            }
        }
    }
}
