/*
 * Inflates the logo selection screen without a parent and builds the binding from five views plus
 * a nested toolbar binding. Two further ids, dataView and textviewRecentTitle, are required but
 * not kept. Inflation therefore fails if either is missing, even though no field holds them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.widgets.RoundedSqImageViewGallery;

import static app.ui.binding.RequiredViews.required;

/** View binding of fragment_logo_selection. */
public final class FragmentLogoSelectionBinding implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout bannerContainer;
    public final ImageView fabChangeWatermark;
    public final RoundedSqImageViewGallery imageViewUploadImage;
    public final RecyclerView rvLogo;
    public final TitleBarBinding toolbar;

    /**
     * Stores whatever it is given, with no lookup or check, so a null argument stays null in the
     * field.
     */
    public FragmentLogoSelectionBinding(RelativeLayout root, FrameLayout bannerContainer, ImageView fabChangeWatermark, RoundedSqImageViewGallery imageViewUploadImage, RecyclerView rvLogo, TitleBarBinding toolbar) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.fabChangeWatermark = fabChangeWatermark;
        this.imageViewUploadImage = imageViewUploadImage;
        this.rvLogo = rvLogo;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The root is inflated, the two presence checks run, and then the constructor arguments are
     * looked up left to right; the first missing id throws.
     */
    public static FragmentLogoSelectionBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_logo_selection, null, false);
        // The results are discarded; these calls only make sure the two views exist.
        required(root, R.id.dataView);
        required(root, R.id.textviewRecentTitle);
        return new FragmentLogoSelectionBinding((RelativeLayout) root, required(root, R.id.bannerContainer),
                required(root, R.id.fabChangeWatermark), required(root, R.id.imageViewUploadImage),
                required(root, R.id.rvLogo), TitleBarBinding.bind(required(root, R.id.toolbar)));
    }
}
