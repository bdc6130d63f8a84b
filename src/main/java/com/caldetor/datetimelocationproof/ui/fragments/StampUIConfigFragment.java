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

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.n_2;

import fragment.BaseFragment;

import app.ui.binding.StampUiConfigBinding;
import app.ui.binding.TitleBarBinding;

import com.google.gson.Gson;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.models.ColorModel;
import com.caldetor.datetimelocationproof.models.FontsData;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import activity.HostActivity;

import compat.ContextColorCompat;

import functions.Function0;

import runtime.Lambda;

import lazy.SynchronizedLazy;

import strings.StringHelpers;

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

import banner.BannerAdController;

/**
 * Settings screen for the photo stamp. It shows the saved colours, font size, logo size, font
 * style and positions, and wires each row to its action. The binding and preferences are each
 * created once, lazily.
 */
public final class StampUIConfigFragment extends BaseFragment<StampUiConfigBinding> {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Inflated on the first r0() call. Later calls return the same binding, so the binding,
     * textBinding and clickBinding locals in Z() all refer to one object.
     */
    public final SynchronizedLazy bindingLazy =
            new SynchronizedLazy<>(new StampBindingFactory());

    /**
     * Created on the first y0() call through StampPrefsFactory, using whatever s0() returns at
     * that moment.
     */
    public final SynchronizedLazy prefsLazy =
            new SynchronizedLazy<>(new StampPrefsFactory());

    /**
     * One instance is kept for the fragment's lifetime because unregistering in O() must pass the
     * same object that Z() registered.
     */
    public final TimeUpdateReceiver timeUpdateReceiver = new TimeUpdateReceiver();

    @Override
    public final void D0() {
        // Not used
    }

    @Override
    public final void E0() {
        // Not needed in this fragment
    }

    @Override
    public final void v0(Location location) {
    }

    @Override
    public final void K0() {
    }

    @Override
    public final void n0() {
    }

    @Override
    public final void C0() {
        d0().finish();
    }

    @Override
    public final StampUiConfigBinding r0() {
        return (StampUiConfigBinding) bindingLazy.getValue();
    }

    @Override
    public final PreferenceHelper y0() {
        return (PreferenceHelper) prefsLazy.getValue();
    }

    /**
     * Static helper that builds and shows the logo yes/no dialog for the given fragment. Only the
     * dismiss listener receives position; the yes and no listeners do not.
     */
    public static final void showLogoToggleDialog(StampUIConfigFragment fragment, int position) {
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(fragment.s0());
        String title = fragment.D(R.string.logo_stamp);
        AlertController.b_2 params = builder.a;
        params.d = title;
        params.m = false;
        String message = fragment.D(R.string.logo_toggle_text);
        builder.a.f = message;
        builder.c(fragment.D(R.string.yes), new ShareDialogListener(2, fragment));
        builder.b(fragment.D(R.string.no), new SingleDismissListener(1));
        // This runs when the dialog closes after either button, so anything tied to position
        // happens there, not in the button handlers.
        StampUIConfigDismissListener dismissListener = new StampUIConfigDismissListener(fragment, position);
        builder.a.n = dismissListener;
        builder.a().show();
    }

    @Override
    public final void O() {
        // Z() registers the receiver, but this may run without a matching registration.
        // unregisterReceiver then throws IllegalArgumentException, which the catch swallows.
        try {
            s0().unregisterReceiver(timeUpdateReceiver);
        } catch (Exception e) {
            // The receiver may not be registered
        }
        // AdManager.bannerAd is a static field, so this destroys whatever banner is stored there,
        // not only one this fragment loaded.
        BannerAdController bannerAd = AdManager.bannerAd;
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // The receiver and banner are released before the superclass call.
        super.O();
    }

    @Override
    public final void V() {
        super.V();
        // The task runs 300 ms later on the main thread and holds this fragment until then. It is
        // posted after super.V() and does not wait for the banner resume below.
        new Handler(Looper.getMainLooper()).postDelayed(new CameraUiUpdateTask(this, 1), 300L);
        BannerAdController bannerAd = AdManager.bannerAd;
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public final void Z(View view, Bundle bundle) {
        super.Z(view, bundle);
        // No banner is loaded when ads are gated off or the user has pro. A missing "has_pro" key
        // reads as false, so the banner loads.
        if (AdGate.isEnabled() && !y0().getBoolean("has_pro", false)) {
            HostActivity hostActivity = (HostActivity) d0();
            FrameLayout bannerContainer = r0().bannerContainer;
            String bannerId = C().getString(R.string.banner_id_details);
            AdManager.Banner.load(hostActivity, bannerContainer, bannerId);
        }
        // Paired with the unregister call in O(). A second pass through Z() without O() would
        // register this same receiver again.
        s0().registerReceiver(timeUpdateReceiver, new IntentFilter("com.caldetor.datetimelocationproof.ACTION_TIME_UPDATE"));
        ArrayList<ColorModel> fontColors = y0().getColorsList();
        ArrayList<ColorModel> bgColors = y0().getBgColorsList();
        // Empty lists are seeded with one entry and saved, so the position lookups below always
        // have index 0 to hit. -1 is opaque white, 0xFFFFFFFF.
        if (fontColors.isEmpty()) {
            fontColors.add(new ColorModel(-1, ProofUtilsKt.colorName(-1)));
            SharedPreferences.Editor editor = y0().prefs.edit();
            editor.putString("colorsList", new Gson().toJson(fontColors)).apply();
            editor.apply();
        }
        if (bgColors.isEmpty()) {
            // -16777216 is opaque black, 0xFF000000, the single seeded background colour.
            bgColors.add(new ColorModel(-16777216, ProofUtilsKt.colorName(-16777216)));
            SharedPreferences.Editor editor = y0().prefs.edit();
            editor.putString("colorsListBG", new Gson().toJson(bgColors)).apply();
            editor.apply();
        }
        StampUiConfigBinding binding = r0();
        try {
            // A saved position past the end of the list throws IndexOutOfBoundsException, and an
            // unparsable hex string throws IllegalArgumentException. Both end in the catch's white
            // tint. A missing key reads as index 0.
            int color = fontColors.get(y0().getInt(0, "font_color_position")).getColor();
            binding.imgStampColor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ProofUtilsKt.toHexString(color))));
        } catch (Exception e) {
            binding.imgStampColor.setBackgroundTintList(ColorStateList.valueOf(ContextColorCompat.getColor(s0(),
                    R.color.white)));
        }
        try {
            // The same rules as the font colour apply. The fallback tint is also R.color.white.
            int color = bgColors.get(y0().getInt(0, "bg_color_position")).getColor();
            binding.imgBgColor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ProofUtilsKt.toHexString(color))));
        } catch (Exception e) {
            binding.imgBgColor.setBackgroundTintList(ColorStateList.valueOf(ContextColorCompat.getColor(s0(),
                    R.color.white)));
        }
        binding.toolbar.actionButton.setVisibility(View.GONE);
        // The defaults apply only when the key is absent: font size 14, logo size 1 (shown as
        // "Small").
        float fontSize = y0().getFloat("fontSize", 14.0F);
        float logoSize = y0().getFloat("logoSize", 1.0F);
        // A missing key reads as 1. If no constant's ordinal matches the stored value,
        // logoPosition keeps the initial 2.
        int savedLogoPosition = y0().getInt(1, "logoPosition");
        // Positions are stored as ordinals; unknown values fall back to the second constant
        int logoPosition = 2;
        // The first constant whose ordinal equals the saved value wins, and the loop stops there.
        for (int position : PositionUtils.values(2)) {
            if (PositionUtils.ordinal(position) == savedLogoPosition) {
                logoPosition = position;
                break;
            }
        }
        // This uses the same lookup and fallback as the logo position: a missing key reads as 1,
        // and no match keeps 2.
        int savedStampPosition = y0().getInt(1, "stampPosition");
        int stampPosition = 2;
        for (int position : PositionUtils.values(2)) {
            if (PositionUtils.ordinal(position) == savedStampPosition) {
                stampPosition = position;
                break;
            }
        }
        StampUiConfigBinding textBinding = r0();
        // The cast truncates the size, so a stored 14.7 is shown as "14".
        textBinding.txtFontSize.setText(String.valueOf((int) fontSize));
        // Only exact 1.0 and 2.0 get their own labels. Every other stored value, such as 3.0 or
        // 1.5, is shown as "Large".
        textBinding.txtLogoSize.setText(logoSize == 1.0F ? "Small" : logoSize == 2.0F ? "Medium" : "Large");
        ArrayList fonts = ProofUtilsKt.getFonts(s0());
        PreferenceHelper prefs = y0();
        // The default index comes from a string resource. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        String defaultFontPosition = s0().getString(R.string.default_font_pos);
        // The saved index must fall inside the font list. Unlike the colour lookups, nothing here
        // catches an out-of-range value.
        String typeFaceName = ((FontsData) fonts.get(prefs.getInt(Integer.parseInt(defaultFontPosition), "fontStyle_position")))
                .getTypeFaceName();
        // The match is case-insensitive, so "Fancy.TTF" is shown as "Fancy". The .ttf check runs
        // first, then .otf, so "a.otf.ttf" becomes "a".
        if (StringHelpers.endsWith(typeFaceName, ".ttf", true)) {
            typeFaceName = StringHelpers.replace(typeFaceName, ".ttf", "", true);
        }
        String fontName = StringHelpers.endsWith(typeFaceName, ".otf", true)
                ? StringHelpers.replace(typeFaceName, ".otf", "", true) : typeFaceName;
        textBinding.txtFontStyle.setText(fontName);
        TextView txtLogoPosition = textBinding.txtLogoPosition;
        int logoOrdinal = PositionUtils.ordinal(logoPosition);
        String logoPositionText;
        // Only ordinal 0 means Left. Any other ordinal, including an unexpected one, is shown as
        // Right.
        if (logoOrdinal != 0) {
            logoPositionText = "Right";
        } else {
            logoPositionText = "Left";
        }
        txtLogoPosition.setText(logoPositionText);
        TextView txtStampPosition = textBinding.txtStampPosition;
        int stampOrdinal = PositionUtils.ordinal(stampPosition);
        String stampPositionText;
        // Only ordinal 0 means Top. Every other ordinal is shown as Bottom.
        if (stampOrdinal != 0) {
            stampPositionText = "Bottom";
        } else {
            stampPositionText = "Top";
        }
        txtStampPosition.setText(stampPositionText);
        StampUiConfigBinding clickBinding = r0();
        // Each row's listener holds this fragment, so the listeners must not outlive the view.
        clickBinding.toolbar.backButton.setOnClickListener(new StampUIConfigBackClick(this));
        clickBinding.rlFontColor.setOnClickListener(new StampColorFontClick(this));
        clickBinding.rlBgColor.setOnClickListener(new StampColorBgClick(this));
        clickBinding.rlFontSize.setOnClickListener(new OpenFontSettingsAction(this));
        clickBinding.rlLogoSize.setOnClickListener(new OpenLogoSettingsAction(this));
        clickBinding.rlFontStyle.setOnClickListener(new OpenFontStyleSelectionAction(this));
        clickBinding.rlLogoPosition.setOnClickListener(new OpenLogoPositionAction(this));
        clickBinding.rlStampPosition.setOnClickListener(new OpenStampPositionAction(this));
        clickBinding.rlFileName.setOnClickListener(new OpenFilenameSettingsAction(this));
    }

    /**
     * Inflates fragment_stamp_ui_config and checks every required id in a fixed order. The first
     * missing one aborts with a NullPointerException naming it.
     */
    private final class StampBindingFactory extends Lambda implements Function0<StampUiConfigBinding> {

        public StampBindingFactory() {
            super(0);
        }

        @Override
        public StampUiConfigBinding invoke() {
            // The layout is inflated with no parent and not attached. The root must be a
            // RelativeLayout because of the cast when the binding is built.
            View rootView = StampUIConfigFragment.this.z().inflate(R.layout.fragment_stamp_ui_config, null, false);
            // missingId stays 0 only on the path that returns a binding. Every path that reaches
            // getResourceName has set it to a real id.
            int missingId = 0;
            FrameLayout bannerContainer = n_2.d(rootView, R.id.bannerContainer);
            if (bannerContainer == null) {
                missingId = R.id.bannerContainer;
            } else {
                // bgBGColor, bgFontColor, img1 to img7, llSettings and txtFileName are checked but
                // not passed to the binding. They must still exist in the layout, or inflation
                // fails.
                RelativeLayout bgBGColor = n_2.d(rootView, R.id.bgBGColor);
                if (bgBGColor == null) {
                    missingId = R.id.bgBGColor;
                } else {
                    RelativeLayout bgFontColor = n_2.d(rootView, R.id.bgFontColor);
                    if (bgFontColor == null) {
                        missingId = R.id.bgFontColor;
                    } else {
                        AppCompatImageView img1 = n_2.d(rootView, R.id.img1);
                        if (img1 == null) {
                            missingId = R.id.img1;
                        } else {
                            AppCompatImageView img2 = n_2.d(rootView, R.id.img2);
                            if (img2 == null) {
                                missingId = R.id.img2;
                            } else {
                                AppCompatImageView img3 = n_2.d(rootView, R.id.img3);
                                if (img3 == null) {
                                    missingId = R.id.img3;
                                } else {
                                    AppCompatImageView img3_ = n_2.d(rootView, R.id.img3_);
                                    if (img3_ == null) {
                                        missingId = R.id.img3_;
                                    } else {
                                        AppCompatImageView img4 = n_2.d(rootView, R.id.img4);
                                        if (img4 == null) {
                                            missingId = R.id.img4;
                                        } else {
                                            AppCompatImageView img5 = n_2.d(rootView, R.id.img5);
                                            if (img5 == null) {
                                                missingId = R.id.img5;
                                            } else {
                                                AppCompatImageView img6 = n_2.d(rootView, R.id.img6);
                                                if (img6 == null) {
                                                    missingId = R.id.img6;
                                                } else {
                                                    AppCompatImageView img7 = n_2.d(rootView, R.id.img7);
                                                    if (img7 == null) {
                                                        missingId = R.id.img7;
                                                    } else {
                                                        RelativeLayout imgBgColor = n_2.d(rootView, R.id.imgBgColor);
                                                        if (imgBgColor == null) {
                                                            missingId = R.id.imgBgColor;
                                                        } else {
                                                            RelativeLayout imgStampColor = n_2.d(rootView, R.id.imgStampColor);
                                                            if (imgStampColor == null) {
                                                                missingId = R.id.imgStampColor;
                                                            } else {
                                                                LinearLayout llSettings = n_2.d(rootView, R.id.llSettings);
                                                                if (llSettings == null) {
                                                                    missingId = R.id.llSettings;
                                                                } else {
                                                                    RelativeLayout rlBgColor = n_2.d(rootView, R.id.rlBgColor);
                                                                    if (rlBgColor == null) {
                                                                        missingId = R.id.rlBgColor;
                                                                    } else {
                                                                        RelativeLayout rlFileName = n_2.d(rootView, R.id.rlFileName);
                                                                        if (rlFileName == null) {
                                                                            missingId = R.id.rlFileName;
                                                                        } else {
                                                                            RelativeLayout rlFontColor = n_2.d(rootView, R.id.rlFontColor);
                                                                            if (rlFontColor == null) {
                                                                                missingId = R.id.rlFontColor;
                                                                            } else {
                                                                                RelativeLayout rlFontSize = n_2.d(rootView, R.id.rlFontSize);
                                                                                if (rlFontSize == null) {
                                                                                    missingId = R.id.rlFontSize;
                                                                                } else {
                                                                                    RelativeLayout rlFontStyle = n_2.d(rootView, R.id.rlFontStyle);
                                                                                    if (rlFontStyle == null) {
                                                                                        missingId = R.id.rlFontStyle;
                                                                                    } else {
                                                                                        RelativeLayout rlLogoPosition = n_2.d(rootView, R.id.rlLogoPosition);
                                                                                        if (rlLogoPosition == null) {
                                                                                            missingId = R.id.rlLogoPosition;
                                                                                        } else {
                                                                                            RelativeLayout rlLogoSize = n_2.d(rootView, R.id.rlLogoSize);
                                                                                            if (rlLogoSize == null) {
                                                                                                missingId = R.id.rlLogoSize;
                                                                                            } else {
                                                                                                RelativeLayout rlStampPosition = n_2.d(rootView, R.id.rlStampPosition);
                                                                                                if (rlStampPosition == null) {
                                                                                                    missingId = R.id.rlStampPosition;
                                                                                                } else {
                                                                                                    View toolbarView = n_2.d(rootView, R.id.toolbar);
                                                                                                    if (toolbarView == null) {
                                                                                                        missingId = R.id.toolbar;
                                                                                                    } else {
                                                                                                        // The toolbar view must also satisfy
                                                                                                        // TitleBarBinding.bind. Z() relies on its
                                                                                                        // actionButton and backButton.
                                                                                                        TitleBarBinding toolbar = TitleBarBinding.bind(toolbarView);
                                                                                                        TextView txtFileName = n_2.d(rootView, R.id.txtFileName);
                                                                                                        if (txtFileName == null) {
                                                                                                            missingId = R.id.txtFileName;
                                                                                                        } else {
                                                                                                            TextView txtFontSize = n_2.d(rootView, R.id.txtFontSize);
                                                                                                            if (txtFontSize == null) {
                                                                                                                missingId = R.id.txtFontSize;
                                                                                                            } else {
                                                                                                                TextView txtFontStyle = n_2.d(rootView, R.id.txtFontStyle);
                                                                                                                if (txtFontStyle == null) {
                                                                                                                    missingId = R.id.txtFontStyle;
                                                                                                                } else {
                                                                                                                    TextView txtLogoPosition = n_2.d(rootView, R.id.txtLogoPosition);
                                                                                                                    if (txtLogoPosition == null) {
                                                                                                                        missingId = R.id.txtLogoPosition;
                                                                                                                    } else {
                                                                                                                        TextView txtLogoSize = n_2.d(rootView, R.id.txtLogoSize);
                                                                                                                        if (txtLogoSize == null) {
                                                                                                                            missingId = R.id.txtLogoSize;
                                                                                                                        } else {
                                                                                                                            TextView txtStampPosition = n_2.d(rootView, R.id.txtStampPosition);
                                                                                                                            if (txtStampPosition == null) {
                                                                                                                                missingId = R.id.txtStampPosition;
                                                                                                                            } else {
                                                                                                                                // The argument order must match the
                                                                                                                                // StampUiConfigBinding constructor exactly. Several
                                                                                                                                // fields share a view type, so a swap still compiles
                                                                                                                                // but binds the wrong view.
                                                                                                                                return new StampUiConfigBinding(
                                                                                                                                        (RelativeLayout) rootView,
                                                                                                                                        bannerContainer,
                                                                                                                                        imgBgColor,
                                                                                                                                        imgStampColor,
                                                                                                                                        rlBgColor,
                                                                                                                                        rlFileName,
                                                                                                                                        rlFontColor,
                                                                                                                                        rlFontSize,
                                                                                                                                        rlFontStyle,
                                                                                                                                        rlLogoPosition,
                                                                                                                                        rlLogoSize,
                                                                                                                                        rlStampPosition,
                                                                                                                                        toolbar,
                                                                                                                                        txtFontSize,
                                                                                                                                        txtFontStyle,
                                                                                                                                        txtLogoPosition,
                                                                                                                                        txtLogoSize,
                                                                                                                                        txtStampPosition
                                                                                                                                );
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName returns "package:type/entry", so a missing img4 gives "Missing
            // required view with ID: com.caldetor.datetimelocationproof:id/img4".
            String missingName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
    }

    /**
     * Supplies the PreferenceHelper behind y0(), built with the context returned by s0().
     */
    private final class StampPrefsFactory extends Lambda implements Function0<PreferenceHelper> {
        public StampPrefsFactory() {
            super(0);
        }

        @Override
        public PreferenceHelper invoke() {
            return PreferenceHelper.Companion.getInstance(StampUIConfigFragment.this.s0());
        }
    }

}
