/*
 * These are the user actions on the pre-order page, kept in a sealed interface so that a when over
 * them can be exhaustive. Clicks that need no context are singleton objects. Clicks that need
 * context carry the help id, the wrapping car content id or the dispatch mode they refer to.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order

import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode
import jp.soldario.userapp.domain.model.WrappingCarContentId

/**
 * The page's user actions, as NormalBeforeOrderFragmentViewModel queues and handles them.
 */
sealed interface NormalBeforeOrderAction {
    object DepartureClick : NormalBeforeOrderAction
    object DestinationClick : NormalBeforeOrderAction
    object SlideBarButtonClick : NormalBeforeOrderAction
    data class HelpClick(val helpId: Int) : NormalBeforeOrderAction
    object CompleteSlide : NormalBeforeOrderAction
    data class LimitedIconClick(val contentId: WrappingCarContentId) : NormalBeforeOrderAction
    /**
     * The car, fare and payment clicks each carry a dispatch mode, so one action type serves every
     * normal dispatch mode.
     */
    data class CarClick(val dispatchMode: NormalDispatchMode) : NormalBeforeOrderAction
    data class FareClick(val dispatchMode: NormalDispatchMode) : NormalBeforeOrderAction
    data class PaymentClick(val dispatchMode: NormalDispatchMode) : NormalBeforeOrderAction
}
