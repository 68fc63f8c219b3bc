/*
 * Pairs an analytics event type with its optional parameters, which default to an empty map.
 */
package analytics

import jp.soldario.userapp.analytics.AnalyticsEventType

data class AnalyticsData(
    val eventType: AnalyticsEventType,
    val eventParams: Map<*, Any?> = emptyMap<Any?, Any?>()
)
