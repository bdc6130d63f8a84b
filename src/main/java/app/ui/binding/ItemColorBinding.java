/*
 * Inflates one colour swatch and looks up its swatch container, which is a RelativeLayout, and its
 * tick image, both required.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;

/** View binding of item_color, one colour swatch with its tick. */
public final class ItemColorBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RelativeLayout imgColor;
    public final ImageView imgTick;

    public ItemColorBinding(RelativeLayout root, RelativeLayout imgColor, ImageView imgTick) {
        this.root = root;
        this.imgColor = imgColor;
        this.imgTick = imgTick;
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent, so the RelativeLayout cast and
     * both lookups then apply to the parent instead of the swatch.
     */
    public static ItemColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.item_color, parent, attachToParent);
        return new ItemColorBinding(root, RequiredViews.required(root, R.id.imgColor), RequiredViews.required(root, R.id.imgTick));
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
