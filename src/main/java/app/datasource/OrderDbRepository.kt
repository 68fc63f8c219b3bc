package app.datasource

import jp.soldario.userapp.data.api.base_system.response.GetOrderHistoryResponse
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow

/**
 * The stored order is observed as a Flow or read once; the order history response is stored, and a
 * stored order is marked checked by its OrderNo.
 */
interface OrderDbRepository {
    suspend fun get(): OrderModel?

    fun observe(): Flow<Option<OrderModel>>

    suspend fun delete()

    suspend fun updateCheckOrder(orderNo: OrderNo)

    suspend fun insert(data: GetOrderHistoryResponse)
}
