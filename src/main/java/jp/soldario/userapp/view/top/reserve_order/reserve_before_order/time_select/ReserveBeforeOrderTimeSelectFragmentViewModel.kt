/*
 * Drives the pre-order time selection screen by turning use-case data into UI state and one-off
 * events. The use case's domain model is mapped into the `uiModel` state flow. Its `secondary`
 * states are translated into `TimeSelectEvent`s on `events`. Click handlers push
 * `TimeSelectAction`s into a private flow, and a collector started in `init` handles each one,
 * either emitting an event or calling back into the use case. Action handling, `scheduleDateTime`
 * and `updateSlot` all read the current `uiModel.value`, so they act on whatever the last mapped
 * domain model was.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.StringResources
import app.di2.ResourceIds
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.time_select.ReserveBeforeOrderTimeSelectFragmentUseCase
import app.view.timeselect.ErrorMessages
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.time_select.TimeSelectState
import timeslot.ReserveOrderTimeSelectSlotItem
import jp.soldario.userapp.view.top.view_model.TopViewEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class ReserveBeforeOrderTimeSelectFragmentViewModel(
    private val resources: StringResources,
    private val useCase: ReserveBeforeOrderTimeSelectFragmentUseCase
): ViewModel() {

    /**
     * The pattern is read from resources only on first use, which happens during the first
     * domain-model mapping.
     */
    private val dateTimeFormatter: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(resources.getString(ResourceIds.dateTimeFormat))
    }

    /** UI **/
    val uiModel = useCase.domainModelObserver.filterNotNull().map {
            // Null domain models are dropped. `Eagerly` starts collecting at construction, so
            // `uiModel.value` holds the default empty model until the first non-null domain model
            // arrives.
            ReserveBeforeOrderTimeSelectUiModel.fromDomainModel(it, dateTimeFormatter, resources)
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ReserveBeforeOrderTimeSelectUiModel()
        )
    /**
     * With the default `MutableSharedFlow` settings there is no replay or buffer. An event emitted
     * while nothing collects `events` is lost, and `emit` suspends until current subscribers take
     * it.
     */
    private val _events = MutableSharedFlow<TimeSelectEvent>()
    val events: SharedFlow<TimeSelectEvent> = _events.asSharedFlow()
    /**
     * Only the collector started in `init` subscribes here, so actions are handled one at a time,
     * in emission order.
     */
    private val _actions = MutableSharedFlow<TimeSelectAction>()
    private val actions: SharedFlow<TimeSelectAction> = _actions.asSharedFlow()

    init {
        // Each use-case state maps to exactly one emitted event. `SlotFailure` may additionally
        // trigger a reschedule.
        useCase.secondary.onEach { state ->
            when (state) {

                is TimeSelectState.Initial -> {
                    _events.emit(TimeSelectEvent.TimeSelectConfirm.INSTANCE)
                }

                is TimeSelectState.Confirmed -> {
                    _events.emit(TimeSelectEvent.TimeSelectClose.INSTANCE)
                }

                is TimeSelectState.Cancelled -> {
                    _events.emit(TimeSelectEvent.Transition(TimeSelectTransitionEvent.TimeSelectTransitionCancel.INSTANCE))
                }

                is TimeSelectState.SlotFailure -> {
                    val error = state.error
                    // Only E00013 and E00014 mark the failure as needing a refresh; any other
                    // error, or a non-SoldarioApiException, shows the dialog without rescheduling.
                    val shouldRefreshMessage = error is SoldarioApiException && (error.error == SoldarioErrorCode.E00013 || error.error == SoldarioErrorCode.E00014)
                    _events.emit(
                        TimeSelectEvent.TimeSelectDialog(
                            TopViewEvent.ReserveSlotFailure(
                                message = ErrorMessages.toErrorMessage(error, resources),
                                shouldRefresh = shouldRefreshMessage
                            )
                        )
                    )
                    // The dialog event is emitted before rescheduling, so the UI receives the
                    // failure before any state that the reschedule produces.
                    if (shouldRefreshMessage) { useCase.reschedule(null) }
                }

                is TimeSelectState.ReselectDateTime -> {
                    _events.emit(TimeSelectEvent.ShowDateTimeReselectBottomSheet(state.desiredDateTime, state.slots))
                }

                is TimeSelectState.Loading -> {
                    _events.emit(TimeSelectEvent.TimeSelectDismiss.INSTANCE)
                }
            }
        }.launchIn(viewModelScope)

        actions.onEach { action ->
            when (action) {

                is TimeSelectAction.DeparturePlaceClicked -> {
                    val departurePlace = uiModel.value.departurePlace
                    // The time passed on is chosen in this order: the selected slot's time, then
                    // the first listed slot's time, then the current time when the list is empty.
                    val zonedDateTime = uiModel.value.selectedSlotItem?.dateTime
                        ?: uiModel.value.timeSelectSlotItems.firstOrNull()?.dateTime
                        ?: ZonedDateTime.now()
                    _events.emit(TimeSelectEvent.Transition(TimeSelectTransitionEvent.EditDeparturePlace(departurePlace, zonedDateTime)))
                }

                is TimeSelectAction.NextClicked,
                is TimeSelectAction.ReselectSlotClicked -> {
                    // Both actions run the same slot check. Its outcome comes back as a
                    // `secondary` state handled above.
                    useCase.checkSlotData()
                }

                is TimeSelectAction.TimeSlotSelected -> {
                    // Picking the specify item does not reschedule. It only emits a back event.
                    if (action.timeSelectSlotItem is ReserveOrderTimeSelectSlotItem.SpecifyItem) {
                        _events.emit(TimeSelectEvent.TimeSelectBack.INSTANCE)
                    } else {
                        useCase.reschedule(ReserveOrderTimeSelectSlotItem.toPickupTime(action.timeSelectSlotItem))
                    }
                }

                is TimeSelectAction.HelpIconClicked -> {
                    _events.emit(TimeSelectEvent.LaunchExternalLink(action.helpState))
                }
            }
        }.launchIn(viewModelScope)

    }

    fun onClickDeparturePlace() {
        viewModelScope.launch {
            _actions.emit(TimeSelectAction.DeparturePlaceClicked)
        }
    }

    fun onClickHelpIcon() {
        viewModelScope.launch {
            // If the slide bar image has no icon resource, this throws inside the coroutine and no
            // action is emitted.
            val helpState = requireNotNull(uiModel.value.slideBarState.image.iconRes) { "Invalid helpState!" }
            _actions.emit(TimeSelectAction.HelpIconClicked(helpState))
        }
    }

    fun onClickNext() {
        viewModelScope.launch {
            _actions.emit(TimeSelectAction.NextClicked)
        }
    }

    fun onClickTimeSelect(timeSelectSlotItem: ReserveOrderTimeSelectSlotItem) {
        viewModelScope.launch {
            _actions.emit(TimeSelectAction.TimeSlotSelected(timeSelectSlotItem))
        }
    }

    fun onReselectSlot() {
        viewModelScope.launch {
            _actions.emit(TimeSelectAction.ReselectSlotClicked)
        }
    }

    /** Domain **/
    suspend fun scheduleDateTime(dateTime: ZonedDateTime?): Int {
        // An explicit time takes precedence over the selected slot. The result is -1 when neither
        // is available; otherwise it is whatever `useCase.schedule` returns.
        val targetDateTime = dateTime ?: uiModel.value.selectedSlotItem?.dateTime
        return targetDateTime?.let { useCase.schedule(targetDateTime) } ?: -1
    }

    suspend fun updateSlot(index: Int, dateTime: ZonedDateTime?) {
        val timeSlotItems = uiModel.value.timeSelectSlotItems
        // This runs before the null check, so a slot list without a specify item throws
        // `NoSuchElementException` even when `dateTime` is null.
        val specifyItem = timeSlotItems.first { it is ReserveOrderTimeSelectSlotItem.SpecifyItem }
        // When `dateTime` is null, nothing is rescheduled.
        dateTime?.let {
            // Indexes 0..4 take the listed slot; any other index takes the specify item with the given time.
            val target = if (index in 0..4) timeSlotItems[index] else {
                (specifyItem as ReserveOrderTimeSelectSlotItem.SpecifyItem).let {
                    it.copy(dateTime = dateTime)
                }
            }
            // For example, index 2 reschedules to the third listed slot, while index 7 reschedules
            // to the specify item carrying the given `dateTime`.
            useCase.reschedule(ReserveOrderTimeSelectSlotItem.toPickupTime(target))
        }
    }

}
