/*
 * Implements AccountDeletionApi.deleteAccount by posting a GetCreditCard request that holds only
 * the app key. The getCreditCards call then runs inside retryIO, with analytics tagged
 * "GetCreditCard" followed by processResponse.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.GetCreditCardRequestParams
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import api2.AccountDeletionApi
import response.processRequestAnalytics
import response.processResponse
import app.storage.CachedStore

internal class GetCreditCardApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker,
) : AccountDeletionApi {

    override suspend fun deleteAccount() = run {
        // Unlike the car-info and company-list requests, this one passes the AppKey object itself,
        // not its string form. The key is read once per call, before the retryIO block first runs.
        val requestParam = GetCreditCardRequestParams(
            appKey = appKeyRepository.get(),
        )
        val requestBody = JsonRequestBody(moshi, requestParam)

        retryIO {
            service.getCreditCards(requestBody)
                .processRequestAnalytics(
                    analyticsEventProvider = analyticsEventProvider.provider,
                    serviceName = "GetCreditCard"
                )
                .processResponse()
        }
    }
}
