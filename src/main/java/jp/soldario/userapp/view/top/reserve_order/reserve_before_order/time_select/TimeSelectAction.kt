package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select

import timeslot.ReserveOrderTimeSelectSlotItem

/**
 * The time-select page's clicks, handed through one flow so each is handled in order.
 */
sealed class TimeSelectAction {
    object DeparturePlaceClicked : TimeSelectAction()
    object NextClicked : TimeSelectAction()
    object ReselectSlotClicked : TimeSelectAction()
    data class TimeSlotSelected(val timeSelectSlotItem: ReserveOrderTimeSelectSlotItem) : TimeSelectAction()
    /** helpState: the string resource of the help page's URL. */
    data class HelpIconClicked(val helpState: Int) : TimeSelectAction()
}
