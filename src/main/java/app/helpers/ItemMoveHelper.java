/*
 * Holds only the callback interface that a row adapter implements. The private constructor keeps
 * the outer class from being instantiated.
 */
package app.helpers;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter side of dragging rows (see helpers.ItemMoveCallback). */
public final class ItemMoveHelper {
    private ItemMoveHelper() {
    }

    public interface ItemMoveCallback {
        void onItemMove(int fromPosition, int toPosition);

        void onItemSelected(RecyclerView.ViewHolder viewHolder);

        void onItemClear(RecyclerView.ViewHolder viewHolder);
    }
}
