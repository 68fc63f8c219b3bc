package jp.soldario.userapp.viewmodel.branemex

/**
 * One-off requests from the points programme's web-view page to its fragment.
 */
sealed interface BraneMexWebViewEvent {
    object StoreReviewRequest : BraneMexWebViewEvent
}
