/*
 * Shows the point history list, made of a HeaderItem and MonthlyItem rows, each with its own
 * layout binding. getItemViewType uses the HEADER_VIEW_TYPE or MONTHLY_VIEW_TYPE number that an
 * item's getItemCount returns. onCreateViewHolder matches that number against the shared view type
 * objects to choose ItemInfoBinding2 or ItemStateBinding. At bind time each item is wrapped in a
 * fresh ItemViewModelHolder state that carries the adapter's delegate.
 */
package app.branemex.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemInfoBinding2
import app.databinding.ItemStateBinding

class PointHistoryAdapter(
    private val delegate: ItemViewModelHolder
) : ListAdapter<PointHistoryItem, PointHistoryViewHolder>(COMPANION) {
    override fun onBindViewHolder(holder: PointHistoryViewHolder, position: Int) {
        val item = getItem(position)
        // A new state object is built on every bind, and the same delegate is passed to all of
        // them. The when needs no else branch because PointHistoryItem is sealed with these two
        // kinds.
        val itemViewState: ItemViewModelHolder = when (item) {
            is PointHistoryItem.HeaderItem -> ItemViewModelHolder.HeaderState(item, delegate)
            is PointHistoryItem.MonthlyItem -> ItemViewModelHolder.ItemState(item, delegate)
        }
        holder.bind(itemViewState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointHistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PointHistoryItem.HeaderItem.headerViewType.getItemCount() -> {
                val binding = ItemInfoBinding2.inflate(inflater, parent, false)
                PointHistoryViewHolder.HeaderViewHolder(binding)
            }
            PointHistoryItem.MonthlyItem.monthlyViewType.getItemCount() -> {
                val binding: ItemStateBinding =
                    ItemStateBinding.inflate(inflater, parent, false)
                PointHistoryViewHolder.MonthlyViewHolder(binding)
            }
            else -> error("Never come here!")
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).getItemCount()

    companion object {
        val COMPANION: DiffUtil.ItemCallback<PointHistoryItem> = PointHistoryDiffCallback()
    }

    class PointHistoryDiffCallback : DiffUtil.ItemCallback<PointHistoryItem>() {
        override fun areItemsTheSame(oldItem: PointHistoryItem, newItem: PointHistoryItem): Boolean {
            return when {
                // && binds tighter than ||, so this reads as either both items being headers or
                // both having equal yearMonth when cast to MonthlyItem. A HeaderItem compared with
                // a MonthlyItem gives null against a YearMonth, so the result is false.
                oldItem is PointHistoryItem.HeaderItem && newItem is PointHistoryItem.HeaderItem ||
                    (oldItem as? PointHistoryItem.MonthlyItem)?.yearMonth ==
                    (newItem as? PointHistoryItem.MonthlyItem)?.yearMonth -> true
                else -> false
            }
        }

        /**
         * This relies on the equals methods of HeaderItem and MonthlyItem, which compare only
         * points and the date field.
         */
        override fun areContentsTheSame(
            oldItem: PointHistoryItem,
            newItem: PointHistoryItem
        ): Boolean = oldItem == newItem
    }
}
