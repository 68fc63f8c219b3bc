/*
 * Runs on each created reservation. It first tracks a QUICK_RESERVE_CREATE_RESERVE analytics event
 * whose parameters are a success result and the order id. It then records a ReserveOrderCreated
 * event with the order's id and number.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.functions.Consumer
import order.ui.CarInfo
import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import nf.AnalyticsResult
import of.KarteEvent

internal class ReserveOrderSuccessConsumer(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Consumer<CarInfo> {

    override fun accept(order: CarInfo) {
        model.analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.QUICK_RESERVE_CREATE_RESERVE,
                mutableMapOf(
                    EventParamsKey.RESULT to AnalyticsResult.success(),
                    EventParamsKey.VALUE to order.id
                )
            )
        )
        model.karteEventRecorder.record(KarteEvent.ReserveOrderCreated(order.id, order.number))
    }
}
