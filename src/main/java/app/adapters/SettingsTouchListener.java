package app.adapters;

import android.view.MotionEvent;
import android.view.View;

import app.callbacks.OnItemExpandListener;
import gb.j_2;

/**
 * On a finger-down it fires the expand callback, then latches reordered to true. Later presses do
 * nothing until that flag is cleared elsewhere.
 */
public final class SettingsTouchListener
    implements View.OnTouchListener {
    public final StampSettingsAdapter adapter;
    public final StampSettingsAdapter.ViewHolder holder;

    public SettingsTouchListener(StampSettingsAdapter stampSettingsAdapter, StampSettingsAdapter.ViewHolder viewHolder) {
        this.adapter = stampSettingsAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StampSettingsAdapter stampSettingsAdapter = this.adapter;
        StampSettingsAdapter.ViewHolder viewHolder = this.holder;
        j_2.e("this$0", stampSettingsAdapter);
        j_2.e("$holder", viewHolder);
        // 0 is ACTION_DOWN; a null event counts as not down.
        boolean actionDown = motionEvent != null && motionEvent.getAction() == 0;
        if (actionDown && !j_2.a(stampSettingsAdapter.reordered, Boolean.TRUE)) {
            OnItemExpandListener onItemExpandListener = stampSettingsAdapter.touchCallback;
            if (onItemExpandListener != null) {
                onItemExpandListener.onItemExpanded(viewHolder);
            }
            stampSettingsAdapter.reordered = Boolean.TRUE;
        }
        // Returning false leaves the touch unconsumed, so click and drag handling still receive
        // it.
        return false;
    }
}
