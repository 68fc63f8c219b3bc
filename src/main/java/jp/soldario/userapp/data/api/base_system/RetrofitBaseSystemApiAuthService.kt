/*
 * Declares three form-encoded POSTs to the same relative "Token" path that differ only in the
 * fields sent: app client credentials, a user's username and password, or a refresh token. The two
 * user calls return the WithRefreshToken variant of OAuthResponse, and the app call returns the
 * Default one.
 */
package jp.soldario.userapp.data.api.base_system

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import app.model.value.CarTypeCode2 as ClientId
import app.model.value.PaymentMethodCode as ClientSecret
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.GrantType
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.OAuthResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken

interface RetrofitBaseSystemApiAuthService {

    @FormUrlEncoded
    @POST("Token")
    suspend fun acquireAppAccessToken(
        @Field("grant_type") grantType: GrantType,
        @Field("client_id") clientId: ClientId,
        @Field("client_secret") clientSecret: ClientSecret
    ) : OAuthResponse.Default
    

    @FormUrlEncoded
    @POST("Token")
    suspend fun acquireUserAccessToken(
        @Field("grant_type") grantType: GrantType,
        @Field("username") username: String,
        @Field("password") password: String
    ) : OAuthResponse.WithRefreshToken

    /**
     * Only this call gives grant_type a default, so callers can pass just the client id and a
     * refresh token and get REFRESH_TOKEN sent.
     */
    @FormUrlEncoded
    @POST("Token")
    suspend fun refreshUserToken(
        @Field("grant_type") grantType: GrantType = GrantType.REFRESH_TOKEN,
        @Field("client_id") clientId: ClientId,
        @Field("refresh_token") refreshToken: RefreshToken
    ) : OAuthResponse.WithRefreshToken

}
