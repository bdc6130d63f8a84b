/*
 * Binds a file-name row offering two options, which is why the sub-item container is a RadioGroup
 * holding two RadioButtons. It also requires the container, title, check box, drop-down arrow,
 * drag handle and drop-down group, and it aliases checkBox to chkSelectItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;

import static app.ui.binding.RequiredViews.required;

/** View binding of item_filename_dual (a file-name part with two exclusive options). */
public final class ItemFilenameDualBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View clItem;
    public final TextView titleItem;
    /** The row's check box; checkBox is the same view. */
    public final CheckBox chkSelectItem;
    public final CheckBox checkBox;
    public final AppCompatImageView imgDropDownItem;
    public final AppCompatImageView imgDragHandleItem;
    public final View llDropDown;
    /**
     * Typed as RadioGroup here, while the custom row types the same id as a plain View. A layout
     * whose llSubItem is not a RadioGroup fails with ClassCastException.
     */
    public final RadioGroup llSubItem;
    public final RadioButton chkItem1;
    public final RadioButton chkItem2;

    private ItemFilenameDualBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.clItem = required(root, R.id.clItem);
        this.titleItem = required(root, R.id.titleItem);
        this.chkSelectItem = required(root, R.id.chkSelectItem);
        this.checkBox = chkSelectItem;
        this.imgDropDownItem = required(root, R.id.imgDropDownItem);
        this.imgDragHandleItem = required(root, R.id.imgDragHandleItem);
        this.llDropDown = required(root, R.id.llDropDown);
        this.llSubItem = required(root, R.id.llSubItem);
        // The two options, looked up directly so callers can set or read each one without going
        // through the group.
        this.chkItem1 = required(root, R.id.chkItem1);
        this.chkItem2 = required(root, R.id.chkItem2);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemFilenameDualBinding bind(View view) {
        return new ItemFilenameDualBinding(view);
    }
}
