package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.soldario.userapp.viewmodel.car_type.CarTypeItem2
import normalcartype.NormalCarTypeItemViewHolder

/**
 * Rows of the normal-order car type list; a tap on an available row is handed to [action] as
 * [UiAction.ClickCarTypeItem]. The screen's binding sets the items and the action
 * (`recycler.ListBindingAdapter`).
 */
class NormalCarTypeListAdapter : ListAdapter<CarTypeItem2, NormalCarTypeItemViewHolder>(DIFF) {

    sealed interface UiAction {
        data class ClickCarTypeItem(val item: CarTypeItem2) : UiAction
    }

    var action: ((UiAction) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalCarTypeItemViewHolder =
        NormalCarTypeItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: NormalCarTypeItemViewHolder, position: Int) {
        holder.bind(getItem(position)) { item -> action?.invoke(UiAction.ClickCarTypeItem(item)) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<CarTypeItem2>() {
            override fun areItemsTheSame(oldItem: CarTypeItem2, newItem: CarTypeItem2): Boolean =
                oldItem::class == newItem::class

            override fun areContentsTheSame(oldItem: CarTypeItem2, newItem: CarTypeItem2): Boolean =
                oldItem == newItem
        }
    }
}
