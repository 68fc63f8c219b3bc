package jp.soldario.userapp.viewmodel.branemex

import jp.soldario.userapp.view.branemex.BraneMexDirections

/**
 * One-off events of the exchange histories page: `DirectionsUiEvent` to an exchange's detail (the
 * fragment hands the directions to the activity as a fragment result).
 */
sealed interface PointExchangeHistoriesUiEvent {
    data class DirectionsUiEvent(val directions: BraneMexDirections) : PointExchangeHistoriesUiEvent
}
