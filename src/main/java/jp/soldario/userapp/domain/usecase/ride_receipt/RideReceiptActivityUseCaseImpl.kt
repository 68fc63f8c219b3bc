/*
 * Serves the ride receipt screen by forwarding each call to the order database, the order detail
 * API, the order status repository or the reservation repository, keeping no state of its own.
 */
package jp.soldario.userapp.domain.usecase.ride_receipt

import app.datasource.OrderDbRepository
import app.datasource.QrPaymentTypeDbRepository
import api2.OrderDetailApi
import jp.soldario.userapp.data.repository.OrderStatusRepository
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.data.repository.ReserveOrderListRepository
import jp.soldario.userapp.domain.model.OrderNo
import app.order.RideReceiptActivityUseCase

class RideReceiptActivityUseCaseImpl(
    private val orderDbRepository: OrderDbRepository,
    private val checkOrderApiRepository: OrderDetailApi,
    private val reserveRepository: ReserveOrderListRepository,
    private val newPaymentRepository: NewPaymentRepository,
    private val qrPaymentTypeDbRepository: QrPaymentTypeDbRepository,
    private val rideReceiptRepository: OrderStatusRepository,
) : RideReceiptActivityUseCase {

    override suspend fun loadOrder() = orderDbRepository.get()

    override suspend fun checkOrder(orderNo: OrderNo) {
        checkOrderApiRepository.fetchOrderDetail(orderNo)

         // Runs only after fetchOrderDetail returns, so if the fetch throws, the order is not
         // marked as checked in the database.
         orderDbRepository.updateCheckOrder(orderNo)
    }

    /**
     * checkNotNull turns a null status into an IllegalStateException, so callers get either a
     * non-null receipt or an exception.
     */
    override suspend fun getRideReceipt(no: OrderNo) = checkNotNull(rideReceiptRepository.fetchOrderStatus(no))

    override suspend fun refreshOrderStatus() {
        rideReceiptRepository.refreshOrderStatus()
    }

    override suspend fun refreshReserveOrders() {
        reserveRepository.refreshReserveOrders()
    }

}
