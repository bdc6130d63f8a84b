package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

/** A row's drag handle was pressed: the screen starts dragging that row. */
public interface OnItemExpandListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
