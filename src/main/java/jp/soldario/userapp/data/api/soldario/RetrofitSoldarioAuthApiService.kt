/*
 * Covers the credential endpoints, separate from the main service. authToken sends an
 * Authorization header with the encrypted token and app key as form fields. decryptKey sends a
 * client token in a custom "client_token" header.
 */
package jp.soldario.userapp.data.api.soldario

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import jp.soldario.userapp.domain.model.persist.api.soldario.AuthTokenResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.DecryptKeyResponse

interface RetrofitSoldarioAuthApiService {

    @POST("auth_token")
    @FormUrlEncoded
    suspend fun authToken(
        @Header("Authorization") authorization: String,
        @Field("encrypted_d_token") encryptedDToken: String,
        @Field("encrypted_app_key") encryptedAppKey: String
    ): AuthTokenResponse

    @GET("decrypt_key")
    suspend fun decryptKey(
        @Header("client_token") clientToken: String
    ): DecryptKeyResponse
}
