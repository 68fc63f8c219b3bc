package api2

import jp.soldario.userapp.data.api.base_system.response.GetOrderHistoryResponse
import jp.soldario.userapp.model.datastore.local.config.OrderStatus

interface OrderHistoryApi {
    /**
     * Fetches one page of order history; list may be null, and is null when omitted.
     */
    suspend fun fetchOrderHistory(
        page: Int,
        pageSize: Int,
        list: List<OrderStatus>? = null
    ): GetOrderHistoryResponse
}
