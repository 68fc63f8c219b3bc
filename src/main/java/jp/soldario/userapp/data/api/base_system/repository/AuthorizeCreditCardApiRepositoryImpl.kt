/*
 * Links a member by reading the app key from a cached store, serializing it with the member id, QR
 * flag and prefecture code into a JSON body, and sending that body through the Retrofit
 * base-system service. The call runs inside retryIO, and its result passes first through analytics
 * reporting under the "AuthorizeCreditCard" label and then through processResponse.
 */
package jp.soldario.userapp.data.api.base_system.repository

import app.storage.CachedStore
import com.squareup.moshi.Moshi
import analytics.AnalyticsTracker
import api2.MemberLinkApi
import response.processResponse
import response.processRequestAnalytics
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.AuthorizeCreditCardRequestParam
import jp.soldario.userapp.data.api.soldario_config.util.retryIO
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.data.api.base_system.response.AuthorizeCreditCardResponse
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

/**
 * クレジットカード認証APIリポジトリクラス
 * Repository class for API call of AuthorizeCreditCards
 *
 */
class AuthorizeCreditCardApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker
) : MemberLinkApi {

    /**
     * クレジットカード認証APIを実行します。
     * execute CreditCardLink
     *
     * @param id スコットID
     *            E-Scottid
     * @return クレジットカード認証APIのレスポンス
     *          Response of AuthorizeCreditCard API
     */
    override suspend fun linkZenmeDexMember(id: ZenmeDexMemberId, isForQr: Boolean, prefectureCode: String): AuthorizeCreditCardResponse {
        // The key is read once, before retryIO, so every attempt inside the block reuses the same
        // key.
        val appKey = appKeyRepository.get()
        // The body is built once outside the retry block, so each attempt sends identical content.
        val responseBody = JsonRequestBody(moshi, AuthorizeCreditCardRequestParam(AuthorizeCreditCardRequestParam.Body(appKey = appKey, zenmedexKaiinId = id, isForQr = isForQr, prefectureCode = prefectureCode)))
        return retryIO {
            // Analytics handling runs on the service result before processResponse, so the event
            // is reported from the unprocessed result.
            service
                .authorizeCreditCards(responseBody)
                .processRequestAnalytics(analyticsEventProvider.provider, "AuthorizeCreditCard")
                .processResponse()
        }
    }
}
