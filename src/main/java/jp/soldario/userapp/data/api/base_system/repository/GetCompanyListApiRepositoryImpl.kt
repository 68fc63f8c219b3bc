/*
 * Requests the company list from the base system while implementing LogoutApi.logout, so calling
 * logout sends a GetCompanyList request. The request carries the app key as a string and a
 * language code read from the Context through languageName, and it is serialized with Moshi. The
 * service call then runs inside retryIO, with its response passed through processRequestAnalytics
 * and processResponse, and the result of that chain is what logout returns.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker
import android.content.Context
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.GetCompanyListParam
import jp.soldario.userapp.data.api.base_system.request.GetCompanyListRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import app.binding.adapter.languageName
import api2.LogoutApi
import response.processRequestAnalytics
import response.processResponse
import app.storage.CachedStore

internal class GetCompanyListApiRepositoryImpl(
    private val context: Context,
    private val service: RetrofitBaseSystemApiService,
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val analyticsEventProvider: AnalyticsTracker,
) : LogoutApi {

    override suspend fun logout() = run {
        val requestParam = GetCompanyListRequestParam(
            body = GetCompanyListParam(
                appKey = appKeyRepository.get().toString(),
                languageCode = context.languageName
            )
        )
        // Serialization happens outside retryIO, so the same body object is reused for every run
        // of the block.
        val requestBody = JsonRequestBody(moshi, requestParam)

        retryIO {
            service.getCompanyList(requestBody)
                .processRequestAnalytics(
                    analyticsEventProvider = analyticsEventProvider.provider,
                    serviceName = "GetCompanyList"
                ).processResponse()
        }
    }
}
