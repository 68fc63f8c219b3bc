/*
 * Models a message thread entry as either chat history or a reservation notification, each built
 * by a companion factory. fromHistoryMessage maps the API sender code to a HistoryType and fills a
 * template placeholder from the first parameter. fromReserveNotification puts the reservation
 * number into the title and body and places the creation time in the system default zone. Both
 * kinds carry sendDate as a java.time ZonedDateTime.
 */
package jp.soldario.userapp.domain.model.message

import app.booking.ReserveNotification
import java.time.ZoneId
import java.time.ZonedDateTime
import jp.soldario.userapp.data.api.base_system.response.TextHistoryMessage
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.FirestoreMessageKey
import jp.soldario.userapp.domain.model.MessageId
import jp.soldario.userapp.domain.model.ReserveNo

sealed interface MessageText {
    val sendDate: ZonedDateTime
    /**
     * True only for History entries from the driver; a Notification is never a driver message.
     */
    val isDriverMessage: Boolean
        get() = this is History && historyType == HistoryType.DRIVER

    enum class HistoryType {
        USER,
        DRIVER,
        UNKNOWN,
        ;
    }
    data class History(
        override val sendDate: ZonedDateTime,
        val messageId: MessageId?,
        val message: String,
        val historyType: HistoryType,
    ): MessageText

    data class Notification(
        override val sendDate: ZonedDateTime,
        val title: DisplayNames,
        val message: DisplayNames,
        val messageKey: FirestoreMessageKey?,
    ): MessageText

    companion object {
        fun fromHistoryMessage(response: TextHistoryMessage): History {
            // Code 1 is the user and 2 the driver; any other code, such as 0 or 3, becomes UNKNOWN
            // instead of failing.
            val historyType = when (response.fromCode) {
                1 -> HistoryType.USER
                2 -> HistoryType.DRIVER
                else -> HistoryType.UNKNOWN
            }
            val messageId = response.messageId
            val message =
                if (response.messageId?.isTemplate() == true) {
                    // テンプレートがあった場合は該当の文面で置き換え
                    val param = response.parameters.firstOrNull()
                    if (param != null) {
                        response.messageText.replace(
                            "%s",
                            param.parameter.value
                        )
                    } else {
                        // A template with no parameters keeps its raw text, %s included.
                        response.messageText
                    }
                } else {
                    // プレーンテキストの場合はそのまま
                    response.messageText
                }

            return History(
                sendDate = response.sendDate.toJavaDateTime(),
                messageId = messageId,
                message = message,
                historyType = historyType
            )
        }

        fun fromReserveNotification(
            reserveNotification: ReserveNotification,
            messageKey: FirestoreMessageKey,
            reserveNo: ReserveNo,
        ): Notification {
            // The {$reserve_no} placeholder becomes the reservation number's string form in both
            // title and body.
            val title = reserveNotification.message.title.replaceText(
                "{\$reserve_no}",
                reserveNo.toString()
            )
            val message = reserveNotification.message.body.replaceText(
                "{\$reserve_no}",
                reserveNo.toString()
            )

            return Notification(
                sendDate = reserveNotification.createDateTime.toInstant().atZone(ZoneId.systemDefault()),
                title = title,
                message = message,
                messageKey = messageKey
            )
        }
    }
}
