package jp.soldario.userapp.view.branemex

/**
 * One-off events of the points programme's screen: the FAQ menu item and the toolbar's
 * navigation button.
 */
sealed interface BraneMexEvent {
    object ShowFaq : BraneMexEvent

    object NavigateUp : BraneMexEvent
}
