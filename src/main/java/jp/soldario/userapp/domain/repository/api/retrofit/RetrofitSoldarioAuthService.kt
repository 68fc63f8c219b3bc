/*
 * Declares the two calls SoldarioAuthenticator makes. A GET fetches the decrypt key, sending the
 * client token from app resources in a client_token header. A form POST trades a signed
 * Authorization header and the two encrypted keys for an auth token and secret.
 */
package jp.soldario.userapp.domain.repository.api.retrofit

import io.reactivex.Single
import jp.soldario.userapp.domain.model.persist.api.soldario.AuthTokenResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.DecryptKeyResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface RetrofitSoldarioAuthService {
    @GET("decrypt_key")
    fun decryptKey(
        @Header("client_token") clientToken: String
    ): Single<DecryptKeyResponse>

    @POST("auth_token")
    @FormUrlEncoded
    fun authToken(
        @Header("Authorization") authorization: String,
        @Field("encrypted_d_token") encryptedDToken: String,
        @Field("encrypted_app_key") encryptedAppKey: String
    ): Single<AuthTokenResponse>
}
