package app.order

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.OrderNo
import receipt2.RideReceiptModel

// Suspend functions, under the names RideReceiptActivityUseCaseImpl overrides.
interface RideReceiptActivityUseCase {
    /**
     * checkOrder and getRideReceipt each act on the single order named by its OrderNo.
     */
    suspend fun loadOrder(): OrderModel?

    suspend fun checkOrder(orderNo: OrderNo)

    suspend fun getRideReceipt(no: OrderNo): RideReceiptModel

    suspend fun refreshOrderStatus()

    suspend fun refreshReserveOrders()
}
