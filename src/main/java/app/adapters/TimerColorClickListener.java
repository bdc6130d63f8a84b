/*
 * One click handler serves two jobs, chosen by kind. Kind 0 moves the tick in a ColorAdapter to
 * the clicked swatch and reports the color. Any other kind steps a CameraFragment's timer mode and
 * updates the timer icon, its tint, the label and the saved preference.
 */
package app.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.image.UiUtilsKt;
import app.listeners.ColorSelectListener;
import app.ui.binding.MainScreenBinding;

public final class TimerColorClickListener implements View.OnClickListener {
    /**
     * Typed as Object. For kind 0, target is a ColorAdapter and payload is its ColorViewHolder;
     * otherwise target is a MainScreenBinding and payload is a CameraFragment. A mismatch fails at
     * the casts.
     */
    public final Object payload;
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ColorAdapter adapter = (ColorAdapter) this.target;
                ColorAdapter.ColorViewHolder holder = (ColorAdapter.ColorViewHolder) this.payload;
                // Clicking the row that already has the tick does nothing.
                if (adapter.selectedPosition != holder.getAdapterPosition()) {
                    // The rebind this requests runs in a later layout pass, after selectedPosition
                    // changes below, so the old row then binds without its tick.
                    adapter.notifyItemChanged(adapter.selectedPosition, new Object());
                    adapter.selectedPosition = holder.getAdapterPosition();
                    // The new row's tick is set directly rather than waiting for a rebind.
                    holder.binding.imgTick.setVisibility(View.VISIBLE);
                    ColorSelectListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onColorSelected(holder.getAdapterPosition(), adapter.colors.get(holder.getAdapterPosition()).getColor());
                    }
                    RelativeLayout relativeLayout = holder.binding.root;
                    UiUtilsKt.startBounceAnimation(relativeLayout, adapter.context, 10.0);
                    return;
                }
                return;
            default:
                MainScreenBinding binding = (MainScreenBinding) this.target;
                CameraFragment fragment = (CameraFragment) this.payload;
                TextView txtTimer = binding.txtTimer;
                // Cycles the timer: off -> 3 sec -> 5 sec -> off
                switch (fragment.timerMode) {
                    // Default covers mode 0 and any unexpected value; both move to 1. Example:
                    // mode 2 goes to 0, with the plain icon and a white tint.
                    default:
                        fragment.timerMode = 1;
                        // putInt takes the value first and the key second here.
                        fragment.getPreferences().putInt(1, "timerVal");
                        binding.btnHelp.setImageDrawable(ContextCompat.getDrawable(fragment.getAppContext(), R.drawable.ic_timer_3sec));
                        binding.btnHelp.setColorFilter(ContextCompat.getColor(fragment.getAppContext(), R.color.blue3));
                        txtTimer.setText(txtTimer.getContext().getString(R.string.timer_3_sec));
                        return;
                    case 1:
                        fragment.timerMode = 2;
                        fragment.getPreferences().putInt(2, "timerVal");
                        binding.btnHelp.setImageDrawable(ContextCompat.getDrawable(fragment.getAppContext(), R.drawable.ic_timer_5sec));
                        binding.btnHelp.setColorFilter(ContextCompat.getColor(fragment.getAppContext(), R.color.blue3));
                        txtTimer.setText(txtTimer.getContext().getString(R.string.timer_5_sec));
                        return;
                    case 2:
                        fragment.timerMode = 0;
                        fragment.getPreferences().putInt(0, "timerVal");
                        binding.btnHelp.setImageDrawable(ContextCompat.getDrawable(fragment.getAppContext(), R.drawable.ic_timer));
                        binding.btnHelp.setColorFilter(ContextCompat.getColor(fragment.getAppContext(), R.color.white));
                        txtTimer.setText(txtTimer.getContext().getString(R.string.timer_off));
                        return;
                }
        }
    }

    /**
     * Argument order is target, kind, payload, matching the ColorAdapter call (this, 0, holder).
     */
    public TimerColorClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
