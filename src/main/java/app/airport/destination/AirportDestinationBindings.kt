/*
 * Data-binding adapters that let layouts give a RecyclerView its click callback, an item
 * decoration and a list of tab items.
 */
package app.airport.destination

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.soldario.userapp.view.edit_area.airport_flat_rate_destination.view_model.AirportFlatRateDestinationViewModel
import ride.destination.TabItems

/**
 * Casts the adapter, so this throws unless an AirportFlatRateDestinationAdapter is already
 * attached.
 */
@BindingAdapter("action")
    fun RecyclerView.setAction(action: (AirportFlatRateDestinationViewModel.Action)->Unit){
        (adapter as AirportFlatRateDestinationAdapter).action = action
    }

    @BindingAdapter("itemDecoration")
    fun RecyclerView.addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        // Kotlin resolves member functions before extensions, so this calls RecyclerView's own
        // method instead of recursing.
        addItemDecoration(itemDecoration)
    }

    @BindingAdapter("submitList")
    fun RecyclerView.submitList2(uiModel: List<TabItems>) {
        (adapter as AirportFlatRateDestinationAdapter).submitList(uiModel)
    }
