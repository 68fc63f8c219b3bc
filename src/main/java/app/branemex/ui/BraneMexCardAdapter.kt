/*
 * Shows a card header followed by prize rows. Each item's view type picks the binding to inflate,
 * and each item is wrapped in a presenter together with the shared delegate, which the holder then
 * binds. Submitted lists are diffed so that any two headers count as the same row and prizes match
 * by id.
 */
package app.branemex.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.CardItemBinding
import app.databinding.PaymentMethodItemBinding

class BraneMexCardAdapter(
  private val delegate: CardItemActions
) : ListAdapter<BraneMexItem, BraneMexViewHolder>(diffCallback) {

  /**
   * Header gives 0 and Prize gives 1, the same values onCreateViewHolder compares against the
   * companions' itemCount.
   */
  override fun getItemViewType(position: Int): Int {
    return getItem(position).itemCount
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BraneMexViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      BraneMexItem.Header.itemCount -> BraneMexViewHolder.HeaderViewHolder(
        CardItemBinding.inflate(inflater, parent, false)
      )

      BraneMexItem.Prize.itemCount -> BraneMexViewHolder.PrizeViewHolder(
        PaymentMethodItemBinding.inflate(inflater, parent, false)
      )

      else -> error("Never come here.")
    }
  }

  override fun onBindViewHolder(holder: BraneMexViewHolder, position: Int) {
    val item = getItem(position)
    // The when is exhaustive over the sealed item type, so adding an item kind stops compilation
    // here until it gets a presenter.
    val presenter = when (item) {
      is BraneMexItem.Header -> CardItemPresenter.WithCardItem(
        item,
        delegate
      )

      is BraneMexItem.Prize -> CardItemPresenter.WithoutCardItem(
        item,
        delegate
      )
    }
    holder.bind(presenter)
  }

  private companion object {

    val diffCallback: DiffUtil.ItemCallback<BraneMexItem> =
      object : DiffUtil.ItemCallback<BraneMexItem>() {

        override fun areItemsTheSame(
          oldItem: BraneMexItem,
          newItem: BraneMexItem
        ): Boolean {
          val isBothHeader = oldItem is BraneMexItem.Header &&
            newItem is BraneMexItem.Header
          // For two headers both casts give null, and null == null is true. For a Header against a
          // Prize with id 5, the comparison is null == 5, which is false.
          val isBothPrizeItem = (oldItem as? BraneMexItem.Prize)?.id ==
            (newItem as? BraneMexItem.Prize)?.id

          return isBothHeader || isBothPrizeItem
        }

        override fun areContentsTheSame(
          oldItem: BraneMexItem,
          newItem: BraneMexItem
        ): Boolean = oldItem == newItem
      }
  }
}
