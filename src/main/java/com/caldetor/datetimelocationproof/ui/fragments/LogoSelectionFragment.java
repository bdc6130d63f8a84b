/*
 * Runs the logo picker screen: a five-column grid of saved logos plus a "-1" entry, and a large
 * preview of the chosen logo. The list is read from PreferenceHelper in onViewCreated with
 * duplicates dropped and handed to LogoAdapter. Each choice comes back through onLogoChanged,
 * which loads the file into the preview and calls saveLogoList to reorder, mark and persist the
 * list. Picked and cropped images come in through result launchers registered in the constructor,
 * and applyLogo puts a saved logo file at the front. Back navigation leads to stamp settings, with
 * ad loading gated by AdGate and the "has_pro" preference.
 */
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

import androidx.activity.result.ActivityResultLauncher;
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
import com.yalantis.ucrop.UCrop;
import com.bumptech.glide.RequestManager;

import contracts.IntentResultContract;
import contracts.LogoPickContract;
import contracts.PickImageContract;

import helpers.BaseFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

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

import kotlinx.coroutines.Job;
import kotlin.LazyKt;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;

import app.callbacks.LogoChangeListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import kotlin.Lazy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;

import crop.CropResultCallback;

import picker.PickImageCallback;

import androidx.navigation.Navigation;

public final class LogoSelectionFragment extends BaseFragment<FragmentLogoSelectionBinding> implements LogoChangeListener {

    /**
     * Set to true by each onLogoChanged and reset to false when a crop is launched.
     */
    public boolean dataChanged;
    /**
     * Last logo chosen; saveLogoList compares its string form with each entry's logo string, and a
     * value of "-1" takes a separate branch there.
     */
    public Uri selectedLogoUri;
    /**
     * Entries shown by the adapter and stored in preferences; when present, the "-1" entry is kept
     * at index 0 by saveLogoList.
     */
    public ArrayList<LogoUri> logoList;
    public LogoModel logoModel;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Position handed to the adapter as selected: on load it comes from the stored selected flags,
     * and saveLogoList sets it to 0 or 1.
     */
    public int selectedIndex;
    /**
     * Built on the first getPreferences() call from PreferenceHelper.factory, so the context is
     * needed only then and not at construction.
     */
    public final Lazy prefs;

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
     * Navigates to stamp settings only while getView() is non-null; otherwise the call does nothing.
     */
    @Override
    public final void setupCamera() {
        View v = getView();
        if (v != null) {
            Navigation.findNavController(v).navigate(R.id.action_logo_selection_to_stamp_settings, null);
        }

    }

    @Override
    public final void onPermissionsGranted() {

    }

    @Override
    public final void onCaptureComplete() {
    }

    /**
     * Inflates the view binding on the first getBinding() call and returns that same instance
     * afterwards.
     */
    public final Lazy bindingLazy;

    @Override
    public final FragmentLogoSelectionBinding getBinding() {
        return (FragmentLogoSelectionBinding) this.bindingLazy.getValue();
    }

    public LogoAdapter logoAdapter;


    public final LogoAdapter getLogoAdapter() {
        return this.logoAdapter;
    }

    /** Leaves the screen as the back key does. */
    public final void closeScreen() {
        // Going through handleBackPress means each call also advances the shared back-press ad
        // counter.
        handleBackPress();
    }

    /**
     * Adds the logo saved at this file Uri first in the list (behind the "-1" entry) and selects
     * it. At most ten logos are kept: with ten already, the new one is refused.
     */
    public final void applyLogo(Uri logoUri) {
        // Counts real logos only, so the "-1" entry does not count toward the limit; [-1, A..J]
        // already holds ten logos, so a new one is dropped.
        int logos = 0;
        for (LogoUri logo : logoList) {
            if (!"-1".equals(logo.getLogoUri())) {
                logos++;
            }
        }
        if (logos >= 10) {
            return;
        }
        // After this insert, onLogoChanged runs saveLogoList, which moves "-1" back to the front:
        // [-1, A] becomes [new, -1, A], then [-1, new, A], with selectedIndex 1.
        logoList.add(0, new LogoUri(logoUri.getPath(), true));
        // The Uri is rebuilt from the path so that its string form equals the stored path, which
        // lets saveLogoList match and mark this entry.
        onLogoChanged(Uri.parse(logoUri.getPath()));
        // The adapter gets the same list object and the index computed by saveLogoList before it
        // redraws.
        getLogoAdapter().logoUris = logoList;
        getLogoAdapter().selectedPosition = selectedIndex;
        getLogoAdapter().refresh();
    }

    public ActivityResultLauncher<String> pickImageLauncher;
    public final ActivityResultLauncher<Intent> cropImageLauncher;
    public Bitmap logoBitmap;
    public Job saveJob;

    /**
     * Linear scan with Objects.equals, so a null argument matches an entry whose logo string is
     * null.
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
        selectedLogoUri = logoUri;

        Log.e("TAG", "onLogoChanged: " + selectedLogoUri);

        dataChanged = true;
        Context context = this.getAppContext();
        RequestManager requestManager = Glide.with(context);
        requestManager.applyDefaultRequestOptions(new RequestOptions());
        // The Uri's string form is used directly as a file path, which fits the plain paths that
        // applyLogo passes in.
        File logoFile = new File(String.valueOf(selectedLogoUri));

        // The app icon shows until the file is decoded.
        requestManager.load(logoFile).placeholder(R.drawable.app_icon).into(this.getBinding().imageViewUploadImage);
        // Persisting here saves every selection at once, whether it comes from the grid or from
        // applyLogo.
        saveLogoList();

    }

    public final void launchCrop(Uri uri) {
        dataChanged = false;
        // Every crop writes to the same cache file, so each new crop replaces the previous output.
        Uri outPath = Uri.fromFile(new File(this.getAppContext().getCacheDir(), "SampleCropImage.png"));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, uri);
        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, outPath);
        Bundle options = new Bundle();
        // Asks uCrop to compress the output as PNG, which matches the .png file name.
        options.putString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.PNG.name());
        bundle.putAll(options);

        // getAppContext() must return an Activity here, or the cast throws ClassCastException.
        Activity activity = (Activity) this.getAppContext();
        ActivityResultLauncher<Intent> launcher = cropImageLauncher;
        intent.setClass(activity, UCropActivity.class);
        intent.putExtras(bundle);
        // The result arrives in CropResultCallback, which the constructor registers with this
        // launcher.
        launcher.launch(intent);
    }


    @Override
    public final void onDestroyView() {
        // The banner AdView is held statically in AdManager, so it is destroyed here together with
        // the view.
        AdView bannerAd = AdManager.bannerAdView;
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        // Cancels any pending save so it does not run after this point; super.onDestroyView() is called last.
        Job job = saveJob;
        if (job != null) {
            job.cancel(null);
        }


        super.onDestroyView();
    }

    public final void saveLogoList() {
        // An empty list is neither changed nor saved.
        if (logoList.isEmpty() == false) {
            if (!Objects.equals(String.valueOf(selectedLogoUri), "-1")) {
                // Walks from the last index down to 0 and removes only the first "-1" it meets,
                // which is the last one in the list; the loop stops after index 0.
                int index = logoList.size();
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

                // At ten or more entries no "-1" entry is put back, and selectedIndex below
                // becomes 0.
                if (logoList.size() < 10) {
                    // puts the "-1" entry at the front of the list
                    Collections.reverse(logoList);
                    // Reversing, appending and reversing again inserts at index 0 and keeps the
                    // order of the others: [A, B] becomes [B, A], then [B, A, -1], then [-1, A,
                    // B].
                    logoList.add(new LogoUri("-1", false));
                    Collections.reverse(logoList);
                }

                for (LogoUri logoUri : logoList) {

                // Only entries whose string equals selectedLogoUri stay selected; every other
                // entry is cleared.
                logoUri.setSelected(Objects.equals(String.valueOf(selectedLogoUri), logoUri.getLogoUri()));
                // Gives the same result on each pass: 1 when a "-1" entry exists and the list has
                // at most ten entries, otherwise 0.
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

                // When "-1" itself is chosen, the selection resets to index 0, and whatever entry
                // sits there is marked.
                selectedIndex = 0;

                for (LogoUri logo : logoList)
                    logo.setSelected(false);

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
        // AdManager.loadAttempts is static and rises even when ads are off. With ads on and no
        // "has_pro", the first two presses navigate, and the third resets the count to 0 and loads
        // the interstitial instead of navigating.
        AdManager.loadAttempts = AdManager.loadAttempts + 1;
        if (AdGate.isEnabled() && AdManager.loadAttempts >= 3 && !this.getPreferences().getBoolean("has_pro", false)) {
            AdManager.loadAttempts = 0;
            String adId = this.getResources().getString(R.string.interstitial_3rd_click);
            startLoading(adId);
        } else {
            setupCamera();
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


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
        for (LogoUri savedLogo : savedLogos) {
            // Keeps the stored order, because HashSet.add returns false for a repeated logo
            // string.
            if (seenUris.add(savedLogo.getLogoUri()))
                distinctLogos.add(savedLogo);

        }

        logoList = new ArrayList<>(distinctLogos);
        // An empty stored list gets a single selected "-1" entry.
        if (logoList.size() == 0 && !containsLogo("-1")) {
            logoList.add(new LogoUri("-1", true));
        }

        // Scans the whole list, so the last entry flagged as selected decides selectedIndex; if
        // none is flagged, the earlier value stays, which is 0 on a new fragment.
        for (LogoUri logoItem : logoList) {
            if (logoItem.getSelected()) {
                selectedIndex = this.logoList.indexOf(logoItem);
            }
        }

        logoModel = new LogoModel(this.logoList);
        Context context = this.getAppContext();
        logoAdapter = new LogoAdapter(context);
        RecyclerView recyclerView = this.getBinding().rvLogo;

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Taps in the adapter come back through onLogoChanged on this fragment.
        this.getLogoAdapter().listener = this;

        this.getBinding().rvLogo.setAdapter(this.getLogoAdapter());
        if (logoList.size() > 0) {
            LogoModel model = logoModel;
            if (model != null) {
                LogoAdapter adapter = this.getLogoAdapter();
                ArrayList<LogoUri> modelLogos = model.getLogoList();
                adapter.logoUris = modelLogos;
                this.getLogoAdapter().refresh();
                LogoAdapter selectionAdapter = this.getLogoAdapter();
                // Stores selectedIndex as the adapter's selectedPosition and passes that same
                // value to select.
                selectionAdapter.select(selectionAdapter.selectedPosition = this.selectedIndex, new Object());
            }

            // Takes the first entry flagged as selected for the preview, which can differ from
            // selectedIndex when several entries are flagged.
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

            Context appContext = this.getAppContext();
            RequestManager requestManager = Glide.with(appContext);
            requestManager.applyDefaultRequestOptions(new RequestOptions());
            // With no selected entry, String.valueOf yields the text "null" as the path.
            File logoFile = new File(String.valueOf(selectedLogoUri != null ? selectedLogoUri.getLogoUri() : null));

            RequestBuilder<Drawable> loadOptions = requestManager.load(logoFile).placeholder(R.drawable.app_icon);

            (loadOptions.fitCenter())
                    .into(this.getBinding().imageViewUploadImage);
        }

    }


    @Override
    public final void onResume() {
        super.onResume();
        // The banner is requested on every resume unless AdGate is off or "has_pro" is set.
        if (AdGate.isEnabled() && !this.getPreferences().getBoolean("has_pro", false)) {

            AppCompatActivity hostActivity = (AppCompatActivity) this.requireActivity();
            FrameLayout bannerContainer = this.getBinding().bannerContainer;
            String adId = this.getResources().getString(R.string.banner_id_details);
            AdManager.BannerLoader.loadBanner(hostActivity, bannerContainer, adId);
        }

    }

    public LogoSelectionFragment() {

        this.bindingLazy = LazyKt.lazy(() -> FragmentLogoSelectionBinding.inflate(getLayoutInflater()));
        final class PrefsProvider extends Lambda implements Function0 {
            PrefsProvider() {
                super(0);
            }

            @Override
            public final PreferenceHelper invoke() {
                // Resolved only when prefs is first read, by which point getAppContext() can
                // supply a context.
                return PreferenceHelper.factory.get(LogoSelectionFragment.this.getAppContext());
            }

        }
        this.prefs = LazyKt.lazy(new PrefsProvider());
        new LogoSelectionReceiver();

        this.logoList = new ArrayList<>();


        PickImageContract pickImageContract = new PickImageContract();
        // Registration happens in the constructor because AndroidX allows
        // registerForActivityResult only before the fragment is created.
        pickImageLauncher = this.registerForActivityResult(pickImageContract, new PickImageCallback(this));


        LogoPickContract logoPickContract = new LogoPickContract();
        this.registerForActivityResult(logoPickContract, new LogoPickResultCallback(this));

        IntentResultContract cropContract = new IntentResultContract();
        // This is the launcher that launchCrop uses.
        this.cropImageLauncher = this.registerForActivityResult(cropContract, new CropResultCallback(this));
    }
}
