/*
 * On a single click, logs the "has_pro" flag and closes the settings popup. It then either opens
 * StampSettingsActivity directly, or stores the intent in fragment.pendingIntent and calls
 * openAfterInterstitial. After either path it flips the static AdManager.adOnNextStampClick.
 * StampUiClickListener reads and flips the same flag, so the two buttons share one alternation.
 */
package app.camera;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.caldetor.datetimelocationproof.ui.activities.StampSettingsActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.image.AdGate;
import app.image.AdManager;
import app.image.UiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.common.SingleClickListener;

/**
 * Opens stamp settings from the camera, either at once or deferred behind openAfterInterstitial. It mirrors
 * StampUiClickListener.
 */
public final class StampSettingsClickListener extends SingleClickListener {

    public final CameraFragment fragment;

    public StampSettingsClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // app.common.SingleClickListener
    public final void onSingleClick(View view) {
        // Logged at error level under tag "TAG" on every click; a missing key reads as false.
        Log.e("TAG", new StringBuilder("onSingleClick: ").append(this.fragment.getPreferences().getBoolean("has_pro", false)).toString());
        LinearLayout popup = this.fragment.getBinding().flSettingsPopup;
        AppCompatImageView settingsButton = this.fragment.getBinding().btnSettings;
        // HideDummyView is the completion callback that hides dummyView.
        UiUtilsKt.revealCircular(popup, settingsButton, new HideDummyView(this.fragment));
        // Opens at once if AdGate is off, AdManager.adOnNextStampClick is false, or "has_pro" is true.
        if (!AdGate.isEnabled() || !AdManager.adOnNextStampClick || this.fragment.getPreferences().getBoolean("has_pro", false)) {
            CameraFragment cameraFragment = this.fragment;
            // Started from the fragment with its app context; pendingIntent is not touched on this
            // path.
            cameraFragment.startActivity(new Intent(cameraFragment.getAppContext(), StampSettingsActivity.class));
        } else {
            // Otherwise the intent waits in pendingIntent while openAfterInterstitial runs.
            this.fragment.pendingIntent = new Intent(this.fragment.getAppContext(), StampSettingsActivity.class);
            CameraFragment.openAfterInterstitial(this.fragment);
        }
        // The flag flips whichever branch ran, even for "has_pro" users. Example with AdGate on
        // and no pro: true defers the screen and sets false; the next click opens at once and sets
        // true again.
        AdManager.adOnNextStampClick = !AdManager.adOnNextStampClick;
    }

    /**
     * Same hide-dummyView completion callback as in the other click listeners, kept here as a
     * nested class.
     */
    public static final class HideDummyView extends Lambda implements Function0 {

        public final CameraFragment fragment;

        public HideDummyView(CameraFragment cameraFragment) {
            super(0);
            this.fragment = cameraFragment;
        }

        @Override // functions.Function0
        public final Object invoke() {
            View dummyView = this.fragment.getBinding().dummyView;
            UiUtilsKt.hide(dummyView);
            return Unit.INSTANCE;
        }
    }
}
