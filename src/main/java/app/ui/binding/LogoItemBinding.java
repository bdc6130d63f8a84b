package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.widgets.RoundedSqImageViewGallery;

/** View binding of item_logo (a row of the logo list); the root is also the highlighted container. */
public final class LogoItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RoundedSqImageViewGallery imgLogo;
    public final RelativeLayout container;

    public LogoItemBinding(RelativeLayout root, RoundedSqImageViewGallery imgLogo, RelativeLayout container) {
        this.root = root;
        this.imgLogo = imgLogo;
        this.container = container;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
