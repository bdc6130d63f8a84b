/*
 * Handles a tap on a logo row by moving LogoAdapter's selection to it and passing the entry's
 * stored string, parsed as a Uri, to the adapter's listener. Tapping the row that is already
 * selected does nothing.
 */
package app.adapters;

import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.callbacks.LogoChangeListener;
import app.common.SingleClickListener;
import com.caldetor.datetimelocationproof.R;

public final class LogoClickListener extends SingleClickListener {
    public final LogoAdapter adapter;
    public final LogoAdapter.LogoViewHolder holder;

    @Override
    public final void onSingleClick(View view) {
        if (this.adapter.selectedPosition != this.holder.getAdapterPosition()) {
            // The old row is redrawn with the plain background, while this row gets the selected
            // background at once instead of waiting for a rebind.
            this.adapter.notifyItemChanged(this.adapter.selectedPosition, new Object());
            this.adapter.selectedPosition = this.holder.getAdapterPosition();
            this.holder.binding.container.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.ripple_bg_logo));
            int adapterPosition = this.holder.getAdapterPosition();
            LogoChangeListener listener = this.adapter.listener;
            if (listener != null) {
                // The listener gets the entry at the position just made current.
                Uri parse = Uri.parse(this.adapter.logoUris.get(adapterPosition).getLogoUri());
                listener.onLogoChanged(parse);
            }
        }
    }

    public LogoClickListener(LogoAdapter logoAdapter, LogoAdapter.LogoViewHolder logoViewHolder) {
        this.adapter = logoAdapter;
        this.holder = logoViewHolder;
    }

}
