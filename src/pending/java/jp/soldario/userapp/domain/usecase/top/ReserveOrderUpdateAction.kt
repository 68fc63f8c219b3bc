/*
 * Turns a reservation notification history into top-screen updates when its message key matches
 * the given reservation order. Only the first pending notification is used. Outside the
 * reservation order type it just sets a badge on the footer's reservation tab. Within that type it
 * builds a message and maps the notification event to a failure update, a request update, or a
 * completion step. Every path past the key check ends in finishUpdate, which pushes
 * NoPendingNotificationUpdate once the history has no pending notifications.
 */
package jp.soldario.userapp.domain.usecase.top

import app.booking.ReserveNotification
import app.booking.ReserveNotificationHistory
import jp.soldario.userapp.domain.model.FooterBadgeType
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.domain.model.notification.ReserveNotificationEvent
import jp.soldario.userapp.state.OrderType

/**
 * Applies the first pending reservation notification of a
 * [ReserveNotificationHistory] to the top screen when it belongs to the given
 * [ReserveOrder]. Afterwards the store is updated once more if the history has
 * no pending notifications left.
 */
internal class ReserveOrderUpdateAction(
    private val impl: TopViewActivityUseCaseImpl,
) {

    suspend operator fun invoke(
        input: Triple<ReserveNotificationHistory, OrderType, ReserveOrder>,
    ) {
        val reserveNotificationHistory = input.first
        val orderType = input.second
        val reserveOrder = input.third
        // A history for another message key is ignored entirely, so finishUpdate does not run and
        // the store stays unchanged.
        if (reserveNotificationHistory.messageKey != reserveOrder.messageKey) return
        val reserveNotifications: ReserveNotification =
            reserveNotificationHistory.getPendingNotifications().firstOrNull() ?: run {
                finishUpdate(reserveNotificationHistory)
                return
            }

        if (orderType != OrderType.RESERVATION) {

            // 予約以外の画面ではフッターの予約タブにバッジを付ける
            impl.footerBadgeStore.setBadge(
                footerBadgeType = FooterBadgeType.RESERVATION,
                hasBadge = true,
            )
        } else {
            val message = reserveNotifications.createMessage(
                reserveNotificationHistory.messageKey,
                reserveOrder.reserveNo
            )
            // UNKNOWN is grouped with the request events, so an unrecognised event shows the
            // dispatch-request message.
            when (reserveNotifications.id.event) {
                ReserveNotificationEvent.DISPATCH_FAIL,
                ReserveNotificationEvent.DISPATCH_FAIL_CREDIT_CARD,
                ReserveNotificationEvent.FEE_FAIL -> {
                    impl.store.update(dispatchFailUpdate(message))
                }

                ReserveNotificationEvent.DISPATCH_REQUEST,
                ReserveNotificationEvent.DISPATCH_REMIND,
                ReserveNotificationEvent.START_DISPATCH,
                ReserveNotificationEvent.UNKNOWN,
                -> {
                    impl.store.update(dispatchRequestUpdate(message))
                }

                ReserveNotificationEvent.FEE_SUCCESS,
                ReserveNotificationEvent.FEE_SUCCESS_UNFULFILLED_WISH -> {
                    /*
                    完了時の処理
                     */
                    val orderHistories = impl.orderHistoryStore.fetchOrderHistories()
                    // If checkPastReservation returns true, the user sees the done message;
                    // otherwise only the saved send date for this message key changes.
                    if (impl.checkPastReservation(reserveOrder, orderHistories)) {

                        // 完了したことをユーザへ通知する
                        impl.store.update(reservationDoneUpdate(message))
                    } else {

                        // メッセージを更新
                        impl.messageRepository.saveSendDate(
                            messageKey = reserveNotificationHistory.messageKey,
                            sendDate = message.sendDate
                        )
                    }
                }
            }
        }
        finishUpdate(reserveNotificationHistory)
    }

    // 保留中の通知が残っていなければストアを更新する
    private suspend fun finishUpdate(reserveNotificationHistory: ReserveNotificationHistory) {
        // The update is pushed only when hasPendingNotifications returns false on the same history
        // object passed in.
        if (!reserveNotificationHistory.hasPendingNotifications()) {
            impl.store.update(NoPendingNotificationUpdate)
        }
    }
}
