/*
 * Implements PaymentMethodService by passing each call to the order, payment and business-account
 * repositories or to the business payment API, and records analytics events around failures and QR
 * payments. To authorize a method, it enables the method through the payment repository. If that
 * raises a BaseSystemApiException, it records an error event chosen by the method's variant and
 * rethrows. A QR payment takes the single id carried by the method and calls the API. It then
 * tracks either the order number or a mapped error code with a shortened QR code and message, and
 * rethrows any failure. No state is held beyond the injected dependencies.
 */
package jp.soldario.userapp.domain.usecase.qr_camera

import app.account.group.AccountGroup
import analytics.AnalyticsData
import analytics.AnalyticsTracker2 as AnalyticsTracker
import api2.BusinessPaymentApi
import app.datasource.AppliedQrPaymentMethodDbRepository
import datasource.SrideAppStateDbRepository
import app.datasource.SoldarioLaunchStateDbRepository
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.AuthBillingErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthBillingErrorValue
import jp.soldario.userapp.analytics.firebase.AuthCABCardErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthCABCardErrorValue
import jp.soldario.userapp.analytics.firebase.AuthCreditCardErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthCreditCardErrorValue
import jp.soldario.userapp.analytics.firebase.QRPaymentEventValue
import jp.soldario.userapp.data.repository.BusinessPaymentRepository
import jp.soldario.userapp.data.repository.OrderHistoryRepository
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import kotlin.math.min
import payment.PaymentMethodService

class QRCameraActivityUseCaseImpl(
    private val orderRepository: OrderHistoryRepository,
    private val soldarioAppStateDbRepository: SrideAppStateDbRepository,
    private val soldarioLaunchStateDbRepository: SoldarioLaunchStateDbRepository,
    private val analyticsEventProvider: AnalyticsTracker,
    private val newPaymentRepository: NewPaymentRepository,
    private val paymentQrApiRepository: BusinessPaymentApi,
    private val businessRepository: BusinessPaymentRepository,
    private val appliedQrPaymentMethodDbRepository: AppliedQrPaymentMethodDbRepository,
) : PaymentMethodService {

    companion object {

        /**
         * Maximum number of QR code characters sent as the IMEI analytics parameter; a
         * 50-character code is cut to its first 36, while a 10-character one is sent whole.
         */
        private const val MAX_LENGTH_IMEI = 36
        /**
         * Maximum number of error message characters attached to QR scan error events, applied the
         * same way as the QR code limit.
         */
        private const val MAX_LENGTH_MESSAGE = 20

    }

    override suspend fun updateOrder() {

        // Order histories are deleted first, and the applied payment method is updated only after
        // that call returns; an exception from the delete skips the update.
        orderRepository.deleteOrderHistories()

        newPaymentRepository.updateAppliedPaymentMethodFromCurrentOrder()
    }

    override suspend fun loadPaymentAccounts(): List<AccountGroup> {

        // Returns the repository result unchanged; hasValidPaymentMethod makes the same call but
        // keeps only the business groups.
        return businessRepository.clearBusinessAccounts()
    }

    override suspend fun authorizePaymentMethod(paymentMethod: PaymentMethod, name: String?) {

        try {
            // Only BaseSystemApiException is caught for tracking, so any other exception from this
            // call passes through with no event recorded.
            newPaymentRepository.setPaymentMethodEnabled(paymentMethod, true, name)
        } catch (e: BaseSystemApiException) {

            // ApplePay, Cash, Qr and RingoPass record nothing, while the credit card, CAB card and
            // billing branches each send their own event type with an ERROR value and the WALLET
            // screen.
            when (paymentMethod) {
                is PaymentMethod.Private.ApplePay,
                is PaymentMethod.Private.Cash,
                is PaymentMethod.Private.Qr,
                is PaymentMethod.Private.RingoPass -> Unit
                is PaymentMethod.Private.CreditCard -> {
                    analyticsEventProvider.track(
                        AnalyticsData(
                            AnalyticsEventType.AUTHORIZE_CARD_ERROR, mapOf(
                                EventParamsKey.VALUE to AuthCreditCardErrorValue.ERROR,
                                EventParamsKey.SCREEN to AuthCreditCardErrorScreenValue.WALLET
                            )
                        )
                    )
                }
                is PaymentMethod.Private.CABCard -> {
                    analyticsEventProvider.track(
                        AnalyticsData(
                            AnalyticsEventType.AUTHORIZE_CAB_CARD_ERROR, mapOf(
                                EventParamsKey.VALUE to AuthCABCardErrorValue.ERROR,
                                EventParamsKey.SCREEN to AuthCABCardErrorScreenValue.WALLET
                            )
                        )
                    )
                }
                is PaymentMethod.Business.Billing -> {
                    analyticsEventProvider.track(
                        AnalyticsData(
                            AnalyticsEventType.AUTHORIZE_BILLING_ERROR, mapOf(
                                EventParamsKey.VALUE to AuthBillingErrorValue.ERROR,
                                EventParamsKey.SCREEN to AuthBillingErrorScreenValue.WALLET
                            )
                        )
                    )
                }
            }
            // Rethrown after tracking so the caller still sees the failure.
            throw e
        }
    }

    override suspend fun loadDefaultPaymentMethod() = orderRepository.fetchOrderHistories()

    override suspend fun hasValidPaymentMethod(): Boolean {

        // The card count and the business account count are added, so either alone is enough; for
        // example 0 cards plus 1 business account gives 1, and the result is true.
        val paymentStatus: Int = newPaymentRepository.getPaymentCardSize()

        // 法人アカウント
        val businessAccounts: List<AccountGroup.Business> =
            businessRepository.clearBusinessAccounts().filterIsInstance<AccountGroup.Business>()

        return paymentStatus + businessAccounts.count() > 0
    }

    override suspend fun getAppliedQrPaymentMethod(): PaymentMethod {

        // When nothing is stored, Cash is returned instead of null.
        return appliedQrPaymentMethodDbRepository.loadPaymentMethods()
            ?: PaymentMethod.Private.Cash(true)
    }

    override suspend fun paymentQr(qrCode: String, method: PaymentMethod) {

        val zenmeDexMemberId =
            if (method is PaymentMethod.Private.CreditCard) method.zenmeDexMemberId else null
        val cabMemberId = if (method is PaymentMethod.Private.CABCard) method.memberId else null
        val businessPaymentId =
            if (method is PaymentMethod.Business.Billing) method.paymentId else null
        // A method is a single variant, so at most one id is set; any variant other than
        // CreditCard, CABCard or Billing, such as Cash, fails here before any API call.
        if (zenmeDexMemberId == null && cabMemberId == null && businessPaymentId == null) {
            throw IllegalArgumentException("'zenmeDexMemberId' or 'cabMemberId'  or 'businessPaymentId' must be not null.")
        }

        // runCatching captures any throwable from the API call so that onFailure can track it and
        // then rethrow it.
        runCatching {
            paymentQrApiRepository.registerBusinessPayment(
                qrCode = qrCode,
                zenmeDexMemberId = zenmeDexMemberId,
                cabMemberId = cabMemberId,
                businessPaymentId = businessPaymentId
            )
        }.onSuccess { response ->

            analyticsEventProvider.track(
                AnalyticsData(
                    AnalyticsEventType.QR_PAYMENT,
                    mapOf(
                        EventParamsKey.VALUE to QRPaymentEventValue.SOLDARIO_WALLET,
                        EventParamsKey.ORDER_NO to response.orderNo.toString()
                    )
                )
            )
        }.onFailure { error ->

            val (errorCode, errorMessage) = if (error is BaseSystemApiException) {
                error.errorCode to error.errorMessage
            } else {
                // Errors of any other type fall back to the UNKNOWN code and a blank message.
                BaseSystemErrorCode.UNKNOWN to ""
            }
            // Looks up the APIErrorCode whose serviceErrorCode equals the name of the base system
            // code and takes the first match; when nothing matches, NONE is tracked.
            val apiErrorCode = APIErrorCode.values().filter {
                it.serviceErrorCode == errorCode.name
            }.getOrElse(0) { APIErrorCode.NONE }
            // Both texts are cut with min, so shorter strings are sent whole rather than making
            // substring throw.
            analyticsEventProvider.track(
                AnalyticsData(
                    AnalyticsEventType.QR_SCAN_ERROR,
                    mapOf(
                        EventParamsKey.VALUE to apiErrorCode.serviceErrorCode,
                        EventParamsKey.IMEI to qrCode.substring(
                            0,
                            min(MAX_LENGTH_IMEI, qrCode.length)
                        ),
                        EventParamsKey.MESSAGE to errorMessage.substring(
                            0,
                            min(MAX_LENGTH_MESSAGE, errorMessage.length)
                        )
                    )
                )
            )
            // Rethrowing inside onFailure propagates the original error, so callers receive the
            // same failure after it has been tracked.
            throw error
        }
    }
}
