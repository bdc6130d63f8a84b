package app.adapters;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.OnItemExpandListener;

/**
 * On a touch-down, notifies expandListener once per adapter rather than once per row. The
 * dragStarted flag is shared with the other row touch listeners.
 */
public final class DualDragTouchListener implements View.OnTouchListener {
    public final FileNameAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public DualDragTouchListener(FileNameAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FileNameAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // Reports only the first touch down until the flag is reset
        if ((motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) && !Boolean.TRUE.equals(adapter.dragStarted)) {
            OnItemExpandListener onItemExpandListener = adapter.expandListener;
            if (onItemExpandListener != null) {
                onItemExpandListener.onStartDrag(holder);
            }
            adapter.dragStarted = true;
        }
        // Returns false so the touch still reaches click and scroll handling.
        return false;
    }
}
