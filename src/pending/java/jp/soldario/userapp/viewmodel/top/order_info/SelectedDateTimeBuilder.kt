/*
 * Turns a place-and-date pair, a slot lookup result and a slot setting into a Selected action with
 * an area and a time.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import area.Area
import domain.SlotLookup
import io.reactivex.functions.Function
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupTopViewModel.UiActions
import jp.soldario.userapp.util.OrderResult
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

internal object SelectedDateTimeBuilder
    : Function<Triple<Pair<OrderResult, ZonedDateTime?>, OrderResult, Int>, UiActions> {

    override fun apply(t: Triple<Pair<OrderResult, ZonedDateTime?>, OrderResult, Int>): UiActions = t.build()

    private fun Triple<Pair<OrderResult, ZonedDateTime?>, OrderResult, Int>.build(): UiActions {
        val (placeWithDate, slotLookup, slotSetting) = this
        val (place, selectedDateTime) = placeWithDate
        // A null value passes this cast as a null area, but a value of any other type throws
        // ClassCastException.
        val area = place.value as Area?
        // Without a chosen time, use the looked-up departure time in JST, else the current time
        val dateTime = selectedDateTime ?: if (slotLookup.isSuccess())
                    (slotLookup.value as SlotLookup).departureTimeService.resolve(slotSetting).localDateTime
                            .atZone(ZoneId.of("+09:00"))
                else ZonedDateTime.now()
        return UiActions.Selected(area, dateTime)
    }
}
