/*
 * Binds the custom-text file-name row. It requires the same container, title, check box and drag
 * handle as the basic row, plus a drop-down arrow, three grouping views and the text field.
 * checkBox aliases chkSelectItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;

import static app.ui.binding.RequiredViews.required;

/** View binding of item_filename_custom (the custom text part). */
public final class ItemFilenameCustomBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View clItem;
    public final TextView titleItem;
    /** The row's check box; checkBox is the same view. */
    public final CheckBox chkSelectItem;
    public final CheckBox checkBox;
    public final AppCompatImageView imgDropDownItem;
    public final AppCompatImageView imgDragHandleItem;
    /**
     * Held only as View, so callers can show, hide or click it but must cast to use anything
     * layout-specific.
     */
    public final View llSubItem;
    public final View llDropDown;
    public final View llDetailsRow;
    /**
     * The field holding the custom text of this file-name part.
     */
    public final EditText edtCustomText;

    /**
     * Lookups run in declaration order, so the first missing id is the one named in the
     * NullPointerException.
     */
    private ItemFilenameCustomBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.clItem = required(root, R.id.clItem);
        this.titleItem = required(root, R.id.titleItem);
        this.chkSelectItem = required(root, R.id.chkSelectItem);
        this.checkBox = chkSelectItem;
        this.imgDropDownItem = required(root, R.id.imgDropDownItem);
        this.imgDragHandleItem = required(root, R.id.imgDragHandleItem);
        this.llSubItem = required(root, R.id.llSubItem);
        this.llDropDown = required(root, R.id.llDropDown);
        this.llDetailsRow = required(root, R.id.llDetailsRow);
        this.edtCustomText = required(root, R.id.edtCustomText);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemFilenameCustomBinding bind(View view) {
        return new ItemFilenameCustomBinding(view);
    }
}
