package app.booking

import jp.soldario.userapp.domain.model.FirestoreMessageKey

data class ReserveNotificationHistory(
    val messageKey: FirestoreMessageKey,
    val notifications: ArrayList<ReserveNotification>,
) {
    companion object {
        /**
         * Empty history with a blank message key and a fresh mutable list.
         */
        fun empty() = ReserveNotificationHistory(FirestoreMessageKey(""), arrayListOf())
    }

    /**
     * Pending means unread and actionable; the notify flag is not checked here, unlike the two
     * filters below.
     */
    fun hasPendingNotifications(): Boolean = notifications.any { it.readDateTime == null && it.message.hasText() }

    fun getDisplayableNotifications(): List<ReserveNotification> = notifications.filter { it.receivedDateTime == null && it.notify }

    fun getPendingNotifications(): List<ReserveNotification> = notifications.filter { it.shownDateTime == null && it.notify }
}
