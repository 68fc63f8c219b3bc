/*
 * Fetches the user record for the stored app key from the base-system service and returns it as
 * the DriverInfoApi result. fetchDriverInfo puts the AppKey directly into GetUserRequestParams and
 * serializes it with Moshi. It sends the body through the Retrofit service and passes the response
 * to BaseSystemResponseHelper for a check labelled GetUser, then unwraps the typed payload.
 */
package jp.soldario.userapp.data.api.base_system.repository

import jp.soldario.userapp.data.api.base_system.response.GetUserResponse as GetUserResponseBody
import analytics.AnalyticsTracker2
import api2.DriverInfoApi
import app.storage.CachedStore
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.GetUserRequestParams
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

class GetUserApiRepositoryImpl(
    val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2
) : DriverInfoApi {
    override suspend fun fetchDriverInfo(): GetUserResponseBody {
        val appKey = appKeyRepository.get()
        // Unlike the other base-system requests in these repositories, the key is passed as a
        // top-level field with no nested body object.
        val params = GetUserRequestParams(
            appKey = appKey
        )

        val body = JsonRequestBody(
            moshi,
            params
        )
        // The check always runs before unwrapPayload, which receives the checker's result; the
        // body built above is reused on every run of the block.
        return retryIO {
            service.getUser(body)
                .let {
                    BaseSystemResponseHelper.checkResponse(
                        it,
                        analyticsEventProvider,
                        "GetUser"
                    )
                }
                .let {
                    BaseSystemResponseHelper.unwrapPayload<GetUserResponseBody>(it)
                }
        }
    }
}
