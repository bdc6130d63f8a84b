/*
 * Builds a live preview of a photo file name from optional parts: date and time, coordinates,
 * address, company, project, line, altitude, note and custom text. Each part keeps a checked flag
 * and a position in preferences. onViewCreated reads these, gives unsaved positions a default,
 * sorts the parts and hands the shared fileModels list to FileNameAdapter. The adapter reports
 * checks, drags, reorders and custom-text edits back through the listener interfaces. Each of
 * those callbacks saves preferences and calls updateFileName, which joins the checked parts with
 * underscores and shows the result, capped at 240 characters, with a counter. A time-update
 * broadcast registered in onViewCreated also calls updateFileName, and onDestroyView unregisters
 * it.
 */
package com.caldetor.datetimelocationproof.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FileNameAdapter;

import binding.FileNameBinding;
import app.ui.binding.TitleBarBinding;

import helpers.BaseFragment;
import app.fragment.CaldeTorDbHelper;

import app.camera.FileNameClickListener;
import app.camera.FileNamePositionComparator;
import callbacks.FileNameRunnable;

import app.image.AdGate;
import app.image.AdManager;
import app.image.PermissionUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.models.CheckedItem;
import com.caldetor.datetimelocationproof.models.FileNameModel;
import com.caldetor.datetimelocationproof.models.ItemModel;
import com.caldetor.datetimelocationproof.models.SettingsModel;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.CheckedListener;
import app.listeners.ClickListener;
import app.listeners.OnItemExpandListener;
import app.listeners.OnOrderChangedListener;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import helpers.ItemMoveCallback;

/**
 * Implements the adapter's listener interfaces and TextWatcher so that one object receives every
 * event the list produces and rebuilds the name after each one.
 */
public final class FileNameFragment extends BaseFragment<FileNameBinding>
        implements OnItemExpandListener, ClickListener, OnOrderChangedListener<FileNameModel>, CheckedListener, TextWatcher {

    /**
     * Created in onViewCreated, so it is null until the view exists; getFileAdapter returns this
     * field unchanged.
     */
    public FileNameAdapter fileAdapter;

    /**
     * Built around ItemMoveCallback in onViewCreated; onStartDrag needs it to be set before the
     * adapter asks for a drag.
     */
    public ItemTouchHelper touchHelper;

    /**
     * The binding is inflated on the first getBinding call, and the same instance is returned for
     * the rest of this fragment object's life.
     */
    public final Lazy<FileNameBinding> bindingLazy = LazyKt.lazy(() -> FileNameBinding.inflate(getLayoutInflater()));

    @Override
    public final FileNameBinding getBinding() {
        return (FileNameBinding) bindingLazy.getValue();
    }

    public CaldeTorDbHelper dbHelper;

    /**
     * customText holds the latest text from afterTextChanged, and while it is empty the fcustom
     * part falls back to the stored "custom_text". trimmedFileName is fileName with outer
     * whitespace removed, and it drives the 240-character check.
     */
    public String customText = "", trimmedFileName = "";
    /**
     * The last built name, without its trailing underscore; the preview and the counter both read
     * it.
     */
    public String fileName = "";


    /**
     * A zero-argument Kotlin function object, so that Kotlin's lazy can build the PreferenceHelper
     * when it is first needed rather than when the fragment is created.
     */
    private final class PreferencesInitializer extends Lambda implements Function0 {
        PreferencesInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return PreferenceHelper.Companion.getInstance(FileNameFragment.this.requireContext());
        }
    }

    /**
     * Resolved on the first getPreferences call, which needs the fragment to be attached because
     * the initializer calls requireContext.
     */
    public final Lazy preferencesLazy = LazyKt.lazy(new PreferencesInitializer());


    @Override
    public final PreferenceHelper getPreferences() {
        return (PreferenceHelper) preferencesLazy.getValue();
    }


    @Override
    public final void refreshUi() {
    }


    @Override
    public final void onLocationUpdated(Location location) {
    }


    @Override
    public final void onCaptureComplete() {
    }


    @Override
    public final void onPermissionsGranted() {
    }


    /**
     * Hides the soft keyboard before anything else, so it does not stay open over the next screen
     * or the interstitial.
     */
    @Override
    public final void handleBackPress() {
        Context context = requireContext();
        View decorView = requireActivity().getWindow().getDecorView();
        PermissionUtils.hideKeyboard(context, decorView);
        // loadAttempts is a static counter on AdManager, so presses in other places that touch it
        // share the same count.
        AdManager.loadAttempts++;

        // Every back press counts. When the counter has reached 3, ads are on and "has_pro" is
        // false, the interstitial is loaded instead of navigating, and the counter restarts at 0.
        if (AdGate.isAdsEnabled() && AdManager.loadAttempts >= 3 && !getPreferences().getBoolean("has_pro", false)) {
            AdManager.loadAttempts = 0;

            String string = getResources().getString(R.string.interstitial_3rd_click);
            startLoading(string);
        } else {
            setupCamera();
        }
    }

    /**
     * Despite its name, this only navigates to the config screen. getView is null once the view is
     * destroyed, and then the navigation is skipped.
     */
    @Override
    public final void setupCamera() {
        View view = getView();
        if (view != null) Navigation.findNavController(view).navigate(R.id.action_filename_to_ui_config, null);
    }

    /**
     * Rebuilds the name on each time-update broadcast, so the date and time parts stay current
     * while the screen is open.
     */
    public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            FileNameFragment.this.updateFileName();
        }
    };

    /**
     * Static and set in afterTextChanged as 240 minus the trimmed name length. It is negative when
     * the name is too long.
     */
    public static int remainingChars;

    /**
     * Preference key for the 24-hour option. Both the option list and updateFileName read it, so
     * they agree on the time format.
     */
    private static final String PREF_IS_24H = "24h_checked";

    /**
     * After onViewCreated and onOrderChanged this is the same list object as the adapter's items,
     * so adapter positions index it directly.
     */
    public ArrayList<FileNameModel> fileModels = new ArrayList<>();

    @Override
    public final void onViewCreated(View view, Bundle bundle) {

        super.onViewCreated(view, bundle);

        // ===================== инициализация базы файлов

        Context ctx = this.requireContext();
        // Must exist before the receiver is registered, because any broadcast runs updateFileName,
        // which queries this helper for company, project, line and note titles.
        dbHelper = new CaldeTorDbHelper(ctx);

        //=====================================

        Context context = requireContext();
        IntentFilter intentFilter = new IntentFilter("com.caldetor.datetimelocationproof.ACTION_TIME_UPDATE");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside the app. The
        // registration is on the context, which is why onDestroyView must undo it.
        ContextCompat.registerReceiver(context, timeReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);



        FileNameBinding binding = getBinding();

        TitleBarBinding toolbar = binding.toolbar;
        toolbar.txtTitle.setText(requireContext().getResources().getString(R.string.file_name));
        toolbar.imgBack.setOnClickListener(new FileNameClickListener(this));
        toolbar.imgSave.setVisibility(View.GONE);


        // A fresh list on every view creation, so returning to this screen does not add the nine
        // parts a second time.
        this.fileModels = new ArrayList<>();



        // ============================   TIME AND DATE  ===========================
        CheckedItem[] dateOptions;
        String string;
        CheckedItem checkedItem;
        // Four sub-options. "Date and time" and "hour min sec" are always created checked, and
        // only the day and 24-hour flags come from preferences.
        dateOptions = new CheckedItem[4];

        string = requireContext().getString(R.string.date_and_time);
        checkedItem = new CheckedItem(string, true);
        dateOptions[0] = checkedItem;

        string = requireContext().getString(R.string.day);
        boolean dayChecked = getPreferences().getBoolean("day_checked", false);
        checkedItem = new CheckedItem(string, dayChecked);
        dateOptions[1] = checkedItem;

        string = requireContext().getString(R.string.hour_min_sec);
        checkedItem = new CheckedItem(string, true);
        dateOptions[2] = checkedItem;

        string = requireContext().getString(R.string._24_hour);
        boolean is24Hour = getPreferences().getBoolean(PREF_IS_24H, false);
        checkedItem = new CheckedItem(string, is24Hour);
        dateOptions[3] = checkedItem;

        string = requireContext().getString(R.string.add_date_and_time);
        // Note the argument order: the default comes first and the key second. A result of -1
        // means no position was ever saved, and the loop further down replaces it.
        int datePosition = getPreferences().getInt(-1, "fdate_position");
        boolean fdateChecked = getPreferences().getBoolean("fdate_checked", true);

        FileNameModel dateItem = new FileNameModel("fdate", string, dateOptions, datePosition, fdateChecked, false, 2);
        fileModels.add(dateItem);
        // Writes back the value just read, or the default true, so "fdate_checked" exists in
        // preferences from the first visit on. The same write-back follows each part below, with
        // its own default.
        getPreferences().putBoolean("fdate_checked", getPreferences().getBoolean("fdate_checked", true));



        // ============================   LAT LANG  ================================
        CheckedItem[] latLongOptions;
        // Decimal starts checked and DMS unchecked. Only decimal_checked is read later, in
        // updateFileName.
        latLongOptions = new CheckedItem[2];

        string = requireContext().getString(R.string.decimal);
        boolean decimalChecked = getPreferences().getBoolean("decimal_checked", true);
        checkedItem = new CheckedItem(string, decimalChecked);
        latLongOptions[0] = checkedItem;

        string = requireContext().getString(R.string.dms);
        boolean dmsChecked = getPreferences().getBoolean("dms_checked", false);
        checkedItem = new CheckedItem(string, dmsChecked);
        latLongOptions[1] = checkedItem;


        string = requireContext().getString(R.string.add_lat_long);
        int latLongPosition = getPreferences().getInt(-1, "flatlong_position");
        boolean flatlongChecked = getPreferences().getBoolean("flatlong_checked", false);

        FileNameModel latLongItem = new FileNameModel("flatlong", string, latLongOptions, latLongPosition, flatlongChecked, false, 1);
        fileModels.add(latLongItem);
        getPreferences().putBoolean("flatlong_checked", getPreferences().getBoolean("flatlong_checked", false));



        // ===================================================================

        string = requireContext().getString(R.string.add_address);
        int addressPosition = getPreferences().getInt(-1, "faddress_position");
        boolean faddressChecked = getPreferences().getBoolean("faddress_checked", false);

        // Parts without sub-options pass "-" where the date, coordinate and altitude parts pass a
        // CheckedItem array.
        FileNameModel addressItem = new FileNameModel("faddress", string, "-", addressPosition, faddressChecked, false, 0);
        fileModels.add(addressItem);
        getPreferences().putBoolean("faddress_checked", getPreferences().getBoolean("faddress_checked", false));



        // ===================================================================

        string = requireContext().getString(R.string.company_name);
        int companyPosition = getPreferences().getInt(-1, "fcompany_position");
        boolean fcompanyChecked = getPreferences().getBoolean("fcompany_checked", false);

        FileNameModel companyItem = new FileNameModel("fcompany", string, "-", companyPosition, fcompanyChecked, false, 0);
        fileModels.add(companyItem);
        getPreferences().putBoolean("fcompany_checked", getPreferences().getBoolean("fcompany_checked", false));



        // ===================================================================

        string = requireContext().getString(R.string.project_name);
        int projectPosition = getPreferences().getInt(-1, "fproject_position");
        boolean fprojectChecked = getPreferences().getBoolean("fproject_checked", false);

        FileNameModel projectItem = new FileNameModel("fproject", string, "-", projectPosition, fprojectChecked, false, 0);
        fileModels.add(projectItem);
        getPreferences().putBoolean("fproject_checked", getPreferences().getBoolean("fproject_checked", false));



        // ===================================================================

        string = requireContext().getString(R.string.line_1);
        int linePosition = getPreferences().getInt(-1, "fline_position");
        boolean flineChecked = getPreferences().getBoolean("fline_checked", false);

        FileNameModel lineItem = new FileNameModel("fline", string, "-", linePosition, flineChecked, false, 0);
        fileModels.add(lineItem);
        getPreferences().putBoolean("fline_checked", getPreferences().getBoolean("fline_checked", false));



        // ===================================================================

        CheckedItem[] altitudeOptions;
        // Meter starts checked and feet unchecked. updateFileName reads only meter_checked to pick
        // the unit.
        altitudeOptions = new CheckedItem[2];

        string = requireContext().getString(R.string.meter);
        boolean meterChecked = getPreferences().getBoolean("meter_checked", true);
        checkedItem = new CheckedItem(string, meterChecked);
        altitudeOptions[0] = checkedItem;

        string = requireContext().getString(R.string.feet);
        boolean feetChecked = getPreferences().getBoolean("feet_checked", false);
        checkedItem = new CheckedItem(string, feetChecked);
        altitudeOptions[1] = checkedItem;

        string = requireContext().getString(R.string.altitude);
        int altitudePosition = getPreferences().getInt(-1, "faltitude_position");
        boolean faltitudeChecked = getPreferences().getBoolean("faltitude_checked", false);

        FileNameModel altitudeItem = new FileNameModel("faltitude", string, altitudeOptions, altitudePosition, faltitudeChecked, false, 1);
        fileModels.add(altitudeItem);
        getPreferences().putBoolean("faltitude_checked", getPreferences().getBoolean("faltitude_checked", false));

        // ===================================================================

        string = requireContext().getString(R.string.note);
        int notePosition = getPreferences().getInt(-1, "fnote_position");
        boolean fnoteChecked = getPreferences().getBoolean("fnote_checked", false);

        FileNameModel noteItem = new FileNameModel("fnote", string, "-", notePosition, fnoteChecked, false, 0);
        fileModels.add(noteItem);
        getPreferences().putBoolean("fnote_checked", getPreferences().getBoolean("fnote_checked", false));



        // ===================================================================



        string = requireContext().getString(R.string.add_custom_text);
        // This local variable hides the customText field, which stays empty until the first
        // afterTextChanged. The stored text, or the app name if none is stored, becomes the item's
        // value.
        String customText = getPreferences().getString("custom_text", requireContext().getString(R.string.app_name));
        int customPosition = getPreferences().getInt(-1, "fcustom_position");
        boolean fcustomChecked = getPreferences().getBoolean("fcustom_checked", false);
        FileNameModel customItem = new FileNameModel("fcustom", string, customText, customPosition, fcustomChecked, false, 3);
        fileModels.add(customItem);
        getPreferences().putBoolean("fcustom_checked", getPreferences().getBoolean("fcustom_checked", false));


        // ===================================================================

        int size = this.fileModels.size();

        // On a first run every position is -1, so the parts get the order in which they were
        // added: fdate 0, flatlong 1, faddress 2, fcompany 3, fproject 4, fline 5, faltitude 6,
        // fnote 7, fcustom 8. Each is saved under a key such as "fdate_position".
        for (int index = 0; index < size; index++) {
            // Устанавливаем позицию по порядку, если она не была задана ранее
            if (this.fileModels.get(index).getPosition() == -1) {
                this.fileModels.get(index).setPosition(index);
                getPreferences().putInt(index, this.fileModels.get(index).getIdentifier() + "_position");
            }
            Log.e("TAG", "initItems: " + this.fileModels.get(index).getPosition());
        }

        // Далее: сортируем список по полю position
        if (fileModels.size() > 1) {
            // After this sort the list order is the order used both for display and for building
            // the name.
            CollectionsKt.sortWith(fileModels, new FileNamePositionComparator<>());
        }

        this.fileAdapter = new FileNameAdapter(requireContext());

        FileNameAdapter fileAdapter = getFileAdapter();
        // The callback wraps the adapter so that drag gestures handled by touchHelper reach the
        // adapter, which then reports the new order through onOrderChanged.
        ItemMoveCallback itemMoveCallback = new ItemMoveCallback(fileAdapter);
        touchHelper = new ItemTouchHelper(itemMoveCallback);
        RecyclerView rvFileName = getBinding().rvFileName;
        touchHelper.attachToRecyclerView(rvFileName);


        // The adapter gets the same list reference, and all four listeners are set before
        // setAdapter so that no early event is missed.
        fileAdapter.items = fileModels;
        getFileAdapter().expandListener = this;
        getFileAdapter().orderListener = this;
        getFileAdapter().selectListener = this;
        getFileAdapter().textWatcher = this;
        binding.rvFileName.setAdapter(getFileAdapter());


    }


    /**
     * Walks fileModels in display order and appends each checked part followed by "_", then drops
     * the final "_". For example, with only the date part checked, day off and 24-hour on, the
     * builder holds "dd/MM/yyyy_HH:mm:ss_" formatted for now, and the name becomes
     * "dd/MM/yyyy_HH:mm:ss".
     */
    public final void updateFileName() {
        StringBuilder sb2 = new StringBuilder();

        for (FileNameModel fileNameModel : this.fileModels) {
            if (fileNameModel.getChecked()) {
                String str = fileNameModel.getIdentifier();
                switch (str) {
                    // The date, and the weekday when chosen, are appended here directly. The time
                    // goes through str so that it gets the shared trailing underscore below.
                    case "fdate":
                        sb2.append(ProofUtilsKt.formatDate("dd/MM/yyyy"));
                        sb2.append("_");
                        if (getPreferences().getBoolean("day_checked", false)) {
                            sb2.append(ProofUtilsKt.formatDate("EEEE"));
                            sb2.append("_");
                        }
                        str = getPreferences().getBoolean(PREF_IS_24H, false)
                                ? ProofUtilsKt.formatDate("HH:mm:ss")
                                : ProofUtilsKt.formatDate("hh:mm:ss a");
                        break;
                    case "flatlong":
                        // currentLocation comes from BaseFragment. Until a fix arrives, 0.0, 0.0
                        // is used instead of skipping the part.
                        LatLng latLng = new LatLng(currentLocation != null ? currentLocation.getLatitude() : 0.0,
                                currentLocation != null ? currentLocation.getLongitude() : 0.0);
                        int precision;
                        if (getPreferences().getBoolean("decimal_checked", true)) {
                            // decimal_checked true gives precision 0 and false gives 4. That int
                            // is what formatCoordinates receives.
                            precision = 0;
                        } else {
                            precision = 4;
                        }
                        str = ProofUtilsKt.formatCoordinates(latLng, precision);
                        break;
                    case "faddress":
                        // The most recent address held statically by BaseFragment, used as it
                        // stands.
                        str = BaseFragment.lastAddress;
                        break;

                    case "fcompany":
                        // The stored index, 0 by default, selects an entry from the list dbHelper
                        // returns. That list must contain that index for a title to be found. The
                        // project, line and note cases below follow the same pattern.
                        str = ((ItemModel) dbHelper.getCompanies().
                                get(getPreferences().getInt(0, "company_value_position"))).getTitle();
                        break;
                    case "fproject":
                        str = ((ItemModel) dbHelper.getProjects().get(getPreferences().getInt(0, "project_value_position"))).getTitle();

                        break;
                    case "fline":
                        str = ((ItemModel) dbHelper.getLines().get(getPreferences().getInt(0, "line_value_position"))).getTitle();
                        break;
                    case "faltitude":
                        // Unit 0 is passed for meters and 1 for feet.
                        if (getPreferences().getBoolean("meter_checked", true))
                            str = ProofUtilsKt.getAltitudeTextForUnit(requireContext(), 0);
                        else str = ProofUtilsKt.getAltitudeTextForUnit(requireContext(), 1);

                        break;
                    case "fcustom":
                        // While no edit has happened in this view, the field is empty and the
                        // saved text or the app name is used instead.
                        str = customText.isEmpty() ?
                                getPreferences().getString("custom_text", requireContext().getString(R.string.app_name)) :
                                customText;

                        break;
                    case "fnote":
                        str = ((ItemModel) dbHelper.getNotes().get(getPreferences().getInt(0, "note_value_position"))).getTitle();
                        break;
                    default:
                        // Unknown identifiers skip the append entirely, so they add no stray
                        // underscore.
                        continue;
                }

                sb2.append(str).append("_");
            }
        }

        // Logs the name without its trailing underscore, which is the same string that fileName
        // gets below.
        if (sb2.length() > 0) {
            Log.e("TAG", "setFileNameText: " + sb2.toString().substring(0, sb2.toString().length() - 1));
        }

        // Every appended part ends with "_", so a non-empty builder always ends with one, and it
        // is stripped here.
        if (StringsKt.endsWith(sb2.toString(), "_", false)) {
            fileName = sb2.toString().substring(0, sb2.toString().length() - 1);
        }

        // The builder is one character longer than fileName, so a 300-character builder gives a
        // 299-character fileName, of which the first 240 are shown.
        if (sb2.toString().length() > 240) {
            getBinding().txtFileName.setText(fileName.substring(0, 240));
        } else getBinding().txtFileName.setText(fileName);

        // Trimmed so that leading or trailing spaces from the custom text do not count toward the
        // limit checked in afterTextChanged.
        trimmedFileName = StringsKt.trim((CharSequence) fileName).toString();
        // The counter shows the smaller of the length and 240, so it never reads above "240 /
        // 240".
        if (fileName.length()>240){
          getBinding().txtCounter.setText("240 / 240");
      } else
        getBinding().txtCounter.setText(fileName.length() + " / 240");

        // Reset to white on every rebuild. afterTextChanged repaints it in the error color when
        // the name is too long.
        getBinding().txtCounter.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    }


    @Override
    public final void onDestroyView() {
        // The banner that onResume loads into bannerContainer is released with the view.
        if (AdManager.bannerAdView != null) {
            AdManager.bannerAdView.destroy();
        }
        // Registered again by every onViewCreated, so it goes with this view.
        requireContext().unregisterReceiver(timeReceiver);
        super.onDestroyView();
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {

        // Runs after every edit of the custom-text field in the list, which the adapter wires to
        // this fragment as its TextWatcher.
        customText = String.valueOf(editable);

        Log.e("TAG", "customText: " + customText.length());

        // remainingChars is computed from trimmedFileName after updateFileName runs, so it
        // reflects the name built from this text. For example, a name of 250
        // characters gives -10, which cuts 10 characters from the end of customText.

        updateFileName();
        remainingChars = 240 - trimmedFileName.length();
        // The warning and the red counter appear only when the trimmed name is over 240
        // characters. Otherwise the counter color is set back to white.
        if (trimmedFileName.length() > 240) {
            Snackbar.make(getBinding().root, "You have exceeded the maximum number of 240 characters in this field", Snackbar.LENGTH_SHORT).show();
            getBinding().txtCounter.setTextColor(ContextCompat.getColor(requireContext(), R.color.error_color));
        } else
            getBinding().txtCounter.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));

        // The raw text is stored first, so the preference always holds the latest input even when
        // the trimming below is skipped.
        getPreferences().putString("custom_text", customText);
        // Only an overshoot shortens anything. At exactly 240 characters remainingChars is 0 and
        // the text is kept as it is.
        if (remainingChars < 0) {
            try {
                // If the overshoot is larger than the custom text (length 5, remainingChars -10),
                // the end index is held at 0 and all of it is cut. Only the field and the preference are
                // shortened here; the editable text is not changed.
                String str = customText.substring(0, Math.max(0, customText.length() + remainingChars));
                customText = str;
                Log.e("TAG", "customText: " + customText);
                getPreferences().putString("custom_text", customText);
            } catch (Exception e) {

            }
        }


    }


    @Override
    public final void onItemClick(String identifier) {


    }


    @Override
    public final void onItemChecked(int position, boolean checked) {
        // position indexes fileModels, which is the adapter's item list.
        fileModels.get(position).setChecked(checked);

        for (int index = 0; index < fileModels.size(); index++) {
            // Rewrites the flag of every part, not only the one that changed, under keys such as
            // "fline_checked", so preferences always mirror the whole list.
            String str = fileModels.get(index).getIdentifier();
            getPreferences().putBoolean(str + "_checked", fileModels.get(index).getChecked());
        }
        // Rebuilds the name right away, so the preview and the counter show the new selection.
        updateFileName();
        Log.e("TAG", "onFilesRefreshed: " + getBinding().txtFileName.getText().toString().length());

    }


    @Override
    public final void onSettingsChanged(ArrayList<SettingsModel> arrayList) {

    }


    @Override
    public final void onOrderChanged(ArrayList<FileNameModel> arrayList) {
        // Adopts the adapter's reordered list and gives the same reference back to the adapter, so
        // both keep pointing at one list.
        fileModels = arrayList;
        fileAdapter.items = fileModels;


        // A runnable is posted to the main thread to run one second later, after the immediate
        // refresh below.
        new Handler(Looper.getMainLooper()).postDelayed(new FileNameRunnable(0, this), 1000L);
        getFileAdapter().notifyDataSetChanged();
        // Saves each part's new index as its position. For example, dragging fcustom to the top
        // stores fcustom_position 0 and shifts the others up by one, and the next onViewCreated
        // sorts by these values.
        for (int index = 0; index < fileModels.size(); index++) {
            String str = fileModels.get(index).getIdentifier();
            getPreferences().putInt(index, str + "_position");
        }
        updateFileName();

    }


    /**
     * Called by the adapter, for instance from a drag handle, to hand a row to touchHelper.
     * onViewCreated must have run first.
     */
    @Override
    public final void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        this.touchHelper.startDrag(viewHolder);
    }


    public final FileNameAdapter getFileAdapter() {
        return this.fileAdapter;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Loads a banner on every resume while ads are on and the "has_pro" flag is false.
        // onDestroyView destroys the banner again.
        if (AdGate.isAdsEnabled()) {
            if (!getPreferences().getBoolean("has_pro", false)) {
                AppCompatActivity activity = (AppCompatActivity) requireActivity();
                FrameLayout frameLayout = getBinding().bannerContainer;
                String string = getResources().getString(R.string.banner_id_details);
                AdManager.BannerLoader.loadBanner(activity, frameLayout, string);

            }
        }
    }
}
