/*
 * Stores and reads the IS_AUTO_FARE_AGREED flag as a remote user preference. Both methods build a
 * JSON request that holds the app key from the cached store and the preference key name. They send
 * it through the Retrofit service inside retryIO and pass the reply to BaseSystemResponseHelper
 * for checking and analytics labelling. A Boolean is written as JSON text and read back by parsing
 * that text.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.PaymentSettingApi
import app.storage.CachedStore
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.UserPreferenceKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceRequest
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.SetUserPreferenceRequest
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

class IsAutoFareAgreedApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2,
) : PaymentSettingApi {

    // IS_AUTO_FARE_AGREED の同意状態を登録
    override suspend fun setPaymentEnabled(enabled: Boolean) {
        // The body is built once, before retryIO, so every attempt sends the same app key and
        // value. Moshi's Boolean adapter writes true as the text "true".
        val json = JsonRequestBody(
            moshi = moshi,
            value = SetUserPreferenceRequest(
                appKey = appKeyRepository.get(),
                key = UserPreferenceKey.IS_AUTO_FARE_AGREED.toString(),
                value = moshi.adapter(Boolean::class.java).nullSafe().toJson(enabled)
            )
        )

        retryIO {
            service.setUserPreference(json)
                .run {
                    // The label names the call for checkResponse. The cast throws
                    // ClassCastException if the checked response is not a Basic one.
                    BaseSystemResponseHelper.checkResponse(this, analyticsEventProvider, "SetUserPreference") as BaseSystemResponse.Basic
                }
                .run(BaseSystemResponseHelper::checkBasic)
        }
    }

    // IS_AUTO_FARE_AGREED の同意状態を取得
    override suspend fun fetchPaymentSettings(): Boolean {
        val json = JsonRequestBody(
            moshi = moshi,
            value = GetUserPreferenceRequest(
                appKey = appKeyRepository.get(),
                key = UserPreferenceKey.IS_AUTO_FARE_AGREED.toString()
            )
        )

        return retryIO {
            service.getUserPreference(json)
                .run {
                    // The response must carry a payload, or the cast throws. The payload is
                    // unwrapped as GetUserPreferenceResponse and its value is parsed with
                    // toBoolean: "true" in any letter case gives true, and any other text gives
                    // false.
                    BaseSystemResponseHelper.checkResponse(
                        this,
                        analyticsEventProvider,
                        "GetUserPreference"
                    ) as BaseSystemResponse.WithPayload<*>
                }
                .run { BaseSystemResponseHelper.unwrapPayload<GetUserPreferenceResponse>(this) }
                .run(GetUserPreferenceResponse::value)
                .toBoolean()
        }
    }
}
