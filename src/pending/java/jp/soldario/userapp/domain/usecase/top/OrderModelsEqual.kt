package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel

/**
 * Compares only the listed fields, so a change in any other order or car field counts as equal and
 * does not trigger an update.
 */
object OrderModelsEqual : (OrderModel, OrderModel) -> Boolean {
    override fun invoke(prev: OrderModel, current: OrderModel): Boolean {
        return prev.orderNo == current.orderNo &&
                prev.orderStatus == current.orderStatus &&
                prev.orderDate == current.orderDate &&
                prev.isOrderChecked == current.isOrderChecked &&
                prev.reserveCode == current.reserveCode &&
                prev.reserveDate == current.reserveDate &&
                prev.updateDate == current.updateDate &&
                prev.car.carTypeId == current.car.carTypeId &&
                prev.car.carNumber == current.car.carNumber &&
                prev.car.destination == current.car.destination &&
                prev.car.priceClass == current.car.priceClass
    }
}
