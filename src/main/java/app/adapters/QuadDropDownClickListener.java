/*
 * Expands or collapses a date-time row on click. It rotates the arrow, toggles the drop-down
 * section, flips the model's expanded flag and notifies the list with the model as payload.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetor.datetimelocationproof.models.FileNameModel;

import app.image.UiUtilsKt;
import app.ui.binding.ItemFilenameDatetimeBinding;

public final class QuadDropDownClickListener implements View.OnClickListener {
    public final ItemFilenameDatetimeBinding binding;
    public final FileNameAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final FileNameModel item;

    /**
     * Parameter order differs from the other drop-down listeners: model, binding, adapter, holder.
     */
    public QuadDropDownClickListener(FileNameModel item, ItemFilenameDatetimeBinding binding, FileNameAdapter adapter, RecyclerView.ViewHolder holder) {
        this.item = item;
        this.binding = binding;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FileNameModel itemModel = this.item;
        ItemFilenameDatetimeBinding binding = this.binding;
        RecyclerView.Adapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // Decides from the flag before it flips. A collapsed row turns the arrow from 0 to 180
        // degrees and shows the section; an expanded row turns it back and hides the section.
        if (!itemModel.getExpanded()) {
            AppCompatImageView imageView = binding.imgDropDownItem;
            UiUtilsKt.rotateImage(imageView, 0.0f, 180.0f);
            binding.llDropDown.setVisibility(View.VISIBLE);
        } else {
            AppCompatImageView imageView2 = binding.imgDropDownItem;
            UiUtilsKt.rotateImage(imageView2, 180.0f, 0.0f);
            binding.llDropDown.setVisibility(View.GONE);
        }
        itemModel.setExpanded(!itemModel.getExpanded());
        // The holder must be a QuadViewHolder or the cast throws.
        adapter.notifyItemChanged(((FileNameAdapter.QuadViewHolder) holder).getBindingAdapterPosition(), itemModel);
    }
}
