package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ItemMoveHelper.ItemMoveCallback
import app.listeners.CheckedListener
import app.listeners.OnItemExpandListener
import app.listeners.OnOrderChangedListener
import app.ui.binding.ItemFilenameBasicBinding
import app.ui.binding.ItemFilenameCustomBinding
import app.ui.binding.ItemFilenameDatetimeBinding
import app.ui.binding.ItemFilenameDualBinding
import com.caldetor.datetimelocationproof.R
import com.caldetor.datetimelocationproof.models.FileNameModel
import com.caldetor.datetimelocationproof.utils.PreferenceHelper
import java.util.ArrayList
import java.util.Collections

/**
 * Shows a reorderable list of FileNameModel rows, each drawn with one of four layouts picked by
 * the model's viewType. The adapter also acts as the drag callback: it moves items in place while
 * a row is dragged and, when the drag ends, renumbers them and passes the new order to
 * orderListener.
 */
class FileNameAdapter(ctx: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemMoveCallback {
    /**
     * Attached to the custom row's text field on each bind, and removed first so that a recycled
     * row never holds it twice.
     */
    @JvmField var textWatcher: TextWatcher? = null
    /**
     * Starts empty in init; getItemCount, every bind and onItemMove read this same list, and
     * onItemMove swaps its entries in place.
     */
    lateinit var items: MutableList<FileNameModel>
    var context: Context
    /**
     * Set by the init block of whichever view holder is created first, so getPrefs, or binding a
     * custom row, before any holder exists throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: PreferenceHelper
    @JvmField var dragStarted: Boolean? = false
    @JvmField var selectListener: CheckedListener? = null
    @JvmField var expandListener: OnItemExpandListener? = null
    /**
     * Receives the whole renumbered list once each drag finishes.
     */
    @JvmField var orderListener: OnOrderChangedListener<FileNameModel>? = null

    init {
        context = ctx
        items = ArrayList()
    }

    /**
     * Has the same precondition as the prefs field: at least one view holder must already have
     * been created.
     */
    fun getPrefs(): PreferenceHelper {
        return prefs
    }

    /**
     * Counts rows whose checked flag is set; for example, items checked true, false, true give 2,
     * and an empty list gives 0.
     */
    fun countChecked(): Int {
        val checkedListItems: MutableList<FileNameModel> = ArrayList()
        for (item in items) {
            if (item.checked) checkedListItems.add(item)
        }
        return checkedListItems.size
    }

    /**
     * Every type except the custom row turns grey while it is dragged; onItemClear turns it back
     * to transparent.
     */
    override fun onItemSelected(holder: RecyclerView.ViewHolder) {
        when (holder.itemViewType) {
            BASIC_VIEW_TYPE -> (holder as BasicViewHolder).binding.root.setBackgroundColor(
                Color.GRAY
            )
            DUAL_VIEW_TYPE -> (holder as DualViewHolder).binding.root.setBackgroundColor(Color.GRAY)
            QUAD_VIEW_TYPE -> (holder as QuadViewHolder).binding.root.setBackgroundColor(Color.GRAY)
            // Returns without colouring, so a dragged custom row keeps its own background.
            CUSTOM_VIEW_TYPE -> return
        }
    }

    override fun onItemClear(holder: RecyclerView.ViewHolder) {
        // Has no custom branch, matching onItemSelected, which never greys that row.
        when (holder.itemViewType) {
            BASIC_VIEW_TYPE -> (holder as BasicViewHolder).binding.root.setBackgroundColor(
                Color.TRANSPARENT
            )
            DUAL_VIEW_TYPE -> (holder as DualViewHolder).binding.root.setBackgroundColor(Color.TRANSPARENT)
            QUAD_VIEW_TYPE -> (holder as QuadViewHolder).binding.root.setBackgroundColor(Color.TRANSPARENT)
        }
        // The drag is over: the next press on a drag handle may start another one.
        dragStarted = false

        // renumber the items and report the current order
        orderListener?.let {
            // Each model's position is set to its index. For example, dragging A from 0 to 2 in
            // [A, B, C] leaves [B, C, A] with positions 0, 1, 2. The listener gets a new list that
            // holds the same model objects.
            val ordered = ArrayList<FileNameModel>()
            for (i in items.indices) {
                val item = items[i]
                item.position = i
                ordered.add(i, item)
            }
            it.onOrderChanged(ordered)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch fills its row type and picks a drag handle and listener, which are attached
        // together at the end; the else branch skips that step, but getItemViewType only returns
        // the four known types.
        val item = items[position]
        val dragListener: View.OnTouchListener
        val dragHandle: View
        when (holder.itemViewType) {
            BASIC_VIEW_TYPE -> {
                val basicViewHolder = holder as BasicViewHolder
                basicViewHolder.binding.titleItem.text = item.title
                basicViewHolder.binding.chkSelectItem.isChecked = item.checked

                basicViewHolder.binding.chkSelectItem.setOnCheckedChangeListener(null)
                basicViewHolder.binding.clItem.setOnClickListener(
                    BasicCheckClickListener(
                        this,
                        basicViewHolder.binding,
                        item,
                        holder
                    )
                )
                dragHandle = basicViewHolder.binding.imgDragHandleItem
                dragListener = BasicDragTouchListener(this, holder)
            }
            DUAL_VIEW_TYPE -> {
                val dualViewHolder = holder as DualViewHolder
                dualViewHolder.binding.titleItem.text = item.title
                // A dual row reads subTitleArr[0] and [1], so its model needs at least two entries
                // or the bind throws an index error.
                dualViewHolder.binding.chkItem1.text = item.subTitleArr[0].title
                dualViewHolder.binding.chkItem2.text = item.subTitleArr[1].title
                // The previous item's listener must not hear this item's choice.
                dualViewHolder.binding.llSubItem.setOnCheckedChangeListener(null)
                // Both radio buttons are set while the group listener is detached, so restoring
                // this item's state does not count as a user choice.
                dualViewHolder.binding.chkItem1.isChecked = item.subTitleArr[0].checked
                dualViewHolder.binding.chkItem2.isChecked = item.subTitleArr[1].checked
                dualViewHolder.binding.llSubItem.setOnCheckedChangeListener(
                    UnitRadioCheckedListener(holder, this, dualViewHolder.binding, item)
                )
                //clear the listener to prevent another callback
                dualViewHolder.binding.chkSelectItem.setOnCheckedChangeListener(null)
                //set the value of the selected checkbox
                dualViewHolder.binding.chkSelectItem.isChecked = item.checked

                dualViewHolder.binding.clItem.setOnClickListener(
                    DualCheckClickListener(holder, this, dualViewHolder.binding, item)
                )
                dualViewHolder.binding.imgDropDownItem.setOnClickListener(
                    DualDropDownClickListener(holder, this, dualViewHolder.binding, item)
                )
                dragHandle = dualViewHolder.binding.imgDragHandleItem
                dragListener = DualDragTouchListener(this, holder)
            }
            QUAD_VIEW_TYPE -> {
                val quadViewHolder = holder as QuadViewHolder
                quadViewHolder.binding.titleItem.text = item.title
                // A date-time row reads four subTitleArr entries, indexes 0 to 3.
                quadViewHolder.binding.txt4.text = item.subTitleArr[0].title
                quadViewHolder.binding.txtDay.text = item.subTitleArr[1].title
                quadViewHolder.binding.txtHMS.text = item.subTitleArr[2].title
                quadViewHolder.binding.txt24Hour.text = item.subTitleArr[3].title
                // The date-time and HMS boxes are always shown checked, disabled and faded to half
                // opacity; only the day and 24-hour boxes take their state from the model.
                quadViewHolder.binding.chkDateTime.isChecked = true
                // The previous item's listeners must not hear this item's values.
                quadViewHolder.binding.chkDay.setOnCheckedChangeListener(null)
                quadViewHolder.binding.chk24Hour.setOnCheckedChangeListener(null)
                quadViewHolder.binding.chkDay.isChecked = item.subTitleArr[1].checked
                quadViewHolder.binding.chkHMS.isChecked = true
                quadViewHolder.binding.chk24Hour.isChecked = item.subTitleArr[3].checked

                quadViewHolder.binding.chkDay.setOnCheckedChangeListener(
                    DayCheckedListener(this, item, holder)
                )
                quadViewHolder.binding.chkDateTime.isEnabled = false
                quadViewHolder.binding.chkHMS.isEnabled = false
                quadViewHolder.binding.chkDateTime.alpha = .5f
                quadViewHolder.binding.chkHMS.alpha = .5f
                quadViewHolder.binding.txt4.alpha = .5f
                quadViewHolder.binding.txtHMS.alpha = .5f
                quadViewHolder.binding.chk24Hour.setOnCheckedChangeListener(
                    HourFormatCheckedListener(this, item, holder)
                )

                quadViewHolder.binding.chkSelectItem.setOnCheckedChangeListener(null)
                quadViewHolder.binding.chkSelectItem.isChecked = item.checked
                // The select box is faded like the locked boxes but is not disabled here.
                quadViewHolder.binding.chkSelectItem.alpha = .5f

                quadViewHolder.binding.imgDropDownItem.setOnClickListener(
                    QuadDropDownClickListener(item, quadViewHolder.binding, this, holder)
                )

                dragHandle = quadViewHolder.binding.imgDragHandleItem
                dragListener = QuadDragTouchListener(this, holder)
            }
            CUSTOM_VIEW_TYPE -> {
                val customViewHolder = holder as CustomViewHolder
                customViewHolder.binding.titleItem.text = item.title
                // The text comes from the "custom_text" preference, with the app name as the
                // default; prefs is set by this point because the holder's init ran before the
                // bind.
                customViewHolder.binding.edtCustomText.setText(
                    prefs.getString(
                        "custom_text",
                        context.getString(
                            R.string.app_name
                        )
                    )
                )
                customViewHolder.binding.chkSelectItem.isChecked = item.checked
                customViewHolder.binding.chkSelectItem.setOnCheckedChangeListener(null)
                customViewHolder.binding.clItem.setOnClickListener(
                    CustomCheckClickListener(
                        holder,
                        this,
                        customViewHolder.binding,
                        item
                    )
                )
                // The drop-down arrow is shown only for the item whose identifier is "fcustom";
                // every other custom row hides it.
                customViewHolder.binding.imgDropDownItem.visibility =
                    if (item.identifier == "fcustom") View.VISIBLE else View.GONE

                textWatcher?.let { customViewHolder.binding.edtCustomText.removeTextChangedListener(it); customViewHolder.binding.edtCustomText.addTextChangedListener(it) }
                // The item's expanded flag decides on each bind whether the sub-item panel shows,
                // so a recycled row does not keep the previous item's state.
                if (!item.expanded) customViewHolder.binding.llSubItem.visibility =
                    View.GONE else customViewHolder.binding.llSubItem.visibility = View.VISIBLE
                customViewHolder.binding.imgDropDownItem.setOnClickListener(
                    CustomDropDownClickListener(holder, this, customViewHolder.binding, item)
                )
                dragHandle = customViewHolder.binding.imgDragHandleItem
                dragListener = CustomDragTouchListener(this, holder)
            }
            else -> return
        }
        // Every row bound through one of the four branches gets its drag listener on the handle
        // chosen above.
        dragHandle.setOnTouchListener(dragListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any viewType outside 0 to 3 is drawn as a basic row; for example, 7 gives BASIC_VIEW_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].viewType) {
            DUAL_VIEW_TYPE -> DUAL_VIEW_TYPE
            QUAD_VIEW_TYPE -> QUAD_VIEW_TYPE
            CUSTOM_VIEW_TYPE -> CUSTOM_VIEW_TYPE
            BASIC_VIEW_TYPE -> BASIC_VIEW_TYPE
            else -> BASIC_VIEW_TYPE
        }
    }

    /**
     * Inflates the layout for the type and wraps it in its binding; the else branch uses the basic
     * layout, matching the fallback in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            BASIC_VIEW_TYPE -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_filename_basic, parent, false)
                val binding = ItemFilenameBasicBinding.bind(view)
                return BasicViewHolder(binding)
            }
            DUAL_VIEW_TYPE -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_filename_dual, parent, false)
                val binding = ItemFilenameDualBinding.bind(view)
                return DualViewHolder(binding)
            }
            QUAD_VIEW_TYPE -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_filename_datetime, parent, false)
                val binding = ItemFilenameDatetimeBinding.bind(view)
                return QuadViewHolder(binding)
            }
            CUSTOM_VIEW_TYPE -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_filename_custom, parent, false)
                val binding = ItemFilenameCustomBinding.bind(view)
                return CustomViewHolder(binding)
            }
            else -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_filename_basic, parent, false)
                val dateBinding = ItemFilenameBasicBinding.bind(view)
                return BasicViewHolder(dateBinding)
            }
        }
    }

    /**
     * Moves the item by a chain of adjacent swaps, shifting the rows in between by one. For
     * example, from 1 to 3 in [A, B, C, D] swaps (1,2) and then (2,3), giving [A, C, D, B]; from 3
     * to 1 swaps (3,2) and then (2,1), giving [A, D, B, C]; equal positions swap nothing.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        // A single move notification matches the net result of the swaps, so the list shows one
        // row moving.
        notifyItemMoved(fromPosition, toPosition)
    }

    inner class BasicViewHolder internal constructor(val binding: ItemFilenameBasicBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * Each of the four holders runs this same assignment, so prefs is set the first time any
         * holder is inflated and is assigned again with every new holder.
         */
        init {
            prefs = PreferenceHelper.getInstance(context)
        }
    }

    inner class DualViewHolder(val binding: ItemFilenameDualBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            prefs = PreferenceHelper.getInstance(context)
        }
    }

    inner class QuadViewHolder(val binding: ItemFilenameDatetimeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            prefs = PreferenceHelper.getInstance(context)
        }
    }

    inner class CustomViewHolder(val binding: ItemFilenameCustomBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            prefs = PreferenceHelper.getInstance(context)
        }
    }

    /**
     * These numbers are compared directly with FileNameModel.viewType in getItemViewType, so they
     * must match the values stored in the models.
     */
    companion object {
        private const val BASIC_VIEW_TYPE = 0
        private const val DUAL_VIEW_TYPE = 1
        private const val QUAD_VIEW_TYPE = 2
        private const val CUSTOM_VIEW_TYPE = 3
    }
}
