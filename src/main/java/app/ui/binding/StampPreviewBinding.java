/*
 * Holds the views of the fragment_preview layout as final fields. inflate parses the layout with
 * no parent, and the private constructor looks each child up by id under that root through
 * RequiredViews.required. The included stamp layout and toolbar are wrapped in their own bindings,
 * StampLayoutBinding and TitleBarBinding. The four option fields at the end are not extra views:
 * they are second names for the left and right indicator images and containers, so both names
 * reach the same objects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;
import com.google.android.material.slider.Slider;

/** View binding of fragment_preview, the stamp preview with its sliders and position choices. */
public final class StampPreviewBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final FrameLayout bannerContainer;
    public final LinearLayout fontSizePresets;
    public final ImageView imgPreview;
    public final AppCompatImageView imgSelectLeft;
    public final AppCompatImageView imgSelectRight;
    public final LinearLayout llLogoPosition;
    public final LinearLayout logoSizePresets;
    public final View refView;
    public final RelativeLayout rlLeft;
    public final RelativeLayout rlRight;
    public final FrameLayout rlStampParent;
    public final Slider sliderFontSize;
    public final Slider sliderLogoSize;
    public final StampLayoutBinding stampLayout;
    public final TitleBarBinding toolbar;
    public final TextView txtLeft;
    public final TextView txtRight;
    public final View v6, v8, v10, v12, v14, v16, v18, v20, vSmall, vMedium, vLarge;
    // The names the position listeners give the left (top) and right (bottom) choices.
    public final AppCompatImageView firstOptionIndicator;
    public final AppCompatImageView secondOptionIndicator;
    public final RelativeLayout firstOptionContainer;
    public final RelativeLayout secondOptionContainer;

    /**
     * Each final field is assigned exactly once here. The alias assignments at the end read fields
     * assigned above, so they must stay after those lookups.
     */
    private StampPreviewBinding(RelativeLayout root) {
        rootView = root;
        bannerContainer = RequiredViews.required(root, R.id.bannerContainer);
        fontSizePresets = RequiredViews.required(root, R.id.fontSizePresets);
        imgPreview = RequiredViews.required(root, R.id.imgPreview);
        imgSelectLeft = RequiredViews.required(root, R.id.imgSelectLeft);
        imgSelectRight = RequiredViews.required(root, R.id.imgSelectRight);
        llLogoPosition = RequiredViews.required(root, R.id.llLogoPosition);
        logoSizePresets = RequiredViews.required(root, R.id.logoSizePresets);
        refView = RequiredViews.required(root, R.id.refView);
        rlLeft = RequiredViews.required(root, R.id.rlLeft);
        rlRight = RequiredViews.required(root, R.id.rlRight);
        rlStampParent = RequiredViews.required(root, R.id.rlStampParent);
        sliderFontSize = RequiredViews.required(root, R.id.sliderFontSize);
        sliderLogoSize = RequiredViews.required(root, R.id.sliderLogoSize);
        // The stampLayout and toolbar ids name included sub-layouts. The view found under each id
        // is passed to the nested binding's bind, so that binding's children are reachable as
        // fields too.
        stampLayout = StampLayoutBinding.bind(RequiredViews.required(root, R.id.stampLayout));
        toolbar = TitleBarBinding.bind(RequiredViews.required(root, R.id.toolbar));
        txtLeft = RequiredViews.required(root, R.id.txtLeft);
        txtRight = RequiredViews.required(root, R.id.txtRight);
        v6 = RequiredViews.required(root, R.id.v6);
        v8 = RequiredViews.required(root, R.id.v8);
        v10 = RequiredViews.required(root, R.id.v10);
        v12 = RequiredViews.required(root, R.id.v12);
        v14 = RequiredViews.required(root, R.id.v14);
        v16 = RequiredViews.required(root, R.id.v16);
        v18 = RequiredViews.required(root, R.id.v18);
        v20 = RequiredViews.required(root, R.id.v20);
        vSmall = RequiredViews.required(root, R.id.vSmall);
        vMedium = RequiredViews.required(root, R.id.vMedium);
        vLarge = RequiredViews.required(root, R.id.vLarge);
        // These are aliases, not new lookups: firstOptionIndicator and imgSelectLeft are the same
        // object, so a change made through either name shows on the one view. The same holds for
        // secondOptionIndicator and imgSelectRight, and for the two containers.
        firstOptionIndicator = imgSelectLeft;
        secondOptionIndicator = imgSelectRight;
        firstOptionContainer = rlLeft;
        secondOptionContainer = rlRight;
    }

    public static StampPreviewBinding inflate(LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so nothing is attached here and the caller
        // must place the view. The cast requires the layout's root element to be a RelativeLayout,
        // otherwise it throws ClassCastException.
        return new StampPreviewBinding((RelativeLayout) inflater.inflate(R.layout.fragment_preview, null, false));
    }

    /**
     * Narrows ViewBinding's View return type to the RelativeLayout that inflate produced.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
