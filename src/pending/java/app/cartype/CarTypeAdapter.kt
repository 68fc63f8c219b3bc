/*
 * Shows car types in a RecyclerView, one row kind per CarTypeListItem, and reports clicks through
 * uiAction. ListAdapter diffs each submitted list with the callback below. onCreateViewHolder
 * builds a CarTypeViewHolder, and bindItem fills its binding from the item and its state. The
 * item's isSelected sets the row's activated look, and its state sets the title colour, the value
 * text and whether a click is sent.
 */
package app.cartype

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup

import app.binding.util.ClickAction
import app.binding.util.setDebouncedClickListener
import jp.soldario.userapp.viewmodel.car_type.CarTypeListItem

class CarTypeAdapter :
    ListAdapter<CarTypeListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<CarTypeListItem>() {
        /**
         * Rows are matched by icon resource, so two items sharing an icon count as the same row.
         */
        override fun areItemsTheSame(
            oldItem: CarTypeListItem,
            newItem: CarTypeListItem
        ): Boolean = oldItem.iconResId == newItem.iconResId

        /**
         * Matched rows are redrawn only when equals reports a difference.
         */
        override fun areContentsTheSame(
            oldItem: CarTypeListItem,
            newItem: CarTypeListItem
        ): Boolean = oldItem == newItem
    }) {

    companion object {
        private const val ITEM = 0
    }

    // Must be assigned before a selectable row is clicked, or the access throws.
    lateinit var uiAction: (Event) -> Unit

    sealed interface Event {
        data class OnItemClick(val listItem: CarTypeListItem) : Event
    }

    // This is the only view type; onCreateViewHolder throws for any other.
    override fun getItemViewType(position: Int): Int = ITEM

    // Holders of any other type are left unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is CarTypeViewHolder -> holder.bindItem(position)
            else -> Unit
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM -> CarTypeViewHolder(parent)
            else -> throw IllegalArgumentException("Unexpected view-type ($viewType) is given.")
        }

    fun CarTypeViewHolder.bindItem(position: Int) {
        val item = getItem(position) as CarTypeListItem
        binding.apply {
            root.isActivated = item.isSelected
            iconView.setImageResource(item.iconResId)
            titleText.setText(item.nameResId)
            titleText.setTextColor(root.context.getColor(item.state.titleColorResId))
            subtitleText.setText( item.subtitleResId)
            // When null, the text is not changed. Visibility still comes from the state.
            item.state.valueTextResId?.let {
                valueText.setText(it.toInt())
            }
            valueText.visibility = item.state.valueVisibility
            // Applies the binding at once, so the row is filled before it is drawn.
            executePendingBindings()
        }.root.setDebouncedClickListener(object : ClickAction {
            override fun perform() {
                // Clicks on non-selectable items send no event.
                if (item.state.isSelectable){
                    uiAction(Event.OnItemClick(item))
                }
            }
        })
    }
}
