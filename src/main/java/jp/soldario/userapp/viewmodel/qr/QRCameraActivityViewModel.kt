/*
 * Runs a QR payment for the screen. At start it looks at the loaded order; unless that order is a
 * reserved, incomplete one, it either pays a code handed over in the launching intent or tells the
 * screen to move on. Codes scanned by the camera go through the same pay path, which runs in
 * order: terminal-id check, payment-method check, authorization with an optional prefecture code
 * from the device location, then the payment and an order update. Each result reaches the screen
 * as a ViewAction on one shared flow. generalQrData is the state shared by both entry points and
 * must be set before payQrData runs.
 */
package jp.soldario.userapp.viewmodel.qr

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.binding.adapter.hideLoading
import app.binding.adapter.showLoading
import app.booking.PrefectureCode
import app.locale.LocaleProvider
import jp.soldario.userapp.domain.service.LocationDomainService
import logging.ErrorLogger
import app.network.NetworkUtil
import payment.PaymentMethodService
import rx.toV3
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Single
import jp.soldario.userapp.R
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.QRPaymentEventValue
import jp.soldario.userapp.analytics.firebase.QRPaymentMediaTypeEventValue
import jp.soldario.userapp.analytics.firebase.QRScanErrorEventValue
import jp.soldario.userapp.data.repository.LocationRepository
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.CardExpiryChecks
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.v1.payment.GeneralQrData
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.toOptional
import jp.soldario.userapp.util.none
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId

class QRCameraActivityViewModel(
    val intent: Intent,
    private val useCase: PaymentMethodService,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val localeProvider: LocaleProvider,
    private val locationDomainService: LocationDomainService,
    private val reverseGeoRepository: LocationRepository
) : BaseViewModel() {
    /**
     * Builds a factory that passes the intent to the assisted factory; create accepts only this
     * class, so require throws IllegalArgumentException for any other modelClass, which also makes
     * the unchecked cast hold.
     */
    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            intent: Intent
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                require(modelClass == QRCameraActivityViewModel::class.java)

                return assistedFactory.create(intent) as T
            }
        }
    }

    /**
     * Lazy, so the extras are read on first use, which is in init; a missing flag reads as false
     * and missing strings read as null.
     */
    private val isSchemeLaunch by lazy { intent.getBooleanExtra("INTENT_IS_SCHEMA_LAUNCH", false) }
    private val uuid by lazy { intent.getStringExtra("INTENT_UUID") }
    private val stickerType by lazy { intent.getStringExtra("INTENT_STICKER_TYPE") }

    /**
     * No replay and no buffer: emit waits for the collectors present, and a value emitted while
     * nobody collects is not kept for a later collector.
     */
    private val eventFlow = MutableSharedFlow<ViewAction>()
    val events: SharedFlow<ViewAction> = eventFlow.asSharedFlow()

    /**
     * Each scan overwrites this, and executePaymentQr reads terminalId again at payment time
     * rather than a copy taken when payQrData started.
     */
    private lateinit var generalQrData: GeneralQrData

    init {
        viewModelScope.launch {
            // The result is treated as the latest order; only a non-null one with reserveCode
            // RESERVE and status INCOMPLETE takes the last branch and emits Dialog(Idle).
            val latestOrder = useCase.loadDefaultPaymentMethod()

            when {
                latestOrder == null ||
                        latestOrder.reserveCode != ReserveCode.RESERVE ||
                        latestOrder.orderStatus != OrderStatus.INCOMPLETE -> {
                    // Check Intent value
                    when {
                        // The launch-link path needs both the scheme flag and a non-empty uuid;
                        // the uuid and sticker type from the intent become the code to pay.
                        isSchemeLaunch && !uuid.isNullOrEmpty() -> {
                            // generalQrData is set here and by the camera page's scan. executePaymentQr reads
                            // terminalId, so calling it before this assignment throws
                            // UninitializedPropertyAccessException.
                            generalQrData = GeneralQrData(uuid, stickerType = stickerType)
                            payQrData()
                        }
                        else -> {
                            // No code to pay: a valid payment method on file gives
                            // Transition(Rejected), none gives Transition(Confirmed).
                            if (hasDefaultPaymentMethod()) {
                                eventFlow.emit(
                                    ViewAction.Transition(
                                        PaymentOutcome.Rejected
                                    )
                                )
                            } else {
                                eventFlow.emit(
                                    ViewAction.Transition(
                                        PaymentOutcome.Confirmed
                                    )
                                )
                            }
                        }
                    }
                }
                else -> {
                    eventFlow.emit(
                        ViewAction.Dialog(
                            PaymentEffect.Idle
                        )
                    )
                }
            }
        }
    }

    /**
     * The camera page's scan: the code read from the barcode is paid as a launch link's code is.
     */
    fun onQrCodeScanned(qrData: GeneralQrData) {
        // Each scan gets its own coroutine, so two quick scans can run payQrData at the same time.
        viewModelScope.launch {
            generalQrData = qrData
            payQrData()
        }
    }

    // Validates generalQrData's terminal id and pays it with the applied QR payment method.
    private suspend fun payQrData() {
        // For firebase send when generalQrData error
        val imeiText = generalQrData.terminalId ?: ""
        // Validate terminalId
        val terminalIdErrorResId = validateTerminalId(generalQrData)
        if (terminalIdErrorResId != null
        ) {
            // The terminal id goes to analytics cut to its first 36 characters: a 40-character id
            // sends 36, a 10-character one is sent whole, and a null id sends an empty string.
            analyticsEventProvider.track(
                analyticsData = AnalyticsData(
                    AnalyticsEventType.QR_SCAN_ERROR, mapOf(
                        EventParamsKey.VALUE to QRScanErrorEventValue.INVALID_CODE,
                        EventParamsKey.IMEI to imeiText.substring(
                            0,
                            Math.min(36, imeiText.length)
                        )
                    )
                )
            )
            // On an invalid terminal id, the validation message is shown and no payment call is
            // made.
            eventFlow.emit(
                ViewAction.Dialog(
                    PaymentEffect.VerifyQRCodeError(
                        terminalIdErrorResId
                    )
                )
            )
        } else {
            // Send QR payment request event
            val mediaType = generalQrData.stickerType
                ?: QRPaymentMediaTypeEventValue.TABLET.toString()
            analyticsEventProvider.track(
                analyticsData = AnalyticsData(
                    AnalyticsEventType.QR_PAYMENT_REQUEST, mapOf(
                        EventParamsKey.VALUE to QRPaymentEventValue.SOLDARIO_WALLET,
                        EventParamsKey.IMEI to imeiText.substring(
                            0,
                            Math.min(36, imeiText.length)
                        ),
                        EventParamsKey.MEDIA_TYPE to mediaType
                    )
                )
            )
            // Loading is shown before the payment method is fetched and hidden in finally, so it
            // also disappears on the early return, on a thrown exception and on cancellation.
            this@QRCameraActivityViewModel.showLoading()
            try {
                // Cancellation is rethrown so it does not become an error dialog; any other
                // failure is logged, shown through emit, and ends the payment.
                val paymentMethod = try {
                    useCase.getAppliedQrPaymentMethod()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    e.emit()
                    return
                }
                // Anything executePaymentQr throws passes out through this try, after the loading
                // indicator is hidden.
                executePaymentQr(paymentMethod)
            } finally {
                this@QRCameraActivityViewModel.hideLoading()
            }
        }
    }

    private suspend fun hasDefaultPaymentMethod(): Boolean {
        return useCase.hasValidPaymentMethod()
    }

    /**
     * Every normal return emits exactly one ViewAction: one dialog for a failed check,
     * authorization or payment, or the completion transition.
     */
    suspend fun executePaymentQr(paymentMethod: PaymentMethod) {
        val checkResult = validatePaymentMethod(paymentMethod)
        // The when covers every enum value; OK cannot occur here because of the enclosing check.
        if (checkResult != PaymentMethodCheckResult.OK) {
            when (checkResult) {
                PaymentMethodCheckResult.NO_PAYMENT_METHODS -> eventFlow.emit(
                    ViewAction.Dialog(
                        PaymentEffect.PaymentMethodErrorDialog(
                            paymentMethod,
                            R.string.payment_method_not_registered_message
                        )
                    )
                )

                PaymentMethodCheckResult.NOT_VALID_PAYMENT_METHOD -> eventFlow.emit(
                    ViewAction.Dialog(
                        PaymentEffect.PaymentMethodErrorDialog(
                            paymentMethod,
                            R.string.payment_method_not_available_message
                        )
                    )
                )

                PaymentMethodCheckResult.EXPIRED -> eventFlow.emit(
                    ViewAction.Dialog(
                        PaymentEffect.Expired(paymentMethod)
                    )
                )

                PaymentMethodCheckResult.OK -> throw IllegalStateException("Must not be reached here.")
            }
            return
        }

        // The prefecture code is optional: any failure is logged and replaced with none, so
        // authorization goes ahead with a null code.
        val prefectureCode: Option<PrefectureCode> = try {
            getPrefectureCode().await()
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            none()
        }

        try {
            useCase.authorizePaymentMethod(paymentMethod, prefectureCode.orNull()?.rawValue)
        } catch (e: Throwable) {
            // A failure that maps to NONE is not shown here, and the flow goes on to the payment
            // call; for example an IOException maps to NONE, so paymentQr is still called.
            val authorizeFailure = mapAuthorizeFailure(e, paymentMethod)
            if (authorizeFailure != AuthorizeFailure.NONE) {
                ErrorLogger.log(e)
                val messageResId = when (authorizeFailure) {
                    // Credit and CAB card failures share one message; for example a credit card
                    // with G00044 maps to CREDIT_CARD_EXPIRED and gets the time-over message.
                    AuthorizeFailure.CREDIT_CARD,
                    AuthorizeFailure.CAB_CARD -> R.string.toast_vr_authFailureDialog_card_description

                    AuthorizeFailure.SYSTEM_FAILED -> R.string.payment_auth_failed_message
                    AuthorizeFailure.CREDIT_CARD_EXPIRED -> R.string.toast_time_over15min_errorMessage
                    AuthorizeFailure.NONE -> throw IllegalStateException("Must not be reached here.")
                }
                eventFlow.emit(
                    ViewAction.Dialog(
                        PaymentEffect.AuthFailure(paymentMethod, messageResId)
                    )
                )
                return
            }
        }

        try {
            // updateOrder runs only after paymentQr returns; a failure in either goes to the catch
            // below.
            useCase.paymentQr(generalQrData.terminalId ?: "", paymentMethod)
            useCase.updateOrder()
        } catch (e: Throwable) {
            // Only a CAB card with error G01043 gets the not-supported dialog; every other failure
            // goes through emit.
            if (paymentMethod is PaymentMethod.Private.CABCard &&
                e is BaseSystemApiException &&
                e.errorCode == BaseSystemErrorCode.G01043
            ) {
                eventFlow.emit(
                    ViewAction.Dialog(
                        PaymentEffect.CABCardIsNotSupported(paymentMethod)
                    )
                )
            } else {
                e.emit()
            }
            return
        }

        eventFlow.emit(
            ViewAction.Transition(
                PaymentOutcome.QRPaymentComplete(paymentMethod)
            )
        )
    }

    /**
     * NONE marks an error that authorization does not handle and that executePaymentQr lets pass.
     */
    enum class AuthorizeFailure {
        CREDIT_CARD,
        SYSTEM_FAILED,
        CREDIT_CARD_EXPIRED,
        CAB_CARD,
        NONE,
    }

    /**
     * Outcomes that move the screen on, sent wrapped in Transition.
     */
    sealed interface PaymentOutcome {
        data class QRPaymentComplete(val paymentMethod: PaymentMethod) : PaymentOutcome
        object Rejected : PaymentOutcome
        object Confirmed : PaymentOutcome
    }

    /**
     * Effects the screen shows in place, sent wrapped in Dialog; each message id is a string
     * resource.
     */
    sealed interface PaymentEffect {
        data class Expired(val paymentMethod: PaymentMethod) : PaymentEffect
        data class CABCardIsNotSupported(val paymentMethod: PaymentMethod) : PaymentEffect
        data class PaymentMethodErrorDialog(
            val paymentMethod: PaymentMethod,
            @StringRes val messageResId: Int
        ) : PaymentEffect

        data class AuthFailure(
            val paymentMethod: PaymentMethod,
            @StringRes
            val messageResId: Int
        ) : PaymentEffect

        data class VerifyQRCodeError(@StringRes val messageResId: Int) : PaymentEffect
        object Idle : PaymentEffect
    }

    /**
     * The one type on the events flow: Transition carries a PaymentOutcome, Dialog a
     * PaymentEffect.
     */
    sealed interface ViewAction {
        data class Transition(val event: PaymentOutcome) : ViewAction
        data class Dialog(val event: PaymentEffect) : ViewAction
    }

    /**
     * provideFactory calls create with the intent it was given.
     */
    fun interface AssistedFactory {
        fun create(
            intent: Intent
        ): QRCameraActivityViewModel
    }

    /**
     * The URL check runs before the length check, so a URL-shaped id gets the URL message even if
     * its length is also wrong; null means the id passed.
     */
    private fun validateTerminalId(
        generalQrData: GeneralQrData
    ): Int? {
        return if (generalQrData.isUrlStringTerminalId()) {
            return R.string.toast_vr_terminal_id_url
        } else if (!generalQrData.isValidTerminalIdLength()) {
            return R.string.toast_vr_terminalId_errorMessage
        } else {
            return null
        }
    }

    private fun mapAuthorizeFailure(
        throwable: Throwable,
        paymentMethod: PaymentMethod
    ): AuthorizeFailure = when (throwable) {
        // Only BaseSystemApiException is mapped; any other throwable gives NONE whatever the
        // payment method.
        !is BaseSystemApiException -> AuthorizeFailure.NONE
        else -> when (paymentMethod) {
            is PaymentMethod.Private.CreditCard -> when (throwable.errorCode) {
                BaseSystemErrorCode.G00041, BaseSystemErrorCode.G00042 -> AuthorizeFailure.SYSTEM_FAILED
                BaseSystemErrorCode.G00043 -> AuthorizeFailure.CREDIT_CARD
                BaseSystemErrorCode.G00044 -> AuthorizeFailure.CREDIT_CARD_EXPIRED
                else -> AuthorizeFailure.NONE
            }

            is PaymentMethod.Private.CABCard -> when (throwable.errorCode) {
                BaseSystemErrorCode.G00041,
                BaseSystemErrorCode.G00042,
                BaseSystemErrorCode.G00043,
                BaseSystemErrorCode.G00044 -> AuthorizeFailure.CAB_CARD

                else -> AuthorizeFailure.NONE
            }

            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass -> throw IllegalArgumentException("Unsupported payment method (${paymentMethod.javaClass.simpleName}) to authorize is supplied.")

            is PaymentMethod.Business.Billing -> when (throwable.errorCode) {
                // For billing, G00041, G00042 and G00010 are system failures and every other code
                // passes as NONE.
                BaseSystemErrorCode.G00041,
                BaseSystemErrorCode.G00042,
                BaseSystemErrorCode.G00010 -> AuthorizeFailure.SYSTEM_FAILED

                else -> AuthorizeFailure.NONE
            }
        }
    }

    /**
     * Four codes have their own messages; any other code returns its category, which must
     * therefore be a string resource id.
     */
    @StringRes
    fun getErrorMessageResId(errorCode: BaseSystemErrorCode): Int {
        return when (errorCode) {
            BaseSystemErrorCode.G00010 -> R.string.toast_vr_terminalId_errorMessage
            BaseSystemErrorCode.G00011 -> R.string.toast_session_wrongSid_errorMessage
            BaseSystemErrorCode.G00020 -> R.string.toast_general_virception_errorMessage
            BaseSystemErrorCode.G01043 -> R.string.system_error_with_ride_id_message
            else -> errorCode.category
        }
    }

    private suspend fun validatePaymentMethod(
        paymentMethod: PaymentMethod
    ): PaymentMethodCheckResult {

        // Expiry is judged against the current year and month at a fixed UTC+9 offset, so near a
        // month boundary this month can differ from the device's local one.
        return when (paymentMethod) {
            is PaymentMethod.Private.CreditCard -> if (CardExpiryChecks.isCreditCardExpiredBy(paymentMethod, YearMonth.now(ZoneId.of("+09:00")))) {
                PaymentMethodCheckResult.EXPIRED
            } else {
                PaymentMethodCheckResult.OK
            }

            is PaymentMethod.Private.CABCard -> if (CardExpiryChecks.isCabCardExpiredBy(paymentMethod, YearMonth.now(ZoneId.of("+09:00")))) {
                PaymentMethodCheckResult.EXPIRED
            } else {
                PaymentMethodCheckResult.OK
            }

            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.RingoPass,
            is PaymentMethod.Private.Qr -> {
                // These types never pass: the result only says whether some other valid method
                // exists, which picks the message shown.
                val hasPaymentMethods = useCase.hasValidPaymentMethod()

                if (hasPaymentMethods) {
                    PaymentMethodCheckResult.NOT_VALID_PAYMENT_METHOD
                } else {
                    PaymentMethodCheckResult.NO_PAYMENT_METHODS
                }
            }

            is PaymentMethod.Business.Billing -> PaymentMethodCheckResult.OK
        }
    }

    /**
     * Internal result of validatePaymentMethod, mapped by executePaymentQr to one dialog each,
     * except OK.
     */
    private enum class PaymentMethodCheckResult {
        NO_PAYMENT_METHODS,
        NOT_VALID_PAYMENT_METHOD,
        EXPIRED,
        OK,
    }

    /**
     * Maps any failure to a message and always emits VerifyQRCodeError: API errors use
     * getErrorMessageResId, IOExceptions that NetworkUtil does not call server errors use
     * APIErrorCode.NONE's message, and the rest, server IOExceptions included, use I_F_ERROR.
     */
    suspend fun Throwable.emit() {
        val errorMessageId: Int = when {
            this is BaseSystemApiException -> getErrorMessageResId(errorCode)
            this is IOException && !NetworkUtil.isServerError(this) -> APIErrorCode.NONE.errorMessageId
            else -> APIErrorCode.I_F_ERROR.errorMessageId
        }

        eventFlow.emit(
            ViewAction.Dialog(
                PaymentEffect.VerifyQRCodeError(errorMessageId)
            )
        )
    }


    /**
     * Waits at most 500 ms for the last location, then at most 3 s for reverse geocoding, and
     * matches the address label to a prefecture; a timeout or any stream error becomes none
     * through onErrorReturnItem, while the catch handles a SecurityException thrown while the
     * chain is being built.
     */
    private fun getPrefectureCode(): Single<Option<PrefectureCode>> {
        return try {
            locationDomainService
                .lastLocation()
                    // wait latest location for only 500ms
                .timeout(500, TimeUnit.MILLISECONDS)
                .toV3()
                .flatMap { location ->
                    if (location.isSome()) {
                        // rxSingle wraps the suspending geocoding call as a Single; unwrap is only
                        // reached after isSome.
                        rxSingle {
                            reverseGeoRepository.fetchAddressByLocation(
                                LatLng(
                                    location.unwrap().latitude,
                                    location.unwrap().longitude
                                )
                            )
                        }
                        .timeout(3, TimeUnit.SECONDS)               // wait for 3s
                        .map { PrefectureCode.findCode(it.label.toString()).toOptional() }
                    } else {
                        // Without a location, no geocoding is tried and the result is none.
                        Single.just(none<PrefectureCode>())
                    }
                }
                .onErrorReturnItem(none())
        } catch (e: SecurityException) {
            Single.just(none())
        }
    }
}
