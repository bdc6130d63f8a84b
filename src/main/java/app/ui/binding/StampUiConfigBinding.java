/*
 * Holds the views of fragment_stamp_ui_config as final fields. inflate parses the layout without
 * attaching it, and the private constructor looks each child up by id under that root through
 * RequiredViews.required. The toolbar include is wrapped in its own TitleBarBinding. getRoot hands
 * back the root as a RelativeLayout for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;

/** View binding of fragment_stamp_ui_config, the stamp appearance menu. */
public final class StampUiConfigBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final FrameLayout bannerContainer;
    /** The swatches: background-tinted with the saved colours. */
    public final RelativeLayout imgBgColor;
    public final RelativeLayout imgStampColor;
    public final RelativeLayout rlBgColor, rlFileName, rlFontColor, rlFontSize, rlFontStyle, rlLogoPosition, rlLogoSize, rlStampPosition;
    public final TitleBarBinding toolbar;
    public final TextView txtFileName, txtFontSize, txtFontStyle, txtLogoPosition, txtLogoSize, txtStampPosition;

    /**
     * Each field is assigned once. No lookup depends on another, so their order does not matter.
     */
    private StampUiConfigBinding(RelativeLayout root) {
        rootView = root;
        bannerContainer = RequiredViews.required(root, R.id.bannerContainer);
        imgBgColor = RequiredViews.required(root, R.id.imgBgColor);
        imgStampColor = RequiredViews.required(root, R.id.imgStampColor);
        rlBgColor = RequiredViews.required(root, R.id.rlBgColor);
        rlFileName = RequiredViews.required(root, R.id.rlFileName);
        rlFontColor = RequiredViews.required(root, R.id.rlFontColor);
        rlFontSize = RequiredViews.required(root, R.id.rlFontSize);
        rlFontStyle = RequiredViews.required(root, R.id.rlFontStyle);
        rlLogoPosition = RequiredViews.required(root, R.id.rlLogoPosition);
        rlLogoSize = RequiredViews.required(root, R.id.rlLogoSize);
        rlStampPosition = RequiredViews.required(root, R.id.rlStampPosition);
        // The toolbar id names an included layout, so the found view goes through
        // TitleBarBinding.bind to expose its own children.
        toolbar = TitleBarBinding.bind(RequiredViews.required(root, R.id.toolbar));
        txtFileName = RequiredViews.required(root, R.id.txtFileName);
        txtFontSize = RequiredViews.required(root, R.id.txtFontSize);
        txtFontStyle = RequiredViews.required(root, R.id.txtFontStyle);
        txtLogoPosition = RequiredViews.required(root, R.id.txtLogoPosition);
        txtLogoSize = RequiredViews.required(root, R.id.txtLogoSize);
        txtStampPosition = RequiredViews.required(root, R.id.txtStampPosition);
    }

    public static StampUiConfigBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false, so the caller attaches the view. The cast
        // needs the layout's root element to be a RelativeLayout.
        return new StampUiConfigBinding((RelativeLayout) inflater.inflate(R.layout.fragment_stamp_ui_config, null, false));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
