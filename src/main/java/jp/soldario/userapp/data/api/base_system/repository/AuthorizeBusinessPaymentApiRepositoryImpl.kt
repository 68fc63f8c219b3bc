/*
 * Asks the base system to authorize a business payment. The id, the QR flag and the stored app key
 * go into one Moshi-serialized body. That body is posted inside retryIO, with analytics logged
 * ahead of processResponse.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.AuthorizeBusinessPaymentApiRepository
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.AuthorizeBusinessPaymentRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import response.processRequestAnalytics
import response.processResponse

internal class AuthorizeBusinessPaymentApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2,
): AuthorizeBusinessPaymentApiRepository
{
    override suspend fun authorizeBusinessPayment(
        businessPaymentId: BusinessPaymentId,
        isForQr: Boolean,
    ) = run {
        // Both arguments are forwarded untouched. BusinessPaymentId is serialized by the given
        // Moshi instance as part of the nested Body.
        val body = JsonRequestBody(
            moshi,
            AuthorizeBusinessPaymentRequestParam(
                AuthorizeBusinessPaymentRequestParam.Body(
                    appKey = appKeyRepository.get(),
                    businessPaymentId = businessPaymentId,
                    isForQr = isForQr,
                )
            )
        )
        retryIO {
            // The event label here is "authorizeBusinessPayment", which matches the method name
            // rather than the capitalized form used by the sibling repositories.
            service.authorizeBusinessPayment(body).processRequestAnalytics(
                analyticsEventProvider,
                "authorizeBusinessPayment",
            ).processResponse()
        }
    }
}
