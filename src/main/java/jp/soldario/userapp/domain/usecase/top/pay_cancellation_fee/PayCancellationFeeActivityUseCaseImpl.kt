/*
 * Chooses, pays with and checks the payment method used to settle a cancellation fee.
 * observePaymentMethod maps each stored choice to a usable method, swapping anything
 * isPaymentMethodValid rejects for a saved card or billing method. paymentCancelFee sends the
 * charge and only then stores the method, so the stored choice changes only after the API call
 * returns. authorizePaymentMethod makes a repository call and, on a system API failure, records an
 * error event for card or billing types before rethrowing.
 */
package jp.soldario.userapp.domain.usecase.top.pay_cancellation_fee

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import api2.OrderPaymentApi
import app.datasource.AppliedCancelFeePaymentMethodDbRepository
import app.datasource.BusinessPaymentMethodDbRepository
import app.datasource.PaymentMethodRepository as PaymentMethodDbRepository
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.AuthBillingErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthBillingErrorValue
import jp.soldario.userapp.analytics.firebase.AuthCABCardErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthCABCardErrorValue
import jp.soldario.userapp.analytics.firebase.AuthCreditCardErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthCreditCardErrorValue
import jp.soldario.userapp.data.repository.OrderHistoryRepository
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import jp.soldario.userapp.domain.usecase.top.pay_cancellation_fee.CancelFeeUseCase

class PayCancellationFeeActivityUseCaseImpl(
    private val paymentMethodDbRepository: PaymentMethodDbRepository,
    private val businessPaymentMethodDbRepository: BusinessPaymentMethodDbRepository,
    private val appliedCancelFeePaymentMethodDbRepository: AppliedCancelFeePaymentMethodDbRepository,
    private val orderRepository: OrderHistoryRepository,
    private val newPaymentRepository: NewPaymentRepository,
    private val paymentCancelFeeApiRepository: OrderPaymentApi,
    private val analyticsEventProvider: AnalyticsTracker2,
) : CancelFeeUseCase {

    /**
     * Each emission from the applied-method store is mapped on its own, so the fallback lists are
     * read again whenever an invalid or null value arrives. Example: a stored Cash method with no
     * saved credit cards yields the last billing entry, or the newest CAB card if there are no
     * billings, or null if all three lists are empty.
     */
    override fun observePaymentMethod(): Flow<PaymentMethod?> {
        return appliedCancelFeePaymentMethodDbRepository.observePaymentMethod().map { paymentMethod ->
            when {
                isPaymentMethodValid(paymentMethod) -> paymentMethod
                else -> {
                    // Fall back to the newest credit card, then a billing method, then the newest CAB card
                    paymentMethodDbRepository.getCreditCards().maxByOrNull { it.updateDate }
                        ?: businessPaymentMethodDbRepository.getBillings().lastOrNull()
                        ?: paymentMethodDbRepository.getCABCards().maxByOrNull { it.updateDate }
                }
            }
        }
    }

    /**
     * The API call comes first; if it throws, savePaymentMethod is skipped and the previously
     * applied method stays in the store.
     */
    override suspend fun paymentCancelFee(no: OrderNo, amount: Int, paymentMethod: PaymentMethod) {
        paymentCancelFeeApiRepository.changePaymentMethod(no, amount, paymentMethod)
        appliedCancelFeePaymentMethodDbRepository.savePaymentMethod(paymentMethod)
    }

    /**
     * The when has no else branch, so it must cover every PaymentMethod subtype plus null; a new
     * subtype fails to compile until it is placed in one group here. Only credit cards, billing
     * and CAB cards count as valid, the same three kinds the fallback in observePaymentMethod
     * draws from.
     */
    override fun isPaymentMethodValid(paymentMethod: PaymentMethod?): Boolean {
        return when (paymentMethod) {
            is PaymentMethod.Private.CreditCard,
            is PaymentMethod.Business.Billing,
            is PaymentMethod.Private.CABCard,
            -> true

            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.RingoPass,
            is PaymentMethod.Private.Cash,
            null,
            -> false
        }
    }

    override suspend fun authorizePaymentMethod(paymentMethod: PaymentMethod) {
        try {
            // Passes false and no security code; only BaseSystemApiException is caught, so any
            // other exception propagates with no analytics event.
            newPaymentRepository.setPaymentMethodEnabled(paymentMethod, false, securityCode = null)
        } catch (e: BaseSystemApiException) {
            // Each tracked type sends its own event type tagged with the CANCEL_FEE screen value;
            // any other method reaches else and sends nothing.
            when (paymentMethod) {
                is PaymentMethod.Private.CreditCard -> {
                    analyticsEventProvider.track(
                        AnalyticsData(
                            eventType = AnalyticsEventType.AUTHORIZE_CARD_ERROR,
                            eventParams = mapOf(
                                EventParamsKey.VALUE to AuthCreditCardErrorValue.ERROR,
                                EventParamsKey.SCREEN to AuthCreditCardErrorScreenValue.CANCEL_FEE
                            )
                        )
                    )
                }
                is PaymentMethod.Private.CABCard -> {
                    analyticsEventProvider.track(
                        AnalyticsData(
                            eventType = AnalyticsEventType.AUTHORIZE_CAB_CARD_ERROR,
                            eventParams = mapOf(
                                EventParamsKey.VALUE to AuthCABCardErrorValue.ERROR,
                                EventParamsKey.SCREEN to AuthCABCardErrorScreenValue.CANCEL_FEE
                            )
                        )
                    )
                }
                is PaymentMethod.Business.Billing -> {
                    analyticsEventProvider.track(
                        AnalyticsData(
                            eventType = AnalyticsEventType.AUTHORIZE_BILLING_ERROR,
                            eventParams = mapOf(
                                EventParamsKey.VALUE to AuthBillingErrorValue.ERROR,
                                EventParamsKey.SCREEN to AuthBillingErrorScreenValue.CANCEL_FEE
                            )
                        )
                    )
                }
                else ->Unit
            }
            // Rethrows the same exception after tracking so the caller still sees the failure.
            throw e
        }
    }
}
