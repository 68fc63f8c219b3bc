/*
 * Shows ReserveOrderTimeSelectSlotItem rows through ListAdapter, which diffs each submitted list
 * with DIFF. Selection keys are positions (ReserveOrderTimeSelectKeyProvider), so a row's
 * activated state follows its index, not its slot, and clicks go to onClick rather than to the
 * tracker.
 */
package timeslot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SubtitleBindingImpl
import app.di2.ResourceIds4

/**
 * The reserve time-select list: one row per time slot (layout
 * reserve_order_time_select_slot_view_holder), activated while the tracker holds its position. A
 * click hands the row's item to onClick.
 */
class ReserveOrderTimeSelectAdapter(
    private val selectionTracker: Lazy<SelectionTracker<Long>>,
    private val onClick: (ReserveOrderTimeSelectSlotItem) -> Unit
) : ListAdapter<ReserveOrderTimeSelectSlotItem, ReserveOrderTimeSelectAdapter.SlotViewHolder>(DIFF) {

    class SlotViewHolder(val binding: SubtitleBindingImpl) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIds4.reserve_order_time_select_slot_view_holder, parent, false)
        /**
         * The inflated view is wrapped in a SubtitleBindingImpl built from it, with a null binding
         * component.
         */
        return SlotViewHolder(SubtitleBindingImpl(null, view))
    }

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setViewState(item)
        // Pending bindings run at once, so the row shows this item's texts now rather than on a
        // later frame.
        holder.binding.executePendingBindings()
        // The tracker is asked about the row's position, matching the position keys, and is
        // resolved on first use.
        holder.itemView.isActivated = selectionTracker.value.isSelected(position.toLong())
        holder.itemView.setOnClickListener { onClick(item) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ReserveOrderTimeSelectSlotItem>() {
            // Rows are the same slot when their times are equal; two SpecifyItem rows with no time
            // both hold null, so they count as the same.
            override fun areItemsTheSame(oldItem: ReserveOrderTimeSelectSlotItem, newItem: ReserveOrderTimeSelectSlotItem) =
                oldItem.dateTime == newItem.dateTime
            // Data-class equality compares every constructor field, so any changed text rebinds
            // the row.
            override fun areContentsTheSame(oldItem: ReserveOrderTimeSelectSlotItem, newItem: ReserveOrderTimeSelectSlotItem) =
                oldItem == newItem
        }
    }
}
