/*
 * Toggles the check box of a two-option row on click and writes the new state into the row's
 * model. It then asks the list to rebind that row and informs selectListener. Any row may flip
 * while more than one is checked; otherwise only an unchecked row reacts, and it becomes checked.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldetor.datetimelocationproof.models.FileNameModel;

import app.listeners.CheckedListener;
import app.ui.binding.ItemFilenameDualBinding;

public final class DualCheckClickListener implements View.OnClickListener {
    public final FileNameAdapter adapter;
    public final ItemFilenameDualBinding binding;
    public final FileNameModel item;
    public final RecyclerView.ViewHolder holder;

    /**
     * Holder comes first in the parameters. It must be a DualViewHolder, since it is cast below.
     */
    public DualCheckClickListener(RecyclerView.ViewHolder holder, FileNameAdapter adapter, ItemFilenameDualBinding binding, FileNameModel item) {
        this.adapter = adapter;
        this.binding = binding;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FileNameAdapter adapter = this.adapter;
        ItemFilenameDualBinding binding = this.binding;
        FileNameModel itemModel = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        // Example: with two rows checked, unchecking one leaves a single checked row, which this
        // branch then no longer reaches.
        if (adapter.countChecked() > 1) {
            binding.checkBox.setChecked(!binding.checkBox.isChecked());
            itemModel.setChecked(binding.checkBox.isChecked());
            FileNameAdapter.DualViewHolder dualViewHolder = (FileNameAdapter.DualViewHolder) holder;
            // The fresh Object is a non-null payload, passed on to the three-argument
            // onBindViewHolder for this position.
            adapter.notifyItemChanged(dualViewHolder.getBindingAdapterPosition(), new Object());
            CheckedListener checkedListener = adapter.selectListener;
            if (checkedListener == null) {
                return;
            }
            checkedListener.onItemChecked(dualViewHolder.getBindingAdapterPosition(), itemModel.getChecked());
            return;
        }
        // With at most one row checked, a checked row ignores the click so the selection never
        // becomes empty.
        if (itemModel.getChecked()) {
            return;
        }
        // Reached only for an unchecked row, so the flip always checks it and raises the count.
        binding.checkBox.setChecked(!binding.checkBox.isChecked());
        itemModel.setChecked(binding.checkBox.isChecked());
        FileNameAdapter.DualViewHolder dualViewHolder2 = (FileNameAdapter.DualViewHolder) holder;
        adapter.notifyItemChanged(dualViewHolder2.getBindingAdapterPosition(), new Object());
        CheckedListener checkedListener2 = adapter.selectListener;
        if (checkedListener2 == null) {
            return;
        }
        checkedListener2.onItemChecked(dualViewHolder2.getBindingAdapterPosition(), itemModel.getChecked());
    }
}
