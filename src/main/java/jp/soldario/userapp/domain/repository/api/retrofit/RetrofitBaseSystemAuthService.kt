/*
 * Declares three form-encoded POSTs to the same Token endpoint, told apart by grant_type and the
 * fields sent. Client id and secret get an app token, username and password get a user token, and
 * client id plus refresh token renew a user token. Both user-token calls return the
 * WithRefreshToken variant of OAuthResponse, while the app-token call returns Default.
 */
package jp.soldario.userapp.domain.repository.api.retrofit

import app.model.value.CarTypeCode2
import app.model.value.PaymentMethodCode
import io.reactivex.rxjava3.core.Single
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.GrantType
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.OAuthResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RetrofitBaseSystemAuthService {
    @POST("Token")
    @FormUrlEncoded
    fun acquireAppAccessToken(
        @Field("grant_type") grantType: GrantType,
        @Field("client_id") clientId: CarTypeCode2,
        @Field("client_secret") clientSecret: PaymentMethodCode
    ): Single<OAuthResponse.Default>

    @POST("Token")
    @FormUrlEncoded
    fun acquireUserAccessToken(
        @Field("grant_type") grantType: GrantType,
        @Field("username") username: String,
        @Field("password") password: String
    ): Single<OAuthResponse.WithRefreshToken>

    @POST("Token")
    @FormUrlEncoded
    fun refreshUserToken(
        @Field("grant_type") grantType: GrantType = GrantType.REFRESH_TOKEN,
        @Field("client_id") clientId: CarTypeCode2,
        @Field("refresh_token") refreshToken: RefreshToken
    ): Single<OAuthResponse.WithRefreshToken>
}
