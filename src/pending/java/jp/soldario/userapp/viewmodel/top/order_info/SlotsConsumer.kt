/*
 * Reports a finished slot check to analytics. As an RxJava Consumer of the SlotList, it sends a
 * QUICK_RESERVE_CHECK_SLOT event with the order's place coordinates, address, formatted date time
 * and quick flag, read when the list arrives.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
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
        // RESULT looks only at the first slot. It is found when the list is non-empty and that
        // slot's availableCount is above zero, so a first count of 0 gives notFound even if later
        // slots have room.
        model.analyticsEventProvider.track(AnalyticsData(
                AnalyticsEventType.QUICK_RESERVE_CHECK_SLOT,
                mapOf(EventParamsKey.LAT to place.place.location.latitude.toString(),
                        EventParamsKey.LON to place.place.location.longitude.toString(),
                        EventParamsKey.ADDRESS to place.place.address.value.toString(),
                        EventParamsKey.DATETIME to DateFormatter.format(checkNotNull(orderInfo.dateTime)),
                        EventParamsKey.IS_QUICK_DATETIME to orderInfo.isQuickDateTime,
                        EventParamsKey.RESULT to if (!isEmpty() && this.first().availableCount > 0) ResultStatus.found() else ResultStatus.notFound())
        ))
    }
}
