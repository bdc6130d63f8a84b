/*
 * Drawer toggle for the camera screen that animates the toolbar buttons and runs the chosen menu
 * entry once the drawer has shut. Opening reveals the settings popup from the settings button when
 * that button is visible, spins the settings icon back and turns the menu button. Closing turns
 * the menu button back, resets the bottom bar tint, then acts on the fragment's pendingMenuAction.
 * Values 1 to 5 open more apps, a rating dialog, a share chooser, the privacy policy and the pro
 * screen. pendingMenuAction is reset to -1 after every close, so each choice runs once.
 */
package app.camera;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import app.billing.StarFiveOrThreeClickListener;
import app.billing.StarThreeOrOneClickListener;
import app.billing.StarFourOrTwoClickListener;
import app.image.AdGate;
import app.image.PermissionUtils;
import app.image.UiUtilsKt;
import app.ui.binding.RatingDialogBinding;

import com.google.android.material.snackbar.Snackbar;
import com.caldetor.datetimelocationproof.ui.activities.MoreAppsActivity;
import com.caldetor.datetimelocationproof.ui.activities.PrivacyPolicyActivity;
import com.caldetor.datetimelocationproof.ui.activities.ProActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import androidx.appcompat.app.ActionBarDrawerToggle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import listeners.StarFourClickListener;
import kotlin.Unit;

public final class DrawerMenuListener extends ActionBarDrawerToggle {

    public final CameraFragment fragment;

    /**
     * Callback handed to revealCircular; when invoked it hides binding.dummyView and returns Unit.
     */
    public static final class DummyViewHider extends Lambda implements Function0 {

        public final CameraFragment fragment;

        public DummyViewHider(CameraFragment cameraFragment) {
            super(0);
            this.fragment = cameraFragment;
        }

        @Override
        public final Object invoke() {
            View view = this.fragment.getBinding().dummyView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.dummyView");
            UiUtilsKt.hide(view);
            return Unit.INSTANCE;
        }
    }

    public DrawerMenuListener(CameraFragment cameraFragment, android.app.Activity activity, DrawerLayout drawerLayout) {
        // The two strings are the accessibility descriptions ActionBarDrawerToggle uses for the
        // open and closed states.
        super(activity, drawerLayout, com.caldetor.datetimelocationproof.R.string.drawer_open, com.caldetor.datetimelocationproof.R.string.drawer_close);
        this.fragment = cameraFragment;
    }

    @Override
    public final void onDrawerOpened(View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
        // Calling super keeps the toggle's own drawer state and indicator in step.
        super.onDrawerOpened(view);
        // The popup is only revealed while the settings button is visible; otherwise only the menu
        // button turns.
        if (this.fragment.getBinding().btnSettings.getVisibility() == View.VISIBLE) {
            LinearLayout popup = this.fragment.getBinding().flSettingsPopup;
            Intrinsics.checkNotNullExpressionValue(popup, "binding.flSettingsPopup");
            AppCompatImageView settingsButton = this.fragment.getBinding().btnSettings;
            Intrinsics.checkNotNullExpressionValue(settingsButton, "binding.btnSettings");
            UiUtilsKt.revealCircular(popup, settingsButton, new DummyViewHider(this.fragment));
            AppCompatImageView settingsIcon = this.fragment.getBinding().btnSettings;
            Intrinsics.checkNotNullExpressionValue(settingsIcon, "binding.btnSettings");
            UiUtilsKt.rotateView(settingsIcon, 180.0f, 0.0f);
        }
        AppCompatImageView menuButton = this.fragment.getBinding().btnMenu;
        Intrinsics.checkNotNullExpressionValue(menuButton, "binding.btnMenu");
        // Turning from 0 to -180 here is undone by the -180 to 0 turn in onDrawerClosed, so the
        // two angle pairs must change together.
        UiUtilsKt.rotateView(menuButton, 0.0f, -180.0f);
    }

    @Override
    public final void onDrawerClosed(View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
        super.onDrawerClosed(view);
        AppCompatImageView menuButton = this.fragment.getBinding().btnMenu;
        Intrinsics.checkNotNullExpressionValue(menuButton, "binding.btnMenu");
        UiUtilsKt.rotateView(menuButton, -180.0f, 0.0f);
        // Tint value 0 is set on every close, before any menu entry runs.
        this.fragment.setBottomBarTint(0);
        CameraFragment cameraFragment = this.fragment;
        // Runs the menu entry that was picked before the drawer closed
        int menuAction = cameraFragment.pendingMenuAction;
        // -1 means nothing was picked; values outside 1 to 5 match no case and do nothing, but are
        // still cleared at the end.
        if (menuAction != -1) {
            switch (menuAction) {
                case 1:
                    // Cases 1, 4 and 5 open screens that need a connection; without one they show
                    // a short snackbar and the choice is dropped.
                    if (!AdGate.isInternetAvailable()) {
                        Snackbar snackbar = Snackbar.make(this.fragment.getBinding().rootLayout, this.fragment.getString(com.caldetor.datetimelocationproof.R.string.text_enable_internet), Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        break;
                    } else {
                        this.fragment.startActivity(new Intent(this.fragment.getCtx(), MoreAppsActivity.class));
                        break;
                    }
                case 2:
                    // The binding is kept on the fragment because getRateUsBinding and the star
                    // listeners read it from there.
                    cameraFragment.rateUsBinding = RatingDialogBinding.inflate(cameraFragment.getLayoutInflater());
                    // Tablets get the mydialogTab style, other devices the mydialog style.
                    AlertDialog.Builder builder = PermissionUtils.isTablet(cameraFragment.getCtx()) ? new AlertDialog.Builder(cameraFragment.requireContext(), com.caldetor.datetimelocationproof.R.style.mydialogTab) : new AlertDialog.Builder(cameraFragment.requireContext(), com.caldetor.datetimelocationproof.R.style.mydialog);
                    builder.setView(cameraFragment.getRateUsBinding().rootLayout);
                    // Not cancelable, so back presses and outside taps don't close the dialog.
                    builder.setCancelable(false);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    Context appContext = cameraFragment.getCtx();
                    Glide.with(appContext).load(com.caldetor.datetimelocationproof.R.drawable.hand_up).into(cameraFragment.getRateUsBinding().imgHand);
                    // The same value 1 goes to each of the first four star listeners.
                    int cameraKind = 1;
                    cameraFragment.getRateUsBinding().star1.setOnClickListener(new StarThreeOrOneClickListener(cameraKind, cameraFragment));
                    cameraFragment.getRateUsBinding().star2.setOnClickListener(new StarFourOrTwoClickListener(cameraKind, cameraFragment));
                    cameraFragment.getRateUsBinding().star3.setOnClickListener(new StarFiveOrThreeClickListener(cameraKind, cameraFragment));
                    cameraFragment.getRateUsBinding().star4.setOnClickListener(new StarFourClickListener(cameraKind, cameraFragment));
                    // star5 alone uses FragmentClickHandler, with 0 as its second argument.
                    cameraFragment.getRateUsBinding().star5.setOnClickListener(new FragmentClickHandler(cameraFragment, 0));
                    // Both buttons receive the dialog instance along with the fragment.
                    cameraFragment.getRateUsBinding().btnPositive.setOnClickListener(new RateSubmitClickListener(dialog, cameraFragment));
                    cameraFragment.getRateUsBinding().btnNegative.setOnClickListener(new RateDialogDismissClick(dialog, cameraFragment));
                    dialog.setOnDismissListener(new RateDialogDismissListener(cameraFragment));
                    break;
                case 3:
                    // Plain-text share with the app name as subject and the share text as body,
                    // shown through a chooser titled share_using.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", cameraFragment.getString(com.caldetor.datetimelocationproof.R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", cameraFragment.getString(com.caldetor.datetimelocationproof.R.string.share_app_text));
                    cameraFragment.startActivity(Intent.createChooser(intent, cameraFragment.getString(com.caldetor.datetimelocationproof.R.string.share_using)));
                    break;
                case 4:
                    if (!AdGate.isInternetAvailable()) {
                        Snackbar snackbar = Snackbar.make(this.fragment.getBinding().rootLayout, this.fragment.getString(com.caldetor.datetimelocationproof.R.string.text_enable_internet), Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        break;
                    } else {
                        this.fragment.startActivity(new Intent(this.fragment.getCtx(), PrivacyPolicyActivity.class));
                        break;
                    }
                case 5:
                    if (!AdGate.isInternetAvailable()) {
                        Snackbar snackbar = Snackbar.make(this.fragment.getBinding().rootLayout, this.fragment.getString(com.caldetor.datetimelocationproof.R.string.text_enable_internet), Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        break;
                    } else {
                        this.fragment.startActivity(new Intent(this.fragment.getCtx(), ProActivity.class));
                        break;
                    }
            }
        }
        // Cleared on every close, even when no case matched, so a later close without a new pick
        // does nothing.
        this.fragment.pendingMenuAction = -1;
    }
}
