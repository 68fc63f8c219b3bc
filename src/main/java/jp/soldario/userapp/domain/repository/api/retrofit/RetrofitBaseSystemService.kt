/*
 * Declares the base-system JSON endpoints, each a POST whose path is resolved against the Retrofit
 * base URL and whose body is a JsonRequestBody. Responses come back as a BaseSystemResponse. Calls
 * that only report an outcome, such as cancelling a search or setting preferences, return Basic.
 * Calls that get data back return WithPayload<T>, where T is the decoded payload type. Each call
 * returns a Single, and nothing is sent until it is subscribed.
 */
package jp.soldario.userapp.domain.repository.api.retrofit

import io.reactivex.rxjava3.core.Single
import jp.soldario.userapp.data.api.base_system.response.AuthorizeCreditCardResponse
import jp.soldario.userapp.data.api.base_system.response.GetEmptyCarsResponse
import jp.soldario.userapp.data.api.base_system.response.GetFavoriteLocationResponse
import jp.soldario.userapp.data.api.base_system.response.GetOrderHistoryResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKeyResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetAreaInfoResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetPredeterminedRoutePathResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetPredeterminedRouteResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetRouteStatusResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceResponse
import jp.soldario.userapp.data.api.base_system.response.OrderDispatchResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitBaseSystemService {
    /**
     * The path is singular although the method name is plural, and GetFavoriteLocation below
     * follows the same pattern. Keep the annotation string, not the method name, in line with the
     * server.
     */
    @POST("AuthorizeCreditCard")
    fun authorizeCreditCards(
        @Body params: JsonRequestBody
    ): Single<BaseSystemResponse.WithPayload<AuthorizeCreditCardResponse>>

    @POST("CancelSearchingOrder")
    fun cancelSearchingOrder(
        @Body params: JsonRequestBody
    ): Single<BaseSystemResponse.Basic>

    @POST("CheckOrder")
    fun checkOrder(
        @Body param: JsonRequestBody
    ): Single<BaseSystemResponse.Basic>

    @POST("GetAppKey")
    fun getAppKey(
        @Body params: JsonRequestBody
    ): Single<BaseSystemResponse.WithPayload<AppKeyResponse>>

    @POST("GetAreaInfo")
    fun getAreaInfo(
        @Body params: JsonRequestBody
    ): Single<BaseSystemResponse.WithPayload<GetAreaInfoResponse>>

    @POST("GetEmptyCars")
    fun getEmptyCars(
        @Body params: JsonRequestBody
    ): Single<BaseSystemResponse.WithPayload<GetEmptyCarsResponse>>

    @POST("GetFavoriteLocation")
    fun getFavoriteLocations(
        @Body params: JsonRequestBody
    ): Single<BaseSystemResponse.WithPayload<GetFavoriteLocationResponse>>

    @POST("GetOrderHistory")
    fun getOrderHistory(
        @Body params: JsonRequestBody
    ): Single<BaseSystemResponse.WithPayload<GetOrderHistoryResponse>>

    @POST("GetPredeterminedRoute")
    fun getPredeterminedRoute(
        @Body params: JsonRequestBody
    ): Single<BaseSystemResponse.WithPayload<GetPredeterminedRouteResponse>>

    @POST("GetPredeterminedRoutePath")
    fun getPredeterminedRoutePath(
        @Body params: JsonRequestBody
    ): Single<BaseSystemResponse.WithPayload<GetPredeterminedRoutePathResponse>>

    @POST("GetRouteStatus")
    fun getRouteStatus(
        @Body params: JsonRequestBody
    ): Single<BaseSystemResponse.WithPayload<GetRouteStatusResponse>>

    @POST("GetUserPreference")
    fun getUserPreference(
        @Body params: JsonRequestBody
    ): Single<BaseSystemResponse.WithPayload<GetUserPreferenceResponse>>

    @POST("OrderDispatch")
    fun orderDispatch(
        @Body params: JsonRequestBody
    ): Single<BaseSystemResponse.WithPayload<OrderDispatchResponse>>

    @POST("PurgeRefreshToken")
    fun purgeRefreshToken(
        @Body params: JsonRequestBody
    ): Single<BaseSystemResponse.Basic>

    @POST("SetFcmToken")
    fun setFcmToken(
        @Body params: JsonRequestBody
    ): Single<BaseSystemResponse.Basic>

    @POST("SetUserPreference")
    fun setUserPreference(
        @Body params: JsonRequestBody
    ): Single<BaseSystemResponse.Basic>
}
