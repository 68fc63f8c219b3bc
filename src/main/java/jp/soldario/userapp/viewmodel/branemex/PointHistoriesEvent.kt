package jp.soldario.userapp.viewmodel.branemex

import jp.soldario.userapp.view.branemex.BraneMexDirections

/**
 * One-off events of the point histories page: `Navigate` to a month's detail (the view model's name; the
 * fragment hands the directions to the activity as a fragment result).
 */
sealed interface PointHistoriesEvent {
    data class Navigate(val directions: BraneMexDirections) : PointHistoriesEvent
}
