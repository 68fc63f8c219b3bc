/*
 * Sets cash as the default payment and streams whether it is.
 */
package jp.soldario.userapp.domain.usecase.cash_payment_detail

import kotlinx.coroutines.flow.Flow

interface CashPaymentDetailFragmentUseCase {
    suspend fun selectCashAsDefaultPayment()

    fun observeIsDefaultCash(): Flow<Boolean>
}
