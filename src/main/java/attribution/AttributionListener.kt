/*
 * Singleton AppsFlyer conversion listener whose four callbacks only write the received attribution
 * or conversion data, or the error text, to ErrorLogger at error level; it keeps no state.
 */
package attribution

import logging.ErrorLogger
import com.appsflyer.AppsFlyerConversionListener

class AttributionListener private constructor(): AppsFlyerConversionListener {
    companion object {
        /**
         * Created eagerly when the companion loads; with the private constructor, getInstance is
         * the only way to obtain it.
         */
        private val INSTANCE: AttributionListener = AttributionListener()
        @JvmStatic
        fun getInstance():AttributionListener {
            return INSTANCE
        }
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        ErrorLogger.logger.e("onAppOpenAttribution conversionData: $data")
    }

    override fun onAttributionFailure(error: String?) {
        ErrorLogger.logger.e("error onAttributionFailure : $error")
    }

    override fun onConversionDataFail(error: String?) {
        ErrorLogger.logger.e("onConversionDataFail errorMessage: $error")
    }

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        ErrorLogger.logger.e("onConversionDataSuccess conversionData: $data")
    }
}
