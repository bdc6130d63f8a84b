/*
 * Binds an already inflated file-name row and requires its container, title, check box and drag
 * handle. checkBox is set from chkSelectItem, so both names reach one view.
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

/** View binding of item_filename_basic (a file-name part without options). */
public final class ItemFilenameBasicBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View clItem;
    public final TextView titleItem;
    /** The row's check box; checkBox is the same view. */
    public final CheckBox chkSelectItem;
    public final CheckBox checkBox;
    public final AppCompatImageView imgDragHandleItem;

    /**
     * The root is cast before any lookup, so a non-ConstraintLayout root throws ClassCastException
     * before a missing child could be reported.
     */
    private ItemFilenameBasicBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.clItem = required(root, R.id.clItem);
        this.titleItem = required(root, R.id.titleItem);
        this.chkSelectItem = required(root, R.id.chkSelectItem);
        this.checkBox = chkSelectItem;
        this.imgDragHandleItem = required(root, R.id.imgDragHandleItem);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * There is no inflate here; the caller inflates item_filename_basic and passes its root in.
     */
    public static ItemFilenameBasicBinding bind(View view) {
        return new ItemFilenameBasicBinding(view);
    }
}
