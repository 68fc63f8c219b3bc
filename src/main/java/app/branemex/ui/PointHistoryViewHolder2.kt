/*
 * Holds one ViewHolder for each row kind in the point history list, and each one is built on its
 * own generated data binding. The adapter must create the holder that matches the row's view type.
 * bind hands the item to the binding only when it is the matching subtype; otherwise the binding
 * keeps whatever it showed before.
 */
package app.branemex.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExternalLinkItemBinding
import app.databinding.TextItemBinding2
import app.databinding.TextPairBinding3

/**
 * ポイント履歴画面で利用する ViewHolder
 */
sealed class PointHistoryViewHolder2(view: View) : RecyclerView.ViewHolder(view) {

    class HeaderViewHolder(private val binding: ExternalLinkItemBinding) : PointHistoryViewHolder2(binding.root) {
        override fun bind(item: PointHistoryItem2) = binding.run {
            if (item is PointHistoryItem2.Header) {
                setItem(item)
            }
        }
    }

    class SectionHeaderViewHolder(private val binding: TextItemBinding2) : PointHistoryViewHolder2(binding.root) {
        override fun bind(item: PointHistoryItem2) = binding.run {
            if (item is PointHistoryItem2.SectionHeader) {
                setItem(item)
            }
        }
    }

    class DetailViewHolder(private val binding: TextPairBinding3) : PointHistoryViewHolder2(binding.root) {
        override fun bind(item: PointHistoryItem2) = binding.run {
            if (item is PointHistoryItem2.PointDetail) {
                // Inside run, this is the binding, so this.item sets the binding's property from
                // the parameter of the same name.
                this.item = item
            }
        }
    }

    /**
     * Subclasses check the item's subtype themselves, so passing a mismatched item is silently
     * ignored.
     */
    abstract fun bind(item: PointHistoryItem2)
}
