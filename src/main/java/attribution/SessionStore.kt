package attribution

import analytics.AnalyticsClient
import analytics.AnalyticsData
import android.content.Context
import com.appsflyer.AppsFlyerLib
import jp.soldario.userapp.analytics.AnalyticsClientType
import jp.soldario.userapp.analytics.EventParamsKey

/**
 * Adapts AnalyticsData to AppsFlyer in-app events; the analytics dispatcher's AppsFlyer client.
 */
class SessionStore(context: Context) : AnalyticsClient {

    private val context: Context = context.applicationContext

    override fun getClientType(): AnalyticsClientType = AnalyticsClientType.AppsFlyer

    override fun sendEvent(data: AnalyticsData) {
        // Keys are sent as their text; entries with a null key or value are left out.
        val values = HashMap<String, Any>()
        data.eventParams.forEach { (key, value) ->
            if (value != null) {
                when (key) {
                    is EventParamsKey -> values[key.value] = value
                    is String -> values[key] = value
                }
            }
        }
        AppsFlyerLib.getInstance().logEvent(context, data.eventType.eventName, values)
    }

    override fun setUserId(userId: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }

    /**
     * Starts the SDK with the app's conversion listener.
     */
    fun start() {
        AppsFlyerLib.getInstance().registerConversionListener(context, AttributionListener.getInstance())
        AppsFlyerLib.getInstance().start(context)
    }

    fun updatePushToken(token: String) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
    }
}
