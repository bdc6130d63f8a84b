/*
 * Expands or collapses a custom row on click. It animates the arrow, shows or hides the drop-down
 * and details sections, flips the model's expanded flag and tells the list the row changed.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetor.datetimelocationproof.models.FileNameModel;

import app.image.UiUtilsKt;
import app.ui.binding.ItemFilenameCustomBinding;

public final class CustomDropDownClickListener implements View.OnClickListener {
    public final ItemFilenameCustomBinding binding;
    public final FileNameAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final FileNameModel item;

    public CustomDropDownClickListener(RecyclerView.ViewHolder holder, FileNameAdapter adapter, ItemFilenameCustomBinding binding, FileNameModel item) {
        this.item = item;
        this.binding = binding;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FileNameModel itemModel = this.item;
        ItemFilenameCustomBinding binding = this.binding;
        RecyclerView.Adapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // Branches on the flag before it is flipped. A collapsed row rotates the arrow from 0 to
        // 180 degrees and shows both sections; an expanded row reverses both.
        if (!itemModel.getExpanded()) {
            AppCompatImageView imageView = binding.imgDropDownItem;
            UiUtilsKt.rotateImage(imageView, 0.0f, 180.0f);
            binding.llDropDown.setVisibility(View.VISIBLE);
            binding.llDetailsRow.setVisibility(View.VISIBLE);
        } else {
            AppCompatImageView imageView2 = binding.imgDropDownItem;
            UiUtilsKt.rotateImage(imageView2, 180.0f, 0.0f);
            binding.llDropDown.setVisibility(View.GONE);
            binding.llDetailsRow.setVisibility(View.GONE);
        }
        // Flipped only after the views change, because the branch above read the old value.
        itemModel.setExpanded(!itemModel.getExpanded());
        // Passes the model as a non-null payload. The holder must be a CustomViewHolder or the
        // cast throws.
        adapter.notifyItemChanged(((FileNameAdapter.CustomViewHolder) holder).getBindingAdapterPosition(), itemModel);
    }
}
