/*
 * Decides whether two order snapshots count as the same by comparing a fixed set of order fields
 * plus four car fields. Any other field of the order or its car can differ and the result is still
 * true.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel

object OrderModelsEqual : (OrderModel, OrderModel) -> Boolean {
    override fun invoke(prev: OrderModel, current: OrderModel): Boolean {
        return prev.orderNo == current.orderNo &&
                prev.orderStatus == current.orderStatus &&
                prev.orderDate == current.orderDate &&
                prev.orderChecked == current.orderChecked &&
                prev.reserveCode == current.reserveCode &&
                prev.reserveDate == current.reserveDate &&
                prev.updateDate == current.updateDate &&
                prev.car.carTypeCode == current.car.carTypeCode &&
                prev.car.displayPlateNo == current.car.displayPlateNo &&
                prev.car.actualDestinationPoint == current.car.actualDestinationPoint &&
                prev.car.carFareType == current.car.carFareType
    }
}
