package app.camera;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.ads.nativeview.lc;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;

import java.util.List;

import app.image.PermissionUtils;

/**
 * Sets the preview's stamp text size, adding 4 on tablets, and refreshes the map marker.
 */
@ab.e_2(c = "com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment$initControls$1$1$1", f = "StampPreviewFragment.kt", l = {}, m = "invokeSuspend")
public final class StampTextSizeCoroutine extends ab.g_2 implements fb.p_2 {
    public final StampPreviewFragment this$0;
    public final List<View> views;
    public final float size;

    public StampTextSizeCoroutine(StampPreviewFragment stampPreviewFragment, List<View> views, float size, ya.d_2<? super StampTextSizeCoroutine> continuation) {
        super(continuation);
        this.this$0 = stampPreviewFragment;
        this.views = views;
        this.size = size;
    }

    @Override
    public final ya.d_2<wa.g_2> c(Object value, ya.d_2<?> continuation) {
        return (ya.d_2<wa.g_2>) (ya.d_2) new StampTextSizeCoroutine(this.this$0, views, size, (ya.d_2) continuation);
    }

    @Override
    public final Object l(Object scope, Object continuation) {
        return ((StampTextSizeCoroutine) (Object) c((nb.x_2) scope, (ya.d_2) continuation)).m(wa.g_2.a);
    }

    @Override
    public final Object m(Object result) {
        StampPreviewFragment stampPreviewFragment;
        lc.f(result);
        // The heights are only logged; nothing below uses them.
        Log.e("TAG", "stampSize: " + this.this$0.getBinding().stampLayout.stampContent.getHeight());
        Log.e("TAG", "mapSize: " + this.this$0.getBinding().stampLayout.mapContainer.getHeight());
        for (View next : views) {
            if (next instanceof TextView) {
                TextView textView = (TextView) next;
                if (textView.getId() != R.id.txtWatermark) {
                    stampPreviewFragment = this.this$0;
                    // Tablets get 4 more than requested: a size of 12 becomes 16.
                    stampPreviewFragment.fontSize = PermissionUtils.isTablet(stampPreviewFragment.getAppContext()) ? size + 4 : size;
                }
                // The watermark view is not skipped here; it takes whatever fontSize holds when it
                // is reached. updateMapMarker runs once per text view.
                textView.setTextSize(this.this$0.fontSize);
                this.this$0.updateMapMarker();
            }
        }
        return wa.g_2.a;
    }
}
