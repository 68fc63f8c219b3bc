/*
 * Turns the payment method detail of an order result into a payment method key and wraps it in a
 * ShowPaymentSetting action. As an RxJava Function, it can serve as the mapping step of a stream.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import entity.PaymentMethodKey
import io.reactivex.rxjava3.functions.Function
import model.BankDetail
import model.BrandCardDetail
import model.EmptyDetail
import model.PaymentMethodDetail
import model.ScottMemberDetail
import jp.soldario.userapp.util.OrderResult

/**
 * Holds no fields, so the one shared instance can be reused by any stream.
 */
object ReserveOrderQuickSetupConfirmViewModelPaymentMethodMapper :
    Function<OrderResult, ReserveOrderQuickSetupConfirmViewModel.ConfirmAction.ShowPaymentSetting> {

    override fun apply(paymentMethod: OrderResult): ReserveOrderQuickSetupConfirmViewModel.ConfirmAction.ShowPaymentSetting {

        val paymentMethodDetail: PaymentMethodDetail? = paymentMethod.paymentMethod

        // The when is exhaustive; a null detail is treated like EmptyDetail and maps to None.
        val key = when (paymentMethodDetail) {
            is ScottMemberDetail -> PaymentMethodKey.ScottMember(paymentMethodDetail.detail.memberId)
            is BankDetail -> PaymentMethodKey.Bank(paymentMethodDetail.detail.bankCode)
            null,
            is EmptyDetail -> PaymentMethodKey.None
            is BrandCardDetail -> PaymentMethodKey.Brand(paymentMethodDetail.detail.brandCode)
        }

        // Only the member id, bank code or brand code is taken from the detail. No other part of
        // the order result reaches the action.
        return ReserveOrderQuickSetupConfirmViewModel.ConfirmAction.ShowPaymentSetting(key)
    }
}
