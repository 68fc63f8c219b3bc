/*
 * Shows the airport flat-rate destination list and binds it to its own view model, which is built
 * from the order type and area section passed as fragment arguments. The fragment's view model is
 * created lazily through the injected factory, so injection and arguments must both be in place
 * before the view is set up. Destinations emitted by that view model are handed to the
 * activity-scoped view model. Events on its second flow open a FAQ link.
 */
package jp.soldario.userapp.view.edit_area.airport_flat_rate_destination

import app.airport.destination.AirportFlatRateDestinationAdapter
import app.airport.destination.SeparatorItemDecoration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import viewbinding.viewBinding
import app.binding.adapter.openUrl
import javax.inject.Inject
import jp.soldario.userapp.R
import app.databinding.AirportDestinationListBinding as AirportFlatRateDestinationFragmentBinding
import jp.soldario.userapp.domain.model.AreaSectionId
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.view.edit_area.airport_flat_rate_destination.view_model.AirportFlatRateDestinationViewModel
import jp.soldario.userapp.viewmodel.edit_area.EditAreaActivityViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AirportFlatRateDestinationFragment : AirportFlatRateDestinationFragmentBase(
    R.layout.airport_flat_rate_destination_fragment
) {
    /**
     * Read only inside the viewModels factory, so it must be injected before the view model is
     * first accessed in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: AirportFlatRateDestinationViewModel.Factory

    /**
     * The non-null cast fails if the fragment was created without newInstance and the argument is
     * absent.
     */
    private val orderType by lazy {
        requireArguments().getSerializable(ARGS_ORDER_TYPE) as OrderType
    }

    /**
     * May be null, since newInstance accepts a null area section id and stores it as is.
     */
    private val areaSectionId by lazy {
        requireArguments().getParcelable<AreaSectionId>(ARGS_AREA_SECTION_ID)
    }

    val binding: AirportFlatRateDestinationFragmentBinding by viewBinding()

    /**
     * 呼び出し元のActivityのViewModel
     */
    private val editAreaViewModel by activityViewModels<EditAreaActivityViewModel>()

    /**
     * 空港指定 This ViewModel
     */
    private val viewModel by viewModels<AirportFlatRateDestinationViewModel> {
        // Builds the view model through the injected factory with the fragment arguments
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any other requested class throws IllegalArgumentException instead of receiving a
                // wrongly cast instance.
                require(modelClass == AirportFlatRateDestinationViewModel::class.java)
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(
                    orderType = orderType,
                    areaSectionId = areaSectionId,
                ) as T
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding receives the view model, adapter and decoration before the flows start, so
        // the layout is wired when the first emission arrives.
        binding.viewModel = viewModel
        binding.adapter = AirportFlatRateDestinationAdapter()
        binding.itemDecoration = SeparatorItemDecoration()

        // Each destination is forwarded to the activity's view model, so the selection outlives
        // this fragment; collection is tied to the view lifecycle's lifecycleScope.
        viewModel
            .destinationFlow
            .onEach { (airportPlace, isExpanded) ->
                editAreaViewModel.onFlatRateDestinationSelected(airportPlace, isExpanded)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The emitted value is ignored: every emission opens the link from the
        // flat_late_airport_faq_link string resource.
        viewModel.nextFlow.onEach {
            openUrl(getString(R.string.flat_late_airport_faq_link))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Writes the arguments under the same keys the lazy properties read, so instances built
         * another way lack them.
         */
        fun newInstance(orderType: OrderType, areaSectionId: AreaSectionId?): Fragment =
            AirportFlatRateDestinationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_ORDER_TYPE, orderType)
                    putParcelable(ARGS_AREA_SECTION_ID, areaSectionId)
                }
            }

        /**
         * Private, so only this class can read or write these argument keys.
         */
        private const val ARGS_ORDER_TYPE = "ARGS_ORDER_TYPE"

        private const val ARGS_AREA_SECTION_ID = "ARGS_AREA_SECTION_ID"
    }
}
