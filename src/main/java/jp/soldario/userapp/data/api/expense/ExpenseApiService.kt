/*
 * Declares Retrofit suspend endpoints for the expense "service" resource: listing services for an
 * app key, posting a JSON body to one service by id, and deleting one service by id and app key.
 */
package jp.soldario.userapp.data.api.expense

import jp.soldario.userapp.data.api.expense.response.GetExpenseServiceResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ExpenseApiService {
    @GET("service")
    suspend fun getService(
        @Query("appKey") appKey: AppKey,
    ): List<GetExpenseServiceResponse>

    @POST("service/{serviceId}")
    suspend fun postService(
        @Path("serviceId") serviceId: String,
        @Body requestParam: JsonRequestBody,
    ): Any

    /**
     * Unlike getService, the app key here is passed as a plain String rather than an AppKey.
     */
    @DELETE("service/{serviceId}")
    suspend fun deleteService(
        @Path("serviceId") serviceId: String,
        @Query("appKey") appKey: String,
    ): Any
}
