package jp.soldario.userapp.viewmodel.top.order_info

import app.event.AnalyticsEvent
import analytics.AnalyticsEventName
import analytics.AnalyticsParam
import domain.OrderInfoState
import domain.SlotList
import app.karte.DateFormatter
import io.reactivex.functions.Consumer
import status.ResultStatus

internal class SlotsConsumer(
        private val orderInfo: OrderInfoState,
        private val model: ReserveOrderQuickSetupTopViewModel
) : Consumer<SlotList> {

    override fun accept(t: SlotList) = t.handleSlots()

    private fun SlotList.handleSlots() {
        // Throws IllegalStateException if details or dateTime are null, so this must only run once
        // both are set.
        val place = checkNotNull(orderInfo.details)
        model.analyticsEventProvider.track(AnalyticsEvent(
                AnalyticsEventName.QUICK_RESERVE_CHECK_SLOT,
                mapOf(AnalyticsParam.LAT to place.place.location.latitude.toString(),
                        AnalyticsParam.LON to place.place.location.longitude.toString(),
                        AnalyticsParam.ADDRESS to place.place.address.value.toString(),
                        AnalyticsParam.DATETIME to DateFormatter.format(checkNotNull(orderInfo.dateTime)),
                        AnalyticsParam.IS_QUICK_DATETIME to orderInfo.isQuickDateTime,
                        AnalyticsParam.RESULT to if (!isEmpty() && this.first().availableCount > 0) ResultStatus.found() else ResultStatus.notFound())
        ))
    }
}
