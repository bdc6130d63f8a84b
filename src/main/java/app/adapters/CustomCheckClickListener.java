/*
 * Handles clicks on the check box of a custom row. It flips the box and copies the new state into
 * the row's model, then notifies the list and selectListener. While more than one row is checked
 * any row may flip; otherwise only an unchecked row reacts, and it becomes checked.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldetor.datetimelocationproof.models.FileNameModel;

import app.listeners.CheckedListener;
import app.ui.binding.ItemFilenameCustomBinding;

public final class CustomCheckClickListener implements View.OnClickListener {
    public final FileNameAdapter adapter;
    public final ItemFilenameCustomBinding binding;
    public final FileNameModel item;
    public final RecyclerView.ViewHolder holder;

    /**
     * Takes the holder first, unlike the field order. The holder must be a CustomViewHolder or the
     * casts below throw.
     */
    public CustomCheckClickListener(RecyclerView.ViewHolder holder, FileNameAdapter adapter, ItemFilenameCustomBinding binding, FileNameModel item) {
        this.adapter = adapter;
        this.binding = binding;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FileNameAdapter adapter = this.adapter;
        ItemFilenameCustomBinding binding = this.binding;
        FileNameModel itemModel = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        // Example: with rows A and B checked, tapping B leaves only A checked. Tapping A after
        // that hits the guard below and does nothing.
        if (adapter.countChecked() > 1) {
            binding.checkBox.setChecked(!binding.checkBox.isChecked());
            itemModel.setChecked(binding.checkBox.isChecked());
            FileNameAdapter.CustomViewHolder customViewHolder = (FileNameAdapter.CustomViewHolder) holder;
            // The fresh Object is a non-null payload that RecyclerView passes to the
            // three-argument onBindViewHolder for this position.
            adapter.notifyItemChanged(customViewHolder.getBindingAdapterPosition(), new Object());
            CheckedListener checkedListener = adapter.selectListener;
            if (checkedListener == null) {
                return;
            }
            // Reports the position and the state just written to the model.
            checkedListener.onItemChecked(customViewHolder.getBindingAdapterPosition(), itemModel.getChecked());
            return;
        }
        // At most one item checked: it cannot be unchecked
        if (itemModel.getChecked()) {
            return;
        }
        binding.checkBox.setChecked(!binding.checkBox.isChecked());
        itemModel.setChecked(binding.checkBox.isChecked());
        FileNameAdapter.CustomViewHolder customViewHolder2 = (FileNameAdapter.CustomViewHolder) holder;
        adapter.notifyItemChanged(customViewHolder2.getBindingAdapterPosition(), new Object());
        CheckedListener checkedListener2 = adapter.selectListener;
        if (checkedListener2 == null) {
            return;
        }
        checkedListener2.onItemChecked(customViewHolder2.getBindingAdapterPosition(), itemModel.getChecked());
    }
}
