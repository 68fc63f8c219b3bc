package action

/**
 * What the normal order's fare screen hands its view model (`executeUiAction`): the three fare
 * types, the three FAQ rows, and leaving the screen.
 */
sealed interface UiAction {
    object SelectMeter : UiAction
    object SelectPredetermined : UiAction
    object SelectAuto : UiAction
    object Dismiss : UiAction
    object OpenPickUpFeeFaq : UiAction
    object OpenTollRoadFaq : UiAction
    object OpenOtherDiscountFaq : UiAction
    object Close : UiAction
}
