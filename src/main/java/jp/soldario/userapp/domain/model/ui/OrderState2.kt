/*
 * Pairs an order with its no-show status and derives the order type, a display label and a cash
 * no-show flag from it. Normal also carries payment method, cancel fee and collection status,
 * which choose among its no-show labels. Reserve only tells no-show from regular. Each label is
 * computed once in the constructor.
 */
package jp.soldario.userapp.domain.model.ui

import app.di2.ResourceIds
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import jp.soldario.userapp.state.OrderType

sealed class OrderState2 {
    abstract val order: OrderModel
    abstract val label: Text
    val orderType: OrderType
        get() = when (this) {
            is Normal -> OrderType.NORMAL
            is Reserve -> OrderType.RESERVATION
        }


    /**
     * Uses the same three conditions that pick the cash-fee label in Normal, so it is true exactly
     * when that label is shown.
     */
    val isCashNoShow: Boolean
        get() = when (this) {
            is Normal -> isNoShow && isCancelFeeCollect == true && actualPaymentMethod == OrderPaymentType.CASH
            is Reserve -> false
        }

    abstract val isNoShow: Boolean


    data class Normal(
        override val order: OrderModel,
        override val isNoShow: Boolean,
        val actualPaymentMethod: OrderPaymentType?,
        val cancelFee: Int?,
        val isCancelFeeCollect: Boolean?
    ) : OrderState2() {
        /**
         * Because this runs at construction, an invalid combination throws as soon as a Normal is
         * created, not when label is read.
         */
        override val label: Text = if(isNoShow) {
            if (isCancelFeeCollect == true) {
                when (actualPaymentMethod) {
                    OrderPaymentType.CASH -> {
                        // cancelFee must be non-null on this path; checkNotNull throws
                        // IllegalStateException otherwise.
                        Text.formatResource(
                            resId = ResourceIds.order_label_no_show_cash_fee,
                            Currency(checkNotNull(cancelFee)).toString()
                        )
                    }
                    OrderPaymentType.CREDIT_CARD, OrderPaymentType.APPLE_PAY, OrderPaymentType.CAB_CARD, OrderPaymentType.BILLING-> {
                        Text.fromResource(
                            ResourceIds.order_label_no_show_paid_fee
                        )
                    }
                    // A collected fee with a null method or one of these three types throws
                    // IllegalStateException, so callers must not build that combination.
                    null, OrderPaymentType.EITHER,OrderPaymentType.RINGO_PASS, OrderPaymentType.QR -> error("Must not be reached here.")
                }
            } else {
                // Reached when isCancelFeeCollect is false or null.
                Text.fromResource(ResourceIds.order_label_no_show)
            }
        } else {
            Text.fromResource(ResourceIds.order_label_normal)
        }
    }

    data class Reserve(
        override val order: OrderModel,
        override val isNoShow: Boolean
    ) : OrderState2() {

        /**
         * Reserve has no payment fields, so its no-show label never includes a fee.
         */
        override val label: Text = if(isNoShow) {
            Text.fromResource(
                ResourceIds.order_label_reservation_no_show
            )
        } else {
            Text.fromResource(
                ResourceIds.order_label_reservation
            )
        }
    }
}
