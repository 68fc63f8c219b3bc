package jp.soldario.userapp.data.repository

import app.booking.AreaSectionMap
import app.booking.ReserveLaunchConfig
import app.booking.ReserveOrderList
import app.booking.data.ReserveOrderData
import io.reactivex.rxjava3.core.Single
import jp.soldario.userapp.domain.model.ReserveOrderId
import kotlinx.coroutines.flow.Flow

/**
 * The reservations: the reserve launch config, the current reservation (stored, observed, synced
 * from the back end), reservations looked up by order number, the reserve area sections, and
 * creating and cancelling a reservation (`ReserveRepositoryImpl`).
 */
interface ReserveOrderListRepository {
    suspend fun fetchReserveOrders(): ReserveLaunchConfig?
    suspend fun fetchReserveOrders(orderNos: List<String>): ReserveOrderList
    suspend fun fetchReserveLaunchConfigs()
    suspend fun refreshReserveOrders()
    suspend fun clearReserveOrders()
    suspend fun updateReserveOrder(orderData: ReserveOrderData)
    fun reserveOrderFlow(): Flow<jp.soldario.userapp.util.Option<jp.soldario.userapp.domain.model.ReserveOrder>>
    fun activeReserveOrdersFlow(): Flow<jp.soldario.userapp.util.Option<ReserveLaunchConfig>>
    /**
     * The reserve area sections, keyed by prefecture, as the service-area and place lookups match places to them.
     */
    fun areaSectionMapFlow(): Flow<AreaSectionMap>
    /**
     * Synchronous call by reservation id that needs no coroutine context.
     */
    fun cancelReserveOrder(reserveOrderId: ReserveOrderId): Single<*>
}
