/*
 * Reads and writes the user's default mode through the base-system user-preference endpoints,
 * keeping it as a JSON string under the default-mode preference key together with the cached app
 * key. Each call builds its request body once and runs it inside retryIO, where the response
 * passes through processRequestAnalytics and then processResponse. Reading decodes the stored
 * string with Moshi into DefaultModeResponse. When the server reports G00010, the getter first
 * writes PRIVATE with no business account and then reads again, so both methods must keep using
 * the same key and value format.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.response.DefaultModeResponse
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.business.DefaultMode
import jp.soldario.userapp.domain.model.persist.UserPreferenceKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceRequest
import jp.soldario.userapp.domain.model.persist.api.basesystem.SetUserPreferenceRequest
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import response.processRequestAnalytics
import response.processResponse
import app.storage.CachedStore

class DefaultModePreferenceApiRepositoryImpl(
    private val service: RetrofitBaseSystemApiService,
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val analyticsEventProvider: AnalyticsTracker2,
) : BaseSystemRepository {
    override suspend fun getDefaultModePreference(): DefaultModeResponse {
        // The app key is read once, before retryIO, so every retry sends the same body.
        val body = JsonRequestBody(
            moshi,
            GetUserPreferenceRequest(
                appKey = appKeyRepository.get(),
                key = UserPreferenceKey.DEFAULT_MODE_PREFERENCE.toString(),
            ),
        )
        try {
            val response = retryIO {
                val value = service.getUserPreference(body)
                    .processRequestAnalytics(analyticsEventProvider, "GetUserPreference")
                    .processResponse()
                    .value
                // A null stored value makes checkNotNull throw IllegalStateException, which the
                // catch below does not handle.
                moshi.adapter(DefaultModeResponse::class.java).nullSafe().fromJson(checkNotNull(value))
            }
            // The nullSafe adapter returns null when the stored JSON is the literal null, and this
            // check turns that into an IllegalStateException.
            return checkNotNull(response)
        } catch (e: BaseSystemApiException) {
            // Only G00010 triggers seeding, and every other BaseSystemApiException is rethrown
            // unchanged.
            if (e.errorCode == BaseSystemErrorCode.G00010) {
                //空データの場合はデフォルトの値をセットした上で同メソッドを呼び出す
                setDefaultModePreference(DefaultMode.PRIVATE, null)
                // The second read goes through the same try block, so it gets the same error
                // handling as the first.
                return getDefaultModePreference()
            } else throw e
        }
    }

    override suspend fun setDefaultModePreference(mode: DefaultMode, id: BusinessAccountId?) {
        // The mode and id are serialized to a JSON string first, and that string then becomes the
        // value field of the outer JSON request.
        val value = moshi.adapter(DefaultModeResponse::class.java).nullSafe().toJson(
            DefaultModeResponse(
                mode,
                id,
            ),
        )
        val body = JsonRequestBody(
            moshi,
            SetUserPreferenceRequest(
                appKey = appKeyRepository.get(),
                key = UserPreferenceKey.DEFAULT_MODE_PREFERENCE.toString(),
                value = value,
            ),
        )
        retryIO {
            service.setUserPreference(body)
                .processRequestAnalytics(analyticsEventProvider, "SetUserPreference")
                .processResponse()
            // Nothing from the response is kept, so only the checks done by processResponse matter
            // here.
            Unit
        }
    }
}
