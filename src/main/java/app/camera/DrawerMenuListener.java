package app.camera;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import app.billing.ModeClickListener;
import app.billing.OptionClickListener;
import app.billing.TabClickListener;
import app.image.AdGate;
import app.image.PermissionUtils;
import app.image.UiUtilsKt;
import app.ui.binding.RatingDialogBinding;

import com.google.android.material.snackbar.Snackbar;
import com.caldetor.datetimelocationproof.ui.activities.MoreAppsActivity;
import com.caldetor.datetimelocationproof.ui.activities.PrivacyPolicyActivity;
import com.caldetor.datetimelocationproof.ui.activities.ProActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import drawer.DrawerToggle;
import functions.NullaryFunction;
import lang.LambdaBase;
import lang.RuntimeChecks;
import listeners.IndexedClickListener;
import unit.UnitValue;

/**
 * Drawer toggle for the camera screen. It animates the menu and settings buttons as the drawer
 * opens and closes. The picked menu entry runs only after the drawer has fully closed.
 */
public final class DrawerMenuListener extends DrawerToggle {

    public final CameraFragment fragment;

    /**
     * Passed to the circular reveal as its completion callback; hides the dummy view.
     */
    public static final class DummyViewHider extends LambdaBase implements NullaryFunction {

        public final CameraFragment fragment;

        public DummyViewHider(CameraFragment cameraFragment) {
            super(0);
            this.fragment = cameraFragment;
        }

        @Override
        public final Object invoke() {
            View view = this.fragment.getBinding().dummyView;
            RuntimeChecks.checkExpression("binding.dummyView", view);
            UiUtilsKt.hide(view);
            return UnitValue.INSTANCE;
        }
    }

    public DrawerMenuListener(CameraFragment cameraFragment, androidx.fragment.app.v_2 activity, DrawerLayout drawerLayout) {
        super(activity, drawerLayout);
        this.fragment = cameraFragment;
    }

    @Override
    public final void onDrawerOpened(View view) {
        RuntimeChecks.checkParameter("drawerView", view);
        super.onDrawerOpened(view);
        // 0 is View.VISIBLE. The settings popup is animated from its button, and the button turned
        // from 180 to 0, only while that button is showing.
        if (this.fragment.getBinding().btnSettings.getVisibility() == 0) {
            LinearLayout linearLayout = this.fragment.getBinding().flSettingsPopup;
            RuntimeChecks.checkExpression("binding.flSettingsPopup", linearLayout);
            AppCompatImageView appCompatImageView = this.fragment.getBinding().btnSettings;
            RuntimeChecks.checkExpression("binding.btnSettings", appCompatImageView);
            UiUtilsKt.revealCircular(linearLayout, appCompatImageView, new DummyViewHider(this.fragment));
            AppCompatImageView appCompatImageView2 = this.fragment.getBinding().btnSettings;
            RuntimeChecks.checkExpression("binding.btnSettings", appCompatImageView2);
            UiUtilsKt.rotateView(appCompatImageView2, 180.0f, 0.0f);
        }
        AppCompatImageView appCompatImageView3 = this.fragment.getBinding().btnMenu;
        RuntimeChecks.checkExpression("binding.btnMenu", appCompatImageView3);
        // The menu icon turns 0 to -180 here and -180 to 0 in onDrawerClosed; keep the two angle
        // pairs matched or the icon ends up turned.
        UiUtilsKt.rotateView(appCompatImageView3, 0.0f, -180.0f);
    }

    @Override
    public final void onDrawerClosed(View view) {
        RuntimeChecks.checkParameter("drawerView", view);
        super.onDrawerClosed(view);
        AppCompatImageView appCompatImageView = this.fragment.getBinding().btnMenu;
        RuntimeChecks.checkExpression("binding.btnMenu", appCompatImageView);
        UiUtilsKt.rotateView(appCompatImageView, -180.0f, 0.0f);
        this.fragment.setBottomBarTint(0);
        CameraFragment cameraFragment = this.fragment;
        // Runs the menu entry that was picked before the drawer closed
        int i2 = cameraFragment.pendingMenuAction;
        // -1 means no entry was picked. 1 opens more apps, 2 the rating dialog, 3 a share chooser,
        // 4 the privacy policy and 5 the pro screen. Any other value does nothing.
        if (i2 != -1) {
            switch (i2) {
                case 1:
                    // Entries 1, 4 and 5 show an enable-internet snackbar instead of opening their
                    // screen when offline.
                    if (!AdGate.isInternetAvailable()) {
                        Snackbar snackbar = Snackbar.i(this.fragment.getBinding().rootLayout, this.fragment.D(com.caldetor.datetimelocationproof.R.string.text_enable_internet));
                        snackbar.j();
                        break;
                    } else {
                        this.fragment.j0(new Intent(this.fragment.getCtx(), MoreAppsActivity.class));
                        break;
                    }
                case 2:
                    // A new binding is inflated each time and kept on the fragment, and the code
                    // below reads it back through getRateUsBinding.
                    cameraFragment.rateUsBinding = RatingDialogBinding.inflate(cameraFragment.z());
                    // Tablets get a different dialog style.
                    androidx.appcompat.app.b_2.a_2 builder = PermissionUtils.isTablet(cameraFragment.getCtx()) ? new androidx.appcompat.app.b_2.a_2(cameraFragment.getCtx(), com.caldetor.datetimelocationproof.R.style.mydialogTab) : new androidx.appcompat.app.b_2.a_2(cameraFragment.getCtx(), com.caldetor.datetimelocationproof.R.style.mydialog);
                    builder.a.r = cameraFragment.getRateUsBinding().rootLayout;
                    builder.a.m = false;
                    final androidx.appcompat.app.b_2 dialog = builder.a();
                    dialog.show();
                    Context appContext = cameraFragment.getCtx();
                    com.bumptech.glide.b_2.c(appContext).b(appContext).m(com.caldetor.datetimelocationproof.R.drawable.hand_up).x(cameraFragment.getRateUsBinding().imgHand);
                    int i11 = 1;
                    cameraFragment.getRateUsBinding().star1.setOnClickListener(new OptionClickListener(i11, cameraFragment));
                    cameraFragment.getRateUsBinding().star2.setOnClickListener(new TabClickListener(i11, cameraFragment));
                    cameraFragment.getRateUsBinding().star3.setOnClickListener(new ModeClickListener(i11, cameraFragment));
                    cameraFragment.getRateUsBinding().star4.setOnClickListener(new IndexedClickListener(i11, cameraFragment));
                    cameraFragment.getRateUsBinding().star5.setOnClickListener(new FragmentClickHandler(cameraFragment, 0));
                    cameraFragment.getRateUsBinding().btnPositive.setOnClickListener(new RateStarClickListener(dialog, cameraFragment));
                    cameraFragment.getRateUsBinding().btnNegative.setOnClickListener(new RateDialogDismissClick(dialog, cameraFragment));
                    dialog.setOnDismissListener(new CameraDismissListener(cameraFragment));
                    break;
                case 3:
                    // Plain-text share with the app name as the subject and the share text as the
                    // body, sent through a system chooser.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", cameraFragment.D(com.caldetor.datetimelocationproof.R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", cameraFragment.D(com.caldetor.datetimelocationproof.R.string.share_app_text));
                    cameraFragment.j0(Intent.createChooser(intent, cameraFragment.D(com.caldetor.datetimelocationproof.R.string.share_using)));
                    break;
                case 4:
                    if (!AdGate.isInternetAvailable()) {
                        Snackbar snackbar2 = Snackbar.i(this.fragment.getBinding().rootLayout, this.fragment.D(com.caldetor.datetimelocationproof.R.string.text_enable_internet));
                        snackbar2.j();
                        break;
                    } else {
                        this.fragment.j0(new Intent(this.fragment.getCtx(), PrivacyPolicyActivity.class));
                        break;
                    }
                case 5:
                    if (!AdGate.isInternetAvailable()) {
                        Snackbar snackbar3 = Snackbar.i(this.fragment.getBinding().rootLayout, this.fragment.D(com.caldetor.datetimelocationproof.R.string.text_enable_internet));
                        snackbar3.j();
                        break;
                    } else {
                        this.fragment.j0(new Intent(this.fragment.getCtx(), ProActivity.class));
                        break;
                    }
            }
        }
        // Cleared after every close, so a later close without a new pick runs nothing.
        this.fragment.pendingMenuAction = -1;
    }
}
