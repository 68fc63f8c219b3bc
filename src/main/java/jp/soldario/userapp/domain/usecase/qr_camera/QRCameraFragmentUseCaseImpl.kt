/*
 * Implements PaymentQRCameraRepositoryV2 by handing each call to one of the injected repositories
 * or APIs, with no mutable state of its own. It exposes order history as a flow, reads a
 * configured error text, stores and loads the applied QR payment method, checks whether any
 * payment card or business account exists, and enables, deletes or pays with a payment method. The
 * enable and QR payment calls report failures to the analytics tracker and then rethrow them, so
 * callers still see the original exception. QR payment also records a success event carrying the
 * returned order number.
 */
package jp.soldario.userapp.domain.usecase.qr_camera

import app.account.group.AccountGroup
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import api2.BusinessPaymentApi
import app.datasource.AppliedQrPaymentMethodDbRepository
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.AuthBillingErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthBillingErrorValue
import jp.soldario.userapp.analytics.firebase.AuthCABCardErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthCABCardErrorValue
import jp.soldario.userapp.analytics.firebase.AuthCreditCardErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthCreditCardErrorValue
import jp.soldario.userapp.analytics.firebase.QRPaymentEventValue
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.data.repository.BusinessPaymentRepository
import jp.soldario.userapp.data.repository.DispatchModeRepository
import jp.soldario.userapp.data.repository.OrderHistoryRepository
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.AppConfigStringResId
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import kotlinx.coroutines.flow.Flow
import jp.soldario.userapp.domain.usecase.qr_camera.PaymentQRCameraRepositoryV2

class QRCameraFragmentUseCaseImpl(
    private val analyticsEventProvider: AnalyticsTracker2,
    private val appConfigRepository: AppSettingsRepository,
    private val orderRepository: OrderHistoryRepository,
    private val newPaymentRepository: NewPaymentRepository,
    private val paymentQrApiRepository: BusinessPaymentApi,
    private val businessRepository: BusinessPaymentRepository,
    private val appliedQrPaymentMethodDbRepository: AppliedQrPaymentMethodDbRepository,
    private val normalDefaultDispatchSettingsRepository: DispatchModeRepository
) : PaymentQRCameraRepositoryV2 {

    /**
     * A custom getter with no backing field, so orderHistoryFlow() is called again on every read
     * of uiState rather than once.
     */
    override val uiState: Flow<*>
        get() = orderRepository.orderHistoryFlow()

    /**
     * The settings returned by saveSettings() are passed with the invalid-QR-code key to
     * findUiText, which produces the text.
     */
    override suspend fun getQrCodeErrorFromStringResources() = AppConfigStringResId.findUiText(
        appConfigRepository.saveSettings(),
        AppConfigStringResId.WALLET_INVALID_QR_CODE_ERROR
    )

    override suspend fun updateOrder() {
        // Order histories are deleted before the applied payment method is updated, and if the
        // delete throws, the update is not reached.
        orderRepository.deleteOrderHistories()
        newPaymentRepository.updateAppliedPaymentMethodFromCurrentOrder()
    }

    override suspend fun loadPaymentHistory(): PaymentMethod? {
        return appliedQrPaymentMethodDbRepository.loadPaymentMethods()
    }

    override suspend fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        appliedQrPaymentMethodDbRepository.addPaymentMethod(paymentMethod)
    }

    override suspend fun hasValidPaymentMethod(): Boolean {
        // 既に決済設定されていればtrue
        var result = false

        // Adds the payment card count to the number of AccountGroup.Business entries in the
        // returned list. For example, 0 cards and 1 Business entry gives 1, so the result is true.
        // Non-Business groups are ignored by the filter.
        if (newPaymentRepository.getPaymentCardSize() + businessRepository.clearBusinessAccounts().filterIsInstance<AccountGroup.Business>().count() > 0) {
            result = true
        }

        return result
    }

    /**
     * 決済手段を有効化する
     *
     * API失敗時は決済手段ごとのAnalyticsイベントを送信して再throwする
     */
    override suspend fun authorizePaymentMethod(paymentMethod: PaymentMethod, name: String) {
        try {
            newPaymentRepository.setPaymentMethodEnabled(
                paymentMethod,
                true,
                name
            )
        } catch (e: Throwable) {
            // Only BaseSystemApiException triggers an analytics event. Any other Throwable skips
            // tracking and is rethrown unchanged.
            if (e is BaseSystemApiException) {
                // Credit card, CAB card and billing failures each send their own event type, all
                // tagged with the WALLET screen. ApplePay, Cash, Qr and RingoPass send nothing.
                when (paymentMethod) {
                    is PaymentMethod.Private.CreditCard -> {
                        analyticsEventProvider.track(
                            AnalyticsData(
                                AnalyticsEventType.AUTHORIZE_CARD_ERROR,
                                mapOf(
                                    EventParamsKey.VALUE to AuthCreditCardErrorValue.ERROR,
                                    EventParamsKey.SCREEN to AuthCreditCardErrorScreenValue.WALLET
                                )
                            )
                        )
                    }
                    is PaymentMethod.Private.CABCard -> {
                        analyticsEventProvider.track(
                            AnalyticsData(
                                AnalyticsEventType.AUTHORIZE_CAB_CARD_ERROR,
                                mapOf(
                                    EventParamsKey.VALUE to AuthCABCardErrorValue.ERROR,
                                    EventParamsKey.SCREEN to AuthCABCardErrorScreenValue.WALLET
                                )
                            )
                        )
                    }
                    is PaymentMethod.Private.ApplePay,
                    is PaymentMethod.Private.Cash,
                    is PaymentMethod.Private.Qr,
                    is PaymentMethod.Private.RingoPass -> {
                        // Do Nothing
                    }
                    is PaymentMethod.Business.Billing -> {
                        analyticsEventProvider.track(
                            AnalyticsData(
                                AnalyticsEventType.AUTHORIZE_BILLING_ERROR,
                                mapOf(
                                    EventParamsKey.VALUE to AuthBillingErrorValue.ERROR,
                                    EventParamsKey.SCREEN to AuthBillingErrorScreenValue.WALLET
                                )
                            )
                        )
                    }
                }
            }
            // Rethrown in every case after any tracking, so the caller receives the original
            // exception and not a wrapped one.
            throw e
        }
        return
    }

    override suspend fun paymentQr(
        name: String,
        paymentMethod: PaymentMethod
    ) {
        // Each safe cast gives an id only when paymentMethod is that subtype. For every other
        // subtype it gives null, and the property itself may also be null.
        val zenmeDexMemberId = (paymentMethod as? PaymentMethod.Private.CreditCard)?.zenmeDexMemberId
        val cabMemberId = (paymentMethod as? PaymentMethod.Private.CABCard)?.memberId
        val businessPaymentId = (paymentMethod as? PaymentMethod.Business.Billing)?.paymentId
        // Fails before any API call when none of the three ids is available. This happens, for
        // example, with Cash or ApplePay, which match none of the casts.
        if (zenmeDexMemberId == null && cabMemberId == null && businessPaymentId == null) {
            throw IllegalArgumentException("'zenmeDexMemberId' or 'cabMemberId'  or 'businessPaymentId' must be not null.")
        }
        // runCatching captures any Throwable from the registration call, so both outcomes can be
        // tracked before the failure is rethrown below.
        runCatching {
            paymentQrApiRepository.registerBusinessPayment(
                qrCode = name,
                zenmeDexMemberId = zenmeDexMemberId,
                cabMemberId = cabMemberId,
                businessPaymentId = businessPaymentId
            )
        }.onSuccess { response ->
            // 登録成功時Analyticsイベント
            analyticsEventProvider.track(
                AnalyticsData(
                    AnalyticsEventType.QR_PAYMENT,
                    mapOf(
                        EventParamsKey.VALUE to QRPaymentEventValue.SOLDARIO_WALLET,
                        EventParamsKey.ORDER_NO to response.orderNo.toString()
                    )
                )
            )
        }.onFailure {
            // 登録失敗時Analyticsイベント
            val (errorCode, message) = if (it is BaseSystemApiException) {
                // API exceptions supply their own code and message. Any other failure is reported
                // as UNKNOWN with an empty message.
                it.errorCode to it.errorMessage
            } else {
                BaseSystemErrorCode.UNKNOWN to ""
            }
            // Looks up the APIErrorCode whose serviceErrorCode string equals the enum name of the
            // error code. If no entry matches, NONE is used.
            val apiErrorCode = APIErrorCode.values().firstOrNull { apiErrorCode ->
                apiErrorCode.serviceErrorCode == errorCode.name
            } ?: APIErrorCode.NONE
            // The scanned QR text is cut to at most 36 characters and the message to at most 20.
            // coerceAtMost keeps substring within bounds: a 50-character code keeps its first 36,
            // a 10-character code is kept whole, and an empty message stays "".
            analyticsEventProvider.track(
                AnalyticsData(
                    AnalyticsEventType.QR_SCAN_ERROR,
                    mapOf(
                        EventParamsKey.VALUE to apiErrorCode.serviceErrorCode,
                        EventParamsKey.IMEI to name.substring(0, 36.coerceAtMost(name.length)),
                        EventParamsKey.MESSAGE to message.substring(0, 20.coerceAtMost(message.length))
                    )
                )
            )
            // Throwing inside onFailure leaves the runCatching chain, so the caller still receives
            // the registration failure after the event is sent.
            throw it
        }
    }

    override suspend fun deletePaymentMethod(paymentMethod: PaymentMethod) {
        // Removal is left entirely to NewPaymentRepository.deletePaymentCard. No analytics event
        // is sent here.
        newPaymentRepository.deletePaymentCard(paymentMethod)
        return
    }
}
