/*
 * Binds the date file-name row: title, check box, drop-down arrow, drag handle, a drop-down group,
 * four option check boxes and four text views, all required. Unlike the other file-name rows it
 * has no clItem and no checkBox alias. Code that reaches the row check box as checkBox elsewhere
 * must use chkSelectItem here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;

import static app.ui.binding.RequiredViews.required;

/** View binding of item_filename_datetime (the date part: date, day, time, 24 hours). */
public final class ItemFilenameDatetimeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleItem;
    /**
     * The row's on/off check box, with no second name in this binding.
     */
    public final CheckBox chkSelectItem;
    public final AppCompatImageView imgDropDownItem;
    public final AppCompatImageView imgDragHandleItem;
    public final View llDropDown;
    /**
     * The four option check boxes are separate views, so the binding does nothing to keep them
     * exclusive.
     */
    public final CheckBox chkDateTime;
    public final CheckBox chkDay;
    public final CheckBox chkHMS;
    public final CheckBox chk24Hour;
    /**
     * The four text views are looked up next to the check boxes but are independent of them;
     * setting one does not touch any check box.
     */
    public final TextView txt4;
    public final TextView txtDay;
    public final TextView txtHMS;
    public final TextView txt24Hour;

    /**
     * The ConstraintLayout cast runs first, then every lookup in order; the first missing id
     * throws.
     */
    private ItemFilenameDatetimeBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.titleItem = required(root, R.id.titleItem);
        this.chkSelectItem = required(root, R.id.chkSelectItem);
        this.imgDropDownItem = required(root, R.id.imgDropDownItem);
        this.imgDragHandleItem = required(root, R.id.imgDragHandleItem);
        this.llDropDown = required(root, R.id.llDropDown);
        this.chkDateTime = required(root, R.id.chkDateTime);
        this.chkDay = required(root, R.id.chkDay);
        this.chkHMS = required(root, R.id.chkHMS);
        this.chk24Hour = required(root, R.id.chk24Hour);
        this.txt4 = required(root, R.id.txt4);
        this.txtDay = required(root, R.id.txtDay);
        this.txtHMS = required(root, R.id.txtHMS);
        this.txt24Hour = required(root, R.id.txt24Hour);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The caller supplies the already inflated item_filename_datetime root.
     */
    public static ItemFilenameDatetimeBinding bind(View view) {
        return new ItemFilenameDatetimeBinding(view);
    }
}
