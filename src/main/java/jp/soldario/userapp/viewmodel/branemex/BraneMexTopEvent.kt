package jp.soldario.userapp.viewmodel.branemex

import jp.soldario.userapp.view.branemex.BraneMexDirections

/**
 * One-off events of the points programme's top page: `None` when the header card has no
 * registered card (the page opens the profile), `Navigate` to one of the top page's destinations.
 */
sealed interface BraneMexTopEvent {
    object None : BraneMexTopEvent

    data class Navigate(val directions: BraneMexDirections.Top) : BraneMexTopEvent
}
