package jp.soldario.userapp.data.repository

import jp.soldario.userapp.data.repository.state.ReserveCarType
import kotlinx.coroutines.flow.Flow

/**
 * The reservation's car type: the one chosen, observed as a flow, and setting or saving it.
 */
interface ReserveCarTypeRepository {
    suspend fun fetchReserveCarType(reserveCarType: ReserveCarType)

    suspend fun updateReserveCarType(reserveCarType: ReserveCarType, isSelected: Boolean)

    fun reserveCarTypeFlow(): Flow<ReserveCarType>

    suspend fun restoreCarTypes()
}
