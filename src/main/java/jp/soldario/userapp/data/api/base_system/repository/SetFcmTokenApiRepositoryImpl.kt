/*
 * Implements EmailVerificationApi.requestEmailVerification by sending the given token as fcmToken,
 * together with the stored AppKey, to the setFcmToken endpoint. The Moshi-serialized body is built
 * once and posted inside retryIO. The result then passes through processRequestAnalytics tagged
 * "SetFcmToken" and through processResponse.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.EmailVerificationApi
import app.storage.CachedStore
import response.processRequestAnalytics
import response.processResponse
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.SetFcmTokenRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

class SetFcmTokenApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2
) : EmailVerificationApi{
    override suspend fun requestEmailVerification(
        token: String
    ) {
        val appKey = appKeyRepository.get()
        // The token string is passed through unchanged; no check is made here for an empty token.
        val requestBody = JsonRequestBody(
            moshi,
            SetFcmTokenRequestParam(
                SetFcmTokenRequestParam.SetFcmTokenParam(
                    appKey = appKey,
                    fcmToken = token
                )
            )
        )
        // Only the network call repeats inside retryIO; the key and the body come from the single
        // read and build above.
        retryIO{
            service.setFcmToken(
                requestBody
            ).processRequestAnalytics(analyticsEventProvider, "SetFcmToken").processResponse()
        }
    }
}
