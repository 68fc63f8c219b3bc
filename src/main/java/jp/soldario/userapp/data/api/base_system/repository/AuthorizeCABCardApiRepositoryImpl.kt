/*
 * Authorizes a CAB card by member id. authorizeCABCard wraps the id and the stored app key in a
 * Moshi-serialized body and posts it to authorizeCabCard inside retryIO, with analytics recorded
 * before processResponse.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.AuthorizeCABCardApiRepository
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.AuthorizeCABCardRequestParam
import jp.soldario.userapp.data.api.soldario_config.util.retryIO
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import response.processRequestAnalytics
import response.processResponse

/**
 * Authorizes a CAB card for the given member id; unlike the other repositories this one imports
 * retryIO from the soldario_config util package.
 */
class AuthorizeCABCardApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2,
)
: AuthorizeCABCardApiRepository
{
    // Unlike the other repositories, this method has a block body with no declared return type. It
    // therefore returns Unit and discards whatever the retryIO block produces, so callers see only
    // normal completion or a thrown exception.
    override suspend fun authorizeCABCard(
        cabKaiinId: String,
    ) {
        // Built once outside retryIO, so repeated passes of the block post the same body with the
        // same app key.
        val body = JsonRequestBody(
            moshi,
            AuthorizeCABCardRequestParam(
                AuthorizeCABCardRequestParam.Body(
                    appKey = appKeyRepository.get(),
                    cabKaiinId = cabKaiinId,
                )
            )
        )
        retryIO {
            service.authorizeCabCard(body).processRequestAnalytics(
                analyticsEventProvider,
                "AuthorizeCabCard",
            ).processResponse()
        }
    }
}
