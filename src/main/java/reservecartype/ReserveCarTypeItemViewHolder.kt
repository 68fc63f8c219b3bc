/*
 * Fills one reservation car-type row from a CarTypeItem and reports taps through a callback.
 * create inflates the row layout for the holder. bind sets the icon, texts and row states by item
 * kind, then installs the click listener.
 */
package reservecartype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.soldario.userapp.R
import jp.soldario.userapp.view.car_type.reserve.CarTypeItem

/**
 * One row of the reservation car type list: the car type's icon and name, marked when selected. The
 * JPN taxi row can be chosen by premium users only.
 */
class ReserveCarTypeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val iconView: ImageView = itemView.findViewById(R.id.icon)
    private val titleText: TextView = itemView.findViewById(R.id.titleText)
    private val subtitleText: TextView = itemView.findViewById(R.id.subtitleText)

    fun bind(item: CarTypeItem, onItemSelected: (CarTypeItem) -> Unit) {
        // A recycled holder can carry the other kind's subtitle visibility. So the all-taxi branch
        // sets it back to VISIBLE and the specified-taxi branch hides it.
        when (item) {
            is CarTypeItem.AllTaxiItem -> {
                iconView.setImageResource(R.drawable.all_taxi_icon)
                titleText.setText(R.string.all_taxi_name)
                subtitleText.setText(R.string.all_taxi_subtitle)
                subtitleText.visibility = View.VISIBLE
            }
            is CarTypeItem.SpecifiedTaxiItem -> {
                iconView.setImageResource(R.drawable.car_type_jpn_taxi)
                titleText.setText(R.string.carTypeJpnTaxi)
                subtitleText.visibility = View.GONE
            }
        }
        itemView.isActivated = item.isSelected
        // For example, a SpecifiedTaxiItem with isPremium false gives false, and any AllTaxiItem
        // gives true.
        itemView.isEnabled = item !is CarTypeItem.SpecifiedTaxiItem || item.isPremium
        // The listener checks isEnabled at tap time and calls onItemSelected only when the row is
        // enabled.
        itemView.setOnClickListener { if (it.isEnabled) onItemSelected(item) }
    }

    companion object {
        fun create(parent: ViewGroup) = ReserveCarTypeItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.reserve_car_type_item_view_holder, parent, false)
        )
    }
}
