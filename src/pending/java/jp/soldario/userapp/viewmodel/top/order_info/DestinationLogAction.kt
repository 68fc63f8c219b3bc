/*
 * Acts as a no-argument function that holds one order and one spot. Each time it is invoked, it
 * sends two analytics events through AnalyticsTracker2, and only the first of them carries the
 * order number.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import bi.Spot

import jp.soldario.userapp.domain.model.OrderModel as Order

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey

/**
 * Logs the late destination setting for the order, then the destination address.
 */
internal class DestinationLogAction(
    private val order: Order,
    private val route: Spot
) :
    () -> Unit {
    private fun logDestination() {
        AnalyticsTracker2.track(
            AnalyticsData(
                eventType = AnalyticsEventType.LATE_DESTINATION_SETTING,
                eventParams = mapOf(
                    EventParamsKey.VALUE to
                        "",
                    EventParamsKey.ORDER_NO to
                        order.orderNo()
                )
            )
        )
        // The address is the text from toString() on the spot's point address, so this event
        // carries no order number.
        AnalyticsTracker2.track(
            AnalyticsData(
                eventType = AnalyticsEventType.DESTINATION_SETTING,
                eventParams = mapOf(
                    EventParamsKey.DESTINATION_ADDRESS to
                        route.point().address().toString()
                )
            )
        )
    }

    /**
     * Being a () -> Unit lets RouteSaveConsumer pass this object to updateDestination as its
     * action.
     */
    override fun invoke() {
        logDestination()
    }
}
