/*
 * Hosts the main screen and drives shared timing signals for the rest of the app. The layout,
 * which must contain the fragment nav host, is inflated lazily on first use of the binding in
 * onCreate, where a pending notification payload from NotificationHolder may also raise one
 * dialog. While resumed, two main-thread loops run: one advances the static BaseFragment calendar
 * by a second and broadcasts a time update, the other broadcasts a map update every three seconds.
 * onResume starts both loops and onPause removes both. Volume key releases broadcast a
 * take-picture request, and updateStars redraws the rating row held in rateUsBinding.
 */
package com.caldetor.datetimelocationproof.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import helpers.BaseFragment;

import com.caldetor.datetimelocationproof.CaldeTorApp;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import app.ui.binding.ConstraintLayoutBinding;
import app.ui.binding.RatingDialogBinding;


import app.image.AdGate;
import app.image.ConnectivityListener;
import helpers.DeviceUtils;

import app.billing.DismissDialogListener;
import app.billing.MainDialogDismissListener;
import app.billing.MainNetworkTimeSync;
import app.billing.OpenUrlDialogListener;
import app.billing.ProOrTransferDialogListener;
import app.billing.RateUsDialogListener;
import app.billing.ShareDialogListener;
import app.billing.SingleDismissListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import notification.LinkModel;
import notification.NotificationHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class MainActivity extends AppCompatActivity {
    public int rating;
    /**
     * Not assigned anywhere in this class; updateStars dereferences it on every line, so it must
     * be set before any star update runs or a NullPointerException follows.
     */
    public RatingDialogBinding rateUsBinding;
    /**
     * Holds the inflater below; the layout is built once, on the first getValue call in onCreate,
     * and the same binding is returned on every later call.
     */
    public final Lazy bindingLazy;
    /**
     * Both handlers use the main looper, so both runnables run on the UI thread.
     */
    public Handler timeHandler;
    public Runnable timeRunnable;
    public Handler mapHandler;
    public final Runnable mapRunnable;

    /**
     * Only prepares the binding and the two loops; nothing is posted here, since onResume starts
     * the loops and onPause stops them.
     */
    public MainActivity() {
        // Inflates the main layout on first access of the binding
        final class BindingInflater implements Function0<ConstraintLayoutBinding> {
            @Override
            public final ConstraintLayoutBinding invoke() {
                View view = MainActivity.this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
                // Checks only that the nav host exists; if the layout lacks it, inflation fails at
                // once with a NullPointerException naming the missing ID.
                if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragmentNavHost) == null) {
                    String resourceName = view.getResources().getResourceName(R.id.fragmentNavHost);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return new ConstraintLayoutBinding((ConstraintLayout) view);
            }

        }
        BindingInflater inflater = new BindingInflater();
        bindingLazy = LazyKt.lazy(inflater);
        new LogReceiver();
        timeHandler = new Handler(Looper.getMainLooper());
        // Advances the shown time by one second, once a second
        timeRunnable = new Runnable() {
            @Override
            public final void run() {
                // Each tick adds exactly one second to BaseFragment's calendar rather than reading
                // the device clock, so a late tick is not caught up.
                BaseFragment.calendar.add(Calendar.SECOND, 1);
                // BaseFragment.date is refreshed from the calendar on each tick so that code
                // reading the date sees the same advanced time.
                BaseFragment.date = new Date(BaseFragment.calendar.getTimeInMillis());
                // Broadcast only after both statics are updated, so receivers reacting to the
                // intent read the new second.
                MainActivity.this.sendBroadcast(new Intent("com.caldetor.datetimelocationproof.ACTION_TIME_UPDATE"));
                // Reposting itself keeps the loop going; it stops only when onPause removes the
                // pending callback.
                MainActivity.this.timeHandler.postDelayed(this, 1000L);
            }
        };
        mapHandler = new Handler(Looper.getMainLooper());
        // Asks for a map refresh every three seconds
        mapRunnable = new Runnable() {
            @Override
            public final void run() {
                MainActivity.this.sendBroadcast(new Intent("com.caldetor.datetimelocationproof.ACTION_MAP_UPDATE"));
                // Same self-reposting pattern with a 3000 ms period; onPause removes it too.
                MainActivity.this.mapHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(3L));
            }
        };
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String languageTag = Locale.ENGLISH.toLanguageTag();
        // Runs before setContentView, so whatever locale it applies is in place when the layout is
        // first inflated.
        ProofUtilsKt.setAppLocale(this, languageTag);
        // First read of bindingLazy, which runs BindingInflater.
        setContentView(((ConstraintLayoutBinding) bindingLazy.getValue()).root);
        new ConnectivityListener(CaldeTorApp.Companion.getInstance()).observe(this, connected -> { });
        // A static payload shared with the notification code; it is handled at most once per
        // onCreate and then cleared below, except for unknown types.
        LinkModel data = NotificationHolder.data;
        if (data != null) {
            Log.e("TAG", "checkNotificationData: " + data.getType());
            // Types are matched ignoring case, so "Share" and "SHARE" take this branch too. Each
            // branch builds its own dialog, with the tablet style on tablets and the phone style
            // on every other device.
            if (StringsKt.equals(data.getType(), "share", true)) {
                AlertDialog.Builder builder;
                if (DeviceUtils.isTablet(this)) {
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
                } else {
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);
                }
                // Not cancelable, so back presses and outside taps do not close it; only its
                // buttons do.
                builder.setCancelable(false);
                String title = data.getTitle();
                builder.setTitle(title);
                String message = data.getMessage();
                builder.setMessage(message);
                builder.setPositiveButton(getResources().getString(R.string.share_btn), new ShareDialogListener(0, this));
                builder.setNegativeButton(getResources().getString(R.string.no_thanks_btn), new DismissDialogListener(0));
                // Button colors are set after show(), since an AlertDialog creates its buttons
                // when first shown.
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (StringsKt.equals(data.getType(), "rate", true)) {
                AlertDialog.Builder builder;
                if (DeviceUtils.isTablet(this)) {
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
                } else {
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);
                }
                builder.setCancelable(false);
                String title = data.getTitle();
                builder.setTitle(title);
                String message = data.getMessage();
                builder.setMessage(message);
                builder.setPositiveButton(getResources().getString(R.string.rate_us), new RateUsDialogListener(0, this));
                builder.setNegativeButton(getResources().getString(R.string.no_thanks_btn), new SingleDismissListener(0));
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else if (StringsKt.equals(data.getType(), "message", true)) {
                AlertDialog.Builder builder;
                if (DeviceUtils.isTablet(this)) {
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
                } else {
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);
                }
                builder.setCancelable(false);
                String title = data.getTitle();
                builder.setTitle(title);
                String message = data.getMessage();
                builder.setMessage(message);
                // Message and link dialogs have only a positive button, so only that one is
                // recoloured.
                builder.setPositiveButton(getResources().getString(R.string.ok), new MainDialogDismissListener());
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else if (StringsKt.equals(data.getType(), "link", true)) {
                AlertDialog.Builder builder;
                if (DeviceUtils.isTablet(this)) {
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
                } else {
                    builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);
                }
                builder.setCancelable(false);
                String title = data.getTitle();
                builder.setTitle(title);
                String message = data.getMessage();
                builder.setMessage(message);
                builder.setPositiveButton(getResources().getString(R.string.open), new OpenUrlDialogListener(this, data));
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                // Any type other than share, rate, message, link or offer returns here before the
                // clear below, so such a payload stays in NotificationHolder.data.
                if (!StringsKt.equals(data.getType(), "offer", true)) {
                    return;
                }
                // Offers are shown only when the has_pro preference is false; for a pro user no
                // dialog appears, yet the payload is still cleared.
                if (!PreferenceHelper.Companion.getInstance(this).getBoolean("has_pro", false)) {
                    AlertDialog.Builder builder;
                    if (DeviceUtils.isTablet(this)) {
                        builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogTab);
                    } else {
                        builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);
                    }
                    builder.setCancelable(false);
                    String title = data.getTitle();
                    builder.setTitle(title);
                    String message = data.getMessage();
                    builder.setMessage(message);
                    builder.setPositiveButton(getResources().getString(R.string.pro), new ProOrTransferDialogListener(0, this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                }
            }
            // Clearing the static stops the same dialog from appearing again on a later onCreate,
            // such as after the activity is recreated.
            NotificationHolder.data = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // In this branch the clock resumes from the last BaseFragment.date, which must be non-null
        // here or getTime throws. Otherwise it restarts from the device's current time.
        if (AdGate.isEnabled()) {
            // The coroutine runs on the IO dispatcher in the lifecycle scope; the code below does
            // not wait for it, so the calendar is restored from whatever BaseFragment.date holds
            // at this moment.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MainNetworkTimeSync(null));
            Date date = BaseFragment.date;
            Calendar instance = Calendar.getInstance();
            // A new Calendar replaces the shared one on each resume; the runnable reads
            // BaseFragment.calendar on every tick, so it picks up this instance.
            BaseFragment.calendar = instance;
            instance.setTimeInMillis(date.getTime());
            // The first tick comes a second from now, and that tick adds a second. A restored
            // 10:00:00 therefore shows 10:00:01 a second later.
            timeHandler.postDelayed(timeRunnable, 1000L);
        } else {
            // Calendar.getInstance starts at the current device time, so here the shown time
            // restarts from now instead of from the saved date.
            Calendar instance = Calendar.getInstance();
            BaseFragment.calendar = instance;
            timeHandler.postDelayed(timeRunnable, 1000L);
        }
        // The map loop's first broadcast goes out at once, unlike the time loop, which waits a
        // second.
        mapHandler.post(mapRunnable);
    }

    /**
     * Returns the field directly, which may be null.
     */
    public final RatingDialogBinding getRateUsBinding() {
        return rateUsBinding;
    }

    /**
     * Forwards to updateStars with the same 0-based position.
     */
    public final void updateRatingStars(int position) {
        updateStars(position);
    }

    /**
     * Sets all five stars empty, then fills stars 1 to position+1. For position 2: index 0 fills
     * star1, index 1 fills star1 and star2, index 2 fills stars 1 to 3, giving three filled stars.
     * A negative position leaves all empty, and anything above 4 fills all five.
     */
    public final void updateStars(int position) {
        getRateUsBinding().star1.setImageResource(R.drawable.star_empty);
        getRateUsBinding().star2.setImageResource(R.drawable.star_empty);
        getRateUsBinding().star3.setImageResource(R.drawable.star_empty);
        getRateUsBinding().star4.setImageResource(R.drawable.star_empty);
        getRateUsBinding().star5.setImageResource(R.drawable.star_empty);
        for (int index = 0; index <= position; index++) {
            ImageView star;
            if (index <= 0) {
                star = getRateUsBinding().star1;
            } else if (index <= 1) {
                getRateUsBinding().star1.setImageResource(R.drawable.star_filled);
                star = getRateUsBinding().star2;
            } else if (index <= 2) {
                getRateUsBinding().star1.setImageResource(R.drawable.star_filled);
                getRateUsBinding().star2.setImageResource(R.drawable.star_filled);
                star = getRateUsBinding().star3;
            } else if (index <= 3) {
                getRateUsBinding().star1.setImageResource(R.drawable.star_filled);
                getRateUsBinding().star2.setImageResource(R.drawable.star_filled);
                getRateUsBinding().star3.setImageResource(R.drawable.star_filled);
                star = getRateUsBinding().star4;
            } else {
                // Indices past 4 have no star, so a position above 4 just ends with all five
                // filled.
                if (index > 4) {
                    continue;
                }
                getRateUsBinding().star1.setImageResource(R.drawable.star_filled);
                getRateUsBinding().star2.setImageResource(R.drawable.star_filled);
                getRateUsBinding().star3.setImageResource(R.drawable.star_filled);
                getRateUsBinding().star4.setImageResource(R.drawable.star_filled);
                star = getRateUsBinding().star5;
            }
            star.setImageResource(R.drawable.star_filled);
        }
    }

    @Override
    public final void onPause() {
        // Both pending callbacks are removed so the loops stop while paused; without this each
        // resume would post another copy and the ticks would double.
        this.timeHandler.removeCallbacks(timeRunnable);
        this.mapHandler.removeCallbacks(mapRunnable);
        super.onPause();
    }

    // Volume up and volume down take a picture when released
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        switch (event.getKeyCode()) {
            // Both the press and the release are consumed by returning true below, so the system
            // never changes the volume for these keys; only ACTION_UP broadcasts, so a held key
            // sends one request.
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_UP) {
                    sendBroadcast(new Intent("com.caldetor.datetimelocationproof.ACTION_TAKE_PICTURE"));
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_UP) {
                    sendBroadcast(new Intent("com.caldetor.datetimelocationproof.ACTION_TAKE_PICTURE"));
                }
                break;
            default:
                // All other keys keep the default handling.
                return super.dispatchKeyEvent(event);
        }
        return true;
    }
}
