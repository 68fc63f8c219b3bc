/*
 * Exposes two flows that are built once, when the class is constructed: session tokens wrapped in
 * a reserve model, and repository login-state values that are passed on only while the order type
 * is RESERVATION.
 */
package jp.soldario.userapp.domain.usecase.top.reserve_order

import reserve.ReserveDomainModel as ReserveOrderChoice
import jp.soldario.userapp.domain.usecase.top.reserve_order.ReserveOrderFragmentUseCase
import choice.Choice
import jp.soldario.userapp.data.repository.SessionRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.extentions.withLatestFrom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ReserveOrderFragmentUseCaseImpl(
    reserveOrderRepository: SessionRepository,
    appState: AppState
) : ReserveOrderFragmentUseCase {

    /**
     * Each emitted token becomes the choice field of a new ReserveOrderChoice instance.
     */
    private val reserveOrderFlow = reserveOrderRepository.tokenFlow()
        .map { userSession -> ReserveOrderChoice(choice = userSession) }

    // Emits the latest repository value each time the app state switches to a reservation order.
    private val activeReserveFlow = appState.getOrderTypeState()
        .filter { it == OrderType.RESERVATION }
        .withLatestFrom(
            reserveOrderRepository.loginStateFlow()
        ) { _, choice ->
            choice
        }

    /**
     * Returns the same flow instance on every call.
     */
    override fun observeReserveOrderChoice(): Flow<ReserveOrderChoice> {
        return reserveOrderFlow
    }

    /**
     * The filter drops other order types, so nothing is emitted until RESERVATION arrives.
     */
    override fun observeActiveReserveState(): Flow<Choice> {
        return activeReserveFlow
    }
}
