/*
 * Binds the stamp include that the camera screen already holds. Each child is looked up once in
 * the constructor, and some views get a second name. The lookups use plain findViewById with no
 * check, so an id missing from the layout leaves that field null instead of failing at bind time.
 * The eight text lines are gathered in order into one array, so callers can fill them by index.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.widgets.roundedimageview.RoundedImageView;
import com.google.android.gms.maps.MapView;

/**
 * The camera screen's binding of the stamp include (layout_stamp). The camera code reaches it as
 * `stampLayout` (imgMap, mapView, rlMap, llStamp) and as `adsHolder` (mapSnapshotImage, mapContainer,
 * stampBody, stampHeader): both names stand for the same views.
 */
public final class CameraStampBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RoundedImageView imgMap;
    public final MapView mapView;
    public final RelativeLayout rlMap;
    public final LinearLayout llStamp;
    public final ImageView mapSnapshotImage;
    public final View mapContainer;
    public final View stampBody;
    public final View stampHeader;
    public final AppCompatImageView imgLogo;
    /**
     * Indices 0 to 7 hold txt1 to txt8 in order, so texts[0] is txt1 and texts[7] is txt8.
     */
    public final TextView[] texts;
    public final TextView txtWatermark;

    private CameraStampBinding(RelativeLayout root) {
        rootView = root;
        imgMap = root.findViewById(R.id.imgMap);
        // The MapView sits under the id mapFragment.
        mapView = root.findViewById(R.id.mapFragment);
        rlMap = root.findViewById(R.id.rlMap);
        llStamp = root.findViewById(R.id.llStamp);
        // Reuses the imgMap reference, so a bitmap set through either name shows in the same view.
        mapSnapshotImage = imgMap;
        // These three aliases are typed only as View, so callers must cast them to reach
        // layout-specific methods.
        mapContainer = root.findViewById(R.id.mapFrameLayout);
        stampBody = root.findViewById(R.id.rlStamp);
        stampHeader = root.findViewById(R.id.llWatermark);
        imgLogo = root.findViewById(R.id.imgLogo);
        texts = new TextView[]{root.findViewById(R.id.txt1), root.findViewById(R.id.txt2), root.findViewById(R.id.txt3),
                root.findViewById(R.id.txt4), root.findViewById(R.id.txt5), root.findViewById(R.id.txt6),
                root.findViewById(R.id.txt7), root.findViewById(R.id.txt8)};
        txtWatermark = root.findViewById(R.id.txtWatermark);
    }

    /**
     * The view must be a RelativeLayout; any other view type throws ClassCastException before any
     * lookup.
     */
    public static CameraStampBinding bind(View view) {
        return new CameraStampBinding((RelativeLayout) view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
