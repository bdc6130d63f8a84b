/*
 * Handles the radio pair of a two-option row, which serves either coordinate format or distance
 * unit. The checked button's label decides which pair of preferences is written. The model's first
 * two subtitle entries are set so exactly one is checked, and selectListener then receives the
 * row's position.
 */
package app.adapters;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.models.FileNameModel;

import app.listeners.CheckedListener;
import app.ui.binding.ItemFilenameDualBinding;

import kotlin.text.StringsKt;

public final class UnitRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ItemFilenameDualBinding binding;
    public final FileNameAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final FileNameModel item;

    public UnitRadioCheckedListener(RecyclerView.ViewHolder holder, FileNameAdapter adapter, ItemFilenameDualBinding binding, FileNameModel item) {
        this.item = item;
        this.binding = binding;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        FileNameModel itemModel = this.item;
        ItemFilenameDualBinding binding = this.binding;
        FileNameAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // Any other id, such as -1 when the group is cleared, skips both branches but still
        // notifies the listener below.
        switch (checkedId) {
            case R.id.chkItem1:
                // Index 1 is written, so subTitleArr needs at least two entries.
                itemModel.getSubTitleArr()[0].setChecked(true);
                itemModel.getSubTitleArr()[1].setChecked(false);
                // Labels are compared ignoring case. Decimal selects the decimal/DMS pair, and any
                // other label selects the meter/feet pair.
                if (StringsKt.equals(binding.chkItem1.getText().toString(), "Decimal", true)) {
                    adapter.getPrefs().putBoolean("decimal_checked", true);
                    adapter.getPrefs().putBoolean("dms_checked", false);
                    break;
                } else {
                    adapter.getPrefs().putBoolean("meter_checked", true);
                    adapter.getPrefs().putBoolean("feet_checked", false);
                    break;
                }
            case R.id.chkItem2:
                itemModel.getSubTitleArr()[0].setChecked(false);
                itemModel.getSubTitleArr()[1].setChecked(true);
                // The second button follows the same rule: a DMS label writes the format pair, and
                // anything else writes the unit pair.
                if (StringsKt.equals(binding.chkItem2.getText().toString(), "DMS", true)) {
                    adapter.getPrefs().putBoolean("decimal_checked", false);
                    adapter.getPrefs().putBoolean("dms_checked", true);
                    break;
                } else {
                    adapter.getPrefs().putBoolean("meter_checked", false);
                    adapter.getPrefs().putBoolean("feet_checked", true);
                    break;
                }
        }
        CheckedListener checkedListener = adapter.selectListener;
        if (checkedListener == null) {
            return;
        }
        // Reports the row's checked flag, not which option was chosen. The holder must be a
        // DualViewHolder.
        checkedListener.onItemChecked(((FileNameAdapter.DualViewHolder) holder).getBindingAdapterPosition(), itemModel.getChecked());
    }
}
