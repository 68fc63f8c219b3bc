/*
 * Fetches and updates the IS_SCHEDULED_ORDER_AGREED preference through the base-system
 * user-preference endpoints. Both methods put the cached app key and the key name into a JSON
 * request body. They send it with retryIO around the Retrofit call and check the reply with
 * BaseSystemResponseHelper, which also gets an analytics label. The Boolean is sent as JSON text
 * and read back by parsing that text.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.FavoriteRouteApi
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

class IsScheduledOrderAgreedApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2,
) : FavoriteRouteApi {
    // 予約配車の同意状態を取得
    override suspend fun fetchFavoriteRoutes(): Boolean {
        // The app key is read from the cache once per fetch, not once per retry, because the body
        // is built before retryIO.
        val json = JsonRequestBody(
            moshi = moshi,
            value = GetUserPreferenceRequest(
                appKey = appKeyRepository.get(),
                key = UserPreferenceKey.IS_SCHEDULED_ORDER_AGREED.toString()
            )
        )

        return retryIO {
            service.getUserPreference(json)
                .run {
                    // A reply that is not a payload response fails this cast. Otherwise the
                    // GetUserPreferenceResponse value is parsed: "TRUE" or "true" gives true, and
                    // "false" or any other text gives false.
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

    // 予約配車の同意状態を登録
    override suspend fun setFavoriteRouteVisible(visible: Boolean) {
        // visible is encoded by Moshi's null-safe Boolean adapter, so true becomes "true". The
        // getter's toBoolean parse turns that text back into true.
        val json = JsonRequestBody(
            moshi = moshi,
            value = SetUserPreferenceRequest(
                appKey = appKeyRepository.get(),
                key = UserPreferenceKey.IS_SCHEDULED_ORDER_AGREED.toString(),
                value = moshi.adapter(Boolean::class.java).nullSafe().toJson(visible)
            )
        )

        retryIO {
            service.setUserPreference(json)
                .run {
                    // The cast to Basic throws if checkResponse returns another response kind.
                    // checkBasic then checks the result.
                    BaseSystemResponseHelper.checkResponse(this, analyticsEventProvider, "SetUserPreference") as BaseSystemResponse.Basic
                }
                .run(BaseSystemResponseHelper::checkBasic)
        }
    }

}
