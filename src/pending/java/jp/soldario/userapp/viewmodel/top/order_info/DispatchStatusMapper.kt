/*
 * Maps a pair of an OrderResult and a CarInfo to the status text for a reserved order. The car
 * info's dispatch status picks the branch. Before dispatch, pending dispatch and unknown status
 * show the reserved text, and dispatch failure and credit cancellation show empty text. After
 * dispatch, the text depends on whether both carry the same order number and, if so, on the
 * order's car status.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.domain.model.ui.Text as FareResult

import io.reactivex.rxjava3.functions.Function as l_2

import order.ui.CarInfo
import jh.DispatchStatus
import jp.soldario.userapp.domain.model.OrderModel as Order

import jp.soldario.userapp.domain.model.CarStatus

import kf.ResourceIds

import jp.soldario.userapp.util.OrderResult

internal object DispatchStatusMapper : l_2<Pair<*, *>, FareResult> {
    fun toStatusState(p: Pair<*, *>): FareResult {
        val order = p.first as OrderResult
        val d = p.second as CarInfo
        // unwrap runs with no presence check, so the first element must hold an order; the car
        // status is read up front even for branches that ignore it.
        val o = order.unwrap() as Order

        val status = o.car().status()

        return when (d.dispatchStatus()) {
            DispatchStatus.BEFORE_DISPATCH -> FareResult.fromResource(ResourceIds.reserved)
            DispatchStatus.WILL_DISPATCH -> FareResult.fromResource(ResourceIds.reserved)
            DispatchStatus.AFTER_DISPATCH -> {
                // When the car info's order number differs from the order's, the text stays
                // reserved whatever the car status is.
                if (o.orderNo() == d.orderNo()) {
                    // Covers every CarStatus: substitute requests and waiting share the waiting
                    // text, undetermined delivery shows reserved, arrival shows the arrived text,
                    // and every other status is empty.
                    when (status) {
                        CarStatus.REQUESTING_SUBSTITUTE -> FareResult.fromResource(ResourceIds.waitingForCar)
                        CarStatus.CURRENT_ARRIVED -> FareResult.fromResource(ResourceIds.carArrived)
                        CarStatus.ACTUAL_CAR -> FareResult.empty()
                        CarStatus.PAYMENT_COMPLETE -> FareResult.empty()
                        CarStatus.WAITING_FOR_CAR -> FareResult.fromResource(ResourceIds.waitingForCar)
                        CarStatus.NET_SETTLEMENT_FAILED -> FareResult.empty()
                        CarStatus.QR_CAR -> FareResult.empty()
                        CarStatus.SEARCHING_FAILED -> FareResult.empty()
                        CarStatus.DELIVERY_UNDETERMINED -> FareResult.fromResource(ResourceIds.reserved)
                        CarStatus.USER_CANCEL -> FareResult.empty()
                        CarStatus.OPERATOR_CANCEL -> FareResult.empty()
                        CarStatus.QR_CANCEL -> FareResult.empty()
                    }
                } else {
                    FareResult.fromResource(ResourceIds.reserved)
                }
            }
            DispatchStatus.DISPATCH_FAILURE -> FareResult.empty()
            DispatchStatus.CANCEL_DISPATCH_CREDIT -> FareResult.empty()
            DispatchStatus.UNKNOWN -> FareResult.fromResource(ResourceIds.reserved)
        }
    }

    override fun apply(p: Pair<*, *>): FareResult = toStatusState(p)
}
