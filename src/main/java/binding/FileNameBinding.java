/*
 * Holds the views of fragment_filename. The static inflate parses the layout with no parent, looks
 * each child up by id under the new root and passes them all to the public constructor, which only
 * stores them. Because the constructor is public, a caller holding the views can also build one
 * directly. getRoot returns the stored root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;

import app.ui.binding.TitleBarBinding;

import static app.ui.binding.RequiredViews.required;

/** View binding of fragment_filename. */
public final class FileNameBinding implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout bannerContainer;
    public final FrameLayout flFileName;
    public final RecyclerView rvFileName;
    public final TitleBarBinding toolbar;
    public final TextView txtCounter;
    public final TextView txtFileName;

    public FileNameBinding(RelativeLayout root, FrameLayout bannerContainer, FrameLayout flFileName, RecyclerView rvFileName, TitleBarBinding toolbar, TextView txtCounter, TextView txtFileName) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.flFileName = flFileName;
        this.rvFileName = rvFileName;
        this.toolbar = toolbar;
        this.txtCounter = txtCounter;
        this.txtFileName = txtFileName;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static FileNameBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_filename, null, false);
        // The cast needs the layout's root element to be a RelativeLayout. The toolbar include
        // goes through TitleBarBinding.bind so that its children are fields too.
        return new FileNameBinding((RelativeLayout) root, required(root, R.id.bannerContainer), required(root, R.id.flFileName),
                required(root, R.id.rvFileName), TitleBarBinding.bind(required(root, R.id.toolbar)),
                required(root, R.id.txtCounter), required(root, R.id.txtFileName));
    }
}
