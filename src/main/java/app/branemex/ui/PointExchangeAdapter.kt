/*
 * Shows a list of PointHistoryItem2 entries in a RecyclerView, giving each kind of entry its own
 * layout binding. getItemViewType uses the number an item's getItemCount returns.
 * onCreateViewHolder matches that number against the same call on the type objects of Header,
 * SectionHeader and PointDetail to pick the binding and holder. onBindViewHolder then hands the
 * item to the holder's bind. List updates go through ListAdapter, which compares the old and new
 * lists with the single shared DIFF_CALLBACK.
 */
package app.branemex.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ExternalLinkItemBinding
import app.databinding.TextItemBinding2
import app.databinding.TextPairBinding3

class PointExchangeAdapter : ListAdapter<
    PointHistoryItem2,
    PointHistoryViewHolder2
>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: PointHistoryViewHolder2, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointHistoryViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)
        // A number that none of the three type objects returns ends in an IllegalStateException
        // from error, so each new item kind needs its own branch here.
        return when (viewType) {
            PointHistoryItem2.Header.headerType.getItemCount() -> {
                val binding = ExternalLinkItemBinding.inflate(inflater, parent, false)
                PointHistoryViewHolder2.HeaderViewHolder(binding)
            }
            PointHistoryItem2.SectionHeader.sectionType.getItemCount() -> {
                val binding = TextItemBinding2.inflate(inflater, parent, false)
                PointHistoryViewHolder2.SectionHeaderViewHolder(binding)
            }
            PointHistoryItem2.PointDetail.defaultType.getItemCount() -> {
                val binding = TextPairBinding3.inflate(inflater, parent, false)
                PointHistoryViewHolder2.DetailViewHolder(binding)
            }
            else -> error("Never come here!")
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).getItemCount()

    companion object {
        val DIFF_CALLBACK = PointExchangeDiffCallback()
    }

    // Items of the same kind are matched by their key field, dateTitle or addedAt, and a Header
    // matches any other Header. When the new item is of a different kind, the safe cast puts null
    // on the right side of the comparison.
    class PointExchangeDiffCallback : DiffUtil.ItemCallback<PointHistoryItem2>() {
        override fun areItemsTheSame(
            oldItem: PointHistoryItem2,
            newItem: PointHistoryItem2
        ): Boolean = when (oldItem) {
            is PointHistoryItem2.Header ->
                newItem is PointHistoryItem2.Header
            is PointHistoryItem2.PointDetail ->
                oldItem.dateTitle ==
                    (newItem as? PointHistoryItem2.PointDetail)?.dateTitle
            is PointHistoryItem2.SectionHeader ->
                oldItem.addedAt ==
                    (newItem as? PointHistoryItem2.SectionHeader)?.addedAt
        }

        override fun areContentsTheSame(
            oldItem: PointHistoryItem2,
            newItem: PointHistoryItem2
        ): Boolean = oldItem == newItem
    }
}
