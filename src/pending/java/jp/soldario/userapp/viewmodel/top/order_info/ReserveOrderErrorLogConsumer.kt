/*
 * Logs failed order creation to analytics. When the error is a CreateOrderException, one
 * QUICK_RESERVE_CREATE_RESERVE event goes to the model's analyticsEventProvider.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import eh.CreateOrderException
import io.reactivex.functions.Consumer
import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import nf.AnalyticsResult

internal class ReserveOrderErrorLogConsumer(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Consumer<Throwable> {

    /**
     * Only records the error and does not handle it otherwise.
     */
    override fun accept(e: Throwable) {
        // Only CreateOrderException carries a code to log, so other errors record no analytics
        // event.
        if (e is CreateOrderException) {
            // RESULT is AnalyticsResult.failure built from e.code. ReserveOrderSuccessConsumer
            // tracks this same event type with AnalyticsResult.success() plus the order id.
            model.analyticsEventProvider.track(
                AnalyticsData(
                    AnalyticsEventType.QUICK_RESERVE_CREATE_RESERVE,
                    mapOf(
                        EventParamsKey.RESULT to AnalyticsResult.failure(e.code)
                    )
                )
            )
        }
    }
}
