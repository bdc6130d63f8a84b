/*
 * Handles the 24-hour switch of a date-time row. It saves the state under 24h_checked, writes it
 * into the fourth subtitle entry of the model and notifies selectListener.
 */
package app.adapters;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.caldetor.datetimelocationproof.models.FileNameModel;

import app.listeners.CheckedListener;

public final class HourFormatCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FileNameAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final FileNameModel item;

    public HourFormatCheckedListener(FileNameAdapter adapter, FileNameModel item, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FileNameAdapter adapter = this.adapter;
        FileNameModel itemModel = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        // Runs on any change of state, including setChecked calls made in code while this listener
        // is attached, so each such change writes the preference.
        adapter.getPrefs().putBoolean("24h_checked", isChecked);
        // Index 3 requires at least four entries in subTitleArr, or this throws.
        itemModel.getSubTitleArr()[3].setChecked(isChecked);
        CheckedListener checkedListener = adapter.selectListener;
        if (checkedListener == null) {
            return;
        }
        // Reports the row's checked flag rather than isChecked. The holder must be a
        // QuadViewHolder or the cast throws.
        checkedListener.onItemChecked(((FileNameAdapter.QuadViewHolder) holder).getBindingAdapterPosition(), itemModel.getChecked());
    }
}
