/*
 * A coroutine body that applies a new stamp text size in the preview. It logs the stamp and map
 * heights, and for each listed text view other than the watermark it stores the size on the
 * fragment and applies it, with 4 added on tablets. It then refreshes the map marker.
 */
package app.camera;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;

import java.util.List;

import app.image.PermissionUtils;

public final class StampTextSizeCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StampPreviewFragment fragment;
    public final List<View> views;
    public final float size;

    public StampTextSizeCoroutine(StampPreviewFragment stampPreviewFragment, List<View> views, float size, Continuation<? super StampTextSizeCoroutine> continuation) {
        this.fragment = stampPreviewFragment;
        this.views = views;
        this.size = size;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        StampPreviewFragment stampPreviewFragment;
        // These heights are logged before any size changes; a view that has not been laid out yet
        // reports 0.
        Log.e("TAG", "stampSize: " + this.fragment.getBinding().stampLayout.stampContent.getHeight());
        Log.e("TAG", "mapSize: " + this.fragment.getBinding().stampLayout.mapContainer.getHeight());
        for (View next : views) {
            if (next instanceof TextView) {
                TextView textView = (TextView) next;
                if (textView.getId() != R.id.txtWatermark) {
                    stampPreviewFragment = this.fragment;
                    // Tablets get 4 more than the requested size, so 12 becomes 16 on a tablet and
                    // stays 12 on a phone. The same value is worked out again for each text view.
                    stampPreviewFragment.fontSize = PermissionUtils.isTablet(stampPreviewFragment.getAppContext()) ? size + 4 : size;
                }
                // The watermark keeps its own size. updateMapMarker runs once per text view.
                if (textView.getId() != R.id.txtWatermark) textView.setTextSize(this.fragment.fontSize);
                this.fragment.updateMapMarker();
            }
        }
        return Unit.INSTANCE;
    }
}
