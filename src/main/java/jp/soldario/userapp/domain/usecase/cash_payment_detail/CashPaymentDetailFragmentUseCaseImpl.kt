/*
 * Sets cash as the default payment method and reports that choice to analytics, and exposes a flow
 * telling whether the current default is cash. The two methods share no state of their own; they
 * meet only through the default payment stored behind the repository.
 */
package jp.soldario.userapp.domain.usecase.cash_payment_detail

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import jp.soldario.userapp.domain.usecase.cash_payment_detail.CashPaymentDetailFragmentUseCase
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.PaymentMethodValue
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.domain.model.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CashPaymentDetailFragmentUseCaseImpl(
  private val newPaymentRepository: NewPaymentRepository
) : CashPaymentDetailFragmentUseCase {

  override suspend fun selectCashAsDefaultPayment() {
    newPaymentRepository.updatePayment(PaymentMethod.Private.Cash(isDefault = true))

    // analytics
    AnalyticsTracker2.track(
      AnalyticsData(
        AnalyticsEventType.PAYMENT_METHOD_DEFAULT_SETTING,
        mapOf(
          EventParamsKey.VALUE to PaymentMethodValue.CASH
        )
      )
    )
  }

  override fun observeIsDefaultCash(): Flow<Boolean> {
    // A failed result maps to false, because getOrNull yields null and null is not Cash.
    return newPaymentRepository.defaultPaymentFlow().map { result ->
      result.getOrNull() is PaymentMethod.Private.Cash
    }
  }
}
