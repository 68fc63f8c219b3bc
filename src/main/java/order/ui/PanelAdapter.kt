/*
 * RecyclerView adapter that shows a mixed list of vehicle and order panels. getItemViewType reads
 * each item's viewType, and onCreateViewHolder turns that type into the matching view holder and
 * binding. onBindViewHolder then wraps the item in a decorator carrying the OrderActions delegate
 * and hands it to that holder.
 */
package order.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.CardListItemBinding
import app.databinding.RideHistoryCardBinding

class PanelAdapter(private val delegate: OrderActions) : ListAdapter<PanelItem, PanelViewHolder>(Companion) {

    companion object : DiffUtil.ItemCallback<PanelItem>() {
        override fun areItemsTheSame(
            oldItem: PanelItem,
            newItem: PanelItem
        ): Boolean {
            // Only the kind is compared, so any two items of the same kind count as the same item,
            // and differing data is handled as a content change on that row.
            return oldItem.viewType == newItem.viewType
        }

        override fun areContentsTheSame(
            oldItem: PanelItem,
            newItem: PanelItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    private fun bindItem(holder: PanelViewHolder, position: Int) {
        val item = getItem(position)
        // The when needs no else because PanelItem is sealed. Each kind gets the decorator its
        // holder's bind accepts: an OrderItem (type 1) gets an AirportFlatRateDecorator, which an
        // OrderViewHolder binds.
        val viewState: DecoratedOrderItem = when (item) {
            is PanelItem.VehicleItem -> DecoratedOrderItem.MeterDecorator(item, delegate)
            is PanelItem.OrderItem -> DecoratedOrderItem.AirportFlatRateDecorator(item, delegate)
        }
        holder.bind(viewState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PanelViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            PanelItem.VehicleItem.viewType -> PanelViewHolder.VehicleViewHolder(
                RideHistoryCardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            PanelItem.OrderItem.viewType -> PanelViewHolder.OrderViewHolder(
                CardListItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> throw IllegalStateException("Never come here.")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: PanelViewHolder, position: Int) {
       bindItem(holder, position)
    }

}
