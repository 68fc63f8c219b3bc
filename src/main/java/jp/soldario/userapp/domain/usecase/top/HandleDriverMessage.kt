/*
 * Routes a driver's new chat message for the current order to the top screen's effect store or
 * footer badges, and does nothing unless the order is incomplete and the message's order number
 * matches it. A read message resets the effect to idle. An unread one becomes a ReceivedMessage
 * effect when the order's reserve code fits the shown tab type (NORMAL with NORMAL, RESERVE with
 * RESERVATION); otherwise it only raises the other tab's badge.
 */
package jp.soldario.userapp.domain.usecase.top

import app.booking.Message
import java.util.Date
import jp.soldario.userapp.domain.model.FooterBadgeType
import jp.soldario.userapp.domain.model.MessageSenderType
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.state.OrderType
import message.NewMessage

suspend fun handleDriverMessage(
    impl: TopViewActivityUseCaseImpl,
    triple: Triple<NewMessage, OrderType, OrderModel>
) {
    val (data, orderType, order) = triple

    if (order.orderStatus.isIncomplete() && data.orderNo == order.orderNo) {
        if (data.isRead) {
            impl.effectStore.update(MapToIdle::mapToIdle)
        } else if (order.reserveCode != ReserveCode.NORMAL || orderType != OrderType.NORMAL) {
            // True unless a RESERVE order is shown under RESERVATION. For example, a RESERVE code
            // under the NORMAL tab sets the RESERVATION badge, and any pairing not checked below
            // changes nothing.
            if (order.reserveCode != ReserveCode.RESERVE || orderType != OrderType.RESERVATION) {
                // The order belongs to the other tab: only flag that tab's footer badge
                if (order.reserveCode == ReserveCode.NORMAL && orderType == OrderType.RESERVATION) {
                    impl.footerBadgeStore.setBadge(
                        FooterBadgeType.NORMAL, true
                    )
                } else if (order.reserveCode == ReserveCode.RESERVE && orderType == OrderType.NORMAL) {
                    impl.footerBadgeStore.setBadge(
                        FooterBadgeType.RESERVATION,
                        true
                    )
                }
            } else {
                // The RESERVE order matches the RESERVATION tab: the message is posted with the
                // DRIVER sender, an empty first text, the received text second and the current
                // time.
                impl.effectStore.update(
                    ReceivedMessageReducer(
                        Message(
                            MessageSenderType.DRIVER,
                            Text.fromString(""),
                            Text.fromString(data.message),
                            Date(),
                            null
                        )
                    )
                )
            }

        } else {
            // A NORMAL order on the NORMAL tab gets the same ReceivedMessage effect as the
            // reservation case.
            impl.effectStore.update(
                ReceivedMessageReducer(
                    Message(
                        MessageSenderType.DRIVER,
                        Text.fromString(""),
                        Text.fromString(data.message),
                        Date(),
                        null
                    )
                )
            )
        }
    }
}
