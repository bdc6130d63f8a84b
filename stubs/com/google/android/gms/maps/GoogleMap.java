// Stand-in for Google Maps (not served): a map that keeps its markers, map type and camera, and draws them as a
// plain picture (one colour per map type, a dot per marker) in its MapView and in its snapshots.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final double MAX_LATITUDE = 85.05112878;
    // Background per map type (none, normal, satellite, terrain, hybrid): grey, paper, dark green, pale green, dark brown.
    private static final int[] COLOURS = {0xFFE0E0E0, 0xFFF2EFE9, 0xFF2E3B2A, 0xFFDCE6C8, 0xFF3A3328};

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile int mapType = MAP_TYPE_NORMAL;
    private volatile CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private volatile OnMapLoadedCallback loadedCallback;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void clear() {
        markers.clear();
        view.postInvalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in MarkerOptions");
        }
        Marker marker = new Marker(options.getPosition(), markers, view::postInvalidate);
        markers.add(marker);
        view.postInvalidate();
        return marker;
    }

    public void setMapType(int type) {
        mapType = type;
        view.postInvalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition p = update.applyTo(camera);
        camera = new CameraPosition(p.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, p.zoom)), p.tilt, p.bearing);
        view.postInvalidate();
    }

    /** Moves at once: the plain picture has nothing to animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The map is drawn as soon as it exists, so the callback is posted once, right away. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (callback != null) {
            main.post(() -> {
                if (loadedCallback == callback) {
                    loadedCallback = null;
                    callback.onMapLoaded();
                }
            });
        }
    }

    public void snapshot(SnapshotReadyCallback callback) {
        snapshot(callback, null);
    }

    /** Draws into the given bitmap when it is mutable, else into a new one of the map view's size (null if unsized). */
    public void snapshot(SnapshotReadyCallback callback, Bitmap bitmap) {
        Bitmap target = bitmap;
        if (target == null || !target.isMutable()) {
            int w = view.getWidth();
            int h = view.getHeight();
            target = w > 0 && h > 0 ? Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) : null;
        }
        if (target != null) {
            draw(new Canvas(target), target.getWidth(), target.getHeight());
        }
        Bitmap snapshot = target;
        main.post(() -> callback.onSnapshotReady(snapshot));
    }

    Bundle saveState() {
        CameraPosition p = camera;
        Bundle state = new Bundle();
        state.putDoubleArray("camera", new double[] {p.target.latitude, p.target.longitude, p.zoom, p.tilt, p.bearing});
        state.putInt("mapType", mapType);
        return state;
    }

    void restoreState(Bundle state) {
        double[] c = state.getDoubleArray("camera");
        if (c != null && c.length == 5) {
            camera = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]);
        }
        mapType = state.getInt("mapType", mapType);
    }

    /** The plain picture: the map type's colour, and a red dot where each marker is, as seen by the camera. */
    void draw(Canvas canvas, int width, int height) {
        int type = mapType;
        canvas.drawColor(type >= 0 && type < COLOURS.length ? COLOURS[type] : COLOURS[MAP_TYPE_NONE]);
        CameraPosition p = camera;
        float density = view.getResources().getDisplayMetrics().density;
        // Web Mercator: the world is 256 dp wide at zoom 0 and doubles with each zoom level.
        double world = 256 * density * Math.pow(2, p.zoom);
        double cx = worldX(p.target) * world;
        double cy = worldY(p.target) * world;
        float radius = 6 * density;
        canvas.save();
        canvas.rotate(-p.bearing, width / 2f, height / 2f);
        for (Marker marker : markers) {
            double dx = worldX(marker.getPosition()) * world - cx;
            dx -= Math.rint(dx / world) * world; // the shorter way round the globe
            float x = (float) (width / 2.0 + dx);
            float y = (float) (height / 2.0 + worldY(marker.getPosition()) * world - cy);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFEA4335);
            canvas.drawCircle(x, y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density * 1.5f);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, radius, paint);
        }
        canvas.restore();
    }

    private static double worldX(LatLng latLng) {
        return (latLng.longitude + 180.0) / 360.0;
    }

    private static double worldY(LatLng latLng) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latLng.latitude)));
        return 0.5 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI);
    }
}
