/*
 * Shows the confirmation step of a reservation before ordering and turns its view model's output
 * into screen actions. One-off events from ReserveBeforeOrderConfirmFragmentViewModel go to the
 * activity-scoped TopViewActivityModel for progress and dialogs, to a help URL, or to other
 * activities. Slide-bar state from the same view model drives the slideBar view. Event collection
 * begins in onCreate under the fragment lifecycle, while state collection begins in onViewCreated
 * because it writes to views that exist only then.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import viewbinding.viewBinding
import jp.soldario.userapp.R
import app.databinding.ReserveBeforeOrderConfirmBinding2 as FragmentReserveBeforeOrderConfirmBinding
import jp.soldario.userapp.view.car_type.reserve.ReserveCarTypeSettingActivity
import jp.soldario.userapp.view.edit_area.EditAreaActivity
import jp.soldario.userapp.view.fareinfo.ReserveOrderFareInfoActivity
import jp.soldario.userapp.view.payment.ReservePaymentMethodListActivity
import jp.soldario.userapp.view.top.view_model.TopViewActivityModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.ZonedDateTime
import slide.ReserveSlideState
import app.binding.adapter.openUrl

class ReserveBeforeOrderConfirmFragment() : BaseFragment(R.layout.fragment_reserve_before_order_confirm) {
    /**
     * Obtained through activityViewModels, so this instance belongs to the host activity and
     * outlives the fragment.
     */
    private val activityViewModel: TopViewActivityModel by activityViewModels()
    private val viewModel: ReserveBeforeOrderConfirmFragmentViewModel by viewModels()
    private val binding: FragmentReserveBeforeOrderConfirmBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // flowWithLifecycle pauses collection when the fragment drops below STARTED, so no dialog
        // or activity start is attempted while it is stopped.
        viewModel.uiEventFlow
            .flowWithLifecycle(lifecycle)
            .onEach { event ->
                when (event) {
                    is ConfirmUiEvent.ReserveOrderLoading -> {
                        activityViewModel.handleProgress(event.progress)
                    }
                    is ConfirmUiEvent.ReserveOrder -> {
                        activityViewModel.handleReserveOrderFragmentDialog(event.dialog)
                    }

                    is ConfirmUiEvent.EditDestination -> {
                        handleTransitionEvent(event.transitionEvent)
                    }
                    is ConfirmUiEvent.SlideBarHelp -> {
                        // The event carries a string resource id, which is resolved here before
                        // the URL is opened.
                        openUrl(getString(event.urlRes))
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives layout binding expressions access to the view model; this can only happen once the
        // view and its binding exist.
        binding.viewModel = viewModel

        // Collected in the view lifecycle scope, so collection ends when the view is destroyed and
        // never reaches a stale binding.
        viewModel.state
            .map { it.reserveBeforeOrderConfirmPanelUiModel.reserveSlideState }
            .onEach { slideBarState ->
                when (slideBarState) {
                    // Default and Shown both put the slider back at its minimum, and only Hidden
                    // hides the thumb. Without distinctUntilChanged, each emission of state
                    // repeats the matching call even when the slide state is unchanged.
                    ReserveSlideState.Default, ReserveSlideState.Shown -> binding.slideBar.resetToMinRange()
                    ReserveSlideState.Hidden -> binding.slideBar.hideThumb()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each destination event opens a different activity, and only EditDestinationPlace passes data
     * from the event into the intent.
     */
    private fun handleTransitionEvent(transitionEvent: EditDestinationEvent) {
        when (transitionEvent) {
            is EditDestinationEvent.EditDestinationPlace -> {
                startActivity(
                    EditAreaActivity.createIntent(
                        requireContext(),
                        EditAreaActivity.EditAreaActivityInfo.Destination.Reserve(
                            place = transitionEvent.currentPlace,
                            dateTime = ZonedDateTime.now(),
                            isLateDestinationSetting = false,
                            isFlatRateDestination = transitionEvent.isFlatRateDestination,
                            departureAreaSectionId = transitionEvent.departureAreaSectionId
                        )
                    )
                )
            }
            is EditDestinationEvent.EditDestinationDismiss -> {
                startActivity(ReserveCarTypeSettingActivity.createIntent(requireContext()))
            }
            is EditDestinationEvent.EditDestinationCancel -> {
                startActivity(ReserveOrderFareInfoActivity.createIntent(requireContext()))
            }
            is EditDestinationEvent.EditDestinationConfirm -> {
                startActivity(ReservePaymentMethodListActivity.createIntent(requireContext()))
            }
        }
    }

    companion object {

    }
}
