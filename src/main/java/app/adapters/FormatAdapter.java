/*
 * Shows a list of ItemFormatModel entries as either attribute rows or map rows, chosen by one
 * viewType shared by the whole adapter rather than set per item. itemList must be assigned before
 * the list is counted or bound. The adapter keeps one selectedPosition, and only that row shows
 * its check mark. Click listeners attached at bind time move that selection and report it through
 * listener. Attribute rows can also restyle their title with a font from the app's assets when the
 * title names a .otf or .ttf file.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.FormatSelectionListener;
import app.ui.binding.AttributeItemBinding;
import app.ui.binding.MapItemBinding;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.models.ItemFormatModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class FormatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * 0 creates attribute rows and any other value creates map rows. Binding takes the map branch
     * only for 1.
     */
    public int viewType;
    /**
     * This may stay null; clicks then change the selection without reporting it.
     */
    public FormatSelectionListener listener;
    /**
     * It starts at 0 by Java's int default, so the first row shows as selected until a click or a
     * caller changes it.
     */
    public int selectedPosition;
    public List<ItemFormatModel> itemList;

    public final class AttributeViewHolder extends RecyclerView.ViewHolder {
        public AttributeItemBinding binding;

        public AttributeViewHolder(AttributeItemBinding attributeItemBinding) {
            super(attributeItemBinding.root);
            this.binding = attributeItemBinding;
        }
    }


    public final class MapViewHolder extends RecyclerView.ViewHolder {
        public MapItemBinding binding;

        public MapViewHolder(MapItemBinding mapItemBinding) {
            super(mapItemBinding.root);
            this.binding = mapItemBinding;
        }
    }

    public FormatAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        List<ItemFormatModel> list = this.itemList;
        if (list != null) {
            return list.size();
        }
        // An unset itemList throws Kotlin's UninitializedPropertyAccessException naming the
        // property, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("itemList");
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int type = this.viewType;
        if (type == 0) {
            // Rows are inflated unattached (false), which leaves RecyclerView to add them to the
            // parent itself.
            return new AttributeViewHolder(AttributeItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false));
        }
        return new MapViewHolder(MapItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false));
    }

    /**
     * Reads the item at the holder's current adapter position, not the argument i. It attaches a
     * fresh click listener on every bind, so the listener always holds the current holder and
     * binding.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder.getItemViewType() == 1) {
            MapViewHolder mapViewHolder = (MapViewHolder) viewHolder;
            List<ItemFormatModel> list = this.itemList;
            if (list != null) {
                ItemFormatModel itemFormatModel = list.get(mapViewHolder.getAdapterPosition());
                mapViewHolder.binding.txtMapType.setText(itemFormatModel.getTitle());
                Integer resourceId = itemFormatModel.getResourceId();
                if (resourceId != null) {
                    mapViewHolder.binding.imgMap.setImageResource(resourceId.intValue());
                }
                MapItemBinding mapItemBinding = mapViewHolder.binding;
                // INVISIBLE keeps the mark's space, so text does not shift when selection moves.
                mapItemBinding.imgSelect.setVisibility(this.selectedPosition == mapViewHolder.getAdapterPosition() ? View.VISIBLE : View.INVISIBLE);
                mapItemBinding.root.setOnClickListener(new FormatSelectionClickListener(this, mapViewHolder, mapItemBinding));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("itemList");
            throw null;
        }
        AttributeViewHolder attributeViewHolder = (AttributeViewHolder) viewHolder;
        List<ItemFormatModel> list = this.itemList;
        if (list != null) {
            ItemFormatModel itemFormatModel = list.get(attributeViewHolder.getAdapterPosition());
            AttributeItemBinding attributeItemBinding = attributeViewHolder.binding;
            // Rebinding is how a click clears the mark on the previously selected row.
            attributeItemBinding.imgSelect.setVisibility(this.selectedPosition == attributeViewHolder.getAdapterPosition() ? View.VISIBLE : View.INVISIBLE);
            // A subtitle of exactly "-" hides the value line with GONE, which removes its space.
            attributeItemBinding.valueAttr.setVisibility(Intrinsics.areEqual(itemFormatModel.getSubTitle(), "-") ? View.GONE : View.VISIBLE);
            attributeItemBinding.titleAttr.setText(itemFormatModel.getTitle());
            attributeItemBinding.valueAttr.setText(itemFormatModel.getSubTitle());
            // The suffix match ignores case. The shown text drops the extension, but the asset
            // path keeps the full title: "Title.TTF" shows "Title" and loads "fonts/Title.TTF".
            // Typeface.createFromAsset throws if no such asset exists.
            if (StringsKt.endsWith(itemFormatModel.getTitle(), ".otf", true)) {
                // replace removes every case-insensitive match, not only the trailing one.
                attributeItemBinding.titleAttr.setText(StringsKt.replace(itemFormatModel.getTitle(), ".otf", "", true));
                TextView textView = attributeItemBinding.titleAttr;
                textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/" + itemFormatModel.getTitle()));
            } else if (StringsKt.endsWith(itemFormatModel.getTitle(), ".ttf", true)) {
                attributeItemBinding.titleAttr.setText(StringsKt.replace(itemFormatModel.getTitle(), ".ttf", "", true));
                TextView textView = attributeItemBinding.titleAttr;
                textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/" + itemFormatModel.getTitle()));
            }
            attributeItemBinding.root.setOnClickListener(new AttributeClickListener(this, attributeViewHolder, attributeItemBinding));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("itemList");
        throw null;
    }

    /**
     * This returns the same type for every position, so RecyclerView never mixes the two row kinds
     * within one list.
     */
    @Override
    public final int getItemViewType(int i) {
        return this.viewType;
    }
}
