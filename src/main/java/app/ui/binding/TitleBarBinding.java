/*
 * Binds an already inflated title bar view. bind checks its children in a fixed order and builds
 * the binding from the back, save and title views, or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.caldetor.datetimelocationproof.R;

import androidx.viewbinding.ViewBinding;

public final class TitleBarBinding implements ViewBinding {
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgSave;
    public final RelativeLayout rootView;
    public final TextView txtTitle;

    public TitleBarBinding(RelativeLayout root, AppCompatImageView imgBack, AppCompatImageView imgSave, TextView txtTitle) {
        this.rootView = root;
        this.imgBack = imgBack;
        this.imgSave = imgSave;
        this.txtTitle = txtTitle;
    }

    public static TitleBarBinding bind(View view) {
        int i = R.id.img_back;
        AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_back);
        if (imgBack != null) {
            i = R.id.imgSave;
            AppCompatImageView imgSave = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgSave);
            if (imgSave != null) {
                i = R.id.llTitle;
                // llTitle must be present for binding to succeed, but the binding does not keep
                // it.
                LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTitle);
                if (llTitle != null) {
                    // The cast comes before the title lookup, so a root that is not a
                    // RelativeLayout throws ClassCastException even when txtTitle exists.
                    RelativeLayout root = (RelativeLayout) view;
                    TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                    if (txtTitle != null) {
                        return new TitleBarBinding(root, imgBack, imgSave, txtTitle);
                    }
                    // Unlike the earlier steps, i is set only after the failed lookup; the thrown
                    // message still names txtTitle.
                    i = R.id.txtTitle;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
