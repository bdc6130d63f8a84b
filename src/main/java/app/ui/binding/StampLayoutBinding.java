package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout_stamp, the stamp the preview screen and the camera screen include: a map card, a
 * logo and eight text lines over a background, with a watermark strip above.
 */
public final class StampLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageView imgLogo;
    /** A plain image over the map, for a frozen map snapshot (the camera's capture). */
    public final ImageView imgMap;
    public final LinearLayout llStamp;
    public final LinearLayout llStampTexts;
    public final LinearLayout llWatermark;
    public final MapView mapFragment;
    public final MaterialCardView mapFrameLayout;
    public final RelativeLayout rlStamp;
    public final RelativeLayout rlStampRoot;
    public final TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8;
    public final TextView txtWatermark;
    // The other names the stamp's users give the same views.
    public final AppCompatImageView logoImage;
    public final RelativeLayout stampContent;
    public final RelativeLayout bodyLayout;
    public final MaterialCardView mapContainer;
    public final LinearLayout headerLayout;

    private StampLayoutBinding(RelativeLayout root) {
        rootView = root;
        rlStampRoot = root;
        imgLogo = RequiredViews.required(root, R.id.imgLogo);
        imgMap = RequiredViews.required(root, R.id.imgMap);
        llStamp = RequiredViews.required(root, R.id.llStamp);
        llStampTexts = RequiredViews.required(root, R.id.llStampTexts);
        llWatermark = RequiredViews.required(root, R.id.llWatermark);
        mapFragment = RequiredViews.required(root, R.id.mapFragment);
        mapFrameLayout = RequiredViews.required(root, R.id.mapFrameLayout);
        rlStamp = RequiredViews.required(root, R.id.rlStamp);
        txt1 = RequiredViews.required(root, R.id.txt1);
        txt2 = RequiredViews.required(root, R.id.txt2);
        txt3 = RequiredViews.required(root, R.id.txt3);
        txt4 = RequiredViews.required(root, R.id.txt4);
        txt5 = RequiredViews.required(root, R.id.txt5);
        txt6 = RequiredViews.required(root, R.id.txt6);
        txt7 = RequiredViews.required(root, R.id.txt7);
        txt8 = RequiredViews.required(root, R.id.txt8);
        txtWatermark = RequiredViews.required(root, R.id.txtWatermark);
        logoImage = imgLogo;
        stampContent = rlStamp;
        bodyLayout = rlStamp;
        mapContainer = mapFrameLayout;
        headerLayout = llWatermark;
    }

    /** The view must be the layout_stamp root (a RelativeLayout), with or without an include id. */
    public static StampLayoutBinding bind(View view) {
        return new StampLayoutBinding((RelativeLayout) view);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
