package jp.soldario.userapp.domain.usecase.top.reserve_order

import B9.ReserveOrderChoice
import I9.Choice
import kotlinx.coroutines.flow.Flow

interface ReserveOrderFragmentUseCase {
    fun observeReserveOrderChoice(): Flow<ReserveOrderChoice>

    fun observeActiveReserveState(): Flow<Choice>
}
