/*
 * Wraps a time in a SelectedDateTime whose flag depends on the index fixed when the factory is
 * created.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupTopViewModel.SelectedDateTime
import org.threeten.bp.ZonedDateTime

internal class SelectedDateTimeFactory(private val index: Int) : (ZonedDateTime) -> SelectedDateTime {

    override operator fun invoke(p1: ZonedDateTime): SelectedDateTime = p1.toFilterResult()

    /**
     * The range is inclusive: indexes 0 through 4 give true, while -1 or 5 give false.
     */
    private fun ZonedDateTime.toFilterResult() = SelectedDateTime(this, index in 0..4)
}
