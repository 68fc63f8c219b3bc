package jp.soldario.userapp.viewmodel.top.order_info

import bi.Spot

import jh.Order

import app.event.AnalyticsEvent
import lf.Analytics
import lf.AnalyticsEventName
import lf.AnalyticsParam

/**
 * Logs the late destination setting for the order, then the destination address.
 */
internal class DestinationLogAction(
    private val order: Order,
    private val route: Spot
) :
    () -> Unit {
    private fun logDestination() {
        Analytics.log(
            AnalyticsEvent(
                event = AnalyticsEventName.LATE_DESTINATION_SETTING,
                params = mapOf(
                    AnalyticsParam.VALUE to
                        "",
                    AnalyticsParam.ORDER_NO to
                        order.orderNo()
                )
            )
        )
        Analytics.log(
            AnalyticsEvent(
                event = AnalyticsEventName.DESTINATION_SETTING,
                params = mapOf(
                    AnalyticsParam.DESTINATION_ADDRESS to
                        route.point().address().toString()
                )
            )
        )
    }

    override fun invoke() {
        logDestination()
    }
}
