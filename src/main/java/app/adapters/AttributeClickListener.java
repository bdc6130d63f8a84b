/*
 * Handles a tap on an attribute row of FormatAdapter: it moves the adapter's one selectedPosition
 * to this row and reports the row to the adapter's listener, then calls startBounceAnimation on
 * the row root in every case.
 */
package app.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.FormatSelectionListener;
import app.image.UiUtilsKt;
import app.ui.binding.AttributeItemBinding;

public final class AttributeClickListener implements View.OnClickListener {
    public final FormatAdapter adapter;
    public final FormatAdapter.AttributeViewHolder holder;
    public final AttributeItemBinding binding;

    @Override
    public final void onClick(View view) {
        FormatAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        AttributeItemBinding binding = this.binding;
        // The position is read from the holder at tap time, not fixed at bind time, so it stays
        // right after rows move. Tapping the row that is already selected skips straight to the
        // animation.
        if (adapter.selectedPosition != holder.getAdapterPosition()) {
            // The old row is redrawn so its rebind hides its mark, while this row's mark is shown
            // at once. For example, a tap at row 5 with row 2 selected redraws row 2 and reports
            // 5.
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

    public AttributeClickListener(FormatAdapter formatAdapter, FormatAdapter.AttributeViewHolder attributeViewHolder, AttributeItemBinding attributeItemBinding) {
        this.adapter = formatAdapter;
        this.holder = attributeViewHolder;
        this.binding = attributeItemBinding;
    }
}
