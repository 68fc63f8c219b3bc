/*
 * Exposes two flows for callers to watch: the reserve order choice and the active reserve state as
 * a Choice.
 */
package jp.soldario.userapp.domain.usecase.top.reserve_order

import reserve.ReserveDomainModel as ReserveOrderChoice
import choice.Choice
import kotlinx.coroutines.flow.Flow

interface ReserveOrderFragmentUseCase {
    fun observeReserveOrderChoice(): Flow<ReserveOrderChoice>

    fun observeActiveReserveState(): Flow<Choice>
}
