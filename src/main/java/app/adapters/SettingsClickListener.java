/*
 * Toggles a settings row's checked flag on tap, redraws that row, and reports the row's position
 * and new state through the adapter's adapterCallback when one is set.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CheckedListener;
import com.caldetor.datetimelocationproof.models.SettingsModel;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsModel settingsModel;
    public final StampSettingsAdapter adapter;
    public final StampSettingsAdapter.VH holder;

    public SettingsClickListener(SettingsModel settingsModel, StampSettingsAdapter adapter, StampSettingsAdapter.VH holder) {
        this.settingsModel = settingsModel;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SettingsModel settingsModel = this.settingsModel;
        StampSettingsAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        settingsModel.setChecked(!settingsModel.getChecked());
        int adapterPosition = holder.getAdapterPosition();
        // A range of one with a null payload rebinds just this row in full. For example, an
        // unchecked row at 3 becomes checked, redraws, and the callback gets (3, true).
        adapter.notifyItemRangeChanged(adapterPosition, 1, null);
        CheckedListener checkedListener = adapter.adapterCallback;
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(holder.getAdapterPosition(), settingsModel.getChecked());
        }
    }
}
