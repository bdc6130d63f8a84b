package com.caldetor.datetimelocationproof.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LogoAdapter;

import app.ui.binding.FragmentLogoSelectionBinding;
import app.ui.binding.TitleBarBinding;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.models.LogoModel;
import com.caldetor.datetimelocationproof.models.LogoUri;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.caldetor.datetimelocationproof.widgets.RoundedSqImageViewGallery;
import com.yalantis.ucrop.UCropActivity;

import contracts.IntentResultContract;
import contracts.LogoPickContract;
import contracts.PickImageContract;

import app.fragment.BaseFragment;

import runtime.LambdaBase;
import functions.NoArgFunction;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import app.camera.LogoBackClickListener;
import app.camera.LogoPickResultCallback;
import app.camera.LogoPickerClick;
import app.camera.LogoSelectionClick;

import app.image.AdGate;
import app.image.AdManager;

import coroutines.BackgroundJob;
import coroutines.Cancellable;

import transforms.ImageTransform;
import transforms.ScaleMode;

import listeners.LogoChangeListener;

import host.HostActivity;

import ads.BannerAdController;

import lazy.SynchronizedLazy;

import loadoptions.BaseLoadOptions;
import loadoptions.LoadOptions;

import collections.ListOps;

import crop.CropResultCallback;

import picker.PickImageCallback;

import nav.ViewNavigation;

/**
 * Screen for choosing a watermark logo. It keeps a list of saved logo URIs, each with a selected
 * flag, and persists that list through PreferenceHelper. An entry whose URI is "-1" is handled
 * apart from the real logos.
 */
public final class LogoSelectionFragment extends BaseFragment<FragmentLogoSelectionBinding> implements LogoChangeListener {

    /**
     * Set to true when a logo is chosen in the list, and reset to false when a crop is launched.
     */
    public boolean dataChanged;
    public Uri selectedLogoUri;
    public ArrayList<LogoUri> logoList;
    public LogoModel logoModel;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Index into logoList of the entry the adapter shows as selected.
     */
    public int selectedIndex;
    /**
     * Created lazily on first getPreferences() call, from the application context.
     */
    public final SynchronizedLazy prefs;

    @Override
    public final PreferenceHelper getPreferences() {
        return (PreferenceHelper) this.prefs.getValue();
    }

    @Override
    public final void refreshUi() {

    }

    @Override
    public final void onLocationUpdated(Location location) {


    }

    /**
     * Navigates to stamp settings only while W is non-null; otherwise the call does nothing.
     */
    @Override
    public final void setupCamera() {
        View v = this.W;
        if (v != null) {
            ViewNavigation.findController(v).navigate(R.id.action_logo_selection_to_stamp_settings, null);
        }

    }

    @Override
    public final void onPermissionsGranted() {

    }

    @Override
    public final void onCaptureComplete() {
    }

    public final SynchronizedLazy binding$delegate;

    @Override
    public final FragmentLogoSelectionBinding getBinding() {
        return (FragmentLogoSelectionBinding) this.binding$delegate.getValue();
    }

    public LogoAdapter logoAdapter;


    public final LogoAdapter getLogoAdapter() {
        return this.logoAdapter;
    }

    public n_2 pickImageLauncher;
    public final n_2 cropImageLauncher;
    public Bitmap logoBitmap;
    public BackgroundJob saveJob;

    /**
     * Compares with Objects.equals, so a null URI matches an entry whose URI is null.
     */
    public final boolean containsLogo(String logoUri) {
        for (LogoUri logoItem : logoList) {
            if (Objects.equals(logoUri, logoItem.getLogoUri())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onLogoChanged(Uri logoUri) {
        // Only the selection changes here; the list itself gains no new entry.
        selectedLogoUri = logoUri;

        Log.e("TAG", "onLogoChanged: " + selectedLogoUri);

        dataChanged = true;
        Context context = this.getAppContext();
        com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.c(context).b(context);
        requestManager.p(LoadOptions.defaults());
        // The path comes from the Uri's string form, so a null Uri gives a file named "null".
        File logoFile = new File(String.valueOf(selectedLogoUri));

        ((com.bumptech.glide.k_2) requestManager.l(logoFile).i(R.drawable.app_icon)).x(this.getBinding().imageViewUploadImage);
        // Persists the new selected flags, so the choice is kept after this screen closes.
        saveLogoList();

    }

    /**
     * Every crop writes to the same cache file, so each result overwrites the previous one.
     */
    public final void launchCrop(Uri uri) {
        dataChanged = false;
        Uri outPath = Uri.fromFile(new File(this.getAppContext().getCacheDir(), "SampleCropImage.png"));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("APPLICATION_ID.InputUri", uri);
        bundle.putParcelable("APPLICATION_ID.OutputUri", outPath);
        Bundle options = new Bundle();
        options.putString("APPLICATION_ID.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
        bundle.putAll(options);

        // Throws ClassCastException if the app context is not an Activity.
        Activity activity = (Activity) this.getAppContext();
        n_2 launcher = cropImageLauncher;
        intent.setClass(activity, UCropActivity.class);
        intent.putExtras(bundle);
        launcher.a(intent);
    }


    @Override
    public final void O() {
        BannerAdController bannerAd = AdManager.bannerAdView;
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        // Cancels any pending save so it does not run after this point; super.O() is called last.
        Cancellable job = saveJob;
        if (job != null) {
            job.cancel(null);
        }


        super.O();
    }

    /**
     * Rebuilds the selected flags from selectedLogoUri and writes the list to preferences. It does
     * nothing on an empty list, which also keeps the backward scan below within range.
     */
    public final void saveLogoList() {
        if (logoList.isEmpty() == false) {
            // A real logo is selected: at most one "-1" entry is kept, placed first, and the list
            // is saved.
            if (!Objects.equals(String.valueOf(selectedLogoUri), "-1")) {
                int index = logoList.size();
                // Scans from the end and removes only the last "-1" found; it stops at index 0 if
                // none exists.
                while (true) {
                    --index;
                    if (Objects.equals("-1", logoList.get(index).getLogoUri())) {
                        logoList.remove(index);
                        break;
                    }
                    if (index - 1 < 0) {
                        break;
                    }
                }

                // The "-1" entry is re-added only below 10 items. With 10 items including "-1",
                // removing it leaves 9, so it returns at the front and the size is 10 again. With
                // 10 real logos, none is added.
                if (logoList.size() < 10) {
                    // puts the "-1" entry at the front of the list
                    ListOps.reverse(logoList);
                    logoList.add(new LogoUri("-1", false));
                    // The double reverse keeps the other entries in their original order.
                    ListOps.reverse(logoList);
                }

                for (LogoUri logoUri : logoList) {

                logoUri.setSelected(Objects.equals(String.valueOf(selectedLogoUri), logoUri.getLogoUri()));
                // The same value is computed on every pass: 1 when a "-1" entry exists and there
                // are at most 10 items, otherwise 0.
                if ((containsLogo("-1") && logoList.size() <= 10))
                    selectedIndex = 1;
                else
                    selectedIndex = 0;

                }

                Log.e("TAG", "saveData: " + logoList.size());
                Log.e("TAG", "saveData111: " + logoList);

                getPreferences().saveLogoModels(this.getAppContext(), logoList);
            }
            else {
                Log.e("TAG", "foundIt: -1");

                selectedIndex = 0;

                for (LogoUri logoUri1 : logoList)
                    logoUri1.setSelected(false);

                LogoUri logoUri = logoList.get(0);
                logoUri.setSelected(true);
                PreferenceHelper preferences = getPreferences();
                preferences.saveLogoModels(this.getAppContext(), logoList);

                Log.e("TAG", "saveData1: " + logoList);
            }
        }


    }

    @Override
    public final void handleBackPress() {
        // The counter is static, so it is shared across instances. On the third press, with ads
        // enabled and no "has_pro", it resets to 0 and an interstitial loads instead of
        // navigating.
        AdManager.loadAttempts = AdManager.loadAttempts + 1;
        if (AdGate.isEnabled() && AdManager.loadAttempts == 3 && !this.getPreferences().getBoolean("has_pro", false)) {
            AdManager.loadAttempts = 0;
            String adId = this.C().getString(R.string.interstitial_3rd_click);
            startLoading(adId);
        } else {
            setupCamera();
        }
    }


    @Override
    public final void Z(View view, Bundle savedInstanceState) {
        super.Z(view, savedInstanceState);


        FragmentLogoSelectionBinding binding = this.getBinding();

        binding.toolbar.txtTitle.setText(this.getAppContext().getString(R.string.logo_selection));

        binding.toolbar.imgBack.setOnClickListener(new LogoBackClickListener(this));
        binding.fabChangeWatermark.setOnClickListener(new LogoSelectionClick(this));
        binding.imageViewUploadImage.setOnClickListener(new LogoPickerClick(this));


        logoList = this.getPreferences().getLogoModels(this.getAppContext());

        // keeps the first entry for each logo uri
        Iterable<LogoUri> savedLogos = this.getPreferences().getLogoModels(this.getAppContext());
        HashSet<Object> seenUris = new HashSet<>();
        ArrayList<LogoUri> distinctLogos = new ArrayList<>();
        // HashSet.add returns false for a URI already seen, so later duplicates are dropped.
        for (LogoUri savedLogo : savedLogos) {
            if (seenUris.add(savedLogo.getLogoUri()))
                distinctLogos.add(savedLogo);

        }

        logoList = new ArrayList<>(distinctLogos);
        // An empty list gets one selected "-1" entry, so the adapter always has something to show.
        if (logoList.size() == 0 && !containsLogo("-1")) {
            logoList.add(new LogoUri("-1", true));
        }

        // If several entries are flagged, the last one's index wins.
        for (LogoUri logoItem : logoList) {
            if (logoItem.getSelected()) {
                selectedIndex = this.logoList.indexOf(logoItem);
            }
        }

        logoModel = new LogoModel(this.logoList);
        Context context = this.getAppContext();
        logoAdapter = new LogoAdapter(context);
        RecyclerView recyclerView = this.getBinding().rvLogo;

        y();
        recyclerView.setLayoutManager(new GridLayoutManager(5));
        this.getLogoAdapter().logoChangeListener = this;

        this.getBinding().rvLogo.setAdapter(this.getLogoAdapter());
        if (logoList.size() > 0) {
            LogoModel model = logoModel;
            if (model != null) {
                LogoAdapter adapter = this.getLogoAdapter();
                ArrayList<LogoUri> modelLogos = model.getLogoList();
                adapter.logoList = modelLogos;
                this.getLogoAdapter().refresh();
                LogoAdapter selectionAdapter = this.getLogoAdapter();
                // The adapter's selectedPosition is assigned before select() is called with it.
                selectionAdapter.select(selectionAdapter.selectedPosition = this.selectedIndex, new Object());
            }

            Iterator<LogoUri> iterator = this.logoList.iterator();

            LogoUri selectedLogoUri;
            while (true) {
                if (!iterator.hasNext()) {
                    selectedLogoUri = null;
                    break;
                }

                LogoUri candidate = iterator.next();
                if (candidate.getSelected()) {
                    selectedLogoUri = candidate;
                    break;
                }
            }

            Context context1 = this.getAppContext();
            com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.c(context1).b(context1);
            requestManager.p(LoadOptions.defaults());
            // When no entry is flagged, the path becomes "null" and the placeholder drawable is
            // shown.
            File logoFile = new File(String.valueOf(selectedLogoUri != null ? selectedLogoUri.getLogoUri() : null));

            BaseLoadOptions loadOptions = (com.bumptech.glide.k_2) requestManager.l(logoFile).i(R.drawable.app_icon);

            ((com.bumptech.glide.k_2) loadOptions.applyTransform(ScaleMode.STANDARD, new ImageTransform()))
                    .x(this.getBinding().imageViewUploadImage);
        }

    }


    @Override
    public final void V() {
        super.V();
        // The banner is loaded only when ads are enabled and "has_pro" is false.
        if (AdGate.isEnabled() && !this.getPreferences().getBoolean("has_pro", false)) {

            HostActivity hostActivity = (HostActivity) this.d0();
            FrameLayout bannerContainer = this.getBinding().bannerContainer;
            String adId = this.C().getString(R.string.banner_id_details);
            AdManager.BannerLoader.loadBanner(hostActivity, bannerContainer, adId);
        }

    }

    public LogoSelectionFragment() {

        // Inflated lazily on the first getBinding() call, without a parent and without attaching.
        final class ViewBindingInflater extends LambdaBase implements NoArgFunction {
            @Override
            public final Object invoke() {
                View rootView = LogoSelectionFragment.this.z().inflate(R.layout.fragment_logo_selection, null,
                        false);

                // missingId is advanced before each lookup, so the exception names the first
                // required view that was not found.
                int missingId = R.id.bannerContainer;
                FrameLayout bannerContainer = (FrameLayout) androidx.appcompat.widget.n_2.d(rootView, R.id.bannerContainer);
                if (bannerContainer != null) {
                    missingId = R.id.dataView;
                    if ((RelativeLayout) androidx.appcompat.widget.n_2.d(rootView, R.id.dataView) != null) {
                        missingId = R.id.fabChangeWatermark;
                        ImageView fabChangeWatermark = (ImageView) androidx.appcompat.widget.n_2.d(rootView,
                                R.id.fabChangeWatermark);
                        if (fabChangeWatermark != null) {
                            missingId = R.id.imageViewUploadImage;
                            RoundedSqImageViewGallery imageViewUploadImage = (RoundedSqImageViewGallery) androidx.appcompat.widget.n_2.d(
                                    rootView, R.id.imageViewUploadImage);
                            if (imageViewUploadImage != null) {
                                missingId = R.id.rvLogo;
                                RecyclerView rvLogo = (RecyclerView) androidx.appcompat.widget.n_2.d(rootView, R.id.rvLogo);
                                if (rvLogo != null) {
                                    missingId = R.id.textviewRecentTitle;
                                    if ((TextView) androidx.appcompat.widget.n_2.d(rootView, R.id.textviewRecentTitle) != null) {
                                        missingId = R.id.toolbar;
                                        View toolbar = androidx.appcompat.widget.n_2.d(rootView, R.id.toolbar);
                                        if (toolbar != null) {
                                            TitleBarBinding titleBar = TitleBarBinding.bind(toolbar);
                                            return new FragmentLogoSelectionBinding((RelativeLayout) rootView, bannerContainer,
                                                    fabChangeWatermark, imageViewUploadImage, rvLogo, titleBar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }

            ViewBindingInflater() {
                super(0);
            }
        }
        this.binding$delegate = new SynchronizedLazy<>(new ViewBindingInflater());
        final class PrefsProvider extends LambdaBase implements NoArgFunction {
            PrefsProvider() {
                super(0);
            }

            @Override
            public final PreferenceHelper invoke() {
                // Deferred until first use, so the context is not read while the fragment is being
                // constructed.
                return PreferenceHelper.factory.get(LogoSelectionFragment.this.getAppContext());
            }

        }
        this.prefs = new SynchronizedLazy<>(new PrefsProvider());
        new LogoSelectionReceiver();

        this.logoList = new ArrayList<>();


        PickImageContract pickImageContract = new PickImageContract();
        pickImageLauncher = this.c0(new PickImageCallback(this), pickImageContract);


        LogoPickContract logoPickContract = new LogoPickContract();
        this.c0(new LogoPickResultCallback(this), logoPickContract);

        IntentResultContract cropContract = new IntentResultContract();
        this.cropImageLauncher = this.c0(new CropResultCallback(this), cropContract);
    }
}
