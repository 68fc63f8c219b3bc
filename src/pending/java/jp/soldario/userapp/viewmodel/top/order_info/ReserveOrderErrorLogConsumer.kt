package jp.soldario.userapp.viewmodel.top.order_info

import eh.CreateOrderException
import io.reactivex.functions.Consumer
import app.event.AnalyticsEvent
import lf.AnalyticsEventName
import lf.AnalyticsParam
import nf.AnalyticsResult

internal class ReserveOrderErrorLogConsumer(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // Only CreateOrderException carries a code to log, so other errors record no analytics
        // event.
        if (e is CreateOrderException) {
            model.analyticsEventProvider.record(
                AnalyticsEvent(
                    AnalyticsEventName.QUICK_RESERVE_CREATE_RESERVE,
                    mapOf(
                        AnalyticsParam.RESULT to AnalyticsResult.failure(e.code)
                    )
                )
            )
        }
    }
}
