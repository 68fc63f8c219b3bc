/*
 * View holders for the two panel kinds, each wrapping its generated data binding and taking a
 * decorated item from the adapter.
 */
package order.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardListItemBinding
import app.databinding.RideHistoryCardBinding

sealed class PanelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(viewState: DecoratedOrderItem)

    class VehicleViewHolder(private val binding: RideHistoryCardBinding) : PanelViewHolder(binding.root) {

        override fun bind(viewState: DecoratedOrderItem) {
            (viewState as? DecoratedOrderItem.MeterDecorator)?.also {
                binding.viewModel = it
                // Applies the binding now rather than on the next frame, so the row is filled
                // before it is laid out.
                binding.executePendingBindings()
            }

        }
    }

    class OrderViewHolder(private val binding: CardListItemBinding) :
        PanelViewHolder(binding.root) {

        override fun bind(viewState: DecoratedOrderItem) {
            (viewState as? DecoratedOrderItem.AirportFlatRateDecorator)?.also {
                binding.setItem(it)
                binding.executePendingBindings()
            }
        }
    }
}
