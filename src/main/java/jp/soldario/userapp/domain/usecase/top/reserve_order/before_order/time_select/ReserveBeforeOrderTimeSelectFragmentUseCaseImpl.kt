/*
 * Builds the page model for choosing a pickup time by combining the session flow with the
 * selected-schedule flow. It also sends one-off states to the secondary flow. When the selected
 * slot is unset or earlier than the first listed slot, the selection is cleared and Loading is
 * sent. checkSlotData sends Confirmed, then a state for the ReserveSlotResult, then Initial. On
 * failure it sends Initial, logs and rethrows.
 */
package jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.time_select

import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.time_select.ReserveBeforeOrderTimeSelectFragmentUseCase
import app.ports.ReserveBeforeOrderTimeSelectFragmentDomainModel as ReserveBeforeOrderTimeSelectState
import app.booking.data.CorrectedPlaceState
import app.booking.data.OrderActionMarker
import app.booking.data.PickupTime
import app.launch.ReserveSlotResult
import logging.ErrorLogger
import choice.Choice
import jp.soldario.userapp.data.repository.ScheduleRepository
import jp.soldario.userapp.data.repository.SessionRepository
import jp.soldario.userapp.domain.model.place.NoPlace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import org.threeten.bp.ZonedDateTime

class ReserveBeforeOrderTimeSelectFragmentUseCaseImpl(
    private val reserveOrderRepository: SessionRepository,
    private val reserveSlotRepository: ScheduleRepository,
) : ReserveBeforeOrderTimeSelectFragmentUseCase {
    /**
     * Has no replay or buffer, so emit waits for every current subscriber, and a state sent while
     * nothing subscribes is dropped.
     */
    private val timeSelectChannel = MutableSharedFlow<TimeSelectState>()
    override val secondary = timeSelectChannel.asSharedFlow()
    override val domainModelObserver: Flow<ReserveBeforeOrderTimeSelectState?> =
        reserveOrderRepository.logoutStateFlow().combine(
            reserveSlotRepository.scheduleStateFlow()
        ) { data, slot ->
            // An unset slot also counts as changed
            val isSchedulingSlotChanged = PickupTime.TimeResolver.toZonedDateTime(slot)?.let {
                // The slot counts as changed when the first listed slot is later than the selected
                // one; an empty dateTimeSlotList leaves it unchanged.
                data.dateTimeSlotList.firstOrNull()?.let(PickupTime.TimeResolver::toZonedDateTime)
                    ?.isAfter(it) ?: false
            } ?: true
            // Emitting here suspends this combine step until secondary subscribers take Loading,
            // which delays the next model.
            if (isSchedulingSlotChanged) {
                // Passes null; reschedule calls the same method with the caller's pickup.
                reserveSlotRepository.cancelSchedule(null)
                timeSelectChannel.emit(TimeSelectState.Loading.INSTANCE)
            }
            // isLoading is always false in the model, since loading is signalled only through the
            // secondary flow. A missing departurePoint gives OrderActionTwo, NoPlace and Unset.
            ReserveBeforeOrderTimeSelectState(
                isLoading = false,
                serviceAreaState =
                data.departurePoint?.serviceAreaState ?: OrderActionMarker.OrderActionTwo.INSTANCE,
                departurePlace = data.departurePoint?.place ?: NoPlace,
                correctedPlaceState = data.departurePoint?.correctedPlaceState
                    ?: CorrectedPlaceState.Unset.INSTANCE,
                timeSlotList = data.dateTimeSlotList,
                selectedSlot = slot,
            )
        }
            // The page's list of times is built as the page's model starts collecting.
            .onStart { reserveSlotRepository.updateTimeSlots() }

    /**
     * Passes straight through to the schedule repository and returns its result.
     */
    override suspend fun schedule(dateTime: ZonedDateTime) =
        reserveSlotRepository.fetchScheduleByDate(dateTime)

    override suspend fun checkSlotData() {
        timeSelectChannel.emit(TimeSelectState.Confirmed.INSTANCE)
        // Each outcome branch below emits one state before the Initial at the end, so a successful
        // run sends Confirmed, then that state, then Initial.
        runCatching {
            reserveOrderRepository.logout()
        }.onSuccess {
            when (it) {
                is ReserveSlotResult.SlotReserved -> {
                    // A false result sends Cancelled and leaves the account unsaved.
                    if (reserveOrderRepository.refreshSession()) {
                        reserveOrderRepository.saveAccount(Choice.FirstChoice.INSTANCE)
                    } else {
                        timeSelectChannel.emit(TimeSelectState.Cancelled.INSTANCE)
                    }
                }

                is ReserveSlotResult.ReserveSlotError -> {
                    timeSelectChannel.emit(
                        TimeSelectState.SlotFailure(
                            it.error
                        )
                    )
                }

                is ReserveSlotResult.NoAvailableSlot -> {
                    // The reselect state pairs the time the result asked for with this restored
                    // value.
                    val nextDateTime = reserveOrderRepository.restoreSession()
                    val dateTime = it.desiredDateTime
                    timeSelectChannel.emit(TimeSelectState.ReselectDateTime(dateTime, nextDateTime))
                }
            }
        }.onFailure {
            timeSelectChannel.emit(TimeSelectState.Initial.INSTANCE)
            ErrorLogger.log(it)
            // Rethrowing skips the trailing Initial, so subscribers see Initial once on failure
            // too.
            throw it
        }
        timeSelectChannel.emit(TimeSelectState.Initial.INSTANCE)
    }

    override suspend fun reschedule(pickup: PickupTime?) {
        reserveSlotRepository.cancelSchedule(pickup)
    }
}
