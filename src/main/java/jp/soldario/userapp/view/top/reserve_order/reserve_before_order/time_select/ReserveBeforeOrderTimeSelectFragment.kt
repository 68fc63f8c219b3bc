package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.binding.adapter.openUrl
import app.binding.util.setDebouncedClickListener
import com.wada811.databinding.dataBinding
import jp.soldario.userapp.R
import app.databinding.ReserveTimeSelectBindingImpl as FragmentReserveBeforeOrderTimeSelectBinding
import jp.soldario.userapp.view.edit_area.EditAreaActivity
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReservationDisclaimerDialogFragment
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupDatetimeDialogFragment
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupSlotDialogFragment
import jp.soldario.userapp.view.top.view_model.TopViewEvent
import jp.soldario.userapp.view.top.view_model.TopViewActivityModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import app.prefs.store.BooleanDefaults as SlotSelectionRule
import app.booking.ResolvedSlotList
import timeslot.ReserveOrderTimeSelectAdapter
import timeslot.ReserveOrderTimeSelectDetailsLookup
import timeslot.ReserveOrderTimeSelectSlotItem as ReserveOrderTimeSelectItem
import timeslot.ReserveOrderTimeSelectKeyProvider

class ReserveBeforeOrderTimeSelectFragment : BaseFragment(R.layout.fragment_reserve_before_order_time_select) {

    val binding: FragmentReserveBeforeOrderTimeSelectBinding by dataBinding()

    /**
     * Stays null until onViewCreated builds the tracker, so every use goes through ?. or the lazy
     * check below, and selection calls made before that are skipped.
     */
    private var recyclerTracker: SelectionTracker<Long>? = null

    val viewModel: ReserveBeforeOrderTimeSelectFragmentViewModel by viewModels()
    private val activityViewModel: TopViewActivityModel by activityViewModels()

    /**
     * The tracker does not exist when this field is initialised, so it is handed over lazily and
     * checkNotNull runs on first access, which must come after onViewCreated has built it. Row
     * clicks go straight to the view model.
     */
    private val recyclerAdapter = ReserveOrderTimeSelectAdapter(
        lazy { checkNotNull(this.recyclerTracker) },
        { item: ReserveOrderTimeSelectItem ->
            viewModel.onClickTimeSelect(item)
        }
    )

    /**
     * ダイアログの結果のハンドリング
     */
    private fun handleFragmentResult(requestKey: String, result: Bundle) {
        // 時間帯選択の際の処理
        if (requestKey == FRAGMENT_REQUEST_KEY_SLOTS) {
            // parseSlot may return null. If either the slot or its startDateTime is null, the
            // result is ignored and neither selectSlot nor onReselectSlot runs.
            val slot = ReserveOrderQuickSetupSlotDialogFragment.parseSlot(result)
            val startDateTime = slot?.startDateTime
            if (startDateTime != null) {
                selectSlot(
                    startDateTime
                )
                // Only the slot path calls onReselectSlot. The date-time path below just selects.
                viewModel.onReselectSlot()
            }
            // 日時選択の際の処理
        } else if (requestKey == FRAGMENT_REQUEST_SETUP_DATETIME) {
            // The chosen date-time goes to selectSlot unchanged. selectSlot accepts null and
            // clears the selection when no row matches.
            val datetime = ReserveOrderQuickSetupDatetimeDialogFragment.getSelectedDateTime(result)
            selectSlot(datetime)
        }
    }

    // region override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A local function that maps each TimeSelectEvent from the view model to one UI action:
        // starting an activity, showing a dialog, updating the activity view model or changing the
        // list selection.
        fun handleEvent(event: TimeSelectEvent) {
            when (event) {
                is TimeSelectEvent.Transition -> {
                    when (val transitionEvent = event.transitionEvent) {
                        is TimeSelectTransitionEvent.EditDeparturePlace -> {
                            startActivity(
                                EditAreaActivity.createIntent(
                                    requireContext(),
                                    EditAreaActivity.EditAreaActivityInfo.Departure(
                                        transitionEvent.currentPlace,
                                        jp.soldario.userapp.state.OrderType.RESERVATION,
                                        transitionEvent.dateTime,
                                    )
                                )
                            )
                        }
                        is TimeSelectTransitionEvent.TimeSelectTransitionCancel -> {
                            // Shown in childFragmentManager, so the dialog belongs to this
                            // fragment rather than to the activity.
                            ReservationDisclaimerDialogFragment().showDialog(childFragmentManager)
                        }
                    }
                }
                is TimeSelectEvent.TimeSelectDialog -> {
                    val topActivityViewModel = activityViewModel
                    topActivityViewModel.handleReserveOrderFragmentDialog(event.dialogEvent)
                    // When the failure asks for a refresh, the current row selection is dropped so
                    // the old choice does not stay highlighted.
                    if ((event.dialogEvent as TopViewEvent.ReserveSlotFailure).shouldRefresh) {
                        // 選択内容の破棄
                        recyclerTracker?.clearSelection()
                    }
                }
                is TimeSelectEvent.TimeSelectClose -> {
                    activityViewModel.run {
                        // TimeSelectClose passes true to handleProgress, and TimeSelectConfirm
                        // below passes false.
                        handleProgress(true)
                    }
                }
                is TimeSelectEvent.TimeSelectDismiss -> {
                    // 選択内容の破棄
                    recyclerTracker?.clearSelection()
                }
            is TimeSelectEvent.TimeSelectConfirm -> {
                activityViewModel.run {
                    handleProgress(false)
                }
            }
            is TimeSelectEvent.TimeSelectBack -> {
                // 日時選択
                ReserveOrderQuickSetupDatetimeDialogFragment.newInstance(FRAGMENT_REQUEST_SETUP_DATETIME)
                    .show(childFragmentManager, null)
            }
            is TimeSelectEvent.ShowDateTimeReselectBottomSheet -> {
                // The slots are wrapped in ResolvedSlotList for the dialog. Its result comes back
                // under FRAGMENT_REQUEST_KEY_SLOTS and reaches handleFragmentResult.
                ReserveOrderQuickSetupSlotDialogFragment.newInstance(
                    event.desiredDateTime,
                    ResolvedSlotList(event.slots),
                    FRAGMENT_REQUEST_KEY_SLOTS
                ).show(
                    childFragmentManager,
                    null
                )
            }
            is TimeSelectEvent.LaunchExternalLink -> {
                // event.urlRes is a string resource ID, resolved here to the URL text.
                this.openUrl(getString(event.urlRes))
            }
        }
    }



        // flowの収集
        viewModel.events.flowWithLifecycle(lifecycle).onEach { event ->
            handleEvent(event)
        }.launchIn(this.lifecycleScope)

        // Collected from onCreate, before the view and tracker exist. The list is still submitted
        // then, but re-selecting the saved slot only takes effect once recyclerTracker is set.
        viewModel.uiModel.flowWithLifecycle(lifecycle).onEach { state ->
            recyclerAdapter.submitList(state.timeSelectSlotItems)

            val selectedSlot = state.selectedSlotItem?.dateTime
            // scheduleDateTime returns the row index for the date-time. Any negative value, for
            // example -1 when nothing matches, leaves the selection as it is.
            val position = viewModel.scheduleDateTime(selectedSlot)
            if (position > -1) {
                recyclerTracker?.select(position.toLong())
            }
        }.launchIn(this.lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both request keys share one handler, which branches on the key. Binding to
        // viewLifecycleOwner removes the listeners when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            FRAGMENT_REQUEST_KEY_SLOTS,
            this.viewLifecycleOwner,
            ::handleFragmentResult
        )
        childFragmentManager.setFragmentResultListener(
            FRAGMENT_REQUEST_SETUP_DATETIME,
            this.viewLifecycleOwner,
            ::handleFragmentResult
        )

        // Gives the layout's data-binding expressions access to the view model.
        this.binding.viewModel = viewModel

        this.binding.timeList.adapter = recyclerAdapter
        // The tracker's keys are Long, matching createLongStorage. Selection calls in this
        // fragment pass list positions converted to Long, so a key equals a row position. The ID
        // string joins to "reserve_order_time_select#slot".
        this.recyclerTracker = SelectionTracker.Builder<Long>(
            "reserve_order_time_select" + "#" + "slot",
            this.binding.timeList,
            ReserveOrderTimeSelectKeyProvider(),
            ReserveOrderTimeSelectDetailsLookup(this.binding.timeList),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(SlotSelectionRule()).build()
        // A debounced click, so rapid taps on the footer reach onClickDeparturePlace at most once
        // per debounce window.
        this.binding.footer.setDebouncedClickListener {
            viewModel.onClickDeparturePlace()
        }
    }

    // endregion override

    /**
     * スロットの選択
     */
    fun selectSlot(
        desiredDateTime: ZonedDateTime?,
    ) {
        // Runs in the fragment's lifecycleScope, so the work is cancelled if the fragment is
        // destroyed.
        this.lifecycleScope.launch {
            val index = viewModel.scheduleDateTime(desiredDateTime)
            // The view model is updated before the tracker, so it already holds the new slot when
            // the list selection changes.
            viewModel.updateSlot(index, desiredDateTime)
            // For example, index 3 selects key 3L. RecyclerView.NO_POSITION (-1) clears any
            // existing selection instead.
            if (index != RecyclerView.NO_POSITION) {
                recyclerTracker?.select(index.toLong())
            } else {
                recyclerTracker?.clearSelection()
            }
        }
    }

    companion object {

        /**
         * The same key is given to the dialog's newInstance and to the result listener. The two
         * keys must stay different because handleFragmentResult tells the results apart by key.
         */
        private const val FRAGMENT_REQUEST_KEY_SLOTS = "FRAGMENT_REQUEST_KEY_SLOTS"
        private const val FRAGMENT_REQUEST_SETUP_DATETIME = "FRAGMENT_REQUEST_SETUP_DATETIME"
    }
}
