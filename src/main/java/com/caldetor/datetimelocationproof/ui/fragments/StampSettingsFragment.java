/*
 * Shows and edits the settings for the photo stamp. These are a logo switch and logo picker, a map
 * switch with its map-type label, and a drag-reorderable list of eight text items: address,
 * coordinates, altitude, date, company, project, line and note. onViewCreated builds that list
 * from preferences and database rows, hands it to StampSettingsAdapter, and registers this
 * fragment as the adapter's callback for taps, switches and reordering. A time broadcast refreshes
 * the date item, and onLocationUpdated refreshes the altitude and coordinate items and starts a
 * reverse geocode whose result goes through updateAddress. Every change the user makes to order or
 * switches is written back to preferences under keys built from each item's identifier.
 */
package com.caldetor.datetimelocationproof.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StampSettingsAdapter;
import helpers.BaseFragment;
import app.fragment.CaldeTorDbHelper;
import app.image.AdGate;
import app.image.AdManager;
import app.image.UiUtilsKt;
import databinding.FragmentStampSettingsBinding;
import databinding.LogoItemBinding;
import databinding.MapItemBinding;
import app.ui.binding.TitleBarBinding;
import app.camera.AddressUpdateCoroutine;
import handlers.BackClickListener;
import app.camera.FormatSelectionNavigator;
import app.camera.LogoCheckClickListener;
import app.camera.LogoSelectionNavigator;
import app.camera.MapCheckListener;
import app.camera.SettingsPositionComparator;
import helpers.ItemMoveCallback;
import app.listeners.CheckedListener;
import app.listeners.ClickListener;
import app.listeners.DragListener;
import app.listeners.OnItemExpandListener;
import app.listeners.OnOrderChangedListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.ads.AdView;
import androidx.core.content.ContextCompat;
import com.caldetor.datetimelocationproof.models.FileNameModel;
import com.caldetor.datetimelocationproof.models.ItemModel;
import com.caldetor.datetimelocationproof.models.LogoUri;
import com.caldetor.datetimelocationproof.models.SettingsModel;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is its own callback target: onViewCreated stores it in five adapter fields, so
 * taps, switch toggles, reorders and drag starts on list rows all come back to the methods below.
 */
public final class StampSettingsFragment extends BaseFragment<FragmentStampSettingsBinding> implements
		ClickListener,
		CheckedListener,
		OnItemExpandListener,
		OnOrderChangedListener<SettingsModel>,
		DragListener {
   /**
    * Static, so one flag is shared by every instance of this fragment. It is set by onPickerOpened
    * and cleared by onPickerClosed. While it is true, both the time receiver and onLocationUpdated
    * leave the list untouched.
    */
   public static boolean timeUpdatePaused;
   /**
    * Null until onViewCreated runs. The getters, the receiver and onLocationUpdated dereference
    * it, so none of them may run before the view exists.
    */
   public StampSettingsAdapter settingsAdapter;
   /**
    * Created in onViewCreated around an ItemMoveCallback for the same adapter. onStartDrag uses it
    * to begin a drag from a row's handle.
    */
   public ItemTouchHelper touchHelper;
   /**
    * Inflated on the first getBinding call and then reused for the life of this fragment object,
    * across view recreations.
    */
   public final Lazy<FragmentStampSettingsBinding> bindingLazy = LazyKt.lazy(() -> FragmentStampSettingsBinding.inflate(getLayoutInflater()));
   public final Lazy<PreferenceHelper> prefsLazy = LazyKt.lazy(
         () -> PreferenceHelper.factory.create(getAppContext()));
   /**
    * The adapter holds this same list object, not a copy, so a set on it changes what the adapter
    * binds. The code reads an item's position as its index here.
    */
   public ArrayList<SettingsModel> settingsList = new ArrayList<>();
   /**
    * Registered in onViewCreated and removed in onDestroyView, so it delivers only while a view
    * exists.
    */
   public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
      @Override
      public final void onReceive(Context context, Intent intent) {
         // Skipped while a picker is open, so the date text stays fixed until onPickerClosed.
         if (!timeUpdatePaused) {
            String dateText = ProofUtilsKt.getCurrentDateText(getAppContext());
            // Linear search for the first item whose identifier is "date"; model ends as null if
            // none matches.
            Iterator<SettingsModel> iterator = settingsList.iterator();
            SettingsModel model;
            do {
               if (!iterator.hasNext()) {
                  model = null;
                  break;
               }
               model = iterator.next();
            } while (!"date".equals(model.getIdentifier()));
            if (model != null) {
               // The stored position doubles as the index into settingsList. This holds after
               // onViewCreated or onOrderChanged has stored index-matching positions.
               int position = model.getPosition();
               // A new model with only the value text replaced; title, position, checked and
               // enabled are carried over from the old one.
               SettingsModel updated = new SettingsModel(model.getIdentifier(), model.getTitle(), dateText,
                     model.getPosition(), model.getChecked(), model.getEnabled());
               getSettingsAdapter().notifyItemChanged(model.getPosition(), model);
               settingsList.set(position, updated);
            }
         }
      }
   };
   /**
    * First filled in onViewCreated with the saved logos, then replaced by the copy that has
    * duplicate paths removed.
    */
   public ArrayList<LogoUri> logoUris = new ArrayList<>();

   /**
    * Called from the geocoding coroutine, which may run off the main thread on the IO dispatcher
    * or in the platform callback. It starts AddressUpdateCoroutine on the main dispatcher in the
    * fragment's lifecycle scope, so the address work runs on the UI thread and is cancelled with
    * the lifecycle.
    */
   public static final void updateAddress(StampSettingsFragment fragment, List addresses) {
      LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
      BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AddressUpdateCoroutine(addresses, fragment, null));
   }

   @Override
   public final void onDestroyView() {
      // The banner is held in a static on AdManager. It is destroyed here along with this view,
      // and a later onViewCreated loads a new one.
      AdView bannerAdView = AdManager.bannerAdView;
      if (bannerAdView != null) {
         bannerAdView.destroy();
      }
      // Registered again by every onViewCreated, so it goes with this view.
      getAppContext().unregisterReceiver(timeReceiver);
      super.onDestroyView();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // configureWindowInsets runs again on every resume, and the banner, if one exists, resumes
      // its paused state.
      configureWindowInsets();
      AdView bannerAdView = AdManager.bannerAdView;
      if (bannerAdView != null) {
         bannerAdView.resume();
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // A banner is loaded only when AdGate is enabled and the "has_pro" preference is false or
      // missing.
      if (AdGate.isEnabled() && !getPreferences().getBoolean("has_pro", false)) {
         AppCompatActivity activity = (AppCompatActivity) requireActivity();
         FrameLayout bannerContainer = getBinding().bannerContainer;
         String bannerId = getResources().getString(com.caldetor.datetimelocationproof.R.string.banner_id_details);
         AdManager.BannerLoader.loadBanner(activity, bannerContainer, bannerId);
      }

      // RECEIVER_NOT_EXPORTED limits delivery of this action to broadcasts sent from within this
      // app. Registration uses the application context, so onDestroyView must unregister on that
      // same context.
      ContextCompat.registerReceiver(getAppContext(), timeReceiver, new IntentFilter("com.caldetor.datetimelocationproof.ACTION_TIME_UPDATE"), ContextCompat.RECEIVER_NOT_EXPORTED);
      FragmentStampSettingsBinding binding = getBinding();
      binding.toolbar.txtTitle.setText(getAppContext().getString(com.caldetor.datetimelocationproof.R.string.stamp));
      binding.toolbar.imgBack.setOnClickListener(new BackClickListener(this));
      binding.toolbar.imgSave.setVisibility(View.GONE);
      // The switch starts from "logo_checked", which defaults to off.
      binding.logo.switchAttr.setChecked(getPreferences().getBoolean("logo_checked", false));
      CompoundButton logoSwitch = binding.logo.switchAttr;
      // The checked-change listener is cleared and a click listener is attached instead, so only a
      // user tap on the switch reaches LogoCheckClickListener; the setChecked above does not.
      logoSwitch.setOnCheckedChangeListener(null);
      binding.logo.switchAttr.setOnClickListener(new LogoCheckClickListener(this, binding));
      binding.logo.root.setOnClickListener(new LogoSelectionNavigator(this));
      logoUris = getPreferences().getLogoModels(getAppContext());

      // Keep only the first entry for each logo path
      Iterable<LogoUri> savedLogos = getPreferences().getLogoModels(getAppContext());
      // HashSet.add returns false for a path already seen, so the first saved entry for each path
      // wins. Example: entries with paths A, A, B keep the first A and B.
      HashSet<Object> seenUris = new HashSet<>();
      ArrayList<LogoUri> distinctLogos = new ArrayList<>();
      for (LogoUri logo : savedLogos) {
         if (seenUris.add(logo.getLogoUri())) {
            distinctLogos.add(logo);
         }
      }

      logoUris = new ArrayList<>(distinctLogos);
      // With at least one logo saved, the first entry flagged selected is shown. If none is
      // flagged, selectedLogo stays null.
      if (logoUris.size() > 0) {
         Iterator<LogoUri> iterator = logoUris.iterator();
         LogoUri selectedLogo;
         do {
            if (!iterator.hasNext()) {
               selectedLogo = null;
               break;
            }
            selectedLogo = iterator.next();
         } while (!selectedLogo.getSelected());

         Context context = getAppContext();
         RequestManager requestManager = Glide.with(context);
         // String.valueOf turns a null path into the text "null", and Glide is then asked to load
         // a file by that name, with app_icon as the placeholder.
         String logoPath = String.valueOf(selectedLogo != null ? selectedLogo.getLogoUri() : null);
         RequestBuilder<Drawable> requestOptions = requestManager.load(new File(logoPath)).placeholder(com.caldetor.datetimelocationproof.R.drawable.app_icon);
         requestOptions.fitCenter().into(getBinding().logo.imgLogo);
      }

      // Map stamping defaults to on when "map_checked" is absent. The listener is attached after
      // setChecked, so restoring the state does not fire MapCheckListener.
      getBinding().map.switchAttr.setChecked(getPreferences().getBoolean("map_checked", true));
      getBinding().map.switchAttr.setOnCheckedChangeListener(new MapCheckListener(this));
      FragmentStampSettingsBinding mapBinding = getBinding();
      // The stored "map_position" indexes the map_list string array to pick the label. An index
      // outside that array would throw here.
      mapBinding.map.txtMapType.setText(getAppContext().getResources().getStringArray(com.caldetor.datetimelocationproof.R.array.map_list)[getPreferences().getInt(3, "map_position")]);
      mapBinding.map.root.setOnClickListener(new FormatSelectionNavigator(this));
      // onViewCreated can run again on the same fragment instance after its view was destroyed.
      // Without the clear, the eight items would be appended a second time.
      settingsList.clear();
      ArrayList companies = getDbHelper().getCompanies();
      ArrayList projects = getDbHelper().getProjects();
      ArrayList lines = getDbHelper().getLines();
      ArrayList notes = getDbHelper().getNotes();
      // Each of the four tables gets one default row when empty, and is reread. The lookups below
      // read index "*_value_position", falling back to 0, and need at least one row. Example: an
      // empty companies table gets def_company_value inserted, so companies.get(0) succeeds.
      if (companies.isEmpty()) {
         CaldeTorDbHelper dbHelper = getDbHelper();
         String defaultValue = getAppContext().getString(com.caldetor.datetimelocationproof.R.string.def_company_value);
         dbHelper.insertCompany(defaultValue);
         companies = getDbHelper().getCompanies();
      }

      if (projects.isEmpty()) {
         CaldeTorDbHelper dbHelper = getDbHelper();
         String defaultValue = getAppContext().getString(com.caldetor.datetimelocationproof.R.string.def_project_value);
         dbHelper.insertProject(defaultValue);
         projects = getDbHelper().getProjects();
      }

      if (lines.isEmpty()) {
         CaldeTorDbHelper dbHelper = getDbHelper();
         String defaultValue = getAppContext().getString(com.caldetor.datetimelocationproof.R.string.def_line_value);
         dbHelper.insertLine(defaultValue);
         lines = getDbHelper().getLines();
      }

      if (notes.isEmpty()) {
         CaldeTorDbHelper dbHelper = getDbHelper();
         String defaultValue = getAppContext().getString(com.caldetor.datetimelocationproof.R.string.def_note_value);
         dbHelper.insertNote(defaultValue);
         notes = getDbHelper().getNotes();
      }

      String addressTitle = getAppContext().getString(com.caldetor.datetimelocationproof.R.string.address);
      // The value shows lastAddress as it stands when the view is built; onLocationUpdated and the
      // geocode path refresh it later.
      settingsList.add(new SettingsModel("address", addressTitle, lastAddress, getPreferences().getInt(-1, "address_position"), getPreferences().getBoolean("address_checked", true), true));
      // Writes back the effective checked state, so the key exists with its default after the
      // first visit. Example: nothing stored yet for "address_checked", so getBoolean returns true
      // and true is saved. The same pattern follows each item.
      getPreferences().putBoolean(settingsList.get(0).getIdentifier() + "_checked", getPreferences().getBoolean(settingsList.get(0).getIdentifier() + "_checked", true));

      String latLongTitle = getAppContext().getString(com.caldetor.datetimelocationproof.R.string.lat_long);
      Location latitudeSource = currentLocation;
      // With no current location, both coordinates fall back to 0.0, so the item shows the
      // formatted origin until the first fix arrives.
      double latitude = latitudeSource != null ? latitudeSource.getLatitude() : 0.0;
      Location longitudeSource = currentLocation;
      double longitude = longitudeSource != null ? longitudeSource.getLongitude() : 0.0;
      // "latlong_value_position" picks the coordinate format, falling back to 0. onLocationUpdated
      // uses the same key, so both paths format alike.
      String latLongText = ProofUtilsKt.formatCoordinates(new LatLng(latitude, longitude), getPreferences().getInt(0, "latlong_value_position"));
      settingsList.add(new SettingsModel("latlong", latLongTitle, latLongText, getPreferences().getInt(-1, "latlong_position"), getPreferences().getBoolean("latlong_checked", true), false));
      getPreferences().putBoolean(settingsList.get(1).getIdentifier() + "_checked", getPreferences().getBoolean(settingsList.get(1).getIdentifier() + "_checked", true));

      Log.e("TAG", "stampSettings: " + ProofUtilsKt.getAltitudeText(getAppContext()));
      String altitudeTitle = getAppContext().getString(com.caldetor.datetimelocationproof.R.string.altitude);
      String altitudeText = ProofUtilsKt.getAltitudeText(getAppContext());
      settingsList.add(new SettingsModel("altitude", altitudeTitle, altitudeText, getPreferences().getInt(-1, "altitude_position"), getPreferences().getBoolean("altitude_checked", true), true));
      getPreferences().putBoolean(settingsList.get(2).getIdentifier() + "_checked", getPreferences().getBoolean(settingsList.get(2).getIdentifier() + "_checked", true));

      String dateTitle = getAppContext().getString(com.caldetor.datetimelocationproof.R.string.date_and_time);
      String dateText = ProofUtilsKt.getCurrentDateText(getAppContext());
      settingsList.add(new SettingsModel("date", dateTitle, dateText, getPreferences().getInt(-1, "date_position"), getPreferences().getBoolean("date_checked", true), false));
      getPreferences().putBoolean(settingsList.get(3).getIdentifier() + "_checked", getPreferences().getBoolean(settingsList.get(3).getIdentifier() + "_checked", true));

      String defaultCompanyName = getAppContext().getString(com.caldetor.datetimelocationproof.R.string.def_company_name);
      String companyName = getPreferences().getString("company_name", defaultCompanyName);
      // The saved value position picks one database row whose title becomes the shown value. An
      // index past the end of the list would throw. The project and line lookups below work the
      // same way.
      String companyValue = ((ItemModel) companies.get(getPreferences().getInt(0, "company_value_position"))).getTitle();
      // Company, project and line take their display titles from editable preferences, falling
      // back to resource defaults, and start unchecked.
      settingsList.add(new SettingsModel("company", companyName, companyValue, getPreferences().getInt(-1, "company_position"), getPreferences().getBoolean("company_checked", false), true));
      getPreferences().putBoolean(settingsList.get(4).getIdentifier() + "_checked", getPreferences().getBoolean(settingsList.get(4).getIdentifier() + "_checked", false));

      String defaultProjectName = getAppContext().getString(com.caldetor.datetimelocationproof.R.string.def_project_name);
      String projectName = getPreferences().getString("project_name", defaultProjectName);
      String projectValue = ((ItemModel) projects.get(getPreferences().getInt(0, "project_value_position"))).getTitle();
      settingsList.add(new SettingsModel("project", projectName, projectValue, getPreferences().getInt(-1, "project_position"), getPreferences().getBoolean("project_checked", false), true));
      getPreferences().putBoolean(settingsList.get(5).getIdentifier() + "_checked", getPreferences().getBoolean(settingsList.get(5).getIdentifier() + "_checked", false));

      String defaultLineName = getAppContext().getString(com.caldetor.datetimelocationproof.R.string.def_line_name);
      String lineName = getPreferences().getString("line_name", defaultLineName);
      String lineValue = ((ItemModel) lines.get(getPreferences().getInt(0, "line_value_position"))).getTitle();
      settingsList.add(new SettingsModel("line", lineName, lineValue, getPreferences().getInt(-1, "line_position"), getPreferences().getBoolean("line_checked", false), true));
      getPreferences().putBoolean(settingsList.get(6).getIdentifier() + "_checked", getPreferences().getBoolean(settingsList.get(6).getIdentifier() + "_checked", false));

      // Unlike the three items above, the note title always comes from the resource string and is
      // not read from preferences. The note item starts checked.
      String noteName = getAppContext().getString(com.caldetor.datetimelocationproof.R.string.def_note_name);
      String noteValue = ((ItemModel) notes.get(getPreferences().getInt(0, "note_value_position"))).getTitle();
      settingsList.add(new SettingsModel("note", noteName, noteValue, getPreferences().getInt(-1, "note_position"), getPreferences().getBoolean("note_checked", true), true));
      getPreferences().putBoolean(settingsList.get(7).getIdentifier() + "_checked", getPreferences().getBoolean(settingsList.get(7).getIdentifier() + "_checked", true));

      // Items without a stored position take their index in the list
      int size = settingsList.size();
      // The list index fills in any missing position and is saved. Example: on a first run every
      // item reads -1, so address gets 0, latlong 1 and so on up to note at 7, and "note_position"
      // is stored as 7.
      for (int i = 0; i < size; i++) {
         if (settingsList.get(i).getPosition() == -1) {
            settingsList.get(i).setPosition(i);
            getPreferences().putInt(i, settingsList.get(i).getIdentifier() + "_position");
         }
      }

      List<SettingsModel> sortedSettings = settingsList;
      // The list always holds eight items at this point, so the sort always runs. It puts items
      // into their stored display order before the adapter sees them.
      if (sortedSettings.size() > 1) {
         CollectionsKt.sortWith(sortedSettings, new SettingsPositionComparator<>());
      }

      Context context = getAppContext();
      settingsAdapter = new StampSettingsAdapter(context);
      // ItemMoveCallback drives the adapter when rows are dragged. The adapter then reports the
      // new order through onOrderChanged.
      ItemMoveCallback moveCallback = new ItemMoveCallback(getSettingsAdapter());
      (touchHelper = new ItemTouchHelper(moveCallback)).attachToRecyclerView(getBinding().rvSettings);
      getBinding().rvSettings.setNestedScrollingEnabled(false);
      // Passes the list object itself. Later set calls on settingsList are seen by the adapter
      // until onOrderChanged swaps in a new list.
      getSettingsAdapter().settings = settingsList;
      getSettingsAdapter().adapterCallback = this;
      getSettingsAdapter().touchCallback = this;
      getSettingsAdapter().orderListener = this;
      getSettingsAdapter().clickCallback = this;
      getSettingsAdapter().dragListener = this;
      getBinding().rvSettings.setAdapter(getSettingsAdapter());
   }

   @Override
   public final void onItemClick(String identifier) {
      // Five of the identifiers always open the format selection screen, with the identifier
      // passed as "item_name". Latlong and altitude open it only when their condition holds and
      // otherwise reach the snackbar. "address" and any other identifier fall to default and do
      // nothing.
      switch (identifier) {
         case "project": {
            View view = getView();
            // getView is null once the view is gone, so the tap is dropped instead of navigating.
            if (view != null) {
               Bundle bundle = BundleKt.bundleOf(new Pair<>("item_name", "project"));
               Navigation.findNavController(view).navigate(com.caldetor.datetimelocationproof.R.id.action_stamp_settings_to_format_selection, bundle);
            }
            return;
         }
         case "latlong":
            // Lat/long opens the screen only when AdGate is enabled and lastAddress is not "-".
            // Otherwise control breaks out to the snackbar below.
            if (AdGate.isEnabled() && !"-".equals(lastAddress)) {
               View view = getView();
               if (view != null) {
                  Bundle bundle = BundleKt.bundleOf(new Pair<>("item_name", "latlong"));
                  Navigation.findNavController(view).navigate(com.caldetor.datetimelocationproof.R.id.action_stamp_settings_to_format_selection, bundle);
               }
               return;
            }
            // Example: AdGate disabled, or lastAddress still "-": the switch is left and the
            // snackbar below is shown.
            break;
         case "date": {
            View view = getView();
            if (view != null) {
               Bundle bundle = BundleKt.bundleOf(new Pair<>("item_name", "date"));
               Navigation.findNavController(view).navigate(com.caldetor.datetimelocationproof.R.id.action_stamp_settings_to_format_selection, bundle);
            }
            return;
         }
         case "line": {
            View view = getView();
            if (view != null) {
               Bundle bundle = BundleKt.bundleOf(new Pair<>("item_name", "line"));
               Navigation.findNavController(view).navigate(com.caldetor.datetimelocationproof.R.id.action_stamp_settings_to_format_selection, bundle);
            }
            return;
         }
         case "note": {
            View view = getView();
            if (view != null) {
               Bundle bundle = BundleKt.bundleOf(new Pair<>("item_name", "note"));
               Navigation.findNavController(view).navigate(com.caldetor.datetimelocationproof.R.id.action_stamp_settings_to_format_selection, bundle);
            }
            return;
         }
         case "company": {
            View view = getView();
            if (view != null) {
               Bundle bundle = BundleKt.bundleOf(new Pair<>("item_name", "company"));
               Navigation.findNavController(view).navigate(com.caldetor.datetimelocationproof.R.id.action_stamp_settings_to_format_selection, bundle);
            }
            return;
         }
         case "altitude":
            // Altitude follows the same rule, using the current altitude text instead of
            // lastAddress.
            if (AdGate.isEnabled() && !"-".equals(ProofUtilsKt.getAltitudeText(getAppContext()))) {
               View view = getView();
               if (view != null) {
                  Bundle bundle = BundleKt.bundleOf(new Pair<>("item_name", "altitude"));
                  Navigation.findNavController(view).navigate(com.caldetor.datetimelocationproof.R.id.action_stamp_settings_to_format_selection, bundle);
               }
               return;
            }
            break;
         default:
            return;
      }

      // Reached only from the latlong and altitude cases when their condition fails; every other
      // path returns earlier.
      Snackbar.make(getBinding().root, getString(com.caldetor.datetimelocationproof.R.string.text_enable_internet), Snackbar.LENGTH_SHORT).show();
   }

   @Override
   public final void onCheckedChanged(int position, boolean isChecked) {
      // The position is the row index in settingsList. After updating that one item, the checked
      // flag of every item is saved again, not just the one that changed.
      settingsList.get(position).setChecked(isChecked);
      int size = settingsList.size();
      for (int i = 0; i < size; i++) {
         getPreferences().putBoolean(settingsList.get(i).getIdentifier() + "_checked", settingsList.get(i).getChecked());
      }
   }

   @Override
   public final void onOrderChanged(ArrayList<SettingsModel> list) {
      // The adapter's list is replaced by the reordered one, so later reads here and in the
      // adapter share the new object.
      settingsList = list;
      getSettingsAdapter().settings = settingsList;
      // A second full refresh is posted to the main looper one second after the immediate one
      // below.
      new Handler(Looper.getMainLooper()).postDelayed(() -> getSettingsAdapter().notifyDataSetChanged(), 1000L);
      getSettingsAdapter().notifyDataSetChanged();
      int size = settingsList.size();
      for (int i = 0; i < size; i++) {
         // Each item's new index becomes its stored position. Example: dragging note to the top
         // stores "note_position" as 0 and moves every item that was above it down by one.
         getPreferences().putInt(i, settingsList.get(i).getIdentifier() + "_position");
      }
   }

   @Override
   public final void onStartDrag(RecyclerView.ViewHolder viewHolder) {
      // Called by the adapter when a row's drag handle is touched. It needs onViewCreated to have
      // created touchHelper.
      touchHelper.startDrag(viewHolder);
   }

   @Override
   public final void onLocationUpdated(Location location) {
      // A null location changes nothing. When AdGate is disabled, the shared calendar is set to
      // the fix's own timestamp.
      if (location != null) {
         // Without a network connection the clock follows the GPS fix
         if (!AdGate.isEnabled()) {
            long time = location.getTime();
            calendar.setTimeInMillis(time);
         }

         // While a picker is open, geocoding and both list refreshes are skipped; only the
         // calendar update above still happens.
         if (!timeUpdatePaused) {
            if (Geocoder.isPresent()) {
               // Any geocode still running from an earlier fix is cancelled before a new one
               // starts, so at most one job is tracked at a time.
               Job previousJob = getGeocodeJob();
               if (previousJob != null) {
                  previousJob.cancel(null);
               }

               // Coroutine body for the lifecycle-scope launch below. create and invoke follow the
               // SuspendLambda pattern, building a fresh instance per run and calling
               // invokeSuspend once.
               final class GeocodeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                  GeocodeCoroutine(Continuation<Object> completion) {
                     super(2, completion);
                  }

                  @Override
                  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                     return (Continuation) new GeocodeCoroutine((Continuation<Object>) completion);
                  }

                  @Override
                  public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                     return ((GeocodeCoroutine) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                  }

                  @Override
                  public final Object invokeSuspend(Object result) {
                     try {
                        Geocoder geocoder = new Geocoder(getAppContext(), Locale.getDefault());
                        // On Android 13 and above, the listener form of getFromLocation delivers
                        // results through a callback. Older versions use the blocking form, which
                        // runs here on the IO thread. Both ask for at most one address.
                        if (UiUtilsKt.isAndroid13OrAbove()) {
                           StampSettingsFragment fragment = StampSettingsFragment.this;
                           geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1,
                                 addresses -> StampSettingsFragment.updateAddress(fragment, addresses));
                        } else {
                           List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                           StampSettingsFragment.updateAddress(StampSettingsFragment.this, addresses);
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                     return Unit.INSTANCE;
                  }
               }

               // Runs on the IO dispatcher within the fragment's lifecycle scope. The Job is kept
               // so the next fix can cancel it.
               setGeocodeJob(BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GeocodeCoroutine(null)));
            }

            // Same search-and-replace as the time receiver, here refreshing the altitude text from
            // the current altitude reading.
            Iterator<SettingsModel> iterator = settingsList.iterator();
            SettingsModel altitudeModel;
            do {
               if (!iterator.hasNext()) {
                  altitudeModel = null;
                  break;
               }
               altitudeModel = iterator.next();
            } while (!"altitude".equals(altitudeModel.getIdentifier()));

            if (altitudeModel != null) {
               int position = altitudeModel.getPosition();
               SettingsModel updated = new SettingsModel(altitudeModel.getIdentifier(), altitudeModel.getTitle(),
                     ProofUtilsKt.getAltitudeText(getAppContext()), altitudeModel.getPosition(),
                     altitudeModel.getChecked(), altitudeModel.getEnabled());
               getSettingsAdapter().notifyItemChanged(altitudeModel.getPosition(), altitudeModel);
               settingsList.set(position, updated);
            }

            // The coordinates come from this fix, and the format comes from the saved
            // "latlong_value_position".
            SettingsModel latLongModel = null;
            Iterator<SettingsModel> latLongIterator = settingsList.iterator();
            while (latLongIterator.hasNext()) {
               SettingsModel candidate = latLongIterator.next();
               if ("latlong".equals(candidate.getIdentifier())) {
                  latLongModel = candidate;
                  break;
               }
            }

            if (latLongModel != null) {
               int position = latLongModel.getPosition();
               SettingsModel updated = new SettingsModel(latLongModel.getIdentifier(), latLongModel.getTitle(),
                     ProofUtilsKt.formatCoordinates(new LatLng(location.getLatitude(), location.getLongitude()),
                     getPreferences().getInt(0, "latlong_value_position")), latLongModel.getPosition(), latLongModel.getChecked(),
                     latLongModel.getEnabled());
               getSettingsAdapter().notifyItemChanged(latLongModel.getPosition(), latLongModel);
               settingsList.set(position, updated);
            }
         }
      }
   }

   @Override
   public final void handleBackPress() {
      // Back from this screen closes the whole hosting activity and does not pop the navigation
      // stack.
      requireActivity().finish();
   }

   @Override
   public final void onPermissionsGranted() {
   }

   @Override
   public final void onCaptureComplete() {
   }

   @Override
   public final void refreshUi() {
   }

   @Override
   public final FragmentStampSettingsBinding getBinding() {
      return bindingLazy.getValue();
   }

   public final StampSettingsAdapter getSettingsAdapter() {
      return settingsAdapter;
   }

   /** The same adapter, under the name AddressUpdateCoroutine uses. */
   public final StampSettingsAdapter getAdapter() {
      return settingsAdapter;
   }

   @Override
   public final void onPickerOpened() {
      // Freezes the date, altitude and coordinate refreshes for every instance until
      // onPickerClosed.
      timeUpdatePaused = true;
   }

   @Override
   public final void onFileNamesChanged(ArrayList<FileNameModel> list) {
   }

   @Override
   public final void onPickerClosed() {
      timeUpdatePaused = false;
   }

   @Override
   public final void setupCamera() {
   }

   @Override
   public final PreferenceHelper getPreferences() {
      return prefsLazy.getValue();
   }
}
