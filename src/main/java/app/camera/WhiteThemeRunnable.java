/*
 * Switches the camera screen's vertical box and info text to white, then starts the fragment's
 * viewAnimation on the animation view.
 */
package app.camera;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.widgets.VerticalBox;

import compat.ContextColorCompat;
import lang.RuntimeChecks;

public final class WhiteThemeRunnable implements Runnable {

    public final CameraFragment fragment;

    public WhiteThemeRunnable(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void run() {
        CameraFragment cameraFragment = this.fragment;
        RuntimeChecks.checkParameter("this$0", cameraFragment);
        VerticalBox verticalBox = cameraFragment.getBinding().verticalBox;
        // -1 is 0xFFFFFFFF, opaque white as an ARGB int.
        verticalBox.linePaint.setColor(-1);
        verticalBox.textPaint.setColor(-1);
        verticalBox.fillPaint.setColor(-1);
        // SRC_IN recolours the icon white while keeping its own alpha shape.
        verticalBox.iconPaint.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN));
        // Changing the paints does not redraw the view by itself, so invalidate is needed for the
        // new colours to show.
        cameraFragment.getBinding().verticalBox.invalidate();
        cameraFragment.getBinding().txtInfo.setTextColor(ContextColorCompat.getColor(cameraFragment.getCtx(), R.color.white));
        cameraFragment.getBinding().animationView.startAnimation(cameraFragment.viewAnimation);
    }
}
