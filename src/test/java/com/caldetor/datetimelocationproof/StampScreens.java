package com.caldetor.datetimelocationproof;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.image.AdManager;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;

import helpers.BaseFragment;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Test helpers: drive the screens as a user would and read the camera stamp they change. */
final class StampScreens {
    private StampScreens() {
    }

    /** The runtime permissions the app asks for at start, granted. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** A click past SingleClickListener's guard, then the looper run until idle. */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PreferenceHelper prefs() {
        return PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper while coroutines finish their IO work. */
    static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static <A extends FragmentActivity> A launch(Class<A> type) {
        A activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    /** The screen the activity's navigation host shows. */
    static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A tap, past the double-tap guard of SingleClickListener. */
    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        settle();
    }

    static void tap(Activity activity, int id) {
        tap(((FragmentActivity) activity).findViewById(id));
    }

    /** The system back key. The ad counter of the stamp screens is not under test here. */
    static void back(FragmentActivity activity) {
        AdManager.loadAttempts = 0;
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The camera screen with the permissions granted, as the splash hands over to it. */
    static CameraFragment camera() {
        grantPermissions();
        return (CameraFragment) screen(launch(MainActivity.class));
    }

    /** The stamp line that starts with prefix. */
    static TextView stampLine(CameraFragment camera, String prefix) {
        for (TextView line : camera.getBinding().stampLayout.texts) {
            if (line.getVisibility() == View.VISIBLE && line.getText().toString().startsWith(prefix)) {
                return line;
            }
        }
        throw new AssertionError("no stamp line starting with " + prefix);
    }

    /** The first text view under root showing exactly text, or null. */
    static TextView findText(View root, String text) {
        for (TextView view : BaseFragment.getAllTextViews(root)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    /** Whether a text view under root that is on screen shows exactly text. */
    static boolean shows(View root, String text) {
        for (TextView view : BaseFragment.getAllTextViews(root)) {
            if (view.isShown() && text.contentEquals(view.getText())) {
                return true;
            }
        }
        return false;
    }
}
