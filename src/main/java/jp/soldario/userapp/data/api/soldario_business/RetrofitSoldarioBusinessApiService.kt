/*
 * Retrofit endpoints to list, attach and detach corporate app-user accounts; every call is a
 * suspend function, and attach and detach send a prebuilt JSON body.
 */
package jp.soldario.userapp.data.api.soldario_business

import jp.soldario.userapp.data.api.soldario_business.response.AccountsResponse
import jp.soldario.userapp.data.api.soldario_business.response.AttachResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RetrofitSoldarioBusinessApiService {

    @GET("corporation/app-users/accounts")
    suspend fun accounts(@Query("app_key") appKey: AppKey): AccountsResponse

    @POST("corporation/app-users/accounts/attach")
    suspend fun attach(@Body params: JsonRequestBody): AttachResponse

    /**
     * Declared without a return type, so any response body is ignored.
     */
    @POST("corporation/app-users/accounts/detach")
    suspend fun detach(@Body params: JsonRequestBody)
}
