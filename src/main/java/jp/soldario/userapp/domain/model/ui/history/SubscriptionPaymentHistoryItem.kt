/*
 * Wraps one SubscriptionPayment for a payment history list row and derives its date, status icon
 * and amount each time a property is read. Unlike the detail wrapper, it is not Parcelable, and it
 * picks its icon from the result rather than the payment type.
 */
package jp.soldario.userapp.domain.model.ui.history

import jp.soldario.userapp.R

import jp.soldario.userapp.domain.model.SubscriptionPayment
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.Text

import org.threeten.bp.format.DateTimeFormatter

data class SubscriptionPaymentHistoryItem(val payment: SubscriptionPayment) {
    val dateText: Text
        get() {
            return Text.factory.fromFormatted(payment.dateTime) { resources, date ->
                val format = resources.getString(R.string.dateTimeSpecificFormat)
                date.format(DateTimeFormatter.ofPattern(format))
            }
        }

    val paymentIcon: ImageSource
        get() = when (payment.resultType) {
            // Successes and both failure kinds get status icons; NOT_PAY and UNKNOWN show none,
            // although the detail view counts UNKNOWN as a failure.
            SubscriptionPaymentResultType.SUCCESS -> ImageSource.Res(R.drawable.icon_success)
            SubscriptionPaymentResultType.SYSTEM_FAILURE,
            SubscriptionPaymentResultType.USER_FAILURE -> ImageSource.Res(R.drawable.icon_error)
            SubscriptionPaymentResultType.NOT_PAY, SubscriptionPaymentResultType.UNKNOWN -> ImageSource.NoImage
        }

    val amountText: Text
        get() = when (payment.resultType) {
            // Same rule as the detail view: only SUCCESS shows the fee, and every other result
            // reads ￥0.
            SubscriptionPaymentResultType.SUCCESS -> Text.factory.fromString("￥${payment.fee}")
            SubscriptionPaymentResultType.SYSTEM_FAILURE,
            SubscriptionPaymentResultType.USER_FAILURE,
            SubscriptionPaymentResultType.NOT_PAY,
            SubscriptionPaymentResultType.UNKNOWN -> Text.factory.fromString("￥0")
        }
}
