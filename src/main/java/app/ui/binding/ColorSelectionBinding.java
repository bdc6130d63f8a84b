/*
 * Binds an already inflated colour selection screen. Every child is resolved through
 * RequiredViews, so a missing id fails at bind time with its name. The toolbar is not kept as a
 * view but wrapped in its own nested binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerView;

/** View binding of fragment_color_selection: recent swatches and a colour wheel. */
public final class ColorSelectionBinding implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout bannerContainer;
    public final ColorPanelView colorPanelNew;
    public final ColorPickerView colorPickerView;
    public final RecyclerView rvColorsList;
    /**
     * A nested binding over the toolbar's children, not the toolbar view itself.
     */
    public final TitleBarBinding toolbar;
    public final TextView txtCode;

    private ColorSelectionBinding(RelativeLayout root) {
        this.root = root;
        bannerContainer = RequiredViews.required(root, R.id.bannerContainer);
        colorPanelNew = RequiredViews.required(root, R.id.colorPanelNew);
        colorPickerView = RequiredViews.required(root, R.id.colorPickerView);
        rvColorsList = RequiredViews.required(root, R.id.rvColorsList);
        // The toolbar child must exist first; only then is it handed to TitleBarBinding.bind to be
        // wrapped.
        toolbar = TitleBarBinding.bind(RequiredViews.required(root, R.id.toolbar));
        txtCode = RequiredViews.required(root, R.id.txtCode);
    }

    /**
     * A root of any type other than RelativeLayout throws ClassCastException.
     */
    public static ColorSelectionBinding bind(View view) {
        return new ColorSelectionBinding((RelativeLayout) view);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
