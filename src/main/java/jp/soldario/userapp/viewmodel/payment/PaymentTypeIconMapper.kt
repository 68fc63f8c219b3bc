/*
 * Maps a payment type to its icon color resource. Cash and CAB card share one color, credit card
 * and billing share another, and any other type throws IllegalArgumentException.
 */
package jp.soldario.userapp.viewmodel.payment

import app.di2.ColorIds
import jp.soldario.userapp.domain.model.PaymentType
import jp.soldario.userapp.domain.model.ui.TextColor

object PaymentTypeIconMapper {
    fun toIcon(paymentType: PaymentType): TextColor.ColorResource = when (paymentType) {
        PaymentType.CASH,
        PaymentType.CAB_CARD -> TextColor.ColorResource(ColorIds.cashOrCabCardColor)
        PaymentType.CREDIT_CARD,
        PaymentType.BILLING -> TextColor.ColorResource(ColorIds.cardOrBillingColor)
        else -> throw IllegalArgumentException("Unexpected PaymentType ($paymentType) is given.")
    }
}
