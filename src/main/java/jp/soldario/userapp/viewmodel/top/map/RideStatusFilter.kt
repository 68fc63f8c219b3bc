package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2

// 乗車状態の判断を行うシングルトンオブジェクト。
object RideStatusFilter : Function<OrderStatus2, Boolean> {
    // 注文状態が乗車中または待機中でないかを判定する。
    override fun apply(status : OrderStatus2) =
        status.orderState != OrderState.RIDING &&
        status.orderState != OrderState.WAITING
}
