/*
 * Builds the reservation confirmation screen's state and events from session data, and exposes
 * commands that write to the session, place and route repositories. The state model is recomputed
 * from the latest values of two session flows whenever either emits. The event flow turns the
 * session's search-state flow into loading toggles and typed order-creation errors. The suspend
 * commands each either write a single dispatch token or reset destination, route and account
 * selection together.
 */
package jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm

import choice.Choice
import jp.soldario.userapp.data.repository.DestinationPlaceRepository
import jp.soldario.userapp.data.repository.RouteRepository2
import jp.soldario.userapp.data.repository.SessionRepository
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.model.datastore.local.config.RouteData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import app.launch.DispatchUpdate
import launch.ReserveFareTypeState as FareTypeState
import launch.SearchResult
import launch.SearchState
import org.threeten.bp.ZonedDateTime
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ReserveBeforeOrderConfirmFragmentUseCase

class ReserveBeforeOrderConfirmFragmentUseCaseImpl(
    val reserveOrderRepository: SessionRepository,
    val reservePlaceRepository: DestinationPlaceRepository,
    val reserveRouteDataRepository: RouteRepository2,
) : ReserveBeforeOrderConfirmFragmentUseCase {

    /**
     * combine waits until both flows have emitted at least once, then rebuilds the whole model on
     * every later emission of either one, pairing it with the latest value of the other.
     */
    private val domainModelObserver =
        combine(
            reserveOrderRepository.authStateFlow(),
            reserveOrderRepository.logoutStateFlow(),
        ) { search, data ->

            val action = if (search is DispatchUpdate.Reserving) {
                // This `when` has no else branch, so it must name every Reserving subtype; a new
                // subtype needs a branch here before it will compile.
                when (search) {
                    is DispatchUpdate.Reserving.Close -> {
                        ConfirmAction.Close.INSTANCE
                    }
                    is DispatchUpdate.Reserving.Open -> {
                        ConfirmAction.Open.INSTANCE
                    }
                    is DispatchUpdate.Reserving.Submit -> {
                        ConfirmAction.Submit.INSTANCE
                    }
                    is DispatchUpdate.Reserving.Cancel -> {
                        ConfirmAction.Cancel.INSTANCE
                    }
                    is DispatchUpdate.Reserving.Refresh -> {
                        ConfirmAction.Refresh.INSTANCE
                    }
                    is DispatchUpdate.Reserving.Back -> {
                        ConfirmAction.Back.INSTANCE
                    }
                    is DispatchUpdate.Reserving.Retry -> {
                        ConfirmAction.Retry.INSTANCE
                    }
                }
            } else {
                // Any update that is not Reserving (for example Searching) maps to Retry, the same
                // as Reserving.Retry, so consumers of the model cannot tell the two apart.
                ConfirmAction.Retry.INSTANCE
            }

            // A missing departure point gives NoPlace and a null section id, so the model never
            // holds a null place but can hold a null section id.
            val departPlace = data.departurePoint?.place ?: NoPlace
            val departSectionId = data.departurePoint?.areaSectionId
            val destinationPlace = data.destinationPoint?.place ?: NoPlace
            // Without a current slot, the time is read when the model is rebuilt, so two emissions
            // can carry different reservation times.
            val reserveDateTime =
                ReserveDateTimeString.fromDateTime(data.currentSlot?.startDateTime ?: ZonedDateTime.now())
            // Selected maps to Next and Unselected maps to Back, and no other fare state is
            // handled.
            val fareNavigation = when (data.reserveFareTypeState) {
                is FareTypeState.Selected -> ConfirmNavigation.Next.INSTANCE
                is FareTypeState.Unselected -> ConfirmNavigation.Back.INSTANCE
            }

            ReserveBeforeOrderConfirmModel(
                action,
                departPlace,
                departSectionId,
                destinationPlace,
                reserveDateTime,
                data.paymentMethod,
                data.reserveCarType,
                fareNavigation,
            )
        }
    override val stateFlow: Flow<ReserveBeforeOrderConfirmModel>
        get() = domainModelObserver

    /**
     * This flow is cold, so each collector starts its own collection of accountFlow. Idle and
     * Finished both clear loading, and Busy sets it. For Finished, Loading(false) is emitted
     * before any error so that loading ends first. A result outside the listed failures, such as a
     * success, emits only Loading(false).
     */
    override val eventFlow = flow {
        reserveOrderRepository.accountFlow().collect { signInResult ->
            if (signInResult is SearchState.Idle) {
                emit(ConfirmViewState.Loading(false))
            } else if (signInResult is SearchState.Busy) {
                emit(ConfirmViewState.Loading(true))
            } else if (signInResult is SearchState.Finished) {
                emit(ConfirmViewState.Loading(false))
                val result = signInResult.result
                if (result is SearchResult.RouteFailure) {
                    emit(ConfirmViewState.Error(OrderCreationError.ReserveRouteFailure(result.throwable)))
                } else if (result is SearchResult.Cancelled) {
                    emit(ConfirmViewState.Error(OrderCreationError.Cancelled.INSTANCE))
                } else if (result is SearchResult.Timeout) {
                    emit(ConfirmViewState.Error(OrderCreationError.Timeout.INSTANCE))
                } else if (result is SearchResult.Unauthorized) {
                    emit(ConfirmViewState.Error(OrderCreationError.Unauthorized.INSTANCE))
                } else if (result is SearchResult.GeneralFailure) {
                    // GeneralFailure is the only case that passes both a jump state and a message
                    // on to the error.
                    emit(
                        ConfirmViewState.Error(
                            OrderCreationError.OrderCreationGeneralError(
                                result.jumpState,
                                result.message
                            )
                        )
                    )
                } else if (result is SearchResult.CabCardFailure) {
                    emit(ConfirmViewState.Error(OrderCreationError.OrderCreationCabCardError(result.message)))
                } else if (result is SearchResult.CouponFailure) {
                    emit(ConfirmViewState.Error(OrderCreationError.OrderCreationCouponError(result.message)))
                }
            }
        }
    }


    /**
     * Writes Searching, which is not a Reserving update; the state model maps any such update to
     * Retry.
     */
    override suspend fun loadMessages() {
        reserveOrderRepository.saveToken(
            DispatchUpdate.Searching.INSTANCE
        )
    }

    override suspend fun sendMessage() {
        reserveOrderRepository.saveToken(
            DispatchUpdate.Reserving.Submit.INSTANCE
        )
    }

    override suspend fun deleteMessage() {
        reserveOrderRepository.saveToken(
            DispatchUpdate.Reserving.Retry.INSTANCE
        )
    }

    /**
     * Clears the destination and stores the route null object before switching the account to
     * SecondChoice, so the account changes only after both resets are written.
     */
    override suspend fun changeDeparturePlace() {
        reservePlaceRepository.deleteDestinationPlace(NoPlace)
        reserveRouteDataRepository.saveRoute(RouteData.nullObject())
        reserveOrderRepository.saveAccount(Choice.SecondChoice.INSTANCE)
    }

    override suspend fun clearCache() {
        reserveOrderRepository.saveToken(
            DispatchUpdate.Reserving.Close.INSTANCE
        )
    }

    /**
     * Performs the same three writes as changeDeparturePlace, in the same order.
     */
    override suspend fun changeReserveDateTime() {
        reservePlaceRepository.deleteDestinationPlace(NoPlace)
        reserveRouteDataRepository.saveRoute(RouteData.nullObject())
        reserveOrderRepository.saveAccount(Choice.SecondChoice.INSTANCE)
    }

}
