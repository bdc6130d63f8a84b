/*
 * Starts a drag for a date-time row through the adapter's expandListener on the first touch-down,
 * then sets dragStarted. No code here clears the flag, so later touches are not reported.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.OnItemExpandListener;

/**
 * Same once-only touch-down notice as the other row listeners. All of them share the adapter's
 * single dragStarted flag.
 */
public final class QuadDragTouchListener implements View.OnTouchListener {
    public final FileNameAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public QuadDragTouchListener(FileNameAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FileNameAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // Boolean.TRUE.equals counts a null flag as not started, so the first touch-down after
        // creation reports.
        if ((motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) && !Boolean.TRUE.equals(adapter.dragStarted)) {
            OnItemExpandListener onItemExpandListener = adapter.expandListener;
            if (onItemExpandListener != null) {
                onItemExpandListener.onStartDrag(holder);
            }
            adapter.dragStarted = true;
        }
        // Returning false leaves the event for the row's other handlers.
        return false;
    }
}
