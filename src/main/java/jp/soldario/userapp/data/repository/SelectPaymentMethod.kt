/*
 * Runs the auto-reserve coupon step on the given payment method, then selects its result in the
 * reserve payment repository.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.PaymentMethod

/**
 * 選択済みの支払い機能を選択
 */
internal suspend fun LaunchTaskRepositoryImpl.selectPaymentMethod(paymentMethod: PaymentMethod?): Unit? =
    paymentMethod?.let {
        // A null from this step ends the chain, so nothing is selected and null is returned.
        addAutoReserveAppliedCoupon(it)
            ?.let { p ->
                reservePaymentRepository
                    .selectPaymentMethod(p)
            }
    }
