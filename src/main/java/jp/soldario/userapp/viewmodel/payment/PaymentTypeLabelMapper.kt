/*
 * Maps a payment type to its title text. Cash and CAB card share one title, credit card and
 * billing share another, and any other type throws IllegalArgumentException.
 */
package jp.soldario.userapp.viewmodel.payment

import app.di2.ResourceIds
import jp.soldario.userapp.domain.model.PaymentType
import jp.soldario.userapp.domain.model.ui.Text

object PaymentTypeLabelMapper {
    fun toLabel(paymentType: PaymentType): Text = when (paymentType) {
        PaymentType.CASH,
        PaymentType.CAB_CARD -> Text.plus(ResourceIds.cashOrCabCardTitle)
        PaymentType.CREDIT_CARD,
        PaymentType.BILLING -> Text.plus(ResourceIds.cardOrBillingTitle)
        else -> throw IllegalArgumentException("Unexpected PaymentType ($paymentType) is given.")
    }
}
