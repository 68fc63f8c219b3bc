/*
 * Shows tab items as three kinds of rows: a back button for Unavailable, an empty placeholder for
 * Loading and a clickable destination row for AirportFlatRateDestination. getItemViewType maps
 * each item's class to a view-type constant. onCreateViewHolder inflates the holder for that
 * constant, and onBindViewHolder casts the holder back according to the item's class. Row clicks
 * call the action callback, which must be assigned before any row is clicked.
 */
package app.airport.destination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BarrierLayoutBinding
import app.databinding.BaseInflatableBinding
import app.di2.ResourceIds4
import jp.soldario.userapp.view.edit_area.airport_flat_rate_destination.view_model.AirportFlatRateDestinationViewModel
import ride.destination.AirportFlatRateDestination
import ride.destination.Loading
import ride.destination.TabItems
import ride.destination.Unavailable

class AirportFlatRateDestinationAdapter :
    ListAdapter<TabItems, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<TabItems>() {
        /**
         * Both checks use equals. An item whose contents change is therefore diffed as a removal
         * plus an insertion, not as an update in place.
         */
        override fun areItemsTheSame(oldItem: TabItems, newItem: TabItems) = oldItem == newItem
        override fun areContentsTheSame(oldItem: TabItems, newItem: TabItems) = oldItem == newItem
    }) {
    override fun getItemViewType(position: Int): Int {
        // This compiles without an else branch only because these three cases cover every TabItems
        // subtype.
        return when (getItem(position)) {
            is Unavailable -> VIEW_TYPE_BUTTON
            is Loading -> VIEW_TYPE_PLACEHOLDER
            is AirportFlatRateDestination -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> DestinationViewHolder(
                BarrierLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            // Loading rows get a plainly inflated view with no binding, so binding leaves them
            // untouched.
            VIEW_TYPE_PLACEHOLDER -> PlaceholderViewHolder(
                LayoutInflater.from(parent.context).inflate(ResourceIds4.placeholderLayout, parent, false)
            )
            VIEW_TYPE_BUTTON -> ButtonViewHolder(
                BaseInflatableBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unexpected view-type ($viewType) is given.")
        }
    }

    // Each cast depends on getItemViewType having picked the holder from the same item class. If
    // the two disagree, the cast throws ClassCastException.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val uiModel = getItem(position)) {
            is Unavailable -> {
                (holder as ButtonViewHolder).binding.apply {

                    // Applies pending binding changes now rather than on the next frame, so a
                    // recycled row does not briefly show stale values.
                    executePendingBindings()
                    // action is read only when the row is clicked. An unset lateinit therefore
                    // fails at click time, not at bind time.
                    root.setOnClickListener {
                        action.invoke(AirportFlatRateDestinationViewModel.Action.OnBack)
                    }
                }
            }
            is AirportFlatRateDestination -> {
                (holder as DestinationViewHolder).binding.apply {
                    // Gives the layout the destination as its variable before the bindings are
                    // forced to run.
                    viewModel = uiModel
                    executePendingBindings()
                    root.setOnClickListener { action.invoke(AirportFlatRateDestinationViewModel.Action.OnAirportFlatRateClick(item = uiModel)) }
                }
            }
            is Loading -> {
            }
        }
    }

    inner class DestinationViewHolder(
        val binding: BarrierLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ButtonViewHolder(
        val binding: BaseInflatableBinding
    ) : RecyclerView.ViewHolder(binding.root)

    // Assigned through the "action" binding adapter. Reading it before assignment throws
    // UninitializedPropertyAccessException.
    lateinit var action: (AirportFlatRateDestinationViewModel.Action) -> Unit

    // These values only need to be distinct. getItemViewType returns them and onCreateViewHolder
    // matches them, and any other value makes onCreateViewHolder throw.
    companion object {
        private const val VIEW_TYPE_BUTTON: Int = 1
        private const val VIEW_TYPE_PLACEHOLDER: Int = 2
        private const val VIEW_TYPE_ITEM: Int = 3
    }
}
