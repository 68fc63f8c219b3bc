package jp.soldario.userapp.data.repository

import app.booking.AreaSectionMap
import app.booking.ReserveLaunchConfig
import app.booking.data.ReserveOrderData
import io.reactivex.rxjava3.core.Single
import jp.soldario.userapp.domain.model.ReserveOrderId
import kotlinx.coroutines.flow.Flow

/**
 * Reservation order list; reserveOrdersFlow, reserveOrderFlow and activeReserveOrdersFlow expose
 * different views of it.
 */
interface ReserveOrderListRepository {
    suspend fun fetchReserveOrders(): ReserveLaunchConfig?
    suspend fun cancelReserveOrders(): Any?
    suspend fun refreshReserveOrders(): Any?
    suspend fun clearReserveOrders(): Any?
    suspend fun updateReserveOrder(orderData: ReserveOrderData): Any?
    suspend fun deleteReserveOrders(orders: List<*>): Any?
    fun reserveOrdersFlow(): Flow<*>
    fun reserveOrderFlow(): Flow<jp.soldario.userapp.util.Option<jp.soldario.userapp.domain.model.ReserveOrder>>
    fun activeReserveOrdersFlow(): Flow<*>
    /**
     * The reserve area sections, keyed by prefecture, as the service-area and place lookups match places to them.
     */
    fun areaSectionMapFlow(): Flow<AreaSectionMap>
    /**
     * Synchronous lookup by reservation id that needs no coroutine context.
     */
    fun getReserveOrder(reserveId: ReserveOrderId): Single<*>
}
