/*
 * Walks the start-up path in a fixed order: androidx startup initializers, permissions, the splash
 * activity, then whatever activity the splash launched. Each step is settled by advancing
 * Robolectric's main looper before save renders its window.
 */
package com.caldetor.datetimelocationproof;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.caldetor.datetimelocationproof.ui.activities.MainActivity;
import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app in Robolectric, its host — the real Application, the
 * splash screen, then MainActivity with the camera screen — and writes a picture of each screen it
 * reaches to target/screens/. Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        // Registering the androidx startup provider runs the app's declared initializers before
        // any activity is built.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.caldetor.datetimelocationproof.androidx-startup");
        StampScreens.grantPermissions();

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        save(splash.get(), "1-splash");

        // Seven seconds of looper time lets any delayed step the splash posted run, so it can
        // start its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        System.out.println("Splash opened: " + next);
        // MainActivity is built from the splash's own intent, so any extras the splash set reach
        // the camera screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        save(main.get(), "2-camera");
    }

    /**
     * Lays the window's decor view out at a fixed 480 × 800 pixels and draws it into an ARGB
     * bitmap, which the NATIVE graphics mode renders for real. It then writes the bitmap as
     * name.png, e.g. 2-camera.png, under the working directory.
     */
    private static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
