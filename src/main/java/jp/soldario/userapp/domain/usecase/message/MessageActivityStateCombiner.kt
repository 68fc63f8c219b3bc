/*
 * Builds the message screen's state from the messages, the current order, the dispatch update, the
 * order status and the reserve status. combine first picks a ViewState from the order type: normal
 * orders follow orderState, and reservations follow the DispatchUpdate variant. It then decides
 * separately whether the countdown is displayed and reads car details from the order. Finally it
 * returns the MessageActivityState paired with the ViewState.
 */
package jp.soldario.userapp.domain.usecase.message

import app.launch.DispatchUpdate
import app.message.repository.MessageActivityState
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveStatus
import jp.soldario.userapp.domain.model.message.MessageText
import jp.soldario.userapp.domain.usecase.message.MessageActivityUseCaseImpl.ViewState
import jp.soldario.userapp.state.CarWaitState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Option

/**
 * 5종 입력을 받아 MessageActivityState + ViewState를 구성
 */
internal class MessageActivityStateCombiner(
    private val impl: MessageActivityUseCaseImpl,
) {

    suspend fun combine(
        messages: List<MessageText>,
        orderOption: Option<OrderModel>,
        dispatchUpdate: DispatchUpdate,
        orderStatus: OrderStatus2,
        reserveStatus: ReserveStatus,
    ): Pair<MessageActivityState, ViewState> {
        // Both when expressions list their cases without an else. Adding an OrderType, OrderState
        // or DispatchUpdate subtype therefore forces a change here.
        val viewState: ViewState = when (orderStatus.orderType) {
            OrderType.NORMAL -> when (orderStatus.orderState) {
                OrderState.RESERVING, OrderState.WAITING -> ViewState.WaitingState
                OrderState.BEFORE, OrderState.SEARCHING, OrderState.UNKNOWN -> ViewState.IdleState
                // The riding branch expects the order to be present, because ridingViewState
                // unwraps it without a fallback.
                OrderState.RIDING -> ridingViewState(orderOption)
            }

            // For reservations, Searching counts as waiting only while reserveStatus is
            // BEFORE_DISPATCH. Cancelled is treated as waiting, and Dispatched goes through the
            // same riding check as a normal order.
            OrderType.RESERVATION -> when (dispatchUpdate) {
                is DispatchUpdate.Before,
                is DispatchUpdate.Reserving,
                is DispatchUpdate.Waiting,
                is DispatchUpdate.Riding,
                is DispatchUpdate.Unknown,
                -> ViewState.IdleState

                is DispatchUpdate.Searching -> if (reserveStatus == ReserveStatus.BEFORE_DISPATCH) {
                    ViewState.WaitingState
                } else ViewState.IdleState

                is DispatchUpdate.Cancelled -> ViewState.WaitingState
                is DispatchUpdate.Dispatched -> ridingViewState(orderOption)
            }
        }

        // This is true unless the app is in SUBSTITUTE_CAR_WAIT. It gates the countdown only in
        // the waiting-type cases below.
        val carWaitCondition = impl.appState.getCarWaitState() != CarWaitState.SUBSTITUTE_CAR_WAIT
        // Example: a NORMAL order in WAITING shows the countdown unless a substitute car is
        // awaited. RIDING always shows it, even when ridingViewState returned IdleState, because
        // this flag does not depend on viewState.
        val isCountdownDisplay = when (orderStatus.orderType) {
            OrderType.NORMAL -> when (orderStatus.orderState) {
                OrderState.WAITING -> carWaitCondition
                OrderState.RIDING -> true
                else -> false
            }

            OrderType.RESERVATION -> when (dispatchUpdate) {
                is DispatchUpdate.Cancelled -> carWaitCondition
                is DispatchUpdate.Dispatched -> true
                else -> false
            }
        }

        // With no order, car is null, so isMessageService and isRequestingSubstitute both end up
        // false.
        val car = orderOption.getOrNull()?.car
        val state = MessageActivityState(
            messages = messages,
            isMessageService = car?.run { impl.hasMessageService(this) } ?: false,
            isRequestingSubstitute = car?.carStatus == CarStatus.REQUESTING_SUBSTITUTE,
            isWaiting = viewState is ViewState.WaitingState || viewState is ViewState.CountdownState,
            isCountdownDisplay = isCountdownDisplay,
            orderStatus = orderStatus,
        )

        return state to viewState
    }

    private suspend fun ridingViewState(orderOption: Option<OrderModel>): ViewState {
        // This assumes the order is present. It is reached only from the RIDING and Dispatched
        // branches.
        val model = orderOption.unwrap()!!
        // QR_CAR and NET_SETTLEMENT_FAILED cars never get a countdown, whatever their remaining
        // cancel time.
        return if (model.car.carStatus == CarStatus.QR_CAR) {
            ViewState.IdleState
        } else if (model.car.carStatus == CarStatus.NET_SETTLEMENT_FAILED) {
            ViewState.IdleState
        } else {
            val remainingTime = impl.getRemainingCancelTime(model.car)
            // Example: a remaining time of 30 yields CountdownState(30), while 0 or a negative
            // value yields IdleState.
            if (remainingTime > 0) {
                ViewState.CountdownState(remainingTime)
            } else {
                ViewState.IdleState
            }
        }
    }
}
