/*
 * Drives the pre-order panel for normal dispatch. It turns the view model's event flow into
 * progress, dialog and screen-transition actions, and redraws the slide bar and the row of car
 * icons from UI state. It also feeds fragment results and pager swipes back into the view model.
 * Event and state collection start in onCreate and follow the fragment lifecycle, while result
 * listeners, the tab pager and data binding are set up in onViewCreated against the view
 * lifecycle. handleEvent resolves each transition by opening the matching activity or URL.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ui.hilt.HiltFragment
import app.binding.adapter.openUrl
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import viewbinding.viewBinding
import jp.soldario.userapp.R
import app.databinding.NormalOrderPanelBinding as FragmentNormalBeforeOrderBinding
import app.databinding.ImageBannerBinding
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.ImageBinding
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.view.car_type.NormalCarTypeSettingActivity
import jp.soldario.userapp.view.edit_area.EditAreaActivity
import jp.soldario.userapp.view.fareinfo.NormalOrderFareInfoActivity
import jp.soldario.userapp.view.payment.NormalPaymentMethodListActivity
import jp.soldario.userapp.view.top.normal_order.normal_before_order.view_pager.NormalDispatchModePagerAdapter
import jp.soldario.userapp.view.top.normal_order.normal_before_order.view_pager.NormalDispatchModePagerAdapter.NormalDispatchModeType
import jp.soldario.userapp.view.top.view_model.TopViewActivityModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.ZonedDateTime
import app.binding.modules.BindingModule

@AndroidEntryPoint
class NormalBeforeOrderFragment : HiltFragment(R.layout.fragment_normal_before_order) {

    private val binding by viewBinding<FragmentNormalBeforeOrderBinding>()

    /**
     * Holds one binding per icon currently in buttonRow, in list order; it is cleared and refilled
     * together with the row, so the two stay in step.
     */
    var carIconBindings = mutableListOf<ImageBannerBinding>()

    private val viewModel: NormalBeforeOrderFragmentViewModel by viewModels()

    /**
     * Shared with the host activity, which shows the progress indicator and the panel's dialogs on
     * this fragment's behalf.
     */
    private val activityViewModel: TopViewActivityModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, cancelling on
        // stop and restarting on the next start.
        viewModel.viewEventFlow
                .onEach {
                    // Only Transition is handled inside this fragment; progress and dialogs are
                    // passed to the activity's view model.
                    when (it) {
                        is NormalBeforeOrderEvent.Shown -> activityViewModel.handleProgress(true)
                        is NormalBeforeOrderEvent.Dismissed -> activityViewModel.handleProgress(false)
                        is NormalBeforeOrderEvent.Dialog -> activityViewModel.handleNormalOrderFragmentDialog(it.dialogEvent)
                        is NormalBeforeOrderEvent.Transition -> handleEvent(it.transitionEvent)
                    }
                }
                .flowWithLifecycle(lifecycle)
                .launchIn(lifecycleScope)
        // Collection begins only once the fragment is STARTED, which comes after onViewCreated, so
        // binding is available when these blocks run.
        viewModel.uiState
                .onEach {
                    // This runs on every state emission, before distinctUntilChanged, so any state
                    // change resets or hides the thumb. Default and Shared both reset the bar to
                    // its minimum range; NoOp hides the thumb.
                    when (it.normalOrderPanelUiModel.slideState) {
                        is BindingModule.DefaultBindingModule -> binding.slideBar.resetToMinRange()
                        is BindingModule.NoOpBindingModule -> binding.slideBar.hideThumb()
                        is BindingModule.SharedBindingModule -> binding.slideBar.resetToMinRange()
                    }
                }
                .map {
                    // distinctUntilChanged compares these lists with equals, so the icon row is
                    // rebuilt only when the list's content changes, not on every state emission.
                    it.normalOrderPanelUiModel.miveRiaIcons
                }
                .distinctUntilChanged()
                .onEach {
                    // Clearing both the list and the row first avoids stacking: a new list of 3
                    // icons after one of 2 gives 3 views, not 5.
                    carIconBindings.clear()
                    binding.buttonRow.removeAllViews()
                    it.forEach { content ->
                        val iconFrameBinding = ImageBannerBinding.inflate(layoutInflater, binding.buttonRow, true).apply {
                            ImageBinding.loadImage(this.bannerImage, ImageSource.Uri(Uri.parse(content.iconUrl)))
                            this.bannerContainer.setOnClickListener {
                                // The click reports the content id of this icon's entry to the
                                // view model.
                                viewModel.onClickLimitedIcon(content.id)
                            }
                        }
                        carIconBindings.add(iconFrameBinding)
                    }
                    binding.buttonRow.requestLayout()
                }
                .flowWithLifecycle(lifecycle)
                .launchIn(lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners are registered on the activity's fragment manager, so results set there
        // under these keys reach this fragment. Each listener is tied to viewLifecycleOwner and is
        // dropped when the view is destroyed.
        val manager = requireActivity().supportFragmentManager

        manager.setFragmentResultListener(
                "REQUEST_KEY_ON_AGREE_RIDE_SHARE_TERMS",
                viewLifecycleOwner
        ) { _, _ -> viewModel.onAgreeRideShareTerms() }

        // On disagreement, the pager first returns to the page whose index is the ordinal of the
        // dispatch mode in the current state. This may fire onPageSelected before
        // onDisagreeRideShareTerms is called.
        manager.setFragmentResultListener(
                "REQUEST_KEY_ON_DISAGREE_RIDE_SHARE_TERMS",
                viewLifecycleOwner
        ) { _, _ ->
            binding.pager.setCurrentItem(
                viewModel.uiState
                    .value
                    .normalOrderPanelUiModel
                    .dispatchModeUiModel
                    .dispatchModeType
                    .ordinal)
            viewModel.onDisagreeRideShareTerms()
        }

        // Same pager restore as for disagreement, followed by the error-acknowledge callback.
        manager.setFragmentResultListener(
                "REQUEST_KEY_ON_CLICK_OK_RIDE_SHARE_AGREEMENT_ERROR",
                viewLifecycleOwner
        ) { _, _ ->
            binding.pager.setCurrentItem(
                viewModel.uiState
                    .value
                    .normalOrderPanelUiModel
                    .dispatchModeUiModel
                    .dispatchModeType
                    .ordinal)
            viewModel.onClickOkToRideShareAgreementError()
        }

        // checkNotNull throws IllegalStateException if the result bundle lacks the content id. The
        // cancel listener below reads the same key.
        manager.setFragmentResultListener(
                "REQUEST_KEY_ON_CLICK_LIMITED_CAR_SELECT",
                viewLifecycleOwner
        ) { _, bundle -> viewModel.onClickMiveRiaSelectionDialogApply(checkNotNull(bundle.getParcelable<WrappingCarContentId>(
            "RESULT_KEY_APPLIED_CONTENT_ID"
        ))) }

        manager.setFragmentResultListener(
                "REQUEST_KEY_ON_CLICK_LIMITED_CAR_CANCEL",
                viewLifecycleOwner
        ) { _, bundle -> viewModel.onClickMiveRiaSelectionDialogReject(checkNotNull(bundle.getParcelable<WrappingCarContentId>(
            "RESULT_KEY_APPLIED_CONTENT_ID"
        ))) }

        // The clicked link arrives as a Uri parcelable; checkNotNull throws if it is absent.
        manager.setFragmentResultListener(
                "REQUEST_KEY_ON_CLICK_LIMITED_CAR_INTERNAL_LINK",
                viewLifecycleOwner
        ) { _, bundle -> viewModel.onClickMiveRiaSelectionDialogInternalLink(checkNotNull(bundle.getParcelable<Uri>(
            "RESULT_KEY_CLICKED_INTERNAL_LINK_URI"
        ))) }

        binding.pager.apply {
            adapter = NormalDispatchModePagerAdapter(viewModel.dispatchModePagerUiAction)
            // Each tab title is chosen by mapping its position through fromPosition, so tab order
            // follows NormalDispatchModeType positions.
            TabLayoutMediator(binding.tabs, binding.pager)
            { tab, position ->
                tab.text = when (NormalDispatchModeType.fromPosition(position)) {
                    NormalDispatchModeType.TAXI ->  getString(R.string.please_call_ride_trip_order_fragment_txt11)
                    NormalDispatchModeType.COLLABORATION -> getString(R.string.other_car_type_on_charter_order_guidance_dialog_title)
                    NormalDispatchModeType.TAXI_RS -> getString(R.string.taxi_ride_share_trip_order_mode_title)
                }
            }
                .attach()
            // Maps each selected page to a dispatch mode: COLLABORATION to Limited, TAXI_RS to
            // RideShare, and TAXI to Taxi.
            registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            viewModel.onDispatchPageChanged(when (NormalDispatchModeType.fromPosition(position)) {
                                NormalDispatchModeType.COLLABORATION -> NormalDispatchMode.Limited
                                NormalDispatchModeType.TAXI_RS -> NormalDispatchMode.RideShare
                                NormalDispatchModeType.TAXI -> NormalDispatchMode.Taxi
                            })
                        }
                    })
            // Using the number of mode types as the limit keeps every page alive offscreen; with 3
            // types, the limit is 3.
            offscreenPageLimit = NormalDispatchModeType.values().size
        }
        // Hands the view model to the layout's data binding, which can bind its expressions to it.
        binding.setViewModel(viewModel)
    }

    /**
     * Every transition starts an activity, except Url, which resolves a string resource and opens
     * it through openUrl.
     */
    private fun handleEvent(event: NormalBeforeOrderTransition) {
        when (event) {
            is NormalBeforeOrderTransition.Departure -> {
                // The departure editor opens for a NORMAL order, with the time taken at the moment
                // the event is handled.
                startActivity(
                        EditAreaActivity.createIntent(
                                requireContext(),
                                EditAreaActivity.EditAreaActivityInfo.Departure(
                                        place = event.place,
                                        orderType = OrderType.NORMAL,
                                        dateTime = ZonedDateTime.now()
                                )
                        )
                )
            }
            is NormalBeforeOrderTransition.Destination -> {
                // The fare calculation time is taken as now; setting it before the order is never a
                // late destination setting.
                startActivity(
                        EditAreaActivity.createIntent(
                                requireContext(),
                                EditAreaActivity.EditAreaActivityInfo.Destination.Normal(
                                        place = event.place,
                                        dateTime = ZonedDateTime.now(),
                                        isLateDestinationSetting = false
                                )
                        )
                )
            }
            is NormalBeforeOrderTransition.CarTypeSetting -> {
                startActivity(
                        Intent(context, NormalCarTypeSettingActivity::class.java)
                )
            }
            is NormalBeforeOrderTransition.FareInfo -> startActivity(
                    NormalOrderFareInfoActivity.createIntent(requireContext(), event.dispatchMode)
            )
            is NormalBeforeOrderTransition.Payment -> {
                // The payment method list receives the dispatch mode carried by the event.
                startActivity(
                        NormalPaymentMethodListActivity.createIntent(
                                requireContext(),
                                event.dispatchMode)
                )
            }
            is NormalBeforeOrderTransition.Url -> {
                // urlRes is a string resource id, resolved to the URL text before it is opened.
                openUrl(getString(event.urlRes))
            }
        }
    }
}
