/*
 * Turns a Firebase RemoteMessage into one of several sealed notification models, or null when the
 * message can't be used. parse checks the data entry "id". With an id, its group prefix picks one
 * nested factory. Without one, TypedFactory classifies the message by its "type" entry. Factories
 * return null instead of throwing when a required entry is missing, and toEvent maps the key part
 * of an id to a per-group event enum.
 */
package jp.soldario.userapp.domain.model.notification

import com.google.firebase.messaging.RemoteMessage
import jp.soldario.userapp.domain.model.FirestoreMessageKey

sealed interface NotificationMessage {

    companion object {
        /**
         * Control goes through exactly one factory, chosen by whether data has an id and, if so,
         * by that id's group prefix.
         */
        fun parse(message: RemoteMessage): NotificationMessage? {

            // A message without an id entry is never routed by group; it falls back to type-based
            // parsing, which may still return null.
            val id = message.data["id"] ?: return TypedNotification.factory.parse(message)

            // The group comes from the text before the first '#' of the id; an id without '#'
            // passes its whole value to the group lookup.
            val notificationGroup = NotificationIdentifier(id).getGroup()

            return when (notificationGroup) {
                SoldarioNotificationGroup.RESERVE -> ReserveKeyNotification.factory.parse(message)
                SoldarioNotificationGroup.FRIEND -> FriendReferralNotification.factory.parse(message)
                SoldarioNotificationGroup.COUPON -> CouponNotification.factory.parse(message)
                SoldarioNotificationGroup.SUBSCRIPTION -> SubscriptionNotification.factory.parse(message)
                // An unrecognised group is dropped here and is not retried against the typed
                // factory.
                SoldarioNotificationGroup.UNKNOWN -> null
            }

        }
    }

    data class ReserveKeyNotification(
        private val id: NotificationIdentifier,
        private val messageKey: FirestoreMessageKey,
        private val notification: RemoteMessage.Notification?
    ): NotificationMessage {
        class ReserveKeyFactory {
            /**
             * Needs only the id and message_key data entries; the notification block may be
             * absent, which is why the field is nullable.
             */
            fun parse(message: RemoteMessage): ReserveKeyNotification? {
                val id = message.data["id"] ?: return null
                val messageKey = message.data["message_key"] ?: return null

                return ReserveKeyNotification(
                    id = NotificationIdentifier(id),
                    messageKey = FirestoreMessageKey(messageKey),
                    notification = message.notification
                )
            }
        }
        companion object {
            val factory = ReserveKeyFactory()
        }

        // MARK: GETTER

        fun getMessageKey(): FirestoreMessageKey {
            return messageKey
        }

        override fun toString(): String {
            return "Reserve(id=$id, messageKey=$messageKey, notification=$notification)"
        }
    }

    /**
     * The notification field is non-null because the factory builds this model only after seeing a
     * title or body.
     */
    data class SubscriptionNotification(
        private val id: NotificationIdentifier,
        private val url: String,
        private val notification: RemoteMessage.Notification
    ): NotificationMessage {
        class SubscriptionFactory {
            fun parse(message: RemoteMessage): SubscriptionNotification? {
                val title = message.notification?.title
                val body = message.notification?.body

                // A message with neither title nor body, including one with no notification block
                // at all, is rejected before any data entry is read.
                if (title == null && body == null) {
                    return null
                }

                val id = message.data["id"] ?: return null
                val url = message.data["url"] ?: return null

                // checkNotNull below cannot fail, because reaching this point means title or body
                // was read from a non-null notification.
                return SubscriptionNotification(
                    id = NotificationIdentifier(id),
                    url = url,
                    notification = checkNotNull(message.notification)
                )
            }
        }
        companion object {
            val factory = SubscriptionFactory()
        }

        // MARK: GETTER

        fun toEvent(): SubscriptionNotificationEvent {
            // The key after the first '#' selects the event: an id "g#abc" passes "abc" to the
            // lookup, and an id without '#' passes an empty string.
            return SubscriptionNotificationEvent.fromRawValue(getId().getKey())
        }

        fun getId(): NotificationIdentifier {
            return id
        }

        fun getNotification(): RemoteMessage.Notification {
            return notification
        }

        fun getUrl(): String {
            return url
        }

        override fun toString(): String {
            return "Subscription(id=$id, url=$url, notification=$notification)"
        }
    }

    data class FriendReferralNotification(
        private val id: NotificationIdentifier,
        private val url: String,
        private val notification: RemoteMessage.Notification
    ): NotificationMessage {
        class FriendReferralFactory {
            fun parse(message: RemoteMessage): FriendReferralNotification? {
                val title = message.notification?.title
                val body = message.notification?.body

                if (title == null && body == null) {
                    return null
                }

                val id = message.data["id"] ?: return null
                val url = message.data["url"] ?: return null

                return FriendReferralNotification(
                    id = NotificationIdentifier(id),
                    url = url,
                    notification = checkNotNull(message.notification)
                )
            }
        }
        companion object {
            val factory = FriendReferralFactory()
        }

        fun toEvent(): FriendReferralNotificationEvent {
            return FriendReferralNotificationEvent.fromRawValue(getType().getKey())
        }

        fun getType(): NotificationIdentifier {
            return id
        }

        fun getNotification(): RemoteMessage.Notification {
            return notification
        }

        fun getUrl(): String {
            return url
        }

        override fun toString(): String {
            return "FriendReferral(id=$id, url=$url, notification=$notification)"
        }
    }

    /**
     * Besides a title or body, a coupon message needs only an id data entry; there is no url.
     */
    data class CouponNotification(
        private val id: NotificationIdentifier,
        private val notification: RemoteMessage.Notification
    ): NotificationMessage {
        class CouponFactory {
            fun parse(message: RemoteMessage): CouponNotification? {
                val title = message.notification?.title
                val body = message.notification?.body

                if (title == null && body == null) {
                    return null
                }

                val id = message.data["id"] ?: return null

                return CouponNotification(
                    id = NotificationIdentifier(id),
                    notification = checkNotNull(message.notification)
                )
            }
        }
        companion object {
            val factory = CouponFactory()
        }

        fun toEvent(): CouponNotificationEvent {
            return CouponNotificationEvent.fromRawValue(getType().getKey())
        }

        fun getType(): NotificationIdentifier {
            return id
        }

        fun getNotification(): RemoteMessage.Notification {
            return notification
        }

        override fun toString(): String {
            return "Coupon(id=$id, notification=$notification)"
        }
    }

    /**
     * Covers messages without an id, classified by the optional type data entry; each subclass
     * exposes its notification block and a NotificationType.
     */
    sealed class TypedNotification: NotificationMessage {
        class TypedFactory {
            fun parse(message: RemoteMessage): TypedNotification? {
                val title = message.notification?.title
                val body = message.notification?.body

                // This is the same title-or-body gate as in the id-based factories, so the
                // subclasses can assume remoteMessage.notification is non-null.
                if (title == null && body == null) {
                    return null
                }

                val rawType = message.data["type"]
                // This is null when there is no type entry; otherwise the raw string goes to
                // NotificationType.fromRawValue.
                val type = rawType?.let { NotificationType.fromRawValue(it) }

                // A message without a type is shown as a normal notification
                if (type == null) {
                    return NormalNotification(message)
                }

                // Only RESERVE yields a typed model; UNKNOWN and NEWS both return null, so those
                // messages are dropped even though they carry a title or body.
                return when (type) {
                    NotificationType.UNKNOWN -> null
                    NotificationType.RESERVE -> ReserveNotification(message)
                    NotificationType.NEWS -> null
                }
            }
        }
        companion object {
            val factory = TypedFactory()
        }

        data class NormalNotification(
            private val remoteMessage: RemoteMessage
        ): TypedNotification() {
            /**
             * Construction throws IllegalStateException if the wrapped message has no notification
             * block; on the factory's path, the title-or-body gate rules that out.
             */
            override val notification = checkNotNull(remoteMessage.notification)

            /**
             * Untyped messages report UNKNOWN, the same value that TypedFactory rejects when it
             * comes from the data.
             */
            override val type = NotificationType.UNKNOWN

            override fun toString(): String {
                return "Normal(remoteMessage=$remoteMessage)"
            }
        }

        data class ReserveNotification(
            private val remoteMessage: RemoteMessage
        ): TypedNotification() {
            override val notification = checkNotNull(remoteMessage.notification)

            override val type = NotificationType.RESERVE

            override fun toString(): String {
                return "Reserve(remoteMessage=$remoteMessage)"
            }
        }

        abstract val notification: RemoteMessage.Notification
        abstract val type: NotificationType
    }
}
