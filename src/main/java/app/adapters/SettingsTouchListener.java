/*
 * Starts a drag for a settings row on a touch-down through the adapter's touchCallback, then sets
 * the adapter's reordered flag. While that flag stays TRUE, later touch-downs start no drag.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

import app.listeners.OnItemExpandListener;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsTouchListener
    implements View.OnTouchListener {
    public final StampSettingsAdapter adapter;
    public final StampSettingsAdapter.VH holder;

    public SettingsTouchListener(StampSettingsAdapter stampSettingsAdapter, StampSettingsAdapter.VH viewHolder) {
        this.adapter = stampSettingsAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StampSettingsAdapter stampSettingsAdapter = this.adapter;
        StampSettingsAdapter.VH viewHolder = this.holder;
        // A null event counts as not down.
        boolean actionDown = motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN;
        // reordered is a Boolean compared to TRUE, so null and FALSE both allow a drag. It becomes
        // TRUE even when no touchCallback is set.
        if (actionDown && !Intrinsics.areEqual(stampSettingsAdapter.reordered, Boolean.TRUE)) {
            OnItemExpandListener onItemExpandListener = stampSettingsAdapter.touchCallback;
            if (onItemExpandListener != null) {
                onItemExpandListener.onStartDrag(viewHolder);
            }
            stampSettingsAdapter.reordered = Boolean.TRUE;
        }
        // Returning false leaves the touch unconsumed, so the view's own click and touch handling
        // still run.
        return false;
    }
}
