/*
 * Handles a tap on a map row of FormatAdapter with the same selection steps as the attribute-row
 * handler. It moves the adapter's single selectedPosition to this row, reports it through the
 * adapter's listener when one is set, and calls startBounceAnimation on the row in every case.
 */
package app.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.FormatSelectionListener;
import app.image.UiUtilsKt;
import app.ui.binding.MapItemBinding;

public final class FormatSelectionClickListener implements View.OnClickListener {
    public final FormatAdapter adapter;
    public final FormatAdapter.MapViewHolder holder;
    public final MapItemBinding binding;

    @Override
    public final void onClick(View view) {
        FormatAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        MapItemBinding binding = this.binding;
        if (adapter.selectedPosition != holder.getAdapterPosition()) {
            // This uses the old index before it is overwritten. The rebind itself runs at the next
            // layout, when selectedPosition already holds the new row, so a tap moving the
            // selection from 0 to 3 redraws row 0 with its mark hidden.
            adapter.notifyItemChanged(adapter.selectedPosition, new Object());
            adapter.selectedPosition = holder.getAdapterPosition();
            binding.imgSelect.setVisibility(View.VISIBLE);
            FormatSelectionListener formatSelectionListener = adapter.listener;
            if (formatSelectionListener != null) {
                formatSelectionListener.onFormatSelected(holder.getAdapterPosition());
            }
        }
        ConstraintLayout constraintLayout = binding.root;
        UiUtilsKt.startBounceAnimation(constraintLayout, adapter.context, 5d);
    }

    public FormatSelectionClickListener(FormatAdapter formatAdapter, FormatAdapter.MapViewHolder mapViewHolder, MapItemBinding mapItemBinding) {
        this.adapter = formatAdapter;
        this.holder = mapViewHolder;
        this.binding = mapItemBinding;
    }
}
