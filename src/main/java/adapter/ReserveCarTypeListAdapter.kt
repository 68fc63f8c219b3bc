/*
 * A ListAdapter whose DIFF callback works out which rows changed when a new list is submitted;
 * every bound row gets the same onItemSelected callback that was passed to the constructor.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.soldario.userapp.view.car_type.reserve.CarTypeItem
import reservecartype.ReserveCarTypeItemViewHolder

/**
 * Rows of the reservation car type list; a tap on a row hands its item to [onItemSelected].
 */
class ReserveCarTypeListAdapter(
    private val onItemSelected: (CarTypeItem) -> Unit,
) : ListAdapter<CarTypeItem, ReserveCarTypeItemViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReserveCarTypeItemViewHolder =
        ReserveCarTypeItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: ReserveCarTypeItemViewHolder, position: Int) {
        holder.bind(getItem(position), onItemSelected)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<CarTypeItem>() {
            // Two items of the same class count as the same row, so a change between them is
            // treated as an in-place update rather than a move.
            override fun areItemsTheSame(oldItem: CarTypeItem, newItem: CarTypeItem): Boolean =
                oldItem::class == newItem::class

            // Relies on CarTypeItem's equals, so only rows whose item differs are rebound.
            override fun areContentsTheSame(oldItem: CarTypeItem, newItem: CarTypeItem): Boolean =
                oldItem == newItem
        }
    }
}
