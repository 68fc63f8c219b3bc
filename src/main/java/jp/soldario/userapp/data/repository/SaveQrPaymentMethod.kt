/*
 * Adds a QR payment method to its database repository, returning null when none is given.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.PaymentMethod

/**
 * QR決済の保存
 */
internal suspend fun LaunchTaskRepositoryImpl.saveQrPaymentMethod(
    paymentMethod: PaymentMethod?
): Unit? = when (paymentMethod) {
    null -> null
    else -> appliedQrPaymentMethodDbRepository
        .addPaymentMethod(paymentMethod)
}
