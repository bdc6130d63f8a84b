// Stand-in for the CameraView library (a camera device; the app's modified copy, with setSwipeCallback, setRestartAppListener and a public doInstantiatePreview): a plain preview that opens at once; pictures are JPEG frames of its size, videos small files at the asked path.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class CameraView extends FrameLayout {
    private static final int BACK_COLOR = 0xFF2E2E2E;
    private static final int FRONT_COLOR = 0xFF2E2E40;
    /** The frame size used while the view has not been laid out. */
    private static final int DEFAULT_WIDTH = 640;
    private static final int DEFAULT_HEIGHT = 480;
    /** A minimal MP4 file: an 'ftyp' box (isom, mp41), then an empty 'mdat' box. */
    private static final byte[] VIDEO_BYTES = {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1',
            0, 0, 0, 8, 'm', 'd', 'a', 't'};

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Gesture, GestureAction> gestures = new EnumMap<>(Gesture.class);
    private final GestureDetector tapDetector;
    private final LifecycleEventObserver lifecycleObserver = (owner, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            open();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            close();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    };

    private Lifecycle lifecycle;
    private View preview;
    private Facing facing = Facing.BACK;
    private Flash flash = Flash.OFF;
    private Grid grid = Grid.OFF;
    private Mode mode = Mode.PICTURE;
    private Audio audio = Audio.ON;
    private CameraOptions options;
    private boolean takingPicture;
    private File videoFile;
    private boolean videoSnapshot;
    private SwipeCallback swipeCallback;
    private Object restartAppListener;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Gesture gesture : Gesture.values()) {
            gestures.put(gesture, GestureAction.NONE);
        }
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return runTapAction(Gesture.TAP, e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                runTapAction(Gesture.LONG_TAP, e);
            }
        });
        doInstantiatePreview();
    }

    // Lifecycle

    /** Opens the camera while the owner is resumed, closes it on pause and destroys the view with the owner. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
        }
        lifecycle = owner == null ? null : owner.getLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(lifecycleObserver);
        }
    }

    public void open() {
        if (options != null) {
            return;
        }
        options = new CameraOptions(facing);
        CameraOptions opened = options;
        dispatch(listener -> listener.onCameraOpened(opened));
    }

    public void close() {
        if (options == null) {
            return;
        }
        stopVideo();
        options = null;
        dispatch(CameraListener::onCameraClosed);
    }

    public void destroy() {
        close();
        clearCameraListeners();
        setLifecycleOwner(null);
    }

    public boolean isOpened() {
        return options != null;
    }

    /** Null while the camera is closed. */
    public CameraOptions getCameraOptions() {
        return options;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void removeCameraListener(CameraListener listener) {
        listeners.remove(listener);
    }

    public void clearCameraListeners() {
        listeners.clear();
    }

    // The modified copy's extras

    public void setSwipeCallback(SwipeCallback callback) {
        swipeCallback = callback;
    }

    /** The camera fragment passes itself; a camera that never fails has no reason to call it. */
    public void setRestartAppListener(Object listener) {
        restartAppListener = listener;
    }

    /** Replaces the preview surface (the bottom child) with a new one. */
    public void doInstantiatePreview() {
        if (preview != null) {
            removeView(preview);
        }
        preview = new Preview(getContext());
        addView(preview, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // Controls

    public Facing getFacing() {
        return facing;
    }

    /** An open camera is closed and opened again on the new side, with that side's options. */
    public void setFacing(Facing facing) {
        if (this.facing == facing) {
            return;
        }
        boolean wasOpened = isOpened();
        close();
        this.facing = facing;
        preview.invalidate();
        if (wasOpened) {
            open();
        }
    }

    /** Switches between back and front and returns the new facing. */
    public Facing toggleFacing() {
        setFacing(facing == Facing.BACK ? Facing.FRONT : Facing.BACK);
        return facing;
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public Grid getGrid() {
        return grid;
    }

    public void setGrid(Grid grid) {
        this.grid = grid;
        preview.invalidate();
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    /**
     * Tap and long tap take AUTO_FOCUS, TAKE_PICTURE or TAKE_PICTURE_SNAPSHOT; the other gestures take the
     * other actions. Returns false, changing nothing, for a pair that does not fit. NONE fits every gesture.
     */
    public boolean mapGesture(Gesture gesture, GestureAction action) {
        boolean tapGesture = gesture == Gesture.TAP || gesture == Gesture.LONG_TAP;
        boolean tapAction = action == GestureAction.AUTO_FOCUS || action == GestureAction.TAKE_PICTURE
                || action == GestureAction.TAKE_PICTURE_SNAPSHOT;
        if (action != GestureAction.NONE && tapGesture != tapAction) {
            return false;
        }
        gestures.put(gesture, action);
        return true;
    }

    public GestureAction getGestureAction(Gesture gesture) {
        return gestures.get(gesture);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isOpened() && tapDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private boolean runTapAction(Gesture gesture, MotionEvent event) {
        GestureAction action = gestures.get(gesture);
        PointF point = new PointF(event.getX(), event.getY());
        if (action == GestureAction.AUTO_FOCUS) {
            dispatch(listener -> listener.onAutoFocusStart(point));
            dispatch(listener -> listener.onAutoFocusEnd(true, point));
        } else if (action == GestureAction.TAKE_PICTURE) {
            takePicture();
        } else if (action == GestureAction.TAKE_PICTURE_SNAPSHOT) {
            takePictureSnapshot();
        }
        return action != GestureAction.NONE;
    }

    // Pictures

    public boolean isTakingPicture() {
        return takingPicture;
    }

    /** As with the real camera, not in Mode.VIDEO. Does nothing while closed or while a picture is on its way. */
    public void takePicture() {
        if (mode == Mode.VIDEO) {
            throw new IllegalStateException("Can't take hq pictures while in VIDEO mode");
        }
        capture(false);
    }

    public void takePictureSnapshot() {
        capture(true);
    }

    /** Sends the shutter event, then a JPEG of a plain frame of the preview's size to onPictureTaken. */
    private void capture(boolean snapshot) {
        if (!isOpened() || takingPicture) {
            return;
        }
        takingPicture = true;
        Size size = frameSize();
        Facing side = facing;
        dispatch(CameraListener::onPictureShutter);
        mainHandler.post(() -> {
            Bitmap frame = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
            frame.eraseColor(frameColor(side));
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            frame.recycle();
            takingPicture = false;
            PictureResult result = new PictureResult(jpeg.toByteArray(), size, side, 0, snapshot);
            for (CameraListener listener : listeners) {
                listener.onPictureTaken(result);
            }
        });
    }

    // Videos

    public boolean isTakingVideo() {
        return videoFile != null;
    }

    /** As with the real camera, only in Mode.VIDEO. The recording lasts until stopVideo() (or close()). */
    public void takeVideo(File file) {
        if (mode == Mode.PICTURE) {
            throw new IllegalStateException("Can't record video while in PICTURE mode");
        }
        record(file, false);
    }

    public void takeVideoSnapshot(File file) {
        record(file, true);
    }

    private void record(File file, boolean snapshot) {
        if (!isOpened() || isTakingVideo()) {
            return;
        }
        videoFile = file;
        videoSnapshot = snapshot;
        dispatch(CameraListener::onVideoRecordingStart);
    }

    /** Writes the video file, then sends onVideoRecordingEnd and onVideoTaken (onCameraError if it can't be written). */
    public void stopVideo() {
        if (!isTakingVideo()) {
            return;
        }
        File file = videoFile;
        videoFile = null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(VIDEO_BYTES);
        } catch (IOException e) {
            CameraException error = new CameraException(e, CameraException.REASON_VIDEO_FAILED);
            dispatch(listener -> listener.onCameraError(error));
            return;
        }
        VideoResult result = new VideoResult(file, frameSize(), facing, videoSnapshot);
        dispatch(CameraListener::onVideoRecordingEnd);
        dispatch(listener -> listener.onVideoTaken(result));
    }

    // Helpers

    /** Calls every listener on the main thread, after the current call returns. */
    private void dispatch(Consumer<CameraListener> event) {
        mainHandler.post(() -> {
            for (CameraListener listener : listeners) {
                event.accept(listener);
            }
        });
    }

    private Size frameSize() {
        return getWidth() > 0 && getHeight() > 0 ? new Size(getWidth(), getHeight())
                : new Size(DEFAULT_WIDTH, DEFAULT_HEIGHT);
    }

    private static int frameColor(Facing facing) {
        return facing == Facing.FRONT ? FRONT_COLOR : BACK_COLOR;
    }

    /** Where the grid lines fall, as fractions of the width and of the height. */
    private static float[] gridLines(Grid grid) {
        switch (grid) {
            case DRAW_3X3:
                return new float[]{1f / 3, 2f / 3};
            case DRAW_4X4:
                return new float[]{0.25f, 0.5f, 0.75f};
            case DRAW_PHI:
                return new float[]{0.382f, 0.618f};
            default:
                return new float[0];
        }
    }

    /** The preview: the camera's plain frame colour, with the grid over it. */
    private final class Preview extends View {
        private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Preview(Context context) {
            super(context);
            gridPaint.setColor(Color.argb(160, 255, 255, 255));
            gridPaint.setStrokeWidth(2f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(frameColor(facing));
            int width = getWidth();
            int height = getHeight();
            for (float line : gridLines(grid)) {
                canvas.drawLine(line * width, 0, line * width, height, gridPaint);
                canvas.drawLine(0, line * height, width, line * height, gridPaint);
            }
        }
    }
}
