package app.message.repository

import jp.soldario.userapp.domain.model.message.MessageText
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2

/**
 * What the message screen shows for the current order: the messages and the order's state, as
 * MessageActivityStateCombiner builds it. The screen's flags are read from these values.
 */
data class MessageActivityState(
    val messages: List<MessageText> = emptyList(),
    /**
     * The order's car offers the message service.
     */
    val isMessageService: Boolean = false,
    val isRequestingSubstitute: Boolean = false,
    /**
     * Waiting for the car, or riding while the order can still be cancelled.
     */
    val isWaiting: Boolean = false,
    val isCountdownDisplay: Boolean = false,
    val orderStatus: OrderStatus2 = OrderStatus2.Normal(),
) {
    /**
     * Messages can be exchanged with the car.
     */
    val isActive: Boolean
        get() = isMessageService

    /**
     * The order is over: its state went back to before ordering.
     */
    val isCompleted: Boolean
        get() = orderStatus.orderState == OrderState.BEFORE

    /**
     * The cancel button works in the states the cancel flow accepts: waiting for the car, or riding
     * within the cancel time.
     */
    val isCancelEnabled: Boolean
        get() = isWaiting

    val isMessageTypeVisible: Boolean
        get() = isMessageService

    /**
     * Template messages go to the driver while the car is on its way or within the cancel time.
     */
    val isTemplateAvailable: Boolean
        get() = isMessageService && isWaiting

    /**
     * While a substitute car is being requested only the chat is open; calls and location
     * details wait for the new car.
     */
    val isChatOnly: Boolean
        get() = isRequestingSubstitute
}
