/*
 * Inflates the format picker with no parent and binds its preview, title switch, add-item row and
 * list. All eight lookups run in the constructor, so a layout missing any id fails at inflation.
 * Because no parent is given, the caller has to place the root into a container itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;

/** View binding of fragment_format_selection, the format picker of one stamp row (or the font style). */
public final class FormatSelectionBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TitleBarBinding toolbar;
    public final TextView txtPreview;
    /** The "title before the value" switch of company, project and line. */
    public final LinearLayout llTitleSwitch;
    public final SwitchCompat switchTitle;
    /** A new pick-list entry (company, project, line, note). */
    public final LinearLayout llAddItem;
    public final EditText edtNewItem;
    public final Button btnAddItem;
    public final RecyclerView rvFormatsList;

    private FormatSelectionBinding(RelativeLayout root) {
        this.root = root;
        // The toolbar view is required and then wrapped by TitleBarBinding, so the picker reaches
        // its title views through toolbar.
        toolbar = TitleBarBinding.bind(RequiredViews.required(root, R.id.toolbar));
        txtPreview = RequiredViews.required(root, R.id.txtPreview);
        llTitleSwitch = RequiredViews.required(root, R.id.llTitleSwitch);
        switchTitle = RequiredViews.required(root, R.id.switchTitle);
        llAddItem = RequiredViews.required(root, R.id.llAddItem);
        edtNewItem = RequiredViews.required(root, R.id.edtNewItem);
        btnAddItem = RequiredViews.required(root, R.id.btnAddItem);
        rvFormatsList = RequiredViews.required(root, R.id.rvFormatsList);
    }

    /**
     * A null parent means LayoutInflater does not build layout params for the root, so the root's
     * own layout_* attributes take effect only once a container adds it.
     */
    public static FormatSelectionBinding inflate(LayoutInflater inflater) {
        return new FormatSelectionBinding((RelativeLayout) inflater.inflate(R.layout.fragment_format_selection, null, false));
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
