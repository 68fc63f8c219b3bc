/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and turns them into system
 * notifications. onMessageReceived does all its work in a GlobalScope coroutine.
 * kartePushMessageHandler may claim a message first. Otherwise the message is parsed into a
 * NotificationMessage, and each kind goes to a builder that makes a PendingIntent and posts
 * through the shared NotificationManager. When the app is not in the foreground and the data has
 * no known type, getPushMessage polls the current order, refreshes the stored order history and
 * posts status, driver-message or predetermined-change notifications. onNewToken passes a new
 * token to three receivers and reports any failures.
 */
package jp.soldario.userapp.service

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import android.app.ActivityOptions
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import api2.CurrentOrderApi
import api2.OrderHistoryApi
import attribution.SessionStore
import com.google.firebase.messaging.RemoteMessage
import app.core.VibrationController
import dagger.hilt.android.AndroidEntryPoint
import app.datasource.SoldarioLaunchStateDbRepository
import app.datasource.OrderDbRepository
import app.datasource.SearchHistorySource
import app.event.PushMessageHandler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.exceptions.CompositeException
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.data.api.base_system.response.GetPushMessageResponse
import jp.soldario.userapp.data.repository.CouponRepository
import jp.soldario.userapp.data.repository.RadioRepository
import jp.soldario.userapp.domain.model.ApplicationStatus
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.message.MessageText
import jp.soldario.userapp.domain.model.notification.CouponNotificationEvent
import jp.soldario.userapp.domain.model.notification.FriendReferralNotificationEvent
import jp.soldario.userapp.domain.model.notification.NotificationId
import jp.soldario.userapp.domain.model.notification.NotificationMessage
import jp.soldario.userapp.domain.model.notification.NotificationType
import jp.soldario.userapp.domain.model.notification.ReserveNotificationEvent
import jp.soldario.userapp.domain.model.notification.SubscriptionNotificationEvent
import jp.soldario.userapp.model.datastore.local.config.PushType
import jp.soldario.userapp.model.datastore.local.pref.shared
import jp.soldario.userapp.model.repository.drive.DriveRepository
import jp.soldario.userapp.model.repository.reserve.ReserveNotificationRepository
import jp.soldario.userapp.util.Optionals
import jp.soldario.userapp.view.splash.SplashActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import jp.soldario.userapp.domain.service.LocationDomainService
import logging.ErrorLogger
import crash.CrashReporter
import jp.soldario.userapp.R

@AndroidEntryPoint
class FcmMessageService : Hilt_FcmMessageService() {

    /**
     * Hilt injects these lateinit fields when the service is created, before any callback below
     * runs; reading one before injection throws.
     */
    @Inject
    lateinit var orderDbRepository: OrderDbRepository

    @Inject
    lateinit var analyticsRepository: SoldarioLaunchStateDbRepository

    @Inject
    lateinit var pushMessageApiRepository: CurrentOrderApi

    @Inject
    lateinit var orderHistoryApiRepository: OrderHistoryApi

    @Inject
    lateinit var couponRepository: CouponRepository

    @Inject
    lateinit var driveRepository: DriveRepository

    @Inject
    lateinit var messageRepository: RadioRepository

    @Inject
    lateinit var fcmTokenDbRepository: SearchHistorySource

    @Inject
    lateinit var appsFlyerLibWrapper: SessionStore

    @Inject
    lateinit var configRepository: LocationDomainService

    @Inject
    lateinit var reserveNotificationRepository: ReserveNotificationRepository

    @Inject
    lateinit var kartePushMessageHandler: PushMessageHandler

    @Inject
    lateinit var crashReporter: CrashReporter

    /**
     * Resolved on first use and then reused, so every notify call in this class goes through this
     * one instance.
     */
    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private val sharedPreferences: SharedPreferences by lazy {
        applicationContext.shared()
    }

    /**
     * サイレントプッシュ通知が着た時に、ドライバーからのアナウンス情報が存在するかどうかと、
     * 結果ステータス側のステータスがあれば注文情報を取得して上書きする
     */
    private suspend fun getPushMessage() {
        // The try covers fetchCurrentOrder and the scan, so a failed fetch is logged and the push
        // produces no notification.
        try {
            val res: GetPushMessageResponse = pushMessageApiRepository.fetchCurrentOrder()
            var isUpdateOrderStatus = false
            var isUpdateTextFromDriver = false
            var isPredeterminedChange = false
            var isPaymentMethodChange = false
            // Each push type only turns its own flag on, so repeats of a type change nothing. For
            // example, messages of types UPDATE_ORDER_STATUS and PREDETERMINED_CHANGE leave the
            // driver-text and payment flags false.
            for (pushMessage in res.pushMessages) {
                if (pushMessage.pushType == PushType.UPDATE_ORDER_STATUS.value) {
                    isUpdateOrderStatus = true
                }
                if (pushMessage.pushType == PushType.UPDATE_TEXT_FROM_DRIVER.value) {
                    isUpdateTextFromDriver = true
                }
                if (pushMessage.pushType == PushType.PREDETERMINED_CHANGE.value) {
                    isPredeterminedChange = true
                }
                if (pushMessage.pushType == PushType.PAYMENT_METHOD_CHANGE.value) {
                    isPaymentMethodChange = true
                }
                // Once all four flags are set, no later message can change the outcome, so the
                // scan stops early.
                if (isUpdateOrderStatus && isUpdateTextFromDriver && isPredeterminedChange && isPaymentMethodChange) {
                    break
                }
            }

            // サイレントプッシュ通知が来たが通知が不要な場合はreturn
            if (!isUpdateOrderStatus && !isUpdateTextFromDriver && !isPredeterminedChange && !isPaymentMethodChange) {
                return
            }

            // The order history is fetched with arguments 1 and 1, stored, and then read back from
            // orderDbRepository, so the notification reflects the stored order. A failure in any
            // of these steps yields null, which means no notification, and does not reach the
            // outer catch.
            runCatching {
                orderDbRepository.insert(
                    orderHistoryApiRepository.fetchOrderHistory(
                        1,
                        1
                    )
                )
                orderDbRepository.get()
            }.getOrNull()?.let {
                showOrderNotification(it, isUpdateOrderStatus, isUpdateTextFromDriver, isPredeterminedChange)
            }
        } catch (e: Throwable) {
            ErrorLogger.logError(e)
        }
    }

    private fun resolveNotificationType(message: RemoteMessage): NotificationType? {
        // Returns null when the data map has no "type" key; otherwise the raw value goes to
        // NotificationType.fromRawValue.
        val raw = message.data["type"]
        return raw?.let { NotificationType.fromRawValue(it) }
    }

    /**
     * Fetches the reserve notification history for the message key and posts its displayable
     * entries only while the app is in the background. It then marks the history received using
     * the first displayable entry's creation time. The chain is subscribed and not kept, and
     * onErrorComplete drops any error, so failures are silent.
     */
    private fun handleReserveNotification(data: NotificationMessage.ReserveKeyNotification) {
        reserveNotificationRepository.fetch(data.getMessageKey())
            .map { history ->
                val displayableNotifications = history.getDisplayableNotifications()

                // In the foreground nothing is posted, but the history is still marked as received
                // below.
                if (TaxiApplication.applicationStatus == ApplicationStatus.BACKGROUND) {
                    displayableNotifications
                        .forEach { reserveNotification ->
                            val (title, body) = when (reserveNotification.id.event) {
                                // These events use the title and body carried in the server
                                // message, localized with the application context; the failure
                                // events below use fixed string resources instead.
                                ReserveNotificationEvent.UNKNOWN,
                                ReserveNotificationEvent.DISPATCH_REQUEST,
                                ReserveNotificationEvent.FEE_SUCCESS,
                                ReserveNotificationEvent.FEE_SUCCESS_UNFULFILLED_WISH,
                                ReserveNotificationEvent.DISPATCH_REMIND,
                                ReserveNotificationEvent.START_DISPATCH,
                                -> Pair(
                                    reserveNotification.message.title.getLocalizedInContext(applicationContext).toString(),
                                    reserveNotification.message.body.getLocalizedInContext(applicationContext).toString()
                                )

                                ReserveNotificationEvent.DISPATCH_FAIL -> Pair(
                                    getString(R.string.RESERVE_DISPATCH_FAILED_TITLE),
                                    getString(R.string.RESERVE_DISPATCH_FAILED_MESSAGE),
                                )

                                ReserveNotificationEvent.DISPATCH_FAIL_CREDIT_CARD,
                                ReserveNotificationEvent.FEE_FAIL,
                                -> Pair(
                                    getString(R.string.RESERVE_PAYMENT_FAILED_TITLE),
                                    getString(R.string.RESERVE_PAYMENT_FAILED_MESSAGE),
                                )
                            }
                            // Entries whose title and body are both blank are skipped; the body
                            // goes first because showDriverMessage takes the message before the
                            // title.
                            if (title.isNotBlank() || body.isNotBlank()) {
                                showDriverMessage(body, title)
                            }
                        }
                }

                // Only the first displayable entry's createDateTime is kept; with an empty list
                // the optional is empty and no mark is made.
                Pair(
                    history.messageKey,
                    Optionals.of(displayableNotifications.firstOrNull()?.createDateTime)
                )
            }
            .flatMapCompletable { (messageKey, createdAt) ->
                if (createdAt.isSome()) {
                    // Runs whether or not anything was shown, so receipt is also recorded for
                    // pushes that arrived in the foreground.
                    reserveNotificationRepository.markAsReceived(
                        messageKey,
                        createdAt.unwrap() as Date
                    )
                } else {
                    Completable.complete()
                }
            }
            .onErrorComplete()
            .subscribe()
    }

    private fun createPendingIntent(
        notificationId: NotificationId,
        intent: Intent
    ): PendingIntent {
        // From API 34 the PendingIntent carries options that allow it to start the activity from
        // the background; older versions use the plain call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val options = ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
            )
            // The notification id doubles as the request code, so intents with the same id share
            // one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the newest ones.
            // FLAG_IMMUTABLE prevents the receiver from changing the intent.
            PendingIntent.getActivity(
                this,
                notificationId.id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                options.toBundle()
            )
        } else {
            PendingIntent.getActivity(
                this,
                notificationId.id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    private fun showCouponNotification(coupon: NotificationMessage.CouponNotification) {
        val notificationId = NotificationId.COUPON
        // Opens SplashActivity marked as launched from a notification, with the coupon type under
        // "id"; all coupon pushes share NotificationId.COUPON, so a new one replaces the one
        // already shown.
        val intent: Intent = Intent(this, SplashActivity::class.java).apply {
            putExtra("key_launch_from_notification", true)
            putExtra("id", coupon.getType().toString())
        }
        val pendingIntent = createPendingIntent(notificationId, intent)
        showRemoteNotification(notificationId, coupon.getNotification(), pendingIntent)
    }

    private suspend fun showDriverMessageNotification(order: OrderModel) {
        // Only a MessageText.History result is shown and tracked; any other result does nothing.
        when (val messageText = messageRepository.cancelRadioRequest(order.orderNo)) {
            is MessageText.History -> {
                showDriverMessage(messageText.message, getString(R.string.MSG_MESSAGE_FROM_DRIVER))
                // The send date becomes the analytics value, formatted with a colon-separated zone
                // offset from the ZZZZZ pattern.
                val value = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.JAPAN)
                    .format(messageText.sendDate)
                AnalyticsTracker2.track(
                    AnalyticsData(
                        AnalyticsEventType.ARRIVAL_ON_LOCATION,
                        mapOf(
                            EventParamsKey.VALUE to value,
                            EventParamsKey.ORDER_NO to order.orderNo
                        )
                    )
                )
            }

            else -> {}
        }
    }

    private fun showDriverMessage(message: String, title: String) {
        // Driver messages always vibrate and add key_will_show_message to the launch extras. They
        // share NotificationId.DEFAULT with the status notifications, so each one replaces the
        // last.
        buildAndShowNotification(message, title, true) { extras ->
            extras.putBoolean("key_will_show_message", true)
            NotificationId.DEFAULT
        }
    }

    private fun showFriendReferralNotification(friendReferral: NotificationMessage.FriendReferralNotification) {
        val notificationId: NotificationId = NotificationId.FRIEND_REFERRAL
        // Opens the referral URL through ACTION_VIEW instead of the splash screen, and also passes
        // it as the "url" extra.
        val intent: Intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(friendReferral.getUrl())
            putExtra("url", friendReferral.getUrl())
        }
        val pendingIntent: PendingIntent = createPendingIntent(notificationId, intent)
        showRemoteNotification(notificationId, friendReferral.getNotification(), pendingIntent)
    }

    private fun showSimpleMessageNotification(message: NotificationMessage.TypedNotification) {
        val notificationId = NotificationId.MESSAGE
        // The type goes to SplashActivity as a string extra; all of these share
        // NotificationId.MESSAGE.
        val intent: Intent = Intent(this, SplashActivity::class.java).apply {
            putExtra("key_launch_from_notification", true)
            putExtra("type", message.type.toString())
        }
        val pendingIntent = createPendingIntent(notificationId, intent)
        showRemoteNotification(notificationId, message.notification, pendingIntent)
    }

    private suspend fun showOrderNotification(
        latestOrder: OrderModel,
        isUpdateOrderStatus: Boolean,
        isUpdateTextFromDriver: Boolean,
        isPredeterminedChange: Boolean
    ) {
        // Each flag is checked on its own, so one push can post several notifications in this
        // order. All three paths use NotificationId.DEFAULT, so the last one posted stays visible.
        if (isUpdateOrderStatus) {
            showOrderStatusNotification(latestOrder)
        }
        if (isUpdateTextFromDriver) {
            showDriverMessageNotification(latestOrder)
        }
        if (isPredeterminedChange) {
            showPredeterminedChangeNotification()
        }
    }

    private fun showNotification(message: String, title: String, isVibration: Boolean) {
        buildAndShowNotification(message, title, isVibration) { NotificationId.DEFAULT }
    }

    /**
     * extrasBuilder receives the extras bundle, which already holds key_launch_from_notification.
     * It may add keys and returns the id used both as the PendingIntent request code and as the
     * notification id.
     */
    private fun buildAndShowNotification(
        message: String,
        title: String,
        isVibration: Boolean,
        extrasBuilder: (Bundle) -> NotificationId
    ) {
        val builder = NotificationCompat.Builder(this, getString(R.string.NOTIFICATION_CHANNEL_ID)).apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle(title)
            setContentText(message)
            setAutoCancel(true)
            if (isVibration) {
                setVibrate(VibrationController.obtain(applicationContext).pattern)
            }
        }
        val intent = Intent(this, SplashActivity::class.java)
        val extras = Bundle().apply {
            putBoolean("key_launch_from_notification", true)
        }
        val notificationId = extrasBuilder(extras)
        // The payment-completed flag is added only when the title argument equals the
        // MSG_ORDER_THANKS_FOR_USE string, which in this class appears only in the
        // PAYMENT_COMPLETE branch below.
        if (title == getString(R.string.MSG_ORDER_THANKS_FOR_USE)) {
            extras.putBoolean("key_payment_completed_from_notification", true)
        }
        intent.putExtras(extras)
        // CLEAR_TOP together with SINGLE_TOP reuses a SplashActivity already at the top of the
        // task and clears any activities above it, instead of stacking a new instance.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        builder.setContentIntent(createPendingIntent(notificationId, intent))
        notificationManager.notify(notificationId.id, builder.build())
    }

    /**
     * Maps the order's car status to notification text and vibration; statuses not listed here set
     * no text.
     */
    private fun showOrderStatusNotification(order: OrderModel) {
        var message = ""
        var title = ""
        var isVibration = false
        when (order.car.carStatus) {
            CarStatus.WAITING_FOR_CAR -> {
                var substitute = ""
                val tempOrderData = driveRepository.getTempOrderData()
                // A car change is detected when the stored temp order has the same order number
                // but a different company code or radio number. For example, temp_order_no "123"
                // with orderNo 123, and temp_radio_no "5" against radioNo 7, gives the car-changed
                // notice.
                if (tempOrderData != null &&
                    tempOrderData["temp_order_no"] == order.orderNo.toString() &&
                    (
                        tempOrderData["temp_company_code"] != order.car.companyCode.toString() ||
                            tempOrderData["temp_radio_no"] != "${order.car.radioNo}"
                        )
                ) {
                    substitute = getString(R.string.CAUTION_ORDER_CAR_ACCIDENT)
                    message = getString(R.string.MSG_ORDER_CHANGED_CAR)
                }

                // Both strings are set together above, so this is true exactly when no car change
                // was found.
                if (substitute.isEmpty() || message.isEmpty()) {
                    // For reserve orders the plain picking-up notice is suppressed: the method
                    // returns before posting anything.
                    if (ReserveCode.RESERVE == order.reserveCode) {
                        return
                    }

                    title = getString(R.string.MSG_MESSAGE_PICKING_UP)
                    message = getString(R.string.MSG_ORDER_SEARCH_SUCCESS)
                    isVibration = true
                } else {
                    title = substitute
                }
            }
            CarStatus.CURRENT_ARRIVED -> {
                title = getString(R.string.MSG_MESSAGE_CAR_ARRIVED)
                message = getString(R.string.MSG_RECEIVED_DRIVER_MESSAGE)
                isVibration = true
            }
            CarStatus.ACTUAL_CAR -> {
                title = getString(R.string.MSG_ORDER_THANKS_FOR_RIDE)
            }
            CarStatus.REQUESTING_SUBSTITUTE -> {
                title = getString(R.string.CAUTION_ORDER_CAR_ACCIDENT)
                message = getString(R.string.MSG_ORDER_CHANGED_CAR)
            }
            CarStatus.PAYMENT_COMPLETE -> {
                title = getString(R.string.MSG_ORDER_REQUEST_DRIVER_RATING)
                message = getString(R.string.MSG_ORDER_THANKS_FOR_USE)
            }
            CarStatus.NET_SETTLEMENT_FAILED -> {
                title = getString(R.string.TEXT_PAYMENT_ANOTHER_METHOD)
                message = getString(R.string.TEXT_PAYMENT_FAILED)
            }
            CarStatus.SEARCHING_FAILED -> {
                title = getString(R.string.CAUTION_COMMON_TRY_AGAIN)
                message = getString(R.string.MSG_ORDER_SEARCH_FAILED)
                isVibration = true
            }
            CarStatus.OPERATOR_CANCEL -> {
                title = getString(R.string.CAUTION_ORDER_REQUEST_SEARCH_AGAIN)
                message = getString(R.string.MSG_ORDER_ORDER_CANCELD)
                isVibration = true
            }
            else -> {}
        }
        showNotification(title, message, isVibration)
    }

    private fun showPredeterminedChangeNotification() {
        val title = getString(R.string.MSG_ORDER_PREDETERMINED_CHANGE_TITLE)
        val message = getString(R.string.MSG_ORDER_PREDETERMINED_CHANGE_MESSAGE)
        showNotification(message, title, true)
    }

    private fun showRemoteNotification(
        notificationId: NotificationId,
        notificationData: RemoteMessage.Notification,
        pendingIntent: PendingIntent
    ) {
        // Title and body come directly from the FCM notification payload, and vibration is always
        // set on this path.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, getString(R.string.NOTIFICATION_CHANNEL_ID))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(notificationData.title)
            .setContentText(notificationData.body)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setVibrate(VibrationController.obtain(this).pattern)

        // Priority, visibility and badge count are applied only when the payload supplies them;
        // otherwise the builder defaults stay.
        notificationData.notificationPriority?.let {
            builder.setPriority(it)
        }

        notificationData.visibility?.let {
            builder.setVisibility(it)
        }

        notificationData.notificationCount?.let {
            builder.setNumber(it)
        }

        notificationManager.notify(notificationId.id, builder.build())
    }

    private fun showSubscriptionNotification(subscription: NotificationMessage.SubscriptionNotification) {
        val notificationId: NotificationId = NotificationId.SUBSCRIPTION
        // Like the referral case, the URL opens through ACTION_VIEW and is also passed as the
        // "url" extra, under NotificationId.SUBSCRIPTION.
        val intent: Intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(subscription.getUrl())
            putExtra("url", subscription.getUrl())
        }
        val pendingIntent: PendingIntent = createPendingIntent(notificationId, intent)
        showRemoteNotification(notificationId, subscription.getNotification(), pendingIntent)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so this callback
        // returns at once and the suspend calls below run in the background.
        GlobalScope.launch {
            ErrorLogger.log("onMessageReceived")

            // kartePushMessageHandler sees the message first; when it reports the message handled,
            // none of the app's own handling runs.
            val isHandled = kartePushMessageHandler.handleMessage(remoteMessage)
            if (isHandled) return@launch

            when (val notification = NotificationMessage.parse(remoteMessage)) {
                is NotificationMessage.TypedNotification -> {
                    showSimpleMessageNotification(notification)
                }

                is NotificationMessage.ReserveKeyNotification -> {
                    // Reserve pushes stop here, so they never reach the foreground check or the
                    // order poll below.
                    handleReserveNotification(notification)
                    return@launch
                }

                is NotificationMessage.CouponNotification -> {
                    when (notification.toEvent()) {
                        // Coupons are refreshed before the notification is shown. A fetch failure
                        // is logged and the notification is still shown.
                        CouponNotificationEvent.GET_COUPON -> runCatching { couponRepository.fetchCoupons() }
                            .onFailure { ErrorLogger.logError(it) }
                        CouponNotificationEvent.EXPIRE,
                        CouponNotificationEvent.UNKNOWN,
                        -> Unit
                    }
                    showCouponNotification(notification)
                }

                is NotificationMessage.FriendReferralNotification -> {
                    when (notification.toEvent()) {
                        FriendReferralNotificationEvent.GET_COUPON -> runCatching { couponRepository.fetchCoupons() }
                            .onFailure { ErrorLogger.logError(it) }
                        FriendReferralNotificationEvent.UNKNOWN -> Unit
                    }
                    showFriendReferralNotification(notification)
                }

                is NotificationMessage.SubscriptionNotification -> {
                    // Only UNKNOWN and PAYMENT_ERROR events post a notification; every other
                    // subscription event is silent.
                    when (notification.toEvent()) {
                        SubscriptionNotificationEvent.UNKNOWN,
                        SubscriptionNotificationEvent.PAYMENT_ERROR,
                        -> showSubscriptionNotification(notification)

                        else -> Unit
                    }
                }

                else -> {
                }
            }

            // The typed pushes above are shown whatever the app state; only the order poll below
            // depends on the app not being in the foreground.
            if (TaxiApplication.applicationStatus == ApplicationStatus.FOREGROUND) {
                return@launch
            }
            // A missing or UNKNOWN type is treated as a silent order update and triggers
            // getPushMessage; NEWS and RESERVE types need no poll.
            when (resolveNotificationType(remoteMessage)) {
                null,
                NotificationType.UNKNOWN,
                -> getPushMessage()

                NotificationType.NEWS,
                NotificationType.RESERVE,
                -> Unit
            }
        }
    }

    /**
     * FCMのTokenが更新された場合に呼び出される.
     * @param token 更新後のFCMのToken
     */
    override fun onNewToken(token: String) {
        ErrorLogger.log("fcmToken:$token")
        // Each of the three updates is wrapped separately, so one failure does not stop the
        // others; the failures are then collected from the results.
        GlobalScope.launch {
            val throwables = listOf(
                runCatching { fcmTokenDbRepository.updateCurrentToken(token) },
                runCatching { appsFlyerLibWrapper.updatePushToken(token) },
                runCatching { kartePushMessageHandler.onNewToken(token) },
            ).mapNotNull { it.exceptionOrNull() }

            if (throwables.isNotEmpty()) {
                // A single failure is reported as it is. Two or more, for example when both the
                // fcmTokenDbRepository and handler updates fail, are wrapped in one
                // CompositeException so that one report covers them.
                if (throwables.size == 1) {
                    crashReporter.report(throwables.first())
                } else {
                    crashReporter.report(CompositeException(throwables))
                }
            }
        }
    }
}
