/*
 * Holds one binding per row kind. bind takes the common presenter type and pushes it into the
 * layout only when it is the matching subtype.
 */
package app.branemex.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding
import app.databinding.PaymentMethodItemBinding

sealed class BraneMexViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  class HeaderViewHolder(
    val binding: CardItemBinding
  ) : BraneMexViewHolder(binding.root) {

    override fun bind(viewState: CardItemPresenter) {
      (viewState as? CardItemPresenter.WithCardItem)?.let {
        binding.reserveInfo = it
        binding.executePendingBindings()
      }
    }
  }

  class PrizeViewHolder(
    val binding: PaymentMethodItemBinding
  ) : BraneMexViewHolder(binding.root) {

    override fun bind(viewState: CardItemPresenter) {
      (viewState as? CardItemPresenter.WithoutCardItem)?.let {
        binding.item = it
        binding.executePendingBindings()
      }
    }
  }

  abstract fun bind(viewState: CardItemPresenter)
}
