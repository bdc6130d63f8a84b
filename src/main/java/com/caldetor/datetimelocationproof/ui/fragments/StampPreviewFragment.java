/*
 * Builds the stamp preview screen. onViewCreated reads the stored colours, sizes, positions, logos
 * and the company, project, line and note lists, lays the stamp over the wallpaper, and shows only
 * the control that matches the sliderType argument. Location updates and the time and map
 * broadcasts feed settingsList. The broadcast receivers are registered in onViewCreated and
 * removed in onDestroyView. rebuildSettings turns settingsList into eight ordered text lines
 * through getSettingValue, while setLogoLeft, setLogoRight, setStampTop, setStampBottom, showMap
 * and updateMapCamera move the stamp parts. saveSliderValue writes back the one value the screen
 * edits, and handleBackPress either navigates to the stamp settings or shows an interstitial.
 */
package com.caldetor.datetimelocationproof.ui.fragments;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import app.ui.binding.StampLayoutBinding;
import app.ui.binding.StampPreviewBinding;
import app.ui.binding.TitleBarBinding;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.card.MaterialCardView;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.slider.Slider;
import com.otaliastudios.cameraview.CameraView;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.models.ItemModel;
import com.caldetor.datetimelocationproof.models.LogoUri;
import com.caldetor.datetimelocationproof.models.SettingsModel;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import helpers.BaseFragment;
import app.fragment.CaldeTorDbHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.camera.StampPreviewBackClick;
import app.camera.StampPreviewDoneClick;
import app.camera.StampSliderChangeListener;
import app.camera.StampSliderLayoutListener;
import app.camera.LogoLeftClickListener;
import app.camera.LogoRightClickListener;
import app.camera.StampTopClickListener;
import app.camera.StampBottomClickListener;
import app.camera.MapReadyCallback;
import app.camera.StampFontApplier;
import app.camera.SettingsPositionComparator;
import app.camera.AddressUpdateTask;

import app.image.AdManager;
import app.image.AdGate;
import app.image.UiUtils;
import app.image.UiUtilsKt;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineStart;

import enums.PositionUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

import java.util.Collections;

/**
 * Preview screen for a single stamp setting. It shows the stamp over the device wallpaper, with
 * map, logo and up to eight text lines. The user changes only the setting named by the
 * "sliderType" argument: logo side, stamp top or bottom, logo size or font size. The value is
 * saved by Done (StampPreviewDoneClick); back leaves without saving.
 */
public final class StampPreviewFragment extends BaseFragment<StampPreviewBinding> {

    /**
     * Created on the first getBinding() call by BindingInflater and cached by the Lazy. Every
     * later call returns the same binding and the same root view, including the call in
     * onCreateView after an earlier view was destroyed.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new BindingInflater());

    /**
     * Created on the first getPreferences() call by PreferencesProvider from the application
     * context and reused afterwards. Every read and write of stored settings in this class goes
     * through this one helper.
     */
    public final Lazy prefsLazy = LazyKt.lazy(new PreferencesProvider());

    /**
     * Set in onViewCreated from the "sliderType" argument. A bundle without that key yields "-",
     * which reaches the default branch of the control switch and matches no case in
     * saveSliderValue, so nothing is stored. Without any arguments the field keeps its previous
     * value.
     */
    public String sliderType;

    /**
     * Holds the stamp lines that rebuildSettings recreates in a fixed order of eight identifiers
     * and then sorts. onLocationUpdated and dateReceiver replace entries by using each entry's
     * stored position as the list index, and findSetting reads values from it for getSettingValue.
     */
    public ArrayList<SettingsModel> settingsList = new ArrayList<>();
    /**
     * Null until a map is assigned. updateMapCamera tests it before each map call, so camera
     * updates requested before then leave the map untouched.
     */
    public GoogleMap googleMap;

    /**
     * Holds the stored size, with 4 added on tablets. The font case in onViewCreated takes the 4
     * off again before filling the slider.
     */
    public float fontSize;
    /**
     * -1 is opaque white (0xFFFFFFFF) and -16777216 is opaque black (0xFF000000). onViewCreated
     * uses the same values as defaults for "saved_color_font" and "saved_color_bg".
     */
    public int fontColor = -1;
    public int backgroundColor = -16777216;

    /**
     * Read as a one-based index into R.array.logo_sizes by setLogoLeft and setLogoRight, so it
     * must be at least 1 and no larger than that array's length. Values saved from the logo slider
     * lie between 1 and 3 in steps of 1.
     */
    public float logoSize = 1.0f;

    /**
     * Read from the database in onViewCreated. Each list that comes back empty gets one default
     * entry and is read again.
     */
    public List<ItemModel> companyList;
    public List<ItemModel> projectList;
    public List<ItemModel> lineList;
    public List<ItemModel> noteList;

    /**
     * Hold the raw values that setLogoLeft, setLogoRight, setStampTop and setStampBottom assign.
     * onViewCreated and saveSliderValue pass them through PositionUtils.ordinal.
     */
    public int logoPosition;
    public int stampPosition;

    /**
     * onViewCreated replaces this with the stored logos, with duplicate URIs removed.
     */
    public ArrayList<LogoUri> logoUris = new ArrayList<>();

    /**
     * Both positions start at PositionUtils.fromOrdinal(1), which is 2. onViewCreated later
     * replaces them with the stored values.
     */
    public StampPreviewFragment() {
        super();
        int index = PositionUtils.fromOrdinal(1);
        this.logoPosition = index;
        int index2 = PositionUtils.fromOrdinal(1);
        this.stampPosition = index2;
    }

    /**
     * Hands a geocoder result to AddressUpdateTask on the main dispatcher inside the fragment's
     * lifecycle scope. geocode calls this from its IO coroutine or from the geocoder's listener,
     * and the lifecycle scope cancels the task once the fragment is destroyed.
     */
    public static final void updateAddress(StampPreviewFragment fragment, List list) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, new AddressUpdateTask(list, fragment, null));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        StampPreviewBinding binding = getBinding();
        MapView mapView = binding.stampLayout.mapFragment;
        // The map view receives the saved state here, before onViewCreated asks it for the map.
        mapView.onCreate(savedInstanceState);
        // The returned view is the binding's root; the result of super.onCreateView is not used.
        RelativeLayout relativeLayout = getBinding().rootView;
        return relativeLayout;
    }

    /**
     * The map delegate gets onDestroy before super.onDestroyView(). RemoteException from the map service is
     * rethrown as an unchecked exception.
     */
    @Override
    public final void onDestroyView() {
        // The banner sits in a static field of AdManager, so it is destroyed here together with
        // this view; onResume may load a new one.
        AdView bannerAd = AdManager.bannerAdView;
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        getBinding().stampLayout.mapFragment.onDestroy();
        // Registered again on the next onViewCreated.
        getAppContext().unregisterReceiver(dateReceiver);
        getAppContext().unregisterReceiver(mapReceiver);
        super.onDestroyView();
    }

    /**
     * The map delegate is paused before super.onPause().
     */
    @Override
    public final void onPause() {
        getBinding().stampLayout.mapFragment.onPause();
        super.onPause();
    }

    /**
     * The map view is resumed before super.onResume, the reverse of the order in onPause. The
     * banner request runs on every resume while the device is online and the "has_pro" flag is
     * false, which is its default.
     */
    @Override
    public final void onResume() {
        getBinding().stampLayout.mapFragment.onResume();
        super.onResume();
        if (AdGate.isOnline() && !getPreferences().getBoolean("has_pro", false)) {
            AppCompatActivity activity = (AppCompatActivity) requireActivity();
            FrameLayout frameLayout = getBinding().bannerContainer;
            String string = getResources().getString(R.string.banner_id_details);
            AdManager.BannerLoader.loadBanner(activity, frameLayout, string);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String sliderType;
        super.onViewCreated(view, savedInstanceState);

        // getString with a default returns "-" when the key is absent or maps to null, so the null
        // test only guards the Bundle itself.
        Bundle arguments = getArguments();
        if (arguments != null && (sliderType = arguments.getString("sliderType", "-")) != null) {
            this.sliderType = sliderType;
        }

        // PreferenceHelper takes the default first and the key second. The stored number is in the
        // PositionUtils.ordinal form written by saveSliderValue. PositionUtils.fromOrdinal maps it
        // back to its position and falls back to 2 when none matches.
        int stampLogoPosition = getPreferences().getInt(1, "logoPosition");

        int savedLogoPosition = PositionUtils.fromOrdinal(stampLogoPosition);
        this.logoPosition = savedLogoPosition;

        // Same mapping as for the logo position: when no entry matches, the position is 2.
        int stampTextPosition = getPreferences().getInt(1, "stampPosition");
        int savedStampPosition = PositionUtils.fromOrdinal(stampTextPosition);

        this.stampPosition = savedStampPosition;
        int savedFontColor = getPreferences().getInt(-1, "saved_color_font");
        this.fontColor = savedFontColor;
        this.backgroundColor = getPreferences().getInt(-16777216, "saved_color_bg");
        // The default is 14 when nothing has been saved. The tablet increase lives only in this
        // in-memory value and is never written back.
        this.fontSize = getPreferences().getFloat("fontSize", 14.0f);
        if (UiUtils.isTablet(getAppContext())) this.fontSize += 4;
        // The default of 1.0 selects the first entry of R.array.logo_sizes.
        this.logoSize = getPreferences().getFloat("logoSize", 1.0f);

        this.companyList = getDbHelper().getCompanies();
        this.projectList = getDbHelper().getProjects();
        this.lineList = getDbHelper().getLines();
        this.noteList = getDbHelper().getNotes();

        // Each empty list gets a single default from the string resources and is read again. Value
        // position 0, the default that rebuildSettings looks up, then points at an item.
        List<ItemModel> companies = this.companyList;
        if (companies.isEmpty()) {
            CaldeTorDbHelper dbHelper = getDbHelper();
            String string = getAppContext().getString(R.string.def_company_value);
            dbHelper.insertCompany(string);
            this.companyList = getDbHelper().getCompanies();
        }

        List<ItemModel> projects;
        projects = this.projectList;
        if (projects.isEmpty()) {
            CaldeTorDbHelper dbHelper = getDbHelper();
            String string = getAppContext().getString(R.string.def_project_value);
            dbHelper.insertProject(string);
            this.projectList = getDbHelper().getProjects();
        }

        List<ItemModel> lines;
        lines = this.lineList;
        if (lines.isEmpty()) {
            CaldeTorDbHelper dbHelper = getDbHelper();
            String string = getAppContext().getString(R.string.def_line_value);
            dbHelper.insertLine(string);
            this.lineList = getDbHelper().getLines();
        }

        List<ItemModel> notes = this.noteList;
        if (notes.isEmpty()) {
            CaldeTorDbHelper dbHelper = getDbHelper();
            String string = getAppContext().getString(R.string.def_note_value);
            dbHelper.insertNote(string);
            this.noteList = getDbHelper().getNotes();
        }

        // Both receivers use the application context and RECEIVER_NOT_EXPORTED, so only broadcasts
        // from this app reach them. onDestroyView unregisters both, which keeps registration
        // paired with each run of this method.
        ContextCompat.registerReceiver(getAppContext(), dateReceiver, new IntentFilter("com.caldetor.datetimelocationproof.ACTION_TIME_UPDATE"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(getAppContext(), mapReceiver, new IntentFilter("com.caldetor.datetimelocationproof.ACTION_MAP_UPDATE"), ContextCompat.RECEIVER_NOT_EXPORTED);
        StampPreviewBinding binding = getBinding();
        binding.toolbar.imgBack.setOnClickListener(new StampPreviewBackClick(this));
        binding.toolbar.imgSave.setOnClickListener(new StampPreviewDoneClick(this));

        // Any exception or linkage error while reading the wallpaper leaves the drawable null.
        // Glide then shows wallp_placeholder in imgPreview.
        Drawable systemWallpaper = null;
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getAppContext());
            systemWallpaper = wallpaperManager.getDrawable();
        } catch (Exception | LinkageError ignored) {
        }

        Context wallpaperContext = getAppContext();
        RequestBuilder<Drawable> wallpaperRequest = Glide.with(wallpaperContext).load(systemWallpaper);
        // With DiskCacheStrategy.NONE nothing from this load is written to Glide's disk cache.
        wallpaperRequest.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .placeholder(R.drawable.wallp_placeholder).into(getBinding().imgPreview);

        // Fonts are loaded once here. StampFontApplier applies them to the text views under the
        // stamp root in a main-dispatcher coroutine of the lifecycle scope, so they take effect
        // after this method returns.
        ArrayList loadedFonts = ProofUtilsKt.loadFonts(getAppContext());
        RelativeLayout stampLayoutRoot = getBinding().stampLayout.rootView;
        ArrayList stampTextViews = BaseFragment.collectTextViews(stampLayoutRoot);

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new StampFontApplier(stampTextViews, this, loadedFonts, null));
        // Both the stamp body and the watermark row take the stored background colour.
        getBinding().stampLayout.rlStamp.setBackgroundColor(backgroundColor);
        getBinding().stampLayout.llWatermark.setBackgroundColor(backgroundColor);

        // This first value still includes the tablet increase; the font case below sets the slider
        // again without it.
        getBinding().sliderFontSize.setValue(fontSize);

        // The list is read twice. The first result is replaced right after by a copy of the
        // second, with duplicate URI strings removed and the first of each kept. Worked example:
        // URIs a, b, a become a, b in that order.
        ArrayList<LogoUri> allLogos = getPreferences().getLogoUris(getAppContext());
        this.logoUris = allLogos;

        Iterable uniqueLogos = getPreferences().getLogoUris(getAppContext());
        HashSet seenUris = new HashSet<>();
        ArrayList destination = new ArrayList();
        for (Object elem : uniqueLogos) {
            String logoUri = ((LogoUri) elem).getLogoUri();
            if (seenUris.add(logoUri)) {
                destination.add(elem);
            }
        }

        ArrayList newList = new ArrayList(destination);
        this.logoUris = newList;

        // Only the first entry marked selected is loaded, with app_icon as the placeholder. When
        // none is marked, String.valueOf turns the null into the text "null" and Glide is asked
        // for a file by that name. When the list is empty, imgLogo keeps the drawable the layout
        // gives it.
        if (this.logoUris.size() > 0) {
            Object selectedLogo = null;
            Iterator logoIterator = this.logoUris.iterator();
            while (true) {
                if (!logoIterator.hasNext()) {
                    break;
                }
                Object element = logoIterator.next();
                LogoUri uri = (LogoUri) element;
                if (uri.getSelected()) {
                    selectedLogo = element;
                    break;
                }
            }
            LogoUri selectedUri = (LogoUri) selectedLogo;
            Context context = getAppContext();
            String logoPath = String.valueOf(selectedUri != null ? selectedUri.getLogoUri() : null);
            File logoFile = new File(logoPath);
            RequestBuilder<Drawable> logoRequest = Glide.with(context).load(logoFile)
                    .placeholder(R.drawable.app_icon);
            logoRequest.fitCenter().into(getBinding().stampLayout.imgLogo);
        }
        // Only results 0 and 1 move the logo. Any other
        // result leaves the logo where the layout XML puts it.
        switch (PositionUtils.ordinal(logoPosition)) {
            case 0:
                setLogoLeft();
                break;
            case 1:
                setLogoRight();
                break;
        }

        // The logo is shown only when "logo_checked" is stored as true. The default hides it with
        // GONE, so it takes no space.
        AppCompatImageView logoView = getBinding().stampLayout.imgLogo;
        boolean logoChecked = getPreferences().getBoolean("logo_checked", false);
        logoView.setVisibility(logoChecked ? View.VISIBLE : View.GONE);

        // Same selection as for the logo: results 0 and 1 move the stamp to the top or the bottom,
        // and any other result keeps the layout's own placement.
        switch (PositionUtils.ordinal(stampPosition)) {
            case 0:
                setStampTop();
                break;
            case 1:
                setStampBottom();
                break;
        }

        getBinding().sliderLogoSize.setValue(logoSize);

        // With "map_checked" true, which is the default, the map area is shown and the map is
        // requested asynchronously; MapReadyCallback receives it later. Otherwise the map area is
        // removed and the stamp's minimum height drops to 0, so it shrinks to its text.
        if (getPreferences().getBoolean("map_checked", true)) {
            showMap();

            MapView mapView = getBinding().stampLayout.mapFragment;
            MapReadyCallback mapReadyCallback = new MapReadyCallback(this);
            mapView.getMapAsync(mapReadyCallback);
        } else {
            getBinding().stampLayout.mapFrameLayout.setVisibility(View.GONE);
            getBinding().stampLayout.rlStamp.setMinimumHeight(0);
        }

        // The stamp text views are collected a second time here for the font-size listener, which
        // receives the list when it is created.
        StampPreviewBinding stampRoot = getBinding();
        RelativeLayout relativeLayout = stampRoot.stampLayout.rootView;
        ArrayList textViews = BaseFragment.collectTextViews(relativeLayout);
        String str = this.sliderType;
        // Each case shows only the controls for one setting: the two-choice row for positions, or
        // one slider with its presets for sizes. Hidden controls use INVISIBLE, which keeps their
        // space, while the default case removes both sliders with GONE.
        switch (str) {
            case "logo_position":
                stampRoot.toolbar.txtTitle.setText(getAppContext().getString(R.string.logo_position));
                stampRoot.sliderFontSize.setVisibility(View.INVISIBLE);
                stampRoot.sliderLogoSize.setVisibility(View.INVISIBLE);
                stampRoot.logoSizePresets.setVisibility(View.INVISIBLE);
                stampRoot.fontSizePresets.setVisibility(View.INVISIBLE);
                stampRoot.llLogoPosition.setVisibility(View.VISIBLE);


                // The current side gets the check mark and the blue stroke, and the other side
                // gets the whitish background. An ordinal other than 0 or 1 leaves both sides as
                // the layout draws them.
                switch (PositionUtils.ordinal(logoPosition)) {
                    case 0:
                        stampRoot.imgSelectLeft.setVisibility(View.VISIBLE);
                        stampRoot.imgSelectRight.setVisibility(View.INVISIBLE);
                        View leftView = stampRoot.rlLeft;
                        Context context1 = getAppContext();
                        leftView.setBackground(ContextCompat.getDrawable(context1, R.drawable.bg_rounded_stroke_blue));
                        View rightView = stampRoot.rlRight;
                        Context context2 = getAppContext();
                        Drawable whitish = ContextCompat.getDrawable(context2, R.drawable.bg_rounded_whitish);
                        rightView.setBackground(whitish);
                        break;

                    case 1:
                        stampRoot.imgSelectLeft.setVisibility(View.INVISIBLE);
                        stampRoot.imgSelectRight.setVisibility(View.VISIBLE);
                        View leftView2 = stampRoot.rlLeft;
                        Context context3 = getAppContext();
                        leftView2.setBackground(ContextCompat.getDrawable(context3, R.drawable.bg_rounded_whitish));
                        View rightView2 = stampRoot.rlRight;
                        Context context4 = getAppContext();
                        Drawable blueStroke = ContextCompat.getDrawable(context4, R.drawable.bg_rounded_stroke_blue);
                        rightView2.setBackground(blueStroke);
                        break;
                }

                // Taps on either side go to LogoLeftClickListener or LogoRightClickListener, which
                // receive the binding and this fragment.
                stampRoot.rlLeft.setOnClickListener(new LogoLeftClickListener(stampRoot, this));
                stampRoot.rlRight.setOnClickListener(new LogoRightClickListener(stampRoot, this));
                break;

            case "stamp_position":
                stampRoot.toolbar.txtTitle.setText(getAppContext().getString(R.string.stamp_position));
                stampRoot.sliderFontSize.setVisibility(View.INVISIBLE);
                stampRoot.sliderLogoSize.setVisibility(View.INVISIBLE);
                stampRoot.logoSizePresets.setVisibility(View.INVISIBLE);
                stampRoot.fontSizePresets.setVisibility(View.INVISIBLE);
                stampRoot.llLogoPosition.setVisibility(View.VISIBLE);
                // The same two-choice row serves the stamp position, with its labels changed to
                // top and bottom; rlLeft stands for top and rlRight for bottom.
                stampRoot.txtLeft.setText(getAppContext().getResources().getString(R.string.top));
                stampRoot.txtRight.setText(getAppContext().getResources().getString(R.string.bottom));

                switch (PositionUtils.ordinal(stampPosition)) {
                    case 0:
                        stampRoot.imgSelectLeft.setVisibility(View.VISIBLE);
                        stampRoot.imgSelectRight.setVisibility(View.INVISIBLE);
                        View topView = stampRoot.rlLeft;
                        Context context5 = getAppContext();
                        topView.setBackground(ContextCompat.getDrawable(context5, R.drawable.bg_rounded_stroke_blue));
                        View bottomView = stampRoot.rlRight;
                        Context context6 = getAppContext();
                        Drawable whitish = ContextCompat.getDrawable(context6, R.drawable.bg_rounded_whitish);
                        bottomView.setBackground(whitish);
                        break;

                    case 1:
                        stampRoot.imgSelectLeft.setVisibility(View.INVISIBLE);
                        stampRoot.imgSelectRight.setVisibility(View.VISIBLE);
                        View topView2 = stampRoot.rlLeft;
                        Context context7 = getAppContext();
                        topView2.setBackground(ContextCompat.getDrawable(context7, R.drawable.bg_rounded_whitish));
                        View bottomView2 = stampRoot.rlRight;
                        Context context8 = getAppContext();
                        Drawable blueStroke = ContextCompat.getDrawable(context8, R.drawable.bg_rounded_stroke_blue);
                        bottomView2.setBackground(blueStroke);
                        break;
                }

                stampRoot.rlLeft.setOnClickListener(new StampTopClickListener(stampRoot, this));
                stampRoot.rlRight.setOnClickListener(new StampBottomClickListener(stampRoot, this));
                break;

            // The logo slider covers sizes 1 to 3 in steps of 1. setLogoLeft and setLogoRight turn
            // these into the array indices 0 to 2.
            case "logo":
                stampRoot.toolbar.txtTitle.setText(getAppContext().getString(R.string.logo_size));
                stampRoot.sliderFontSize.setVisibility(View.INVISIBLE);
                stampRoot.sliderLogoSize.setValueFrom(1.0f);
                stampRoot.sliderLogoSize.setValueTo(3.0f);
                stampRoot.sliderLogoSize.setStepSize(1.0f);
                stampRoot.sliderLogoSize.setValue(logoSize);
                stampRoot.sliderLogoSize.setVisibility(View.VISIBLE);
                stampRoot.logoSizePresets.setVisibility(View.VISIBLE);
                stampRoot.fontSizePresets.setVisibility(View.INVISIBLE);
                stampRoot.llLogoPosition.setVisibility(View.INVISIBLE);
                // These square params start at small_logo_size and are handed to
                // StampSliderLayoutListener together with the binding. The switch below only adds
                // the side rules to them and re-anchors the text column; it does not apply them to
                // imgLogo itself.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.small_logo_size), getResources().getDimensionPixelSize(R.dimen.small_logo_size));

                switch (PositionUtils.ordinal(logoPosition)) {
                    case 0:
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                        layoutParams.setMarginEnd(UiUtils.dpToPx(8));
                        RelativeLayout.LayoutParams startTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        startTextParams.addRule(RelativeLayout.END_OF, R.id.imgLogo);
                        startTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        stampRoot.stampLayout.llStampTexts.setLayoutParams(startTextParams);
                        break;

                    case 1:
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                        layoutParams.setMarginStart(UiUtils.dpToPx(8));
                        RelativeLayout.LayoutParams endTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        endTextParams.addRule(RelativeLayout.START_OF, R.id.imgLogo);
                        endTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        stampRoot.stampLayout.llStampTexts.setLayoutParams(endTextParams);
                        break;
                }
                Slider logoSlider = stampRoot.sliderLogoSize;
                logoSlider.addOnChangeListener(new StampSliderLayoutListener(this, layoutParams, stampRoot));
                break;

            // The font slider covers 6 to 20 in steps of 2. On tablets the 4 added in fontSize is
            // removed first. Worked example: a stored 14 becomes fontSize 18 on a tablet, and 18
            // minus 4, that is 14, goes to the slider, which is also the value saveSliderValue
            // stores.
            case "font":
                stampRoot.toolbar.txtTitle.setText(getAppContext().getString(R.string.font_size));
                stampRoot.sliderFontSize.setValueFrom(6.0f);
                stampRoot.sliderFontSize.setValueTo(20.0f);
                stampRoot.sliderFontSize.setStepSize(2.0f);
                Slider fontSizeSlider = stampRoot.sliderFontSize;

                float sliderValue = UiUtils.isTablet(getAppContext()) ? fontSize - 4 : fontSize;
                fontSizeSlider.setValue(sliderValue);
                stampRoot.sliderFontSize.setVisibility(View.VISIBLE);
                stampRoot.sliderLogoSize.setVisibility(View.INVISIBLE);
                stampRoot.logoSizePresets.setVisibility(View.INVISIBLE);
                stampRoot.llLogoPosition.setVisibility(View.INVISIBLE);
                stampRoot.fontSizePresets.setVisibility(View.VISIBLE);
                Slider slider = stampRoot.sliderFontSize;
                // StampSliderChangeListener receives this fragment and the stamp text views
                // collected above.
                StampSliderChangeListener listener = new StampSliderChangeListener(this, textViews);
                slider.addOnChangeListener(listener);
                break;

            default:
                stampRoot.sliderFontSize.setVisibility(View.GONE);
                stampRoot.sliderLogoSize.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Puts the logo at the start edge with a square size from R.array.logo_sizes and makes the
     * text column begin after it. Worked example: logoSize 2.5 truncates to 2, which selects index
     * 1, and that dp value is converted to pixels. On a tablet, 16 dp more is added to both width
     * and height. A logoSize below 1 gives index -1 and throws ArrayIndexOutOfBoundsException.
     */
    public final void setLogoLeft() {
        int logoWidth;
        // 1 marks the logo on the start side and setLogoRight uses 2. onViewCreated switches on
        // PositionUtils.ordinal of this field to decide which of the two methods to call.
        logoPosition = 1;
        StampPreviewBinding binding = getBinding();

        if (!UiUtils.isTablet(getAppContext())) {
            int[] logoLayoutMarginsSmall = getResources().getIntArray(R.array.logo_sizes);
            int sizeIndex = (int) logoSize - 1;
            logoWidth = UiUtils.dpToPx(logoLayoutMarginsSmall[sizeIndex]);
        } else {
            int[] logoLarge = getResources().getIntArray(R.array.logo_sizes);
            int sizeIndex = (int) logoSize - 1;
            int tablet = UiUtils.dpToPx(logoLarge[sizeIndex]);
            logoWidth = tablet + UiUtils.dpToPx(16);
        }

        // Height is computed exactly like width, so the logo box is square.
        int logoHeight;
        if (!UiUtils.isTablet(getAppContext())) {
            int[] logoLayoutMarginsSmall = getResources().getIntArray(R.array.logo_sizes);
            int sizeIndex = (int) logoSize - 1;
            logoHeight = UiUtils.dpToPx(logoLayoutMarginsSmall[sizeIndex]);
        } else {
            int[] logoLarge = getResources().getIntArray(R.array.logo_sizes);
            int sizeIndex = (int) logoSize - 1;
            int tablet = UiUtils.dpToPx(logoLarge[sizeIndex]);
            logoHeight = tablet + UiUtils.dpToPx(16);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(logoWidth, logoHeight);
        // CENTER_VERTICAL and ALIGN_PARENT_START, so the logo sits at the
        // start edge, centred in height.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        // An 8 dp start margin keeps the logo off the start edge.
        layoutParams.setMarginStart(UiUtils.dpToPx(8));
        binding.stampLayout.imgLogo.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // END_OF, so the text column fills the remaining width after imgLogo.
        textParams.addRule(RelativeLayout.END_OF, R.id.imgLogo);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        binding.stampLayout.llStampTexts.setLayoutParams(textParams);
    }

    /**
     * Mirrors setLogoLeft with the same square size and tablet increase. Here the logo sits at the
     * end edge, the 8 dp margin is on the end side, and the text column stops before the logo.
     */
    public final void setLogoRight() {
        int logoWidth;
        // saveSliderValue stores this as PositionUtils.ordinal(2).
        logoPosition = 2;
        StampPreviewBinding binding = getBinding();

        if (!UiUtils.isTablet(getAppContext())) {
            int[] logoLayoutMarginsSmall = getResources().getIntArray(R.array.logo_sizes);
            int sizeIndex = (int) logoSize - 1;
            logoWidth = UiUtils.dpToPx(logoLayoutMarginsSmall[sizeIndex]);
        } else {
            int[] logoLarge = getResources().getIntArray(R.array.logo_sizes);
            int sizeIndex = (int) logoSize - 1;
            int tablet = UiUtils.dpToPx(logoLarge[sizeIndex]);
            logoWidth = tablet + UiUtils.dpToPx(16);
        }

        int logoHeight;
        if (!UiUtils.isTablet(getAppContext())) {
            int[] logoLayoutMarginsSmall = getResources().getIntArray(R.array.logo_sizes);
            int sizeIndex = (int) logoSize - 1;
            logoHeight = UiUtils.dpToPx(logoLayoutMarginsSmall[sizeIndex]);
        } else {
            int[] logoLarge = getResources().getIntArray(R.array.logo_sizes);
            int sizeIndex = (int) logoSize - 1;
            int tablet = UiUtils.dpToPx(logoLarge[sizeIndex]);
            logoHeight = tablet + UiUtils.dpToPx(16);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(logoWidth, logoHeight);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // ALIGN_PARENT_END, so the logo sits at the end edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.setMarginEnd(UiUtils.dpToPx(8));
        binding.stampLayout.imgLogo.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // START_OF, so the text column ends where imgLogo begins.
        textParams.addRule(RelativeLayout.START_OF, R.id.imgLogo);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        binding.stampLayout.llStampTexts.setLayoutParams(textParams);
    }

    /**
     * Pins the whole stamp to the top of its parent and sets stampPosition to 1. The params are
     * FrameLayout ones, so rlStampRoot's parent must be a FrameLayout.
     */
    public final void setStampTop() {
        stampPosition = 1;

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The stamp sits at the top of its
        // FrameLayout parent, centred across.
        frameParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        getBinding().stampLayout.rlStampRoot.setLayoutParams(frameParams);
    }

    /**
     * Same as setStampTop, except that the stamp is pinned to the bottom and stampPosition becomes
     * 2.
     */
    public final void setStampBottom() {
        stampPosition = 2;

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getBinding().stampLayout.rlStampRoot.setLayoutParams(frameParams);
    }

    /**
     * Shows the map frame and gives rlStamp a minimum height of min_map_height, so the map has
     * room. The paths that hide the map reset that minimum to 0.
     */
    public final void showMap() {
        getBinding().stampLayout.mapFrameLayout.setVisibility(View.VISIBLE);
        getBinding().stampLayout.rlStamp.setMinimumHeight(getAppContext().getResources().getDimensionPixelSize(R.dimen.min_map_height));
    }

    /**
     * Leaves this screen by navigating to the stamp settings destination with no arguments;
     * handleBackPress calls it. When the view is already gone, nothing happens.
     */
    @Override
    public final void setupCamera() {
        View view;
        view = getView();
        if (view != null) {
            Navigation.findNavController(view).navigate(R.id.action_stamp_preview_to_stamp_settings, null);
        }
    }

    @Override
    public final void refreshUi() {
    }

    /**
     * Once permissions are granted, the location check is handed to checkLocationEnabled.
     */
    @Override
    public final void onPermissionsGranted() {
        checkLocationEnabled();
    }

    /**
     * Applies a new location and ignores null. It restarts geocoding, replaces the altitude and
     * lat/long entries and sets the map visibility, and rebuildSettings then redraws all eight
     * lines.
     */
    @Override
    public final void onLocationUpdated(Location location) {
        SettingsModel model;
        SettingsModel model2;
        if (location != null) {
            // Offline, the static BaseFragment.calendar is set to the location's own time in
            // milliseconds since the epoch; every other user of that field sees the change.
            if (!AdGate.isOnline()) {
                long time = location.getTime();
                BaseFragment.calendar.setTimeInMillis(time);
            }

            // Geocoding runs only when Geocoder.isPresent() reports a backend.
            if (Geocoder.isPresent()) {
                Job geocodeJob = getGeocodeJob();
                if (geocodeJob != null) {
                    geocodeJob.cancel(null);
                }

                // geocodeJob always refers to the task for the most recent location. The earlier
                // job is cancelled before it is replaced.
                setGeocodeJob(BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> geocode(location)));
            }

            // Each entry is replaced at the index given by its stored position, so this needs
            // position and list index to agree. When settingsList is still empty, both lookups
            // return null and nothing is replaced.
            model = findSetting("altitude");
            SettingsModel altitudeModel = model;

            if (altitudeModel != null) {
                settingsList.set(altitudeModel.getPosition(), new SettingsModel(altitudeModel.getIdentifier(), altitudeModel.getTitle(), ProofUtilsKt.getAltitudeText(getAppContext()), altitudeModel.getPosition(), altitudeModel.getChecked(), altitudeModel.getEnabled()));
            }

            model2 = findSetting("latlong");
            SettingsModel latLongModel = model2;

            if (latLongModel != null) {
                // The lat/long text uses the format selected by "latlong_value_position", whose
                // default is 0.
                settingsList.set(latLongModel.getPosition(), new SettingsModel(latLongModel.getIdentifier(), latLongModel.getTitle(), ProofUtilsKt.formatCoordinates(new LatLng(location.getLatitude(), location.getLongitude()), getPreferences().getInt(0, "latlong_value_position")), latLongModel.getPosition(), latLongModel.getChecked(), latLongModel.getEnabled()));
            }
            rebuildSettings();

            // Offline, the map frame is removed even when "map_checked" is set. Online, it is
            // shown again only when that flag is true.
            if (!AdGate.isOnline()) {
                getBinding().stampLayout.mapFrameLayout.setVisibility(View.GONE);
                getBinding().stampLayout.rlStamp.setMinimumHeight(0);
            } else if (getPreferences().getBoolean("map_checked", true)) {
                showMap();
            }
        }
    }

    @Override
    public final void onCaptureComplete() {
    }

    /**
     * Clears the map, drops one marker at the current location, and moves the camera there at zoom
     * 17 with no tilt or bearing. Without a current location, latitude and longitude are both 0.0,
     * so the marker and camera go to that point. A null googleMap skips every map call.
     */
    public final void updateMapCamera() {

        if (googleMap != null) {
            googleMap.clear();
        }

        if (googleMap != null) {
            MarkerOptions markerOptions = new MarkerOptions();

            Location location = this.currentLocation;
            double latitude = location != null ? location.getLatitude() : 0.0;
            Location location2 = this.currentLocation;
            double longitude = location2 != null ? location2.getLongitude() : 0.0;
            LatLng newPosition = new LatLng(latitude, longitude);

            markerOptions.position(newPosition);
            googleMap.addMarker(markerOptions);
        }

        if (googleMap != null) {
            Location location3 = this.currentLocation;
            double latitude2 = location3 != null ? location3.getLatitude() : 0.0;
            Location location4 = this.currentLocation;
            double longitude2 = location4 != null ? location4.getLongitude() : 0.0;
            LatLng newCameraPosition = new LatLng(latitude2, longitude2);
            // This first move keeps the current zoom; the last move below replaces it with zoom
            // 17.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(newCameraPosition));
        }

        Location location5 = this.currentLocation;
        double latitude3 = location5 != null ? location5.getLatitude() : 0.0;
        Location location6 = this.currentLocation;
        double longitude3 = location6 != null ? location6.getLongitude() : 0.0;

        LatLng newCameraPosition2 = new LatLng(latitude3, longitude3);
        float zoomLevel = 17.0f;

        CameraPosition targetCamera = new CameraPosition(newCameraPosition2, zoomLevel, 0.0f, 0.0f);


        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(targetCamera));
        }
    }

    /**
     * Clears settingsList and rebuilds it in the fixed order address, latlong, altitude, date,
     * company, project, line, note. It then gives unplaced entries their index as position, sorts
     * the list and writes the lines txt1 to txt8. After each add, the entry's checked flag is
     * written back, so a missing flag gets stored with its default.
     */
    public final void rebuildSettings() {
        settingsList.clear();

        // These local lists shadow the fields of the same names. An empty one gets a default row,
        // so index 0 exists for the value-position lookups below.
        ArrayList<ItemModel> companyList = getDbHelper().getCompanies();
        ArrayList<ItemModel> projectList = getDbHelper().getProjects();
        ArrayList<ItemModel> lineList = getDbHelper().getLines();
        ArrayList<ItemModel> noteList = getDbHelper().getNotes();

        if (companyList.isEmpty()) {
            CaldeTorDbHelper dbHelper = getDbHelper();
            String defaultCompanyName = getAppContext().getString(R.string.def_company_value);
            dbHelper.insertCompany(defaultCompanyName);
            companyList = getDbHelper().getCompanies();
        }

        if (projectList.isEmpty()) {
            CaldeTorDbHelper dbHelper = getDbHelper();
            String defaultProjectName = getAppContext().getString(R.string.def_project_value);
            dbHelper.insertProject(defaultProjectName);
            projectList = getDbHelper().getProjects();
        }

        if (lineList.isEmpty()) {
            CaldeTorDbHelper dbHelper = getDbHelper();
            String defaultLineName = getAppContext().getString(R.string.def_line_value);
            dbHelper.insertLine(defaultLineName);
            lineList = getDbHelper().getLines();
        }

        if (noteList.isEmpty()) {
            CaldeTorDbHelper dbHelper = getDbHelper();
            String defaultNoteName = getAppContext().getString(R.string.def_note_value);
            dbHelper.insertNote(defaultNoteName);
            noteList = getDbHelper().getNotes();
        }

        ArrayList<SettingsModel> destinationList = settingsList;

        String addressTitle = getAppContext().getString(R.string.address);
        String addressValue = BaseFragment.lastAddress;
        int position = getPreferences().getInt(-1, "address_position");
        boolean checked = getPreferences().getBoolean("address_checked", true);
        // address, altitude, company, project, line and note are created with enabled true;
        // latlong and date are created with false.
        destinationList.add(new SettingsModel("address", addressTitle, addressValue, position, checked, true));

        PreferenceHelper preferences = getPreferences();
        // Because the list was just cleared, get(0) is the entry added above, and indices 1 to 7
        // below follow the same pattern. The read-then-write stores the flag's default, true here,
        // when the flag was never set.
        String identifier = settingsList.get(0).getIdentifier();
        preferences.putBoolean(identifier + "_checked", getPreferences().getBoolean(identifier + "_checked", true));

        destinationList = settingsList;

        String title = getAppContext().getString(R.string.lat_long);

        // Without a current location, the coordinates are formatted from 0.0 and 0.0.
        Location location = this.currentLocation;
        double latitude = location != null ? location.getLatitude() : 0.0;
        Location location2 = this.currentLocation;
        double longitude = location2 != null ? location2.getLongitude() : 0.0;
        LatLng latLng = new LatLng(latitude, longitude);

        String value = ProofUtilsKt.formatCoordinates(latLng, getPreferences().getInt(0, "latlong_value_position"));
        position = getPreferences().getInt(-1, "latlong_position");
        checked = getPreferences().getBoolean("latlong_checked", true);
        destinationList.add(new SettingsModel("latlong", title, value, position, checked, false));

        preferences = getPreferences();
        identifier = settingsList.get(1).getIdentifier();
        preferences.putBoolean(identifier + "_checked", getPreferences().getBoolean(identifier + "_checked", true));

        destinationList = settingsList;

        title = getAppContext().getString(R.string.altitude);
        value = ProofUtilsKt.getAltitudeText(getAppContext());
        position = getPreferences().getInt(-1, "altitude_position");
        checked = getPreferences().getBoolean("altitude_checked", true);
        destinationList.add(new SettingsModel("altitude", title, value, position, checked, true));

        preferences = getPreferences();
        identifier = settingsList.get(2).getIdentifier();
        preferences.putBoolean(identifier + "_checked", getPreferences().getBoolean(identifier + "_checked", true));

        destinationList = settingsList;

        title = getAppContext().getString(R.string.date_and_time);
        value = ProofUtilsKt.getCurrentDateText(getAppContext());
        position = getPreferences().getInt(-1, "date_position");
        checked = getPreferences().getBoolean("date_checked", true);
        destinationList.add(new SettingsModel("date", title, value, position, checked, false));

        preferences = getPreferences();
        identifier = settingsList.get(3).getIdentifier();
        preferences.putBoolean(identifier + "_checked", getPreferences().getBoolean(identifier + "_checked", true));

        destinationList = settingsList;

        // The heading comes from "company_name", falling back to def_company_name. checkNotNull
        // throws NullPointerException only if the helper returns null.
        String companyNameTitle = getPreferences().getString("company_name", getAppContext().getString(R.string.def_company_name));
        Intrinsics.checkNotNull(companyNameTitle);
        // A stored "company_value_position" outside the list's range throws
        // IndexOutOfBoundsException; the same holds for project, line and note below.
        value = companyList.get(getPreferences().getInt(0, "company_value_position")).getTitle();
        position = getPreferences().getInt(-1, "company_position");
        checked = getPreferences().getBoolean("company_checked", false);
        destinationList.add(new SettingsModel("company", companyNameTitle, value, position, checked, true));

        preferences = getPreferences();
        identifier = settingsList.get(4).getIdentifier();
        // Company, project and line default to unchecked here, while address, latlong, altitude,
        // date and note default to checked.
        preferences.putBoolean(identifier + "_checked", getPreferences().getBoolean(identifier + "_checked", false));

        destinationList = settingsList;

        String projectName = getPreferences().getString("project_name", getAppContext().getString(R.string.def_project_name));
        Intrinsics.checkNotNull(projectName);
        String projectDetails = projectList.get(getPreferences().getInt(0, "project_value_position")).getTitle();
        position = getPreferences().getInt(-1, "project_position");
        checked = getPreferences().getBoolean("project_checked", false);
        destinationList.add(new SettingsModel("project", projectName, projectDetails, position, checked, true));

        preferences = getPreferences();
        identifier = settingsList.get(5).getIdentifier();
        preferences.putBoolean(identifier + "_checked", getPreferences().getBoolean(identifier + "_checked", false));

        destinationList = settingsList;

        String lineName = getPreferences().getString("line_name", getAppContext().getString(R.string.def_line_name));
        Intrinsics.checkNotNull(lineName);
        String lineTitle = lineList.get(getPreferences().getInt(0, "line_value_position")).getTitle();
        position = getPreferences().getInt(-1, "line_position");
        checked = getPreferences().getBoolean("line_checked", false);
        destinationList.add(new SettingsModel("line", lineName, lineTitle, position, checked, true));

        preferences = getPreferences();
        identifier = settingsList.get(6).getIdentifier();
        preferences.putBoolean(identifier + "_checked", getPreferences().getBoolean(identifier + "_checked", false));

        destinationList = settingsList;

        // Unlike company, project and line, the note heading always comes from the string resource
        // and never from preferences.
        String noteName = getAppContext().getString(R.string.def_note_name);
        value = noteList.get(getPreferences().getInt(0, "note_value_position")).getTitle();
        position = getPreferences().getInt(-1, "note_position");
        checked = getPreferences().getBoolean("note_checked", true);
        destinationList.add(new SettingsModel("note", noteName, value, position, checked, true));

        preferences = getPreferences();
        identifier = settingsList.get(7).getIdentifier();
        preferences.putBoolean(identifier + "_checked", getPreferences().getBoolean(identifier + "_checked", true));

        // Entries without a stored position take their list index and persist it
        int i = 0;
        int count = settingsList.size();
        // Worked example: on a first run every position reads -1, so the entries get 0 to 7 in add
        // order. "address_position" becomes 0, "latlong_position" becomes 1, and so on.
        while (i < count) {
            if (settingsList.get(i).getPosition() == -1) {
                settingsList.get(i).setPosition(i);
                PreferenceHelper prefs = getPreferences();
                String str = settingsList.get(i).getIdentifier() + "_position";
                prefs.putInt(i, str);
            }
            i++;
        }

        ArrayList<SettingsModel> sortedSettings = settingsList;
        // SettingsPositionComparator orders the eight entries, and txt1 to txt8 then follow that
        // order.
        if (sortedSettings.size() > 1) {
            Collections.sort(sortedSettings, new SettingsPositionComparator<>());
        }

        // Each line gets its text from getSettingValue. The result "gone" removes the line with
        // GONE, and any other text, including "-", is shown.
        StampLayoutBinding stampPreviewLayoutBinding = getBinding().stampLayout;
        String text1 = getSettingValue(settingsList.get(0).getIdentifier());
        if (!Intrinsics.areEqual(text1, "gone")) {
            stampPreviewLayoutBinding.txt1.setText(text1);
            stampPreviewLayoutBinding.txt1.setVisibility(View.VISIBLE);
        } else {
            stampPreviewLayoutBinding.txt1.setVisibility(View.GONE);
        }

        String text2 = getSettingValue(settingsList.get(1).getIdentifier());
        if (!Intrinsics.areEqual(text2, "gone")) {
            stampPreviewLayoutBinding.txt2.setText(text2);
            stampPreviewLayoutBinding.txt2.setVisibility(View.VISIBLE);
        } else {
            stampPreviewLayoutBinding.txt2.setVisibility(View.GONE);
        }
        String text3 = getSettingValue(settingsList.get(2).getIdentifier());
        if (!Intrinsics.areEqual(text3, "gone")) {
            stampPreviewLayoutBinding.txt3.setText(text3);
            stampPreviewLayoutBinding.txt3.setVisibility(View.VISIBLE);
        } else {
            stampPreviewLayoutBinding.txt3.setVisibility(View.GONE);
        }
        String text4 = getSettingValue(settingsList.get(3).getIdentifier());
        if (!Intrinsics.areEqual(text4, "gone")) {
            stampPreviewLayoutBinding.txt4.setText(text4);
            stampPreviewLayoutBinding.txt4.setVisibility(View.VISIBLE);
        } else {
            stampPreviewLayoutBinding.txt4.setVisibility(View.GONE);
        }
        String text5 = getSettingValue(settingsList.get(4).getIdentifier());
        if (!Intrinsics.areEqual(text5, "gone")) {
            stampPreviewLayoutBinding.txt5.setText(text5);
            stampPreviewLayoutBinding.txt5.setVisibility(View.VISIBLE);
        } else {
            stampPreviewLayoutBinding.txt5.setVisibility(View.GONE);
        }
        String text6 = getSettingValue(settingsList.get(5).getIdentifier());
        if (!Intrinsics.areEqual(text6, "gone")) {
            stampPreviewLayoutBinding.txt6.setText(text6);
            stampPreviewLayoutBinding.txt6.setVisibility(View.VISIBLE);
        } else {
            stampPreviewLayoutBinding.txt6.setVisibility(View.GONE);
        }
        String text7 = getSettingValue(settingsList.get(6).getIdentifier());
        if (!Intrinsics.areEqual(text7, "gone")) {
            stampPreviewLayoutBinding.txt7.setText(text7);
            stampPreviewLayoutBinding.txt7.setVisibility(View.VISIBLE);
        } else {
            stampPreviewLayoutBinding.txt7.setVisibility(View.GONE);
        }
        String text8 = getSettingValue(settingsList.get(7).getIdentifier());
        if (!Intrinsics.areEqual(text8, "gone")) {
            stampPreviewLayoutBinding.txt8.setText(text8);
            stampPreviewLayoutBinding.txt8.setVisibility(View.VISIBLE);
        } else {
            stampPreviewLayoutBinding.txt8.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the text for one stamp line: "gone" when its checked flag is off, the entry's value
     * when it is on, and "-" when that value or entry is missing or the identifier is unknown.
     * Company, project and line prefix their title as "Title : Value" while their "_title_switch"
     * flag, default true, is on; in that form a missing entry appears as the text "null".
     */
    public final String getSettingValue(String identifier) {
        SettingsModel model;
        SettingsModel model2;
        switch (identifier) {
            case "latlong": {
                if (getPreferences().getBoolean("latlong_checked", true)) {
                    model = findSetting("latlong");
                    String value = model != null ? model.getValue() : null;
                    return value != null ? value : "-";
                }
                return "gone";
            }
            case "altitude": {
                // Altitude is prefixed with the altitude_ string and a space, so a missing value
                // gives that label followed by " -".
                String altitudeText;
                if (getPreferences().getBoolean("altitude_checked", true)) {
                    StringBuilder builder = new StringBuilder()
                            .append(getAppContext().getString(R.string.altitude_))
                            .append(' ');
                    model = findSetting("altitude");
                    String value;
                    if (model == null || (value = model.getValue()) == null) {
                        value = "-";
                    }
                    altitudeText = builder.append(value).toString();
                } else {
                    altitudeText = "gone";
                }
                return !Intrinsics.areEqual(altitudeText, "-") ? altitudeText : "gone";
            }
            case "address": {
                if (getPreferences().getBoolean("address_checked", true)) {
                    model = findSetting("address");
                    String value = model != null ? model.getValue() : null;
                    return value != null ? value : "-";
                }
                return "gone";
            }
            case "company": {
                if (getPreferences().getBoolean("company_checked", false)) {
                    if (getPreferences().getBoolean("company_title_switch", true)) {
                        StringBuilder builder = new StringBuilder();
                        model = findSetting("company");
                        StringBuilder withTitle = builder.append(model != null ? model.getTitle() : null).append(" : ");
                        model2 = findSetting("company");
                        String value = model2 != null ? model2.getValue() : null;
                        return withTitle.append(value).toString();
                    }
                    model = findSetting("company");
                    String value = model != null ? model.getValue() : null;
                    return value != null ? value : "-";
                }
                return "gone";
            }
            case "date": {
                if (getPreferences().getBoolean("date_checked", true)) {
                    model = findSetting("date");
                    String value = model != null ? model.getValue() : null;
                    return value != null ? value : "-";
                }
                return "gone";
            }
            case "project": {
                if (getPreferences().getBoolean("project_checked", false)) {
                    if (getPreferences().getBoolean("project_title_switch", true)) {
                        StringBuilder builder = new StringBuilder();
                        model = findSetting("project");
                        StringBuilder withTitle = builder.append(model != null ? model.getTitle() : null).append(" : ");
                        model2 = findSetting("project");
                        String value = model2 != null ? model2.getValue() : null;
                        return withTitle.append(value).toString();
                    }
                    model = findSetting("project");
                    String value = model != null ? model.getValue() : null;
                    return value != null ? value : "-";
                }
                return "gone";
            }
            case "line": {
                if (getPreferences().getBoolean("line_checked", false)) {
                    if (getPreferences().getBoolean("line_title_switch", true)) {
                        StringBuilder builder = new StringBuilder();
                        model = findSetting("line");
                        StringBuilder withTitle = builder.append(model != null ? model.getTitle() : null).append(" : ");
                        model2 = findSetting("line");
                        String value = model2 != null ? model2.getValue() : null;
                        return withTitle.append(value).toString();
                    }
                    model = findSetting("line");
                    String value = model != null ? model.getValue() : null;
                    return value != null ? value : "-";
                }
                return "gone";
            }
            case "note": {
                // When called from rebuildSettings, "note_checked" has already been stored there
                // with the default true, so the false default here is not reached.
                if (getPreferences().getBoolean("note_checked", false)) {
                    model = findSetting("note");
                    String value = model != null ? model.getValue() : null;
                    return value != null ? value : "-";
                }
                return "gone";
            }
            default:
                break;
        }
        return "-";
    }

    /**
     * Persists only the setting this screen was opened for. Positions are stored as
     * PositionUtils.ordinal of the field, which is the form onViewCreated matches when it reads
     * them back. Font and logo sizes come
     * straight from the sliders, so the tablet's extra 4 in fontSize is never stored.
     */
    public final void saveSliderValue() {
        // Any other sliderType, such as "-", matches no case and stores nothing.
        String str = sliderType;

        // sliderType must be non-null here, because a switch on a null String throws
        // NullPointerException.
        switch (str) {
            case "stamp_position":
                getPreferences().putInt(PositionUtils.ordinal(stampPosition), "stampPosition");
                break;

            case "logo_position":
                getPreferences().putInt(PositionUtils.ordinal(logoPosition), "logoPosition");
                break;

            case "font":
                getPreferences().putFloat("fontSize", getBinding().sliderFontSize.getValue());
                break;

            case "logo":
                getPreferences().putFloat("logoSize", getBinding().sliderLogoSize.getValue());
                break;
        }
    }

    @Override
    public final PreferenceHelper getPreferences() {
        return (PreferenceHelper) prefsLazy.getValue();
    }

    @Override
    public final StampPreviewBinding getBinding() {
        return (StampPreviewBinding) bindingLazy.getValue();
    }

    @Override
    public final void handleBackPress() {
        AdManager.loadAttempts++;
        // Every back press raises the static counter shared by all users of AdManager. Worked
        // example: the first two presses just leave. On the third press, when online and
        // without "has_pro", the screen resets the counter to 0 and shows the interstitial
        // instead of navigating.
        if (AdGate.isOnline() && AdManager.loadAttempts >= 3 && !getPreferences().getBoolean("has_pro", false)) {
            AdManager.loadAttempts = 0;
            String interstitialId = getResources().getString(R.string.interstitial_3rd_click);
            showInterstitial(interstitialId);
        } else {
            // Without the ad, the screen leaves through setupCamera; the ad path does not call
            // setupCamera here.
            setupCamera();
        }
    }

    /** The first entry of settingsList with this identifier, or null. */
    public final SettingsModel findSetting(String identifier) {
        return CollectionsKt.firstOrNull(settingsList, model -> Intrinsics.areEqual(model.getIdentifier(), identifier));
    }

    /** updateMapCamera, under the name StampTextSizeCoroutine calls it. */
    public final void updateMapMarker() {
        updateMapCamera();
    }

    /**
     * Runs in the IO coroutine launched by onLocationUpdated and asks for at most one address.
     * When UiUtilsKt.isAndroid13OrAbove() is true, the listener form returns at once and the
     * listener passes the result to updateAddress. Otherwise the blocking call returns the list
     * directly. Any exception is printed and dropped, and then no update is sent. An example is an
     * IOException when the geocoding service cannot be reached. Unit.INSTANCE is the coroutine
     * body's result.
     */
    private Object geocode(Location location) {
            try {
                Geocoder geocoder = new Geocoder(StampPreviewFragment.this.getAppContext(), Locale.getDefault());
                if (UiUtilsKt.isAndroid13OrAbove()) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    StampPreviewFragment fragment = StampPreviewFragment.this;
                    geocoder.getFromLocation(latitude, longitude, 1,
                            addresses -> StampPreviewFragment.updateAddress(fragment, addresses));
                } else {
                    List<Address> fromLocation = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    StampPreviewFragment.updateAddress(StampPreviewFragment.this, fromLocation);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return Unit.INSTANCE;
    }

    /**
     * Inflates the binding with the fragment's own LayoutInflater and no parent; bindingLazy
     * invokes it once.
     */
    private class BindingInflater extends Lambda<StampPreviewBinding> implements Function0<StampPreviewBinding> {
        public BindingInflater() {
            super(0);
        }

        @Override
        public final StampPreviewBinding invoke() {
            return StampPreviewBinding.inflate(StampPreviewFragment.this.getLayoutInflater());
        }
    }

    /**
     * Builds the PreferenceHelper through its factory from the application context; prefsLazy
     * invokes it once.
     */
    private class PreferencesProvider extends Lambda<PreferenceHelper> implements Function0<PreferenceHelper> {
        public PreferencesProvider() {
            super(0);
        }

        @Override
        public final PreferenceHelper invoke() {
            return PreferenceHelper.factory.create(StampPreviewFragment.this.getAppContext());
        }
    }

    /**
     * On each time-update broadcast, replaces the "date" entry with fresh date text at the index
     * given by its position. It then calls rebuildSettings, which recreates the whole list and
     * writes txt1 to txt8 again. Before any entry exists, the lookup finds nothing and only
     * rebuildSettings runs.
     */
    public final BroadcastReceiver dateReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Object found;
            String dateString = ProofUtilsKt.getCurrentDateText(getAppContext());
            Iterator<SettingsModel> iterator = settingsList.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    found = iterator.next();
                    if (Intrinsics.areEqual(((SettingsModel) found).getIdentifier(), "date")) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            SettingsModel settingsItems = (SettingsModel) found;
            if (settingsItems != null) {
                ArrayList<SettingsModel> arrayList = StampPreviewFragment.this.settingsList;
                int position = settingsItems.getPosition();
                arrayList.set(position, new SettingsModel(settingsItems.getIdentifier(), settingsItems.getTitle(), dateString, settingsItems.getPosition(), settingsItems.getChecked(), settingsItems.getEnabled()));
            }
            rebuildSettings();
        }
    };

    /**
     * On each map-update broadcast, posts updateMapCamera to the stamp root view's queue, so the
     * map is redrawn on the UI thread after the receiver returns.
     */
    public final BroadcastReceiver mapReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            View stampRoot = getBinding().stampLayout.rootView;
            stampRoot.post(StampPreviewFragment.this::updateMapCamera);
        }
    };


}
