/*
 * Reads and writes the IS_PREDETERMINED_AGREED preference on the remote base system. Each call
 * gets the app key from the cached store once and builds the request body with Moshi. It then runs
 * the service call, response check and unwrapping inside retryIO. The setter checks a Basic reply
 * and returns nothing. The getter unwraps a payload and turns its text value into a Boolean.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.NotificationSettingApi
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

class IsPredeterminedAgreedApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2,
) : NotificationSettingApi {

    // IS_PREDETERMINED_AGREED の同意状態を登録
    override suspend fun setNotificationEnabled(enabled: Boolean) {
        // The enabled flag is turned into JSON text by a null-safe Boolean adapter, so false is
        // sent as "false". The request is created outside retryIO and reused by each attempt.
        val json = JsonRequestBody(
            moshi = moshi,
            value = SetUserPreferenceRequest(
                appKey = appKeyRepository.get(),
                key = UserPreferenceKey.IS_PREDETERMINED_AGREED.toString(),
                value = moshi.adapter(Boolean::class.java).nullSafe().toJson(enabled)
            )
        )

        retryIO {
            service.setUserPreference(json)
                .run {
                    // checkResponse gets the call name "SetUserPreference" for analytics. Its
                    // result is cast to Basic, and any other response kind throws here before
                    // checkBasic runs.
                    BaseSystemResponseHelper.checkResponse(this, analyticsEventProvider, "SetUserPreference") as BaseSystemResponse.Basic
                }
                .run(BaseSystemResponseHelper::checkBasic)
        }
    }

    // IS_PREDETERMINED_AGREED の同意状態を取得
    override suspend fun fetchNotificationSettings(): Boolean {
        val json = JsonRequestBody(
            moshi = moshi,
            value = GetUserPreferenceRequest(
                appKey = appKeyRepository.get(),
                key = UserPreferenceKey.IS_PREDETERMINED_AGREED.toString()
            )
        )

        return retryIO {
            service.getUserPreference(json)
                .run {
                    // The result is cast to a payload response, and any other kind throws. After
                    // unwrapping, the stored value is parsed with toBoolean, so only "true",
                    // ignoring case, yields true.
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
