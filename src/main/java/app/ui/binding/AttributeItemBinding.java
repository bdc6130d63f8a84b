/*
 * Inflates one format-choice row and resolves its four children through RequiredViews. If the
 * layout lacks any of those ids, inflation fails at once with a NullPointerException naming the
 * id, rather than failing later when the view is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;

/** View binding of item_format_selection, one format choice: title, value and a selection mark. */
public final class AttributeItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgSelect;
    public final View refView;
    public final TextView titleAttr;
    public final TextView valueAttr;

    public AttributeItemBinding(ConstraintLayout root, AppCompatImageView imgSelect, View refView, TextView titleAttr, TextView valueAttr) {
        this.root = root;
        this.imgSelect = imgSelect;
        this.refView = refView;
        this.titleAttr = titleAttr;
        this.valueAttr = valueAttr;
    }

    /**
     * The attachToParent flag goes straight to LayoutInflater. With false the returned view is the
     * new row. With true LayoutInflater returns the parent, so the ConstraintLayout cast and the
     * four lookups then apply to the parent.
     */
    public static AttributeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_format_selection, parent, attachToParent);
        return new AttributeItemBinding(root, RequiredViews.required(root, R.id.imgSelect), RequiredViews.required(root, R.id.refView),
                RequiredViews.required(root, R.id.titleAttr), RequiredViews.required(root, R.id.valueAttr));
    }

    /**
     * Returns the view that inflate received and cast, which is the row only when it was not
     * attached at inflation.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
