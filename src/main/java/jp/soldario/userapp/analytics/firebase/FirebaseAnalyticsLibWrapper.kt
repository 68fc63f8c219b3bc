/*
 * Sends analytics events and the user ID to Firebase Analytics through the AnalyticsClient
 * interface. The FirebaseAnalytics instance is fetched lazily, on the first sendEvent or setUserId
 * call, so constructing the wrapper does no Firebase work. sendEvent copies the event's parameters
 * into a Bundle as strings and logs it under the event type's eventName.
 */
package jp.soldario.userapp.analytics.firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import logging.ErrorLogger
import analytics.AnalyticsClient
import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsClientType
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey

class FirebaseAnalyticsLibWrapper(context: Context) : AnalyticsClient {
    /**
     * Initialised on first read of firebaseAnalytics. After that, every call reuses the same
     * instance.
     */
    private val analytics: Lazy<FirebaseAnalytics> = lazy {
        FirebaseAnalytics.getInstance(context.applicationContext)
    }
    override fun getClientType(): AnalyticsClientType = AnalyticsClientType.Firebase

    override fun sendEvent(analyticsData: AnalyticsData) {
        ErrorLogger.logger.e("pushAnalyticsEvent analyticsData:$analyticsData")

        val type: AnalyticsEventType = analyticsData.eventType
        val eventParams = analyticsData.eventParams

        val bundle = Bundle()
        // Keys may be an EventParamsKey, whose value becomes the Bundle key, or a plain String.
        // Entries with any other key type, a null key or a null value are dropped without notice.
        // Values go through toString, so an enum without an override sends its entry name.
        eventParams.forEach {
            val key = it.key
            if (key != null) {
                if (key is EventParamsKey && it.value != null) {
                    bundle.putString(key.value, it.value.toString())
                } else if (key is String && it.value != null) {
                    bundle.putString(key, it.value.toString())
                }
            }
        }

        firebaseAnalytics.logEvent(type.eventName, bundle)
    }

    override fun setUserId(customerUserId: String) {
        ErrorLogger.logger.e("setCustomerUserId id:$customerUserId")
        firebaseAnalytics.setUserId(customerUserId)
    }

    private val firebaseAnalytics: FirebaseAnalytics
        get() = analytics.value
}
