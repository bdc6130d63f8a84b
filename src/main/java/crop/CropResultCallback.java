package crop;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.caldetor.datetimelocationproof.ui.fragments.LogoSelectionFragment;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen's answer. When it cropped, the image it wrote is copied into the app's own
 * storage (the crop output in the cache is overwritten by the next crop) and added as the
 * selected logo. Cancelled, nothing changes.
 */
public final class CropResultCallback implements ActivityResultCallback<ActivityResult> {
    public final LogoSelectionFragment fragment;

    public CropResultCallback(LogoSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        Uri output = UCrop.getOutput(result.getData());
        if (output == null) {
            return;
        }
        Context context = fragment.getAppContext();
        File dir = new File(context.getFilesDir(), "logos");
        File logo = new File(dir, "logo_" + System.currentTimeMillis() + ".png");
        dir.mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(output);
             OutputStream out = new FileOutputStream(logo)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        fragment.applyLogo(Uri.fromFile(logo));
    }
}
