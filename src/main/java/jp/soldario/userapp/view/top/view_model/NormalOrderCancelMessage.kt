/*
 * Builds the cancel message, notice and payment-button flag for a normal order from its payment
 * type, fee and whether a fee applies.
 */
package jp.soldario.userapp.view.top.view_model

import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import app.di2.ResourceIds

data class NormalOrderCancelMessage(
    val message: Text,
    val notice: Text,
    val shouldShowPaymentButton: Boolean
) {
    /**
     * Null isCancellationFeeNeeded counts as false through == true, and a null paymentType never
     * equals CASH, so missing data falls to the no-fee or non-cash texts.
     */
    constructor(
        paymentType: OrderPaymentType?,
        cancellationFee: Int?,
        isCancellationFeeNeeded: Boolean?
    ) : this(
        message = when (isCancellationFeeNeeded == true) {
            true -> when (paymentType == OrderPaymentType.CASH) {
                // Only this branch reads cancellationFee, formatting it into the cash fee message.
                true -> Text.formatted(cancellationFee) { res, fee ->
                    res.getString(ResourceIds.cashCancelFeeMessage, fee.toString())
                }

                false -> Text.fromResource(ResourceIds.cancelFeeMessage)
            }

            false -> Text.fromResource(ResourceIds.cancelMessage)
        },
        notice = when (isCancellationFeeNeeded == true && paymentType == OrderPaymentType.CASH) {
            // Notice and button share one condition: a non-cash fee still gets the plain cancel
            // notice and no payment button.
            true -> Text.fromResource(ResourceIds.cashCancelFeeNotice)
            false -> Text.fromResource(ResourceIds.cancelNotice)
        },
        shouldShowPaymentButton =
            isCancellationFeeNeeded == true && paymentType == OrderPaymentType.CASH
    )
}
