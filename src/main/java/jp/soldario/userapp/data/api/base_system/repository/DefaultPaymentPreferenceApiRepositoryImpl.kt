/*
 * Stores and loads the default-payment user preference through the base-system preference
 * endpoints, behind the UserProfileApi method names updateUserName and fetchUserProfile. Both
 * methods send the cached app key and the default-payment preference key in a JSON body, retry
 * through retryIO, and record analytics before processResponse. updateUserName writes the caller's
 * string as it is, with no encoding, so callers must pass JSON that DefaultPaymentResponse can
 * read. On error G00010, fetchUserProfile seeds "directPayment" with a null second field through
 * updateUserName and then fetches again.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.response.DefaultPaymentResponse
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.persist.UserPreferenceKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceRequest
import jp.soldario.userapp.domain.model.persist.api.basesystem.SetUserPreferenceRequest
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import api2.UserProfileApi
import response.processRequestAnalytics
import response.processResponse
import app.storage.CachedStore

class DefaultPaymentPreferenceApiRepositoryImpl(
    private val service: RetrofitBaseSystemApiService,
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val analyticsEventProvider: AnalyticsTracker2,
) : UserProfileApi {
    override suspend fun updateUserName(defaultPaymentRequestBody: String) {
        // The string is placed in the value field without being parsed, so this method does not
        // check it.
        val body = JsonRequestBody(
            moshi,
            SetUserPreferenceRequest(
                appKey = appKeyRepository.get(),
                key = UserPreferenceKey.DEFAULT_PAYMENT_PREFERENCE.toString(),
                value = defaultPaymentRequestBody,
            ),
        )
        retryIO {
            service.setUserPreference(body)
                .processRequestAnalytics(analyticsEventProvider, "SetUserPreference")
                .processResponse()
            // This makes the retried block's result Unit, so the response value is discarded after
            // processResponse.
            Unit
        }
    }

    override suspend fun fetchUserProfile(): DefaultPaymentResponse {
        val body = JsonRequestBody(
            moshi,
            GetUserPreferenceRequest(
                appKey = appKeyRepository.get(),
                key = UserPreferenceKey.DEFAULT_PAYMENT_PREFERENCE.toString(),
            ),
        )
        // Only BaseSystemApiException is caught, so a null value or a decoded null escapes as
        // IllegalStateException.
        try {
            val response = retryIO {
                val value = service.getUserPreference(body)
                    .processRequestAnalytics(analyticsEventProvider, "GetUserPreference")
                    .processResponse()
                    .value
                // checkNotNull fails with IllegalStateException when the server returns no stored
                // value for the key.
                moshi.adapter(DefaultPaymentResponse::class.java).nullSafe().fromJson(checkNotNull(value))
            }
            return checkNotNull(response)
        } catch (e: BaseSystemApiException) {
            // Any error code other than G00010 is rethrown to the caller.
            if (e.errorCode == BaseSystemErrorCode.G00010) {
                //空データの場合はデフォルトの値をセットした上で同メソッドを呼び出す
                val json = moshi.adapter(DefaultPaymentResponse::class.java).nullSafe().toJson(
                    DefaultPaymentResponse("directPayment", null),
                )
                updateUserName(json)
                return fetchUserProfile()
            } else throw e
        }
    }
}
