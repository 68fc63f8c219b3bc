package event

import jp.soldario.userapp.domain.usecase.top.normal_order.before_order.BeforeOrderAction

/**
 * Events of an order. The normal-order repository hands its before-order events (route,
 * booking and payment-check outcomes) to collectors as [Normal] events through one shared flow.
 */
interface OrderEvent {

    interface Normal : OrderEvent {

        /**
         * The payment and company check answered before the search started, so the search goes
         * back to idle and the screen shows the answer.
         */
        data class BeforeOrderAnswerEvent(val answer: BeforeOrderAction.Answer) : Normal
    }
}
