/*
 * Turns a launch Intent into one of three outcomes: a scheme URI, a typed notification, or no
 * launch data. parse first tries the SoldarioUri built from the intent. It then checks the
 * notification type string and the boolean flags in the extras in a fixed order, and only after
 * that falls back to a plain url extra. The Intent extension checks and getters in the companion
 * read the extras through the keys declared beside them. Every result is a fresh immutable value.
 */
package jp.soldario.userapp.view.splash

import android.content.Context
import android.content.Intent
import jp.soldario.userapp.domain.model.SoldarioUri
import jp.soldario.userapp.domain.model.notification.NotificationType

/**
 * スプラッシュの起動後の遷移先
 */
sealed interface SplashLaunchData {
    data class Scheme(val uri: String): SplashLaunchData
    object NoLaunchData: SplashLaunchData
    /**
     * notificationData defaults to an empty string, so the flag-based results (MESSAGE,
     * WILL_ARRIVE, PAYMENT_COMPLETED, COUPON_LIST) carry no payload.
     */
    data class Notification(val type: ResultType, val notificationData: String = ""): SplashLaunchData

    enum class ResultType(val value: String) {
        NEWS_NOTIFICATION("news_notification"),
        UNKNOWN_NOTIFICATION("unknown_notification"),
        MESSAGE("message"),
        WILL_ARRIVE("will_arrive"),
        PAYMENT_COMPLETED("payment_completed"),
        COUPON_LIST("coupon_list");
    }

    companion object SplashIntentParser {
        /**
         * Intentからnotificationのため呼び出すであろうデータ
         */
        const val KEY_NOTIFICATION_DATA = "data"
        /**
         * Intentからurlスキームのため呼び出すであろうデータ
         */
        const val KEY_NOTIFICATION_URL = "url"
        const val KEY_NOTIFICATION_TYPE = "type"
        const val KEY_NOTIFICATION_WILL_ARRIVE = "key_will_arrive"
        const val KEY_NOTIFICATION_PAYMENT_COMPLETED = "key_payment_completed_from_notification"
        private const val KEY_NOTIFICATION_WILL_SHOW_MESSAGE = "key_will_show_message"
        private const val KEY_ID = "id"

        /**
         * ノーマルの起動をキャンセルして特定の画面に遷移させる場合に使用する
         *　pushやマーケティングURLスキーム
         */
        fun parse(context: Context, intent: Intent): SplashLaunchData {
            val uri = SoldarioUri.fromIntent(context, intent)
            // Only a URI with a non-null target returns here; a URI without a target falls through
            // to the notification checks.
            if (uri?.target != null) {
                return Scheme(uri.toString())
            }

            // The first matching check wins, so the order sets priority: an intent with type NEWS
            // and the message flag both set yields NEWS_NOTIFICATION, not MESSAGE.
            return if (intent.isNewsNotification()) {
                Notification(ResultType.NEWS_NOTIFICATION, getNotificationData(intent))
            } else if (intent.isUnknownNotification()) {
                Notification(ResultType.UNKNOWN_NOTIFICATION, getNotificationData(intent))
            } else if (intent.isMessage()) {
                Notification(ResultType.MESSAGE)
            } else if (intent.isWillArrive()) {
                Notification(ResultType.WILL_ARRIVE)
            } else if (intent.isPaymentCompleted()) {
                Notification(ResultType.PAYMENT_COMPLETED)
            } else if(intent.isCouponList()) {
                Notification(ResultType.COUPON_LIST)
            } else {
                // The url extra is read only when no notification check matched; if it is absent
                // too, the result is NoLaunchData.
                val url = getUrl(intent)
                if (url != null)  {
                    Scheme(url)
                } else {
                    NoLaunchData
                }
            }
        }

        /**
         * url scheme
         */
        fun getUrl(bundle: Intent) = bundle.extras?.getString(KEY_NOTIFICATION_URL)

        /**
         * pushデータ
         */
        fun getNotificationData(bundle: Intent): String = bundle.extras?.getString(KEY_NOTIFICATION_DATA) ?: ""

        fun Intent.isNewsNotification() = getNotificationType() == NotificationType.NEWS.toString()
        fun Intent.isUnknownNotification() = getNotificationType() == NotificationType.UNKNOWN.toString()
        /**
         * A missing extras bundle gives false, and so does a missing key, because getBoolean
         * defaults to false.
         */
        fun Intent.isMessage() = extras?.getBoolean(KEY_NOTIFICATION_WILL_SHOW_MESSAGE) ?: false
        fun Intent.isWillArrive() = extras?.getBoolean(KEY_NOTIFICATION_WILL_ARRIVE) ?: false
        fun Intent.isPaymentCompleted() = extras?.getBoolean(KEY_NOTIFICATION_PAYMENT_COMPLETED) ?: false
        /**
         * Matches "coupon#" anywhere in the id, e.g. "x coupon#12" matches. A missing id becomes
         * an empty string and never matches.
         */
        fun Intent.isCouponList(): Boolean = (extras?.getString(KEY_ID) ?: "").contains("coupon#")

        /**
         * Callers compare this string against NotificationType.toString(), so a match depends on
         * that enum's string form.
         */
        private fun Intent.getNotificationType(): String? = extras?.getString(KEY_NOTIFICATION_TYPE)
    }
}
