package com.caldetor.datetimelocationproof.ui.fragments;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.FormatAdapter;
import app.billing.ProOrFormatClickListener;
import app.callbacks.FormatSelectionListener;
import app.camera.DelayedActionRunnable;
import app.camera.TitleSwitchListener;
import app.fragment.CaldeTorDbHelper;
import app.ui.binding.FormatSelectionBinding;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.models.FontsData;
import com.caldetor.datetimelocationproof.models.ItemFormatModel;
import com.caldetor.datetimelocationproof.models.ItemModel;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;
import com.google.android.gms.maps.model.LatLng;

import helpers.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The format picker of one stamp row, named by the "item_name" argument: the date and time pattern
 * (date), the coordinate style (latlong), the altitude unit (altitude), the map type (map), an entry of
 * the company, project, line or note pick-list, or the stamp font (fontStyle). It marks the saved
 * choice; a pick is saved and the screen goes back. The pick-lists can take a new entry, and company,
 * project and line have the switch that puts their title before the value on the stamp.
 */
public final class ItemFormatSelectionFragment extends BaseFragment<FormatSelectionBinding> implements FormatSelectionListener {
    public static final int DEFAULT_POSITION = 0;

    /** The row being formatted. */
    public String itemName = "fontStyle";
    /** The marked choice, an index into items. */
    public int selectedPosition = DEFAULT_POSITION;
    public final ArrayList<ItemFormatModel> items = new ArrayList<>();
    private FormatAdapter adapter;
    private FormatSelectionBinding binding;
    private PreferenceHelper preferences;

    @Override
    public final FormatSelectionBinding getBinding() {
        if (binding == null) {
            binding = FormatSelectionBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public final PreferenceHelper getPreferences() {
        if (preferences == null) {
            preferences = PreferenceHelper.factory.getInstance(getAppContext());
        }
        return preferences;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            itemName = arguments.getString("item_name", itemName);
        }
        FormatSelectionBinding formatBinding = getBinding();
        formatBinding.toolbar.txtTitle.setText(rowTitle());
        formatBinding.toolbar.imgBack.setOnClickListener(new ProOrFormatClickListener(1, this));
        selectedPosition = getPreferences().getInt(defaultPosition(), positionKey());
        boolean pickList = isPickList();
        formatBinding.llAddItem.setVisibility(pickList ? View.VISIBLE : View.GONE);
        formatBinding.btnAddItem.setOnClickListener(v -> addItem());
        // The note line has no title on the stamp.
        formatBinding.llTitleSwitch.setVisibility(pickList && !"note".equals(itemName) ? View.VISIBLE : View.GONE);
        formatBinding.switchTitle.setChecked(getPreferences().getBoolean(itemName + "_title_switch", true));
        formatBinding.switchTitle.setOnCheckedChangeListener(new TitleSwitchListener(this));
        loadItems();
        adapter = new FormatAdapter(getAppContext());
        adapter.viewType = "map".equals(itemName) ? 1 : 0;
        adapter.itemList = items;
        adapter.selectedPosition = selectedPosition;
        adapter.listener = this;
        formatBinding.rvFormatsList.setLayoutManager(new LinearLayoutManager(getAppContext()));
        formatBinding.rvFormatsList.setAdapter(adapter);
        // Brings the marked choice into view once the list is laid out.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunnable(this, 1), 300L);
        updateFormatPreview();
    }

    /** The preference that keeps the choice, as the stamp readers name it. */
    private String positionKey() {
        if ("map".equals(itemName) || "fontStyle".equals(itemName)) {
            return itemName + "_position";
        }
        return itemName + "_value_position";
    }

    private int defaultPosition() {
        switch (itemName) {
            case "date":
                return Integer.parseInt(getAppContext().getString(R.string.default_date_pos));
            case "fontStyle":
                return Integer.parseInt(getAppContext().getString(R.string.default_font_pos));
            case "map":
                return 3;
            default:
                return DEFAULT_POSITION;
        }
    }

    private boolean isPickList() {
        return "company".equals(itemName) || "project".equals(itemName) || "line".equals(itemName) || "note".equals(itemName);
    }

    /** The row's name as the stamp shows it. */
    private String rowTitle() {
        switch (itemName) {
            case "date":
                return getAppContext().getString(R.string.date_and_time);
            case "latlong":
                return getAppContext().getString(R.string.lat_long);
            case "altitude":
                return getAppContext().getString(R.string.altitude);
            case "map":
                return getAppContext().getString(R.string.map_type);
            case "fontStyle":
                return getAppContext().getString(R.string.font_style);
            case "company":
                return getPreferences().getString("company_name", getAppContext().getString(R.string.def_company_name));
            case "project":
                return getPreferences().getString("project_name", getAppContext().getString(R.string.def_project_name));
            case "line":
                return getPreferences().getString("line_name", getAppContext().getString(R.string.def_line_name));
            default:
                return getAppContext().getString(R.string.def_note_name);
        }
    }

    /** Fills items with the row's choices, each shown as the stamp would show it now. */
    public final void loadItems() {
        items.clear();
        switch (itemName) {
            case "date":
                for (String pattern : getResources().getStringArray(R.array.datetime_format_array)) {
                    items.add(new ItemFormatModel(ProofUtilsKt.formatDate(pattern), "-"));
                }
                break;
            case "latlong":
                Location location = currentLocation;
                LatLng latLng = location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : new LatLng(0.0, 0.0);
                // The styles of ProofUtilsKt.formatCoordinates: 0 plain, 1 to 6 the FormatUtils ones.
                for (int style = 0; style <= 6; style++) {
                    items.add(new ItemFormatModel(ProofUtilsKt.formatCoordinates(latLng, style), "-"));
                }
                break;
            case "altitude":
                items.add(new ItemFormatModel(getAppContext().getString(R.string.meters), ProofUtilsKt.getAltitudeTextForUnit(getAppContext(), 0)));
                items.add(new ItemFormatModel(getAppContext().getString(R.string.feet_unit), ProofUtilsKt.getAltitudeTextForUnit(getAppContext(), 1)));
                break;
            case "map":
                // In the order of "map_position" (MapReadyCallback: terrain, hybrid, normal, satellite).
                String[] names = getResources().getStringArray(R.array.map_list);
                int[] pictures = {R.drawable.map_terrain, R.drawable.map_hybrid, R.drawable.map_normal, R.drawable.map_satellite};
                for (int i = 0; i < names.length; i++) {
                    items.add(new ItemFormatModel(names[i], "-", pictures[i]));
                }
                break;
            case "fontStyle":
                for (Object font : ProofUtilsKt.loadFonts(getAppContext())) {
                    items.add(new ItemFormatModel(((FontsData) font).getTypeFaceName(), "-"));
                }
                break;
            default:
                for (ItemModel entry : pickList(getDbHelper())) {
                    items.add(new ItemFormatModel(entry.getTitle(), "-"));
                }
                break;
        }
    }

    private List<ItemModel> pickList(CaldeTorDbHelper db) {
        switch (itemName) {
            case "company":
                return db.getCompanies();
            case "project":
                return db.getProjects();
            case "line":
                return db.getLines();
            default:
                return db.getNotes();
        }
    }

    /**
     * Adds the typed entry to the row's pick-list and picks it. The lists put the newest entry first, so
     * the saved position is looked up again rather than kept.
     */
    public final void addItem() {
        String text = getBinding().edtNewItem.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        CaldeTorDbHelper db = getDbHelper();
        switch (itemName) {
            case "company":
                db.insertCompany(text);
                break;
            case "project":
                db.insertProject(text);
                break;
            case "line":
                db.insertLine(text);
                break;
            default:
                db.insertNote(text);
                break;
        }
        getBinding().edtNewItem.setText("");
        loadItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTitle().equals(text)) {
                selectedPosition = i;
                adapter.selectedPosition = i;
                getPreferences().putInt(i, positionKey());
                break;
            }
        }
        adapter.notifyDataSetChanged();
        updateFormatPreview();
    }

    /** Shows the stamp line as it reads with the marked choice and the title switch (which it saves). */
    public final void updateFormatPreview() {
        FormatSelectionBinding formatBinding = getBinding();
        String value = "-";
        if (selectedPosition >= 0 && selectedPosition < items.size()) {
            ItemFormatModel item = items.get(selectedPosition);
            value = "-".equals(item.getSubTitle()) ? item.getTitle() : item.getSubTitle();
        }
        if (formatBinding.llTitleSwitch.getVisibility() == View.VISIBLE) {
            getPreferences().putBoolean(itemName + "_title_switch", formatBinding.switchTitle.isChecked());
            if (formatBinding.switchTitle.isChecked()) {
                value = rowTitle() + " : " + value;
            }
        }
        formatBinding.txtPreview.setText(value);
    }

    @Override
    public final void onFormatSelected(int position) {
        selectedPosition = position;
        getPreferences().putInt(position, positionKey());
        updateFormatPreview();
        setupCamera();
    }

    @Override
    public final void handleBackPress() {
        setupCamera();
    }

    /** Back to the screen that opened this one. */
    @Override
    public final void setupCamera() {
        View view = getView();
        if (view != null) {
            Navigation.findNavController(view).navigateUp();
        }
    }

    @Override
    public final void onLocationUpdated(Location location) {
        // The coordinates and the altitude follow the fix.
        if (adapter != null && ("latlong".equals(itemName) || "altitude".equals(itemName))) {
            loadItems();
            adapter.notifyDataSetChanged();
            updateFormatPreview();
        }
    }

    @Override
    public final void onCaptureComplete() {
    }

    @Override
    public final void onPermissionsGranted() {
    }

    @Override
    public final void refreshUi() {
    }
}
