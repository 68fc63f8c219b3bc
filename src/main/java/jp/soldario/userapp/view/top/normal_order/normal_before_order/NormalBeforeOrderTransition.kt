/*
 * These are the targets the pre-order page can lead to, kept in a sealed interface so that
 * handling them is exhaustive. Departure and Destination carry the place to edit, FareInfo and
 * Payment carry the dispatch mode, and Url carries a string resource id rather than a URL string.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order

import androidx.annotation.StringRes
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace

/**
 * Where the page leads (NormalBeforeOrderEvent.Transition), as NormalBeforeOrderFragment opens it.
 */
sealed interface NormalBeforeOrderTransition {
    data class Departure(val place: DeparturePlace) : NormalBeforeOrderTransition
    data class Destination(val place: DestinationPlace) : NormalBeforeOrderTransition
    object CarTypeSetting : NormalBeforeOrderTransition
    data class FareInfo(val dispatchMode: NormalDispatchMode) : NormalBeforeOrderTransition
    data class Payment(val dispatchMode: NormalDispatchMode) : NormalBeforeOrderTransition
    data class Url(@StringRes val urlRes: Int) : NormalBeforeOrderTransition
}
