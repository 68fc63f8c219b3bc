package jp.soldario.userapp.viewmodel.branemex

import jp.soldario.userapp.view.branemex.BraneMexDirections

/**
 * One-off events of the prize exchange page: `Directions` to where the page goes next (after a
 * successful exchange, the page the exchange redirects to).
 */
sealed interface PointExchangePrizeUiEvent {
    data class Directions(val directions: BraneMexDirections.PointExchangePrize) : PointExchangePrizeUiEvent
}
