/*
 * Saves and loads the user's car type preference through the base system's generic user-preference
 * endpoints, under the fixed key UserPreferenceKey.CAR_TYPE_PREFERENCE. Saving has Moshi encode
 * the preference into a JSON string, which then becomes a field of a second JSON request body.
 * Loading sends the same key, takes the string value from the response and decodes it back with
 * the same adapter. Both calls read the app key before retrying and record analytics under
 * "SetUserPreference" or "GetUserPreference".
 */
package jp.soldario.userapp.data.api.base_system.repository

import api2.CarTypePreferenceApi
import response.processResponse
import response.processRequestAnalytics
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.UserPreferenceKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceRequest
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.SetUserPreferenceRequest
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import jp.soldario.userapp.model.datastore.local.config.CarTypePreference

class CarTypePreferenceApiRepositoryImpl(
    private val moshi: com.squareup.moshi.Moshi,
    private val appKeyRepository: app.storage.CachedStore<AppKey>,
    private val service: jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService,
    private val analyticsEventProvider: analytics.AnalyticsTracker2,
) : CarTypePreferenceApi {

    override suspend fun saveCarTypePreference(preference: CarTypePreference) {
        // The preference value travels as JSON text inside a JSON field, so it is encoded twice on
        // the way out.
        val requestBody = JsonRequestBody(
            moshi,
            SetUserPreferenceRequest(
                appKeyRepository.get(),
                UserPreferenceKey.CAR_TYPE_PREFERENCE.toString(),
                moshi.adapter(CarTypePreference::class.java).nullSafe().toJson(preference)
            )
        )

        retryIO {
            service.setUserPreference(requestBody)
                .processRequestAnalytics(analyticsEventProvider, "SetUserPreference").processResponse()
        }
    }

    /**
     * Any missing value makes this method throw instead of returning a default.
     */
    override suspend fun fetchCarTypePreference(): CarTypePreference {
        val requestBody = JsonRequestBody(
            moshi, GetUserPreferenceRequest(
                appKeyRepository.get(),
                UserPreferenceKey.CAR_TYPE_PREFERENCE.toString()
            )
        )

        // The decode runs inside the retried block together with the network call, so retryIO
        // wraps both steps.
        val response = retryIO {
            val value = service.getUserPreference(requestBody).processRequestAnalytics(analyticsEventProvider, "GetUserPreference")
                .processResponse().value
            // If the response has no value, checkNotNull throws IllegalStateException before
            // decoding starts.
            moshi.adapter(CarTypePreference::class.java).nullSafe().fromJson(checkNotNull(value))
        }
        // The nullSafe adapter returns null when the stored text is the JSON literal null, and
        // this check turns that case into an IllegalStateException too.
        return checkNotNull(response)
    }
}
