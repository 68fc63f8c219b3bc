/*
 * Shows suggested places in a RecyclerView and forwards the user's choice to the activity-scoped
 * EditAreaActivityViewModel, which it shares with the hosting activity. The view model's
 * suggestPlaces() LiveData feeds the adapter through AdapterListObserver, bound to the view
 * lifecycle. Location permission is requested on each start, and location status changes are
 * ignored.
 */
package jp.soldario.userapp.view.edit_area

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import viewbinding.viewBinding
import jp.soldario.userapp.R
import app.databinding.RecyclerItemBinding as SuggestPlaceFragmentBinding
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.viewmodel.edit_area.EditAreaActivityViewModel
import ui.fragment.requestLocationPermission

class SuggestPlaceFragment: SuggestPlaceBaseFragment(R.layout.suggest_place_fragment) {
    companion object {
        fun create() = SuggestPlaceFragment()
    }

    val binding: SuggestPlaceFragmentBinding by viewBinding()

    private val viewModel by activityViewModels<EditAreaActivityViewModel>()

    override fun onLocationStatusChanged() {
        // Nothing to do on location status changes.
    }

    override fun onStart() {
        super.onStart()

        // Called on every onStart rather than once, so each return to the foreground triggers the
        // request again.
        requestLocationPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = SuggestPlaceRecyclerAdapter()
        adapter.setListener(object : SuggestPlaceRecyclerAdapter.OnSuggestPlaceSelectedListener {
            override fun onPlaceSelected(suggestPlace: SuggestPlaceData) {
                // The trailing lambda, if invoked, shows a dialog using the common error title and
                // the order address message, with an empty OK handler.
                viewModel.selectSuggestPlace(suggestPlace) {
                    activity?.showCustomDialog(
                        title = resources.getString(R.string.TEXT_COMMON_ERROR),
                        message = resources.getString(R.string.TEXT_ORDER_GET_ADDRESS_FAILED),
                        positiveText = resources.getString(R.string.ok),
                        onPositive = {
                        }
                    )
                }
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner rather than the fragment avoids stacking duplicate
        // observers when the view is recreated.
        viewModel.suggestPlaces().observe(viewLifecycleOwner, AdapterListObserver(adapter))
    }

    /**
     * Passes each emitted list straight to setItems and, as a non-inner class, holds the adapter
     * but not the fragment.
     */
    private class AdapterListObserver(val adapter: SuggestPlaceRecyclerAdapter) : Observer<ArrayList<SuggestPlaceData>> {
        override fun onChanged(value: ArrayList<SuggestPlaceData>) {
            adapter.setItems(value)
        }
    }
}
