/*
 * Reads and writes the user's default ride mode as a server-side user preference stored under the
 * DEFAULT_RIDE_MODE key. Both methods build a JSON body from the cached app key and that key,
 * then, inside retryIO, call the service, pass the reply through
 * BaseSystemResponseHelper.checkResponse with the analytics tracker and an operation label, and
 * unwrap it with processResponse. Reading maps the stored raw string back to a DefaultRideMode,
 * and writing sends mode.rawValue, so the two directions must agree on the raw values.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.UserPreferenceKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceRequest
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.SetUserPreferenceRequest
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import jp.soldario.userapp.model.datastore.local.config.DefaultRideMode
import response.processResponse
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper
import app.storage.CachedStore

class DefaultRideModeApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2
) {

    suspend fun getDefaultRideMode(): DefaultRideMode {
        // The body and the app key are built once before retryIO, so the app key is read only once
        // per call, however many attempts are made.
        val body = JsonRequestBody(
            moshi, GetUserPreferenceRequest(
                appKey = appKeyRepository.get(),
                key = UserPreferenceKey.DEFAULT_RIDE_MODE.toString()
            )
        )

        return retryIO {
            val response = BaseSystemResponseHelper.checkResponse(
                service.getUserPreference(body),
                analyticsEventProvider,
                "GetUserPreference"
            )
            val payload: GetUserPreferenceResponse = response.processResponse()
            // A null preference value makes requireNotNull throw IllegalArgumentException inside
            // the retry block; a non-null value is turned into the enum by findByRawValue.
            DefaultRideMode.findByRawValue(requireNotNull(payload.value))
        }
    }

    suspend fun setDefaultRideMode(mode: DefaultRideMode) {
        val body = JsonRequestBody(
            moshi, SetUserPreferenceRequest(
                appKey = appKeyRepository.get(),
                key = UserPreferenceKey.DEFAULT_RIDE_MODE.toString(),
                value = mode.rawValue
            )
        )

        retryIO {
            // The value returned by processResponse is thrown away; only the checks done by
            // checkResponse and processResponse matter for a write.
            BaseSystemResponseHelper.checkResponse(service.setUserPreference(body), analyticsEventProvider, "SetUserPreference").processResponse()
        }
    }
}
