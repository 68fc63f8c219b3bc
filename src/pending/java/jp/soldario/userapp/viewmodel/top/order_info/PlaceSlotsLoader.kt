/*
 * Attaches the slot setting, read through the view model's appConfigRepository, to two earlier
 * results. The call suspends until the setting is returned.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.util.OrderResult
import org.threeten.bp.ZonedDateTime

internal class PlaceSlotsLoader(
        private val pair: Pair<OrderResult, ZonedDateTime?>,
        private val place: OrderResult,
        private val model: ReserveOrderQuickSetupTopViewModel
) {

    /**
     * The Triple's shape matches what SelectedDateTimeBuilder consumes, and that builder reads the
     * middle element as a slot lookup result.
     */
    suspend operator fun invoke(): Triple<Pair<OrderResult, ZonedDateTime?>, OrderResult, Int> {
        return Triple(pair, place, model.appConfigRepository.getSlotSettings())
    }
}
