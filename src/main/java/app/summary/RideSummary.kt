package app.summary

import app.binding.util.ClickAction

/**
 * What a payment-method list's view model hands its "add a payment method" footer: the click that
 * adds a credit card and the click that adds a CAB card.
 */
interface RideSummary {
    val onClickAddNewCreditCard: ClickAction

    val onClickAddNewCABCard: ClickAction
}
