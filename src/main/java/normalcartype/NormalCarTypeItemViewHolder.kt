package normalcartype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBinding
import jp.soldario.userapp.R
import jp.soldario.userapp.viewmodel.car_type.CarTypeItem2

/**
 * One row of the normal-order car type list (`car_type_setting_view_holder`): the car type's icon,
 * name and subtitle, marked when selected. An unavailable car type shows its caution as the
 * subtitle and can't be chosen.
 */
class NormalCarTypeItemViewHolder(private val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CarTypeItem2, onItemSelected: (CarTypeItem2) -> Unit) {
        val state = item.state
        binding.iconView.setImageResource(item.iconResId)
        binding.titleText.setText(item.nameResId)
        binding.subtitleText.setText(state.subtitleResId ?: item.subtitleResId)
        binding.valueText.visibility = View.GONE
        itemView.isActivated = item.isSelected
        itemView.isEnabled = state is CarTypeItem2.AvailabilityState.AvailableState
        itemView.setOnClickListener { if (it.isEnabled) onItemSelected(item) }
    }

    companion object {
        fun create(parent: ViewGroup) = NormalCarTypeItemViewHolder(
            DataBindingUtil.inflate<ItemBinding>(
                LayoutInflater.from(parent.context), R.layout.car_type_setting_view_holder, parent, false
            )
        )
    }
}
