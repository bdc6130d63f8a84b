/*
 * Holds the map row's views. FragmentStampSettingsBinding.bind builds it after finding each view
 * inside the mapLayout include.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the map row of fragment_stamp_settings (include mapLayout). */
public final class MapItemBinding implements ViewBinding {
    /**
     * The include's ConstraintLayout, returned by getRoot.
     */
    public final ConstraintLayout root;
    public final View refView;
    public final SwitchCompat switchAttr;
    /**
     * The label that shows the chosen map type.
     */
    public final TextView txtMapType;

    /**
     * Stores the views as given, without checking them; the lookups and checks happen in bind.
     */
    public MapItemBinding(ConstraintLayout root, View refView, SwitchCompat switchAttr, TextView txtMapType) {
        this.root = root;
        this.refView = refView;
        this.switchAttr = switchAttr;
        this.txtMapType = txtMapType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
