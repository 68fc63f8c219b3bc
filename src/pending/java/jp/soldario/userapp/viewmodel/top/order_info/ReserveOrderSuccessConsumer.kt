package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.functions.Consumer
import order.ui.CarInfo
import app.event.AnalyticsEvent
import lf.AnalyticsEventName
import lf.AnalyticsParam
import nf.AnalyticsResult
import of.KarteEvent

internal class ReserveOrderSuccessConsumer(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Consumer<CarInfo> {

    /**
     * Records the created order to two sinks; both use order.id.
     */
    override fun accept(order: CarInfo) {
        model.analyticsEventProvider.record(
            AnalyticsEvent(
                AnalyticsEventName.QUICK_RESERVE_CREATE_RESERVE,
                mutableMapOf(
                    AnalyticsParam.RESULT to AnalyticsResult.success(),
                    AnalyticsParam.VALUE to order.id
                )
            )
        )
        // Karte also receives the order number next to its id.
        model.karteEventRecorder.record(KarteEvent.ReserveOrderCreated(order.id, order.number))
    }
}
