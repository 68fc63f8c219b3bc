package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.CompanySettingApi
import app.storage.CachedStore
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.UserPreferenceKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceRequest
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.SetUserPreferenceRequest
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import jp.soldario.userapp.model.datastore.local.config.CompanySettingPreference
import response.processRequestAnalytics
import response.processResponse

class CompanyPreferenceApiRepositoryImpl(
    private val service: RetrofitBaseSystemApiService,
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val analyticsEventProvider: AnalyticsTracker2,
) : CompanySettingApi {

    override suspend fun saveCompanySetting(setting: CompanySettingPreference) {
        val soldBody = JsonRequestBody(
            moshi = moshi,
            value = SetUserPreferenceRequest(
                appKey = appKeyRepository.get() as AppKey,
                key = UserPreferenceKey.COMPANY_SETTING_V2.toString(),
                value = moshi.adapter(CompanySettingPreference::class.java).nullSafe().toJson(setting),
            ),
        )
        retryIO {
            val response = service.setUserPreference(soldBody)
            val base = response.processRequestAnalytics(analyticsEventProvider, "SetUserPreference")
            base.processResponse()
        }
    }

    /**
     * Reads back the setting that saveCompanySetting wrote under the same key.
     */
    override suspend fun fetchCompanySetting(): CompanySettingPreference {
        // The request body is built once, before retryIO, so every attempt sends the same request.
        val soldBody = JsonRequestBody(
            moshi = moshi,
            value = GetUserPreferenceRequest(
                appKey = appKeyRepository.get() as AppKey,
                key = UserPreferenceKey.COMPANY_SETTING_V2.toString(),
            ),
        )
        val preference = retryIO {
            val response = service.getUserPreference(soldBody)
            val payload = response.processRequestAnalytics(analyticsEventProvider, "GetUserPreference")
                .processResponse()
            // A missing payload value throws IllegalStateException here, inside retryIO. With
            // nullSafe, a stored JSON "null" parses to null instead of failing.
            moshi.adapter(CompanySettingPreference::class.java).nullSafe().fromJson(checkNotNull(payload.value))
        }
        // A JSON "null" value reaches this point as null and throws, so callers only ever get a
        // non-null setting.
        return checkNotNull(preference)
    }

}
