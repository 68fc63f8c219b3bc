/*
 * Declares the Retrofit suspend endpoints that register, fetch and delete a user at the relative
 * path "user". Each returns a MirairoResponse, and fetch and delete pass the appKey as a query
 * parameter.
 */
package jp.soldario.userapp.data.api.mirairo

import jp.soldario.userapp.data.api.mirairo.response.MirairoResponse
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MirairoApiService {

    @POST("user")
    suspend fun registerUser(@Body requestParam: JsonRequestBody): MirairoResponse

    @GET("user")
    suspend fun getUser(@Query("appKey") appKey: String): MirairoResponse

    @DELETE("user")
    suspend fun deleteUser(@Query("appKey") appKey: String): MirairoResponse
}
