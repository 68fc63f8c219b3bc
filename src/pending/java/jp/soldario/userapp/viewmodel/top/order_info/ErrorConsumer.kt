/*
 * Reports a failed slot check to analytics. As an RxJava error Consumer it receives the Throwable,
 * and for an ApiException it sends a QUICK_RESERVE_CHECK_SLOT event built from the order's place,
 * date time and quick flag, with the exception code as the result. It reads the order state and
 * the view model's analytics provider when the error arrives, not when the consumer is built.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import api.ApiException
import domain.OrderInfoState
import app.karte.DateFormatter
import io.reactivex.functions.Consumer
import status.ResultStatus

internal class ErrorConsumer(
        private val orderInfo: OrderInfoState,
        private val model: ReserveOrderQuickSetupTopViewModel
) : Consumer<Throwable> {

    override fun accept(t: Throwable) = t.handleError()

    private fun Throwable.handleError() {
        // Only ApiException is logged, with its code; any other error is ignored here and needs
        // handling elsewhere.
        if (this is ApiException) {
            // Like the success path, this throws if details or dateTime are null.
            val place = checkNotNull(orderInfo.details)
            // The parameters match those SlotsConsumer sends on success, so the two events differ
            // only in RESULT.
            model.analyticsEventProvider.track(AnalyticsData(
                    AnalyticsEventType.QUICK_RESERVE_CHECK_SLOT,
                    mapOf(EventParamsKey.LAT to place.place.location.latitude.toString(),
                            EventParamsKey.LON to place.place.location.longitude.toString(),
                            EventParamsKey.ADDRESS to place.place.address.value.toString(),
                            EventParamsKey.DATETIME to DateFormatter.format(checkNotNull(orderInfo.dateTime)),
                            EventParamsKey.IS_QUICK_DATETIME to orderInfo.isQuickDateTime,
                            EventParamsKey.RESULT to ResultStatus.error(this.code))
            ))
        }
    }
}
