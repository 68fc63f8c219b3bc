/*
 * Caches the premium payment method unless none is given or the currently selected method is cash.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.PaymentMethod

/**
 * 予約用支払い種別の保存
 */
internal suspend fun LaunchTaskRepositoryImpl.savePremiumPaymentMethod(
    paymentMethod: PaymentMethod?,
    selectedPaymentMethod: PaymentMethod?
): Unit? = when {
    // Null means no method was passed, distinct from the cash skip, which returns Unit without
    // caching.
    paymentMethod == null -> null
    // 選択中の支払いが現金の場合は保存しない
    selectedPaymentMethod is PaymentMethod.Private.Cash -> Unit
    else -> appliedPremiumPaymentMethodDbRepository
        .cachePaymentMethod(paymentMethod)
}
