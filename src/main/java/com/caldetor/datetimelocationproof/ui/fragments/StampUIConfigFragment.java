/*
 * Builds the stamp settings screen from saved preferences. On view creation it loads a banner for
 * non-pro users when ads are enabled, registers a receiver for a time-update broadcast, and seeds
 * default font and background colour lists when they are empty. It then fills the colour swatches
 * and labels and gives each row a click handler that receives this fragment. The binding and the
 * preference helper are built on first access and reused. onDestroyView unregisters the receiver
 * and destroys the shared banner, and onResume posts a delayed UI task and resumes that banner.
 */
package com.caldetor.datetimelocationproof.ui.fragments;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import helpers.BaseFragment;

import app.ui.binding.StampUiConfigBinding;
import app.ui.binding.TitleBarBinding;

import com.google.gson.Gson;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.models.ColorModel;
import com.caldetor.datetimelocationproof.models.FontsData;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;

import kotlin.text.StringsKt;

import app.billing.ShareDialogListener;
import app.billing.SingleDismissListener;

import java.util.ArrayList;

import app.camera.StampUIConfigBackClick;
import app.camera.StampUIConfigDismissListener;
import app.camera.StampColorFontClick;
import app.camera.StampColorBgClick;
import app.camera.OpenFontSettingsAction;
import app.camera.OpenLogoSettingsAction;
import app.camera.CameraUiUpdateTask;
import app.camera.OpenFontStyleSelectionAction;
import app.camera.OpenLogoPositionAction;
import app.camera.OpenStampPositionAction;
import app.camera.OpenFilenameSettingsAction;

import app.image.AdGate;
import app.image.AdManager;

import enums.PositionUtils;

import com.google.android.gms.ads.AdView;

public final class StampUIConfigFragment extends BaseFragment<StampUiConfigBinding> {

    /**
     * Inflated on the first getBinding() call. Later calls return the same binding.
     */
    public final Lazy bindingLazy =
            LazyKt.lazy(new StampBindingFactory());

    /**
     * Created on the first getPreferences() call through StampPrefsFactory, using whatever
     * requireContext() returns at that moment.
     */
    public final Lazy prefsLazy =
            LazyKt.lazy(new StampPrefsFactory());

    /**
     * One instance is kept for the fragment's lifetime because unregistering in onDestroyView must
     * pass the same object that onViewCreated registered.
     */
    public final TimeUpdateReceiver timeUpdateReceiver = new TimeUpdateReceiver();

    @Override
    public final void setupCamera() {
        // Not used
    }

    @Override
    public final void onCaptureComplete() {
        // Not needed in this fragment
    }

    /**
     * Location updates are ignored; the screen shows no location data.
     */
    @Override
    public final void onLocationUpdated(Location location) {
    }

    @Override
    public final void onPermissionsGranted() {
    }

    @Override
    public final void refreshUi() {
    }

    @Override
    public final void handleBackPress() {
        // Back press closes the whole host activity rather than popping this fragment.
        requireActivity().finish();
    }

    @Override
    public final StampUiConfigBinding getBinding() {
        // The first call inflates the layout, so any caller before onViewCreated pays that cost
        // and gets the same instance later.
        return (StampUiConfigBinding) bindingLazy.getValue();
    }

    @Override
    public final PreferenceHelper getPreferences() {
        // The first call needs the fragment attached, because the factory calls requireContext()
        // and that throws otherwise.
        return (PreferenceHelper) prefsLazy.getValue();
    }

    /**
     * The dialog is not cancelable, so back or an outside tap cannot close it; it closes through a
     * button, and then the dismiss listener runs with the given position.
     */
    public static final void showLogoToggleDialog(StampUIConfigFragment fragment, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        String title = fragment.getString(R.string.logo_stamp);
        builder.setTitle(title);
        builder.setCancelable(false);
        String message = fragment.getString(R.string.logo_toggle_text);
        builder.setMessage(message);
        builder.setPositiveButton(fragment.getString(R.string.yes), new ShareDialogListener(2, fragment));
        builder.setNegativeButton(fragment.getString(R.string.no), new SingleDismissListener(1));
        StampUIConfigDismissListener dismissListener = new StampUIConfigDismissListener(fragment, position);
        builder.setOnDismissListener(dismissListener);
        builder.create().show();
    }

    @Override
    public final void onDestroyView() {
        // onViewCreated registers the receiver, but this may run without a matching registration.
        // unregisterReceiver then throws IllegalArgumentException, which the catch swallows.
        try {
            requireContext().unregisterReceiver(timeUpdateReceiver);
        } catch (Exception e) {
            // The receiver may not be registered
        }
        // bannerAdView is a static field shared through AdManager, so this destroys whatever
        // banner it holds at this moment.
        AdView bannerAd = AdManager.bannerAdView;
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // The superclass teardown runs only after the receiver and the banner have been handled.
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The task runs 300 ms later on the main thread and holds this fragment until then. It is
        // posted after super.onResume() and does not wait for the banner resume below.
        new Handler(Looper.getMainLooper()).postDelayed(new CameraUiUpdateTask(this, 1), 300L);
        AdView bannerAd = AdManager.bannerAdView;
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A missing "has_pro" key counts as not pro, so the banner loads whenever ads are enabled.
        if (AdGate.isEnabled() && !getPreferences().getBoolean("has_pro", false)) {
            // The cast throws ClassCastException if the host is not an AppCompatActivity.
            AppCompatActivity hostActivity = (AppCompatActivity) requireActivity();
            FrameLayout bannerContainer = getBinding().bannerContainer;
            String bannerId = getResources().getString(R.string.banner_id_details);
            AdManager.BannerLoader.loadBanner(hostActivity, bannerContainer, bannerId);
        }
        // Paired with the unregister call in onDestroyView. A second pass through onViewCreated
        // without onDestroyView would
        // register this same receiver again.
        ContextCompat.registerReceiver(requireContext(), timeUpdateReceiver, new IntentFilter("com.caldetor.datetimelocationproof.ACTION_TIME_UPDATE"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Each list gets exactly one default entry only when it is empty, so a user's saved
        // colours are never overwritten.
        ArrayList<ColorModel> fontColors = getPreferences().getColorsList();
        ArrayList<ColorModel> bgColors = getPreferences().getBgColorsList();
        if (fontColors.isEmpty()) {
            // -1 is 0xFFFFFFFF, opaque white, the same value as the Color.WHITE default read
            // below.
            fontColors.add(new ColorModel(-1, ProofUtilsKt.colorName(-1)));
            SharedPreferences.Editor editor = getPreferences().prefs.edit();
            // The list is serialized with Gson and stored under the key "colorsList".
            editor.putString("colorsList", new Gson().toJson(fontColors)).apply();
            editor.apply();
        }
        if (bgColors.isEmpty()) {
            // -16777216 is 0xFF000000, opaque black, the same value as the Color.BLACK default
            // read below.
            bgColors.add(new ColorModel(-16777216, ProofUtilsKt.colorName(-16777216)));
            SharedPreferences.Editor editor = getPreferences().prefs.edit();
            editor.putString("colorsListBG", new Gson().toJson(bgColors)).apply();
            editor.apply();
        }
        StampUiConfigBinding binding = getBinding();
        try {
            // The saved colour the stamp uses; a colour-wheel pick has no swatch position. An
            // unparsable hex string throws IllegalArgumentException, which ends in the catch's white
            // tint. A missing key reads as opaque white.
            int color = getPreferences().getInt(Color.WHITE, "saved_color_font");
            // The int is turned into a hex string and parsed back, so the tint is exactly that
            // string's colour.
            binding.imgStampColor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ProofUtilsKt.toHexString(color))));
        } catch (Exception e) {
            binding.imgStampColor.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                    R.color.white)));
        }
        try {
            // A missing key reads as opaque black, but a parse failure in the catch tints the
            // swatch white, not black.
            int color = getPreferences().getInt(Color.BLACK, "saved_color_bg");
            binding.imgBgColor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ProofUtilsKt.toHexString(color))));
        } catch (Exception e) {
            binding.imgBgColor.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                    R.color.white)));
        }
        // The save icon is hidden because this screen has nothing to save from the toolbar.
        binding.toolbar.imgSave.setVisibility(View.GONE);
        // If nothing is stored, the defaults are a font size of 14 and logo size 1.0, which is
        // "Small".
        float fontSize = getPreferences().getFloat("fontSize", 14.0F);
        float logoSize = getPreferences().getFloat("logoSize", 1.0F);
        int savedLogoPosition = getPreferences().getInt(1, "logoPosition");
        // Positions are stored as ordinals; unknown values fall back to the second constant
        int logoPosition = 2;
        for (int position : PositionUtils.values(2)) {
            if (PositionUtils.ordinal(position) == savedLogoPosition) {
                logoPosition = position;
                break;
            }
        }
        // The same ordinal lookup as for the logo. A stored value that matches no constant's
        // ordinal leaves the initial value 2.
        int savedStampPosition = getPreferences().getInt(1, "stampPosition");
        int stampPosition = 2;
        for (int position : PositionUtils.values(2)) {
            if (PositionUtils.ordinal(position) == savedStampPosition) {
                stampPosition = position;
                break;
            }
        }
        // The cast truncates toward zero, so 14.7 shows as "14".
        binding.txtFontSize.setText(String.valueOf((int) fontSize));
        // Only exactly 1.0 and 2.0 get their own labels. Any other value, such as 1.5 or 3.0,
        // shows "Large".
        binding.txtLogoSize.setText(logoSize == 1.0F ? "Small" : logoSize == 2.0F ? "Medium" : "Large");
        ArrayList fonts = ProofUtilsKt.getFonts(requireContext());
        PreferenceHelper prefs = getPreferences();
        String defaultFontPosition = requireContext().getString(R.string.default_font_pos);
        // The index comes from "fontStyle_position", or from the default_font_pos resource when
        // that key is missing. A non-numeric resource throws NumberFormatException, and an index
        // outside the font list throws IndexOutOfBoundsException.
        String typeFaceName = ((FontsData) fonts.get(prefs.getInt(Integer.parseInt(defaultFontPosition), "fontStyle_position")))
                .getTypeFaceName();
        // The match ignores case, and replace removes every ".ttf" in the name, not only the
        // suffix; for example, "Roboto.TTF" becomes "Roboto".
        if (StringsKt.endsWith(typeFaceName, ".ttf", true)) {
            typeFaceName = StringsKt.replace(typeFaceName, ".ttf", "", true);
        }
        // A ".otf" name is stripped the same way, so a name such as "Lato.otf" is shown as "Lato".
        String fontName = StringsKt.endsWith(typeFaceName, ".otf", true)
                ? StringsKt.replace(typeFaceName, ".otf", "", true) : typeFaceName;
        binding.txtFontStyle.setText(fontName);
        TextView txtLogoPosition = binding.txtLogoPosition;
        int logoOrdinal = PositionUtils.ordinal(logoPosition);
        String logoPositionText;
        // Only ordinal 0 means "Left"; every other ordinal is shown as "Right".
        if (logoOrdinal != 0) {
            logoPositionText = "Right";
        } else {
            logoPositionText = "Left";
        }
        txtLogoPosition.setText(logoPositionText);
        TextView txtStampPosition = binding.txtStampPosition;
        int stampOrdinal = PositionUtils.ordinal(stampPosition);
        String stampPositionText;
        // Only ordinal 0 means "Top"; every other ordinal is shown as "Bottom".
        if (stampOrdinal != 0) {
            stampPositionText = "Bottom";
        } else {
            stampPositionText = "Top";
        }
        txtStampPosition.setText(stampPositionText);
        // Each handler is given this fragment, so the handlers run against this fragment's binding
        // and preferences.
        binding.toolbar.imgBack.setOnClickListener(new StampUIConfigBackClick(this));
        binding.rlFontColor.setOnClickListener(new StampColorFontClick(this));
        binding.rlBgColor.setOnClickListener(new StampColorBgClick(this));
        binding.rlFontSize.setOnClickListener(new OpenFontSettingsAction(this));
        binding.rlLogoSize.setOnClickListener(new OpenLogoSettingsAction(this));
        binding.rlFontStyle.setOnClickListener(new OpenFontStyleSelectionAction(this));
        binding.rlLogoPosition.setOnClickListener(new OpenLogoPositionAction(this));
        binding.rlStampPosition.setOnClickListener(new OpenStampPositionAction(this));
        binding.rlFileName.setOnClickListener(new OpenFilenameSettingsAction(this));
    }

    /**
     * Supplies the inflated binding for bindingLazy. It runs at most once, through LazyKt.lazy.
     */
    private final class StampBindingFactory extends Lambda<StampUiConfigBinding> implements Function0<StampUiConfigBinding> {

        public StampBindingFactory() {
            super(0);
        }

        @Override
        public StampUiConfigBinding invoke() {
            // The layout is inflated with no parent, so the fragment's view comes from this
            // binding's root.
            return StampUiConfigBinding.inflate(StampUIConfigFragment.this.getLayoutInflater());
        }
    }

    /**
     * Supplies the PreferenceHelper behind getPreferences(), built with requireContext().
     */
    private final class StampPrefsFactory extends Lambda<PreferenceHelper> implements Function0<PreferenceHelper> {
        public StampPrefsFactory() {
            super(0);
        }

        @Override
        public PreferenceHelper invoke() {
            // The helper is created from the fragment's current context. The first call must
            // therefore happen after the fragment is attached, or requireContext() throws.
            return PreferenceHelper.Companion.getInstance(StampUIConfigFragment.this.requireContext());
        }
    }

}
