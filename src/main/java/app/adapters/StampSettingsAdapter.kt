/*
 * Shows a reorderable list of SettingsModel rows, each with a title, a value, a switch and a drag
 * handle. The settings list is the single shared state: onBindViewHolder reads it, onItemMove
 * reorders it, and onItemClear numbers it again. A drag runs in a set order: onItemSelected tints
 * the row, onItemMove runs once per step, and onItemClear restores the row and reports the final
 * order to orderListener. Touch, click and switch events are passed to separate listener objects.
 */
package app.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ItemMoveHelper.ItemMoveCallback
import app.listeners.CheckedListener
import app.listeners.ClickListener
import app.listeners.DragListener
import app.listeners.OnItemExpandListener
import app.listeners.OnOrderChangedListener
import app.ui.binding.ItemStampSettingsBinding
import com.caldetor.datetimelocationproof.models.SettingsModel
import java.util.Collections

class StampSettingsAdapter(
    private val context: Context
) : RecyclerView.Adapter<StampSettingsAdapter.VH>(),  ItemMoveCallback {

    /**
     * Holds only the most recently inflated row, so each row is reached through its own VH.binding
     * instead.
     */
    private lateinit var binding: ItemStampSettingsBinding
    @JvmField var adapterCallback: CheckedListener? = null
    @JvmField var clickCallback: ClickListener? = null

    @JvmField var touchCallback: OnItemExpandListener? = null
    @JvmField var dragListener: DragListener? = null

    /**
     * List order is the display order, and onItemMove swaps entries inside this same list object.
     */
    @JvmField var settings: MutableList<SettingsModel> = ArrayList()
    @JvmField var orderListener: OnOrderChangedListener<SettingsModel>? = null
    @JvmField var reordered: Boolean? = false

    /**
     * The cast cannot fail for holders made here, since onCreateViewHolder only ever returns a VH.
     */
    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
        dragListener?.onPickerOpened()
        viewHolder as VH
        viewHolder.binding.root.setBackgroundColor(Color.GRAY)
    }

    override fun onItemClear(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as VH).binding.root.setBackgroundColor(Color.TRANSPARENT)
        dragListener?.onPickerClosed()
        // The drag is over: the next press on a drag handle may start another one.
        reordered = false

        // Positions are renumbered to match the list order. For example, dragging index 3 to 0
        // gives that model position 0 and shifts the old models at 0 to 2 into positions 1 to 3.
        // The listener receives a new list holding the same model objects.
        orderListener?.let {
            val array = ArrayList<SettingsModel>()
            for (i: Int in 0 until settings.size) {
                settings[i].position = i
                array.add(i, settings[i])
            }
            it.onOrderChanged(array)
        }


    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Reads the model at the holder's adapter position rather than the position parameter.
        val model = settings[holder.bindingAdapterPosition]

        holder.binding.titleAttr.text = model.title
        holder.binding.valueAttr.text = model.value
        holder.binding.switchAttr.isChecked = model.checked
        //IF WE NEED TO SHOW THIS OPTION TO USER
        holder.binding.switchAttr.visibility = if (model.enabled) View.VISIBLE else View.GONE
        holder.binding.apply {

            // Listeners are rebuilt on every bind so that a recycled row never keeps an earlier
            // row's model.
            root.setOnClickListener(IdentifierClickListener(this@StampSettingsAdapter, model))
            // No checked-change listener stays on the switch, so switch taps reach this adapter
            // only through the click listener set below.
            switchAttr.setOnCheckedChangeListener(null)
            switchAttr.setOnClickListener(SettingsClickListener(model,this@StampSettingsAdapter,holder))

            dragHandle.setOnTouchListener(SettingsTouchListener(this@StampSettingsAdapter,holder))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        binding = ItemStampSettingsBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return VH(binding)
    }


    override fun getItemCount(): Int {
        return settings.size
    }


    /**
     * Moves a row by swapping neighbours so that the rows in between shift by one. From 1 to 4 it
     * swaps (1,2), (2,3) and (3,4), leaving the moved item at 4 and the old items 2 to 4 at 1 to
     * 3. When both positions are equal, the range is empty and nothing is swapped.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        dragListener?.onPickerOpened()

        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(settings, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(settings, i, i - 1)
            }
        }
        // Rows are not rebound here, so model position fields stay stale until onItemClear.
        notifyItemMoved(fromPosition, toPosition)

    }

    inner class VH(val binding: ItemStampSettingsBinding) : RecyclerView.ViewHolder(binding.root)
}
