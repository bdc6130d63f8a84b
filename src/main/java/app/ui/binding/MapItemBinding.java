/*
 * Inflates one map type choice and requires its picture, selection mark and type name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;

/** View binding of item_maps, one map type choice: picture, name and a selection mark. */
public final class MapItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Shows the map type's picture; imgSelect marks the current choice.
     */
    public final AppCompatImageView imgMap;
    public final AppCompatImageView imgSelect;
    public final TextView txtMapType;

    public MapItemBinding(ConstraintLayout root, AppCompatImageView imgMap, AppCompatImageView imgSelect, TextView txtMapType) {
        this.root = root;
        this.imgMap = imgMap;
        this.imgSelect = imgSelect;
        this.txtMapType = txtMapType;
    }

    /**
     * The flag goes to LayoutInflater. With true, the parent is returned, so the ConstraintLayout
     * cast and the three lookups then apply to the parent, not the row.
     */
    public static MapItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_maps, parent, attachToParent);
        return new MapItemBinding(root, RequiredViews.required(root, R.id.imgMap), RequiredViews.required(root, R.id.imgSelect),
                RequiredViews.required(root, R.id.txtMapType));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
