package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.OrderNo
import kotlinx.coroutines.flow.Flow
import receipt2.RideReceiptModel

/**
 * Order status, looked up by order number: the ride receipt kept for it, under the names
 * RideReceiptRepositoryImpl overrides.
 */
interface OrderStatusRepository {
    suspend fun fetchOrderStatus(orderNo: OrderNo): RideReceiptModel?

    suspend fun isRideReceiptExist(orderNo: OrderNo): Boolean

    fun orderStatusFlow(): Flow<RideReceiptModel?>

    suspend fun fetchRideReceipt()

    suspend fun refreshOrderStatus()
}
