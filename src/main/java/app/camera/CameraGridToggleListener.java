/*
 * Toggles the camera's 3x3 guide grid on each click. It sets the camera view's grid, flips the
 * fragment's gridEnabled flag, updates the tvWeather label and the ivGrid tint, and saves the flag
 * under "hasGrid". On tablets it also calls the fragment's own showGrid or hideGrid.
 */
package app.camera;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Grid;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.image.PermissionUtils;
import app.ui.binding.MainScreenBinding;

public final class CameraGridToggleListener implements View.OnClickListener {
    public final CameraFragment fragment;
    public final MainScreenBinding binding;

    public CameraGridToggleListener(MainScreenBinding mainScreenBinding, CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
        this.binding = mainScreenBinding;
    }

    @Override
    public final void onClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        MainScreenBinding mainScreenBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainScreenBinding, "$this_initSettingsClick");
        CameraView cameraView = cameraFragment.getBinding().cameraView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cameraView, "binding.cameraView");
        // Picks the grid from the old value: a grid that was on is set to OFF, and one that was
        // off is drawn as 3x3. The next line flips the flag so both agree; for example, false
        // draws the grid and the flag becomes true.
        cameraView.setGrid(cameraFragment.gridEnabled ? Grid.OFF : Grid.DRAW_3X3);
        cameraFragment.gridEnabled = !cameraFragment.gridEnabled;
        TextView textView = mainScreenBinding.tvWeather;
        Context appContext = cameraFragment.getAppContext();
        if (cameraFragment.gridEnabled) {
            textView.setText(appContext.getString(R.string.grid_on));
            mainScreenBinding.ivGrid.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.blue3));
            // On tablets the fragment's showGrid runs as well as the camera view's grid, and
            // hideGrid runs in the matching branch below; on phones only setGrid applies.
            if (PermissionUtils.isTablet(cameraFragment.getAppContext())) {
                cameraFragment.showGrid();
            }
        } else {
            textView.setText(appContext.getString(R.string.grid_off));
            mainScreenBinding.ivGrid.setColorFilter(ContextCompat.getColor(cameraFragment.getAppContext(), R.color.white));
            if (PermissionUtils.isTablet(cameraFragment.getAppContext())) {
                cameraFragment.hideGrid();
            }
        }
        // Saved after the view updates, so the stored "hasGrid" matches the flag the UI now shows.
        cameraFragment.getPreferences().putBoolean2("hasGrid", cameraFragment.gridEnabled);
    }
}
