/*
 * Registers a payment method for QR business payment with the base system and returns the parsed
 * PaymentQrResponse. registerBusinessPayment reads the app key, turns the optional member and
 * payment ids into strings, chooses the payment type from which ids are present, and picks
 * Japanese or English from the string resources. It sends the PaymentQr request inside retryIO,
 * and the response passes checkResponse under the analytics tag "PaymentQr" before its payload is
 * unwrapped. A call with no id at all fails with IllegalArgumentException before any network
 * request.
 */
package jp.soldario.userapp.data.api.base_system.repository

import app.binding.adapter.isJapanese
import analytics.AnalyticsTracker2
import api2.BusinessPaymentApi
import com.squareup.moshi.Moshi
import app.core.StringResources
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.PaymentQrRequestParam
import jp.soldario.userapp.data.api.soldario_config.util.retryIO
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import app.storage.CachedStore
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper
import jp.soldario.userapp.data.api.base_system.response.PaymentQrResponse

class PaymentQrApiRepositoryImpl(
    val resources: StringResources,
    val moshi: Moshi,
    val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2
) : BusinessPaymentApi {
    /**
     * The expression body `= run { ... }` makes the function's type and value those of the retryIO
     * block, which is the unwrapped PaymentQrResponse payload.
     */
    override suspend fun registerBusinessPayment(
        imei: String,
        zenmeDexMemberId: ZenmeDexMemberId?,
        cabMemberId: CABMemberId?,
        businessPaymentId: BusinessPaymentId?
    ) = run {
        // The app key is read before the ids are validated, so a call with no ids still reads the
        // cached store before it throws.
        val appKey = appKeyRepository.get()
        val targetKaiinId = zenmeDexMemberId?.toString()
        val cabKaiinId = cabMemberId?.toString()
        // This local shadows the parameter of the same name. It is null exactly when the parameter
        // is null, so the later null check still works and the string form is what gets sent.
        val businessPaymentId = businessPaymentId?.toString()
        // The first non-null id decides the type, in the order zenmeDex, CAB, business. With both
        // zenmeDex and CAB ids given the type is CREDIT_CARD, yet both ids are still sent.
        val paymentInfoType =
            if (zenmeDexMemberId != null) {
                OrderPaymentType.CREDIT_CARD
            } else if (cabMemberId != null) {
                OrderPaymentType.CAB_CARD
            } else if (businessPaymentId != null) {
                OrderPaymentType.BILLING
            } else {
                // Example: all three ids null reaches this branch, and the request is never built
                // or sent.
                throw IllegalArgumentException("ZenmedexKaiinId or cabKaiinId or businessPaymentId must be set.")
            }

        // Any language for which resources.isJapanese is false, not only English, sends the
        // ENGLISH code.
        val languageCode =
            if (resources.isJapanese)
                LanguageCode.JAPANESE.toString()
            else
                LanguageCode.ENGLISH.toString()
        // passengerInfo and applePayToken are always sent as null from this path.
        val param = PaymentQrRequestParam(
            body = PaymentQrRequestParam.Body(
                appKey = appKey,
                imei = imei,
                passengerInfo = null,
                paymentMethod = paymentInfoType,
                zenmedexKaiinId = targetKaiinId,
                applePayToken = null,
                cabKaiinId = cabKaiinId,
                businessPaymentId = businessPaymentId,
                languageCode = languageCode
            )
        )
        // Serialized once, outside retryIO, so every retry posts the same body.
        val requestBody = JsonRequestBody(moshi, param)
        retryIO {
            val response = service.paymentQr(requestBody)
            // The type argument tells the helper to read the payload as PaymentQrResponse. That
            // value is the last expression of the retryIO block.
            BaseSystemResponseHelper.unwrapPayload<PaymentQrResponse>(
                BaseSystemResponseHelper.checkResponse(
                    response,
                    analyticsEventProvider,
                    "PaymentQr"
                )
            )
        }
    }
}
