/*
 * Lists up to twelve color swatches and marks one as selected with a tick. Each bound row gets a
 * TimerColorClickListener of kind 0. That listener moves selectedPosition, rebinds the old row and
 * reports the choice to listener.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.models.ColorModel;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import app.listeners.ColorSelectListener;
import app.ui.binding.ItemColorBinding;

import java.util.ArrayList;
import java.util.List;

public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    public ItemColorBinding binding;
    public Context context;
    public List<ColorModel> colors;
    public ColorSelectListener listener;
    /**
     * Index of the ticked row. It starts at 0, so the first swatch shows the tick until another is
     * clicked.
     */
    public int selectedPosition;

    public ColorAdapter(Context context) {
        this.context = context;
        this.colors = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        // Caps the row count at 12: a list of 20 colors shows 12 rows, and a list of 5 shows 5.
        return this.colors.size() <= 12 ? this.colors.size() : 12;
    }

    @Override
    public final void onBindViewHolder(ColorViewHolder holder, int position) {
        // Indexes by holder.getAdapterPosition() rather than by the position argument.
        int color = this.colors.get(holder.getAdapterPosition()).getColor();
        // Round-trips the stored int through a hex ARGB string and Color.parseColor, which throws
        // IllegalArgumentException if the string is not in a form it accepts.
        holder.binding.imgColor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ProofUtilsKt.toHexArgb(color))));
        holder.binding.imgTick.setVisibility(this.selectedPosition == holder.getAdapterPosition() ? View.VISIBLE : View.GONE);
        holder.binding.root.setOnClickListener(new TimerColorClickListener(this, 0, holder));
    }

    @Override
    public final ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The field keeps only the most recently inflated binding; each holder keeps its own.
        this.binding = ItemColorBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        return new ColorViewHolder(this.binding);
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ItemColorBinding binding;

        public ColorViewHolder(ItemColorBinding itemColorBinding) {
            super(itemColorBinding.root);
            this.binding = itemColorBinding;
        }
    }
}
