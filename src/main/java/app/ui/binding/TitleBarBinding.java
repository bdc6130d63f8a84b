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

    public TitleBarBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView) {
        this.rootView = relativeLayout;
        this.imgBack = appCompatImageView;
        this.imgSave = appCompatImageView2;
        this.txtTitle = textView;
    }

    /**
     * The view must be a RelativeLayout containing img_back, imgSave, llTitle and txtTitle.
     * llTitle is checked but not kept.
     */
    public static TitleBarBinding bind(View view) {
        int i = R.id.img_back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_back);
        if (appCompatImageView != null) {
            i = R.id.imgSave;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgSave);
            if (appCompatImageView2 != null) {
                i = R.id.llTitle;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTitle);
                if (linearLayout != null) {
                    // The cast runs only after the first three ids resolve, so a missing earlier
                    // id throws NullPointerException before a wrong root type can throw
                    // ClassCastException.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                    if (textView != null) {
                        return new TitleBarBinding(relativeLayout, appCompatImageView, appCompatImageView2, textView);
                    }
                    // Here i is set after the failed lookup rather than before it. The message
                    // still names txtTitle.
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
