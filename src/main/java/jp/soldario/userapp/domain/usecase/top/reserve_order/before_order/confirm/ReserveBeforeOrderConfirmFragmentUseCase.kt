/*
 * Gives the confirm step a state flow and an event flow, plus argument-less suspend actions for
 * messages, the departure place, the reservation date-time and the cache.
 */
package jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm

import kotlinx.coroutines.flow.Flow

interface ReserveBeforeOrderConfirmFragmentUseCase {
    val stateFlow: Flow<ReserveBeforeOrderConfirmModel>

    val eventFlow: Flow<ConfirmViewState>

    suspend fun loadMessages()

    suspend fun sendMessage()

    suspend fun deleteMessage()

    suspend fun changeDeparturePlace()

    suspend fun clearCache()

    suspend fun changeReserveDateTime()
}
