/*
 * Shows every RideShareSettingItem in declared order, so a row's position is its item's ordinal,
 * the same mapping RideShareSettingKeyProvider and RideShareSettingDetailsLookup use. The tracker
 * is reached through Lazy and is only read when a row is bound or tapped.
 */
package settinglist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTitleBinding
import jp.soldario.userapp.R

/**
 * The ride share setting's list: one row per RideShareSettingItem (layout item_ride_share_setting_view), activated
 * while the tracker holds it; a tap selects the row's item.
 */
class RideShareSettingAdapter(
    private val selectionTracker: Lazy<SelectionTracker<RideShareSettingItem>>,
) : RecyclerView.Adapter<RideShareSettingAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: ImageTitleBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The row count is the enum's size, two for TAXI and TAXI_RIDE_SHARE, so the list has no
     * backing data of its own.
     */
    override fun getItemCount(): Int = RideShareSettingItem.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_ride_share_setting_view, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = RideShareSettingItem.values()[position]
        holder.binding.labelText.setText(item.title)
        // Activation shows the tracker's selection as it stands when the row is bound.
        holder.itemView.isActivated = selectionTracker.value.isSelected(item)
        // A tap selects the item itself, the same key a touch resolves to through the details
        // lookup.
        holder.itemView.setOnClickListener { selectionTracker.value.select(item) }
    }
}
