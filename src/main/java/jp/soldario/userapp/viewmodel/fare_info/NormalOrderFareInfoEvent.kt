package jp.soldario.userapp.viewmodel.fare_info

/**
 * The events of the normal order's fare screen (`NormalOrderFareInfoActivityViewModel.uiEvents`).
 */
sealed interface NormalOrderFareInfoEvent {
    data class OpenFaq(val category: FaqCategory) : NormalOrderFareInfoEvent
    object Dismiss : NormalOrderFareInfoEvent
    object Close : NormalOrderFareInfoEvent
    object AgreePredetermined : NormalOrderFareInfoEvent
    object ShowRouteDetail : NormalOrderFareInfoEvent
}
