/*
 * Toggles a basic row's check box on click and keeps the row's model, the list and the adapter's
 * selectListener in step. When adapter.countChecked() reports more than one, the row flips either
 * way. Otherwise a checked row stays checked and an unchecked one becomes checked, so the last
 * checked row cannot be cleared.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldetor.datetimelocationproof.models.FileNameModel;

import app.listeners.CheckedListener;
import app.ui.binding.ItemFilenameBasicBinding;

public final class BasicCheckClickListener implements View.OnClickListener {
    public final FileNameAdapter adapter;
    public final ItemFilenameBasicBinding binding;
    public final FileNameModel item;
    public final RecyclerView.ViewHolder holder;

    public BasicCheckClickListener(FileNameAdapter adapter, ItemFilenameBasicBinding binding, FileNameModel item, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.binding = binding;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FileNameAdapter adapter = this.adapter;
        ItemFilenameBasicBinding binding = this.binding;
        FileNameModel itemModel = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        // Example: with three rows checked, tapping a checked one unchecks it and two remain. With
        // only this row checked, this branch is skipped and the guard below returns.
        if (adapter.countChecked() > 1) {
            binding.checkBox.setChecked(!binding.checkBox.isChecked());
            itemModel.setChecked(binding.checkBox.isChecked());
            FileNameAdapter.BasicViewHolder basicViewHolder = (FileNameAdapter.BasicViewHolder) holder;
            // The fresh Object is a non-null payload, which RecyclerView hands to the
            // three-argument onBindViewHolder for this position rather than treating it as an
            // unqualified change.
            adapter.notifyItemChanged(basicViewHolder.getBindingAdapterPosition(), new Object());
            CheckedListener checkedListener = adapter.selectListener;
            if (checkedListener == null) {
                return;
            }
            checkedListener.onItemChecked(basicViewHolder.getBindingAdapterPosition(), itemModel.getChecked());
            return;
        }
        // Only reached when at most one row is checked, so returning here keeps that one row
        // selected.
        if (itemModel.getChecked()) {
            return;
        }
        binding.checkBox.setChecked(!binding.checkBox.isChecked());
        itemModel.setChecked(binding.checkBox.isChecked());
        FileNameAdapter.BasicViewHolder basicViewHolder2 = (FileNameAdapter.BasicViewHolder) holder;
        adapter.notifyItemChanged(basicViewHolder2.getBindingAdapterPosition(), new Object());
        CheckedListener checkedListener2 = adapter.selectListener;
        if (checkedListener2 == null) {
            return;
        }
        checkedListener2.onItemChecked(basicViewHolder2.getBindingAdapterPosition(), itemModel.getChecked());
    }
}
