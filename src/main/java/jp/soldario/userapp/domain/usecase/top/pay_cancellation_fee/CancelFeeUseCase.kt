/*
 * A caller can watch the current payment method, which may be null, test it with
 * isPaymentMethodValid, authorize it, and pay an order's fee amount with it.
 */
package jp.soldario.userapp.domain.usecase.top.pay_cancellation_fee

import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.PaymentMethod
import kotlinx.coroutines.flow.Flow

interface CancelFeeUseCase {
    fun observePaymentMethod(): Flow<PaymentMethod?>

    suspend fun paymentCancelFee(no: OrderNo, amount: Int, paymentMethod: PaymentMethod)

    fun isPaymentMethodValid(paymentMethod: PaymentMethod?): Boolean

    suspend fun authorizePaymentMethod(paymentMethod: PaymentMethod)
}
