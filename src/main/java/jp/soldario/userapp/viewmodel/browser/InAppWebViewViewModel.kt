/*
 * Sends one analytics event when a link inside the in-app web view is clicked, with the link's
 * full string form as the event value.
 */
package jp.soldario.userapp.viewmodel.browser

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import android.net.Uri
import base.BaseViewModel
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey

class InAppWebViewViewModel(
    private val analyticsEventProvider: AnalyticsTracker2,
) : BaseViewModel() {

    /**
     * Only records the click; this method does not open the URL.
     */
    fun trackExternalLinkClick(url: Uri) {
        analyticsEventProvider.track(
            AnalyticsData(
                eventType = AnalyticsEventType.CLICK_WEB_VIEW_EXTERNAL_LINK,
                eventParams = mapOf(
                    EventParamsKey.VALUE to url.toString()
                )
            )
        )
    }
}
