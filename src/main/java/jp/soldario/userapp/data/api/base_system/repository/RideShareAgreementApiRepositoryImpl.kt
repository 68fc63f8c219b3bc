/*
 * Stores and reads the ride-share agreement flag as a base-system user preference under
 * UserPreferenceKey.RIDE_SHARE_AGREEMENT. Both methods read the app key from the cached store and
 * build a Moshi JSON body. Each then runs its service call inside retryIO, and the response goes
 * through checkResponse with its own analytics tag. The setter writes the Boolean as JSON text and
 * checks only the basic result. The getter unwraps the preference payload and parses its value
 * back to a Boolean, so the two calls must agree on that text form.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.ReservationSettingApi
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.UserPreferenceKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceRequest
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.SetUserPreferenceRequest
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import app.storage.CachedStore
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper

class RideShareAgreementApiRepositoryImpl(
    val moshi: Moshi,
    val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2
) : ReservationSettingApi {
    /**
     * The value is stored as the JSON text of the flag, e.g. enabled = true becomes "true" and
     * false becomes "false". nullSafe never changes the output here, because a Boolean argument
     * cannot be null.
     */
    override suspend fun setReservationEnabled(enabled: Boolean) {
        val appKey = appKeyRepository.get()
        val requestBody = JsonRequestBody(
            moshi,
            SetUserPreferenceRequest(
                appKey,
                UserPreferenceKey.RIDE_SHARE_AGREEMENT.toString(),
                moshi.adapter(Boolean::class.java).nullSafe().toJson(enabled)
            )
        )
        // The request body is built before retryIO, so every retry sends the same app key and
        // value.
        retryIO {
            val response = service.setUserPreference(requestBody)
            BaseSystemResponseHelper.checkBasic(
                BaseSystemResponseHelper.checkResponse(
                    response,
                    analyticsEventProvider,
                    "SetUserPreference"
                )
            )
        }
    }

    /**
     * The stored value is parsed with toBoolean. "true" written by setReservationEnabled (in any
     * letter case) reads back as true, and any other text reads back as false.
     */
    override suspend fun fetchReservationSettings(): Boolean {
        val appKey = appKeyRepository.get()
        val requestBody = JsonRequestBody(
            moshi,
            GetUserPreferenceRequest(
                appKey,
                UserPreferenceKey.RIDE_SHARE_AGREEMENT.toString()
            )
        )
        // The Boolean parsed inside the retry block is the function's result. A failed check
        // throws instead of returning false.
        return retryIO {
            val response = service.getUserPreference(requestBody)
            BaseSystemResponseHelper.unwrapPayload<GetUserPreferenceResponse>(
                BaseSystemResponseHelper.checkResponse(
                    response,
                    analyticsEventProvider,
                    "GetUserPreference"
                )
            ).value.toBoolean()
        }
    }
}
