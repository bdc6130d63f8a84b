/*
 * Inflates a stamp settings row and requires its drag handle, switch, title and value.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;

import static app.ui.binding.RequiredViews.required;

/** View binding of item_stamp_settings (a stamp row: title, value, switch, drag handle). */
public final class ItemStampSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView dragHandle;
    public final SwitchCompat switchAttr;
    public final TextView titleAttr;
    public final TextView valueAttr;

    private ItemStampSettingsBinding(View root) {
        this.root = (ConstraintLayout) root;
        // The view the screen watches to start dragging this row.
        this.dragHandle = required(root, R.id.dragHandle);
        this.switchAttr = required(root, R.id.switchAttr);
        this.titleAttr = required(root, R.id.titleAttr);
        this.valueAttr = required(root, R.id.valueAttr);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachment off and adds the view itself, so the returned root is always the
     * row, even when attached. A true flag needs a non-null parent.
     */
    public static ItemStampSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_stamp_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemStampSettingsBinding(view);
    }
}
