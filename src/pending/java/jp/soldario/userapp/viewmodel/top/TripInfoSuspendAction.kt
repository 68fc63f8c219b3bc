/*
 * Saves an order's trip info to the model's trip info store, together with the current value of
 * the model's map move subject.
 */
package jp.soldario.userapp.viewmodel.top

import jp.soldario.userapp.domain.model.OrderModel as Order

/**
 * 受け取った `Order` から取得した情報を `tripInfoStore` に保存するための処理です。
 */
class TripInfoSuspendAction(private val model: TopViewActivityModel) {
    suspend fun runSuspend(value: Order) {
        model.tripInfoStore.save(model.mapMoveSubject.currentValue(), value.tripInfo())
    }
}
