/*
 * Handles the result of a folder picker and keeps persistent access to the picked document tree.
 * When DCIM/<app name> already exists on public storage, it records that folder's absolute path in
 * the fragment's folderPath. Otherwise it creates a directory named after the app inside the
 * picked tree. In both cases it then calls onCaptureComplete and refreshUi on the fragment.
 */
package app.fragment;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.caldetor.datetimelocationproof.R;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public final class FolderPickResultCallback implements ActivityResultCallback<ActivityResult> {
    public final BaseFragment fragment;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        BaseFragment baseFragment = this.fragment;
        ActivityResult result = activityResult;
        Calendar calendar = BaseFragment.calendar;
        gb.j_2.e("this$0", baseFragment);
        if (result.r == -1) {
            Intent intent = result.s;
            if (intent != null) {
                Uri data = intent.getData();
                ContentResolver contentResolver = baseFragment.getAppContext().getContentResolver();
                gb.j_2.d("ctx.contentResolver", contentResolver);
                gb.j_2.b(data);
                // keep read and write access to the picked folder
                contentResolver.takePersistableUriPermission(data, 3);
                // Checks the public DCIM directory for a subfolder named after the app_name
                // string; this check uses the file path, not the picked tree.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), baseFragment.getAppContext().getString(R.string.app_name));
                if (!file.exists()) {
                    String string = baseFragment.getAppContext().getString(R.string.app_name);
                    gb.j_2.d("ctx.getString(R.string.app_name)", string);
                    ContentResolver folderResolver = baseFragment.getAppContext().getContentResolver();
                    gb.j_2.d("ctx.contentResolver", folderResolver);
                    // The tree URI itself is not a document; building a document URI from its tree
                    // document id gives the root folder of the picked tree, which createDocument
                    // needs as the parent.
                    Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(data, DocumentsContract.getTreeDocumentId(data));
                    try {
                        // A failed creation is caught and ignored, and folderPath is not set on
                        // this branch; the two fragment calls below still run.
                        DocumentsContract.createDocument(folderResolver, buildDocumentUriUsingTree, "vnd.android.document/directory", string);
                    } catch (IOException unused) {
                    }
                } else {
                    baseFragment.folderPath = file.getAbsolutePath();
                }
                baseFragment.onCaptureComplete();
                baseFragment.refreshUi();
            }
        }
    }

    public FolderPickResultCallback(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }
}
