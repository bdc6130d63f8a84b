/*
 * Reacts to the day switch of a date-time row. It saves the state under day_checked, mirrors it
 * into the second subtitle entry of the model and notifies selectListener.
 */
package app.adapters;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.caldetor.datetimelocationproof.models.FileNameModel;

import app.listeners.CheckedListener;

public final class DayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FileNameAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final FileNameModel item;

    public DayCheckedListener(FileNameAdapter adapter, FileNameModel item, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FileNameAdapter adapter = this.adapter;
        FileNameModel itemModel = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        adapter.getPrefs().putBoolean("day_checked", isChecked);
        // Index 1 needs subTitleArr to hold at least two entries, or this throws
        // ArrayIndexOutOfBoundsException.
        itemModel.getSubTitleArr()[1].setChecked(isChecked);
        CheckedListener checkedListener = adapter.selectListener;
        if (checkedListener == null) {
            return;
        }
        // Sends the row's own checked flag, not isChecked. The holder must be a QuadViewHolder.
        checkedListener.onItemChecked(((FileNameAdapter.QuadViewHolder) holder).getBindingAdapterPosition(), itemModel.getChecked());
    }
}
