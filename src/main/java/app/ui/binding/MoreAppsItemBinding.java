/*
 * Holds one more-apps row's root, banner image, icon and title exactly as the caller passes them
 * in, with no inflation or lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of item_more_apps (built by MoreAppsAdapter). */
public final class MoreAppsItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView appFeaturedGraphics;
    public final ImageView appImg;
    public final TextView appTitle;

    public MoreAppsItemBinding(LinearLayout root, ImageView appFeaturedGraphics, ImageView appImg, TextView appTitle) {
        this.root = root;
        this.appFeaturedGraphics = appFeaturedGraphics;
        this.appImg = appImg;
        this.appTitle = appTitle;
    }

    /**
     * Returns the LinearLayout root, typed only as View.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
