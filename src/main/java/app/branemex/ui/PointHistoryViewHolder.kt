/*
 * Holds the bindings for the point history rows and fills them from an ItemViewModelHolder state.
 * Each holder checks the kind of state and binds only its own kind, leaving its views unchanged
 * for any other kind.
 */
package app.branemex.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemInfoBinding2
import app.databinding.ItemStateBinding

/**
 * ポイント履歴リストの View Holder
 */
sealed class PointHistoryViewHolder(view: View)
    : RecyclerView.ViewHolder(view) {

    abstract fun bind(viewState: ItemViewModelHolder)

    /**
     * Header 用の XML バインディングクラス [ItemInfoBinding2] のインスタンスを持つ ViewHolder
     */
    class HeaderViewHolder(
        val binding: ItemInfoBinding2
    ): PointHistoryViewHolder(
        binding.root
    ) {
        override fun bind(viewState: ItemViewModelHolder) {
            // The header layout receives the wrapped item itself, whereas MonthlyViewHolder passes
            // the whole state object.
            if (viewState is ItemViewModelHolder.HeaderState) {
                binding.setModel(viewState.item)
            }
        }
    }

    /**
     * Monthly 用の XML バインディングクラス [ItemStateBinding] のインスタンスを持つ ViewHolder
     */
    class MonthlyViewHolder(
        val binding: ItemStateBinding
    ): PointHistoryViewHolder(
        binding.root
    ) {
        override fun bind(viewState: ItemViewModelHolder) {
            if (viewState is ItemViewModelHolder.ItemState) {
                binding.setItem(viewState)
            }
        }
    }
}
