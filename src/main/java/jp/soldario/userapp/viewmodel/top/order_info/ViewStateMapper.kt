/*
 * Picks the container mode from an order's type and state, first by type (normal or reservation),
 * then by state. Both when blocks are expressions over enums with no else, so a new OrderType or
 * OrderState value won't compile until it is mapped here. For example, RESERVATION with SEARCHING
 * gives RESERVE_INFO, while NORMAL with SEARCHING gives NORMAL_SETUP.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.viewmodel.top.order_info.OrderInfoContainerViewModel.ContainerMode

/**
 * 購読している状態を変換するオペレーター、について定義しています。
 * 大きく注文種別で画面状態を切り替えているので、その処理を行います。
 */
internal object ViewStateMapper : Function<OrderStatus2, ContainerMode> {
  override fun apply(viewState: OrderStatus2): ContainerMode {
    return when (viewState.orderType) {
      OrderType.NORMAL ->
        when (viewState.orderState) {
          OrderState.UNKNOWN,
          OrderState.BEFORE,
          OrderState.SEARCHING -> ContainerMode.NORMAL_SETUP
          OrderState.RIDING,
          OrderState.WAITING -> ContainerMode.NORMAL_INFO
          // A normal order is not expected to be reserving; when this runs inside an Rx map, the
          // throw ends the stream with an error.
          OrderState.RESERVING -> throw IllegalStateException("Unexpected order-state is detected.")
        }

      OrderType.RESERVATION ->
        when (viewState.orderState) {
          OrderState.UNKNOWN,
          OrderState.BEFORE -> ContainerMode.RESERVE_QUICK_SETUP
          OrderState.RESERVING,
          OrderState.SEARCHING,
          OrderState.RIDING,
          OrderState.WAITING -> ContainerMode.RESERVE_INFO
        }
    }
  }
}
