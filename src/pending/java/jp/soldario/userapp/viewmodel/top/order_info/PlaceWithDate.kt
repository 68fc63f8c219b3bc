/*
 * Pairs each incoming OrderResult with the date-time that orderInfo holds when apply runs.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import domain.OrderInfoState
import io.reactivex.functions.Function
import jp.soldario.userapp.util.OrderResult
import org.threeten.bp.ZonedDateTime

internal class PlaceWithDate(
        private val orderInfo: OrderInfoState
) : Function<OrderResult, Pair<OrderResult, ZonedDateTime?>> {

    /**
     * The second element is null when no time is set, and SelectedDateTimeBuilder then picks a
     * fallback time.
     */
    override fun apply(t: OrderResult): Pair<OrderResult, ZonedDateTime?> = t to orderInfo.dateTime
}
