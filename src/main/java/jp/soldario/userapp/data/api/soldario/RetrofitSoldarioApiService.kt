package jp.soldario.userapp.data.api.soldario

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.squareup.moshi.Json
import jp.soldario.userapp.data.api.soldario.request.CreateReserveOrderRequestParam
import jp.soldario.userapp.data.api.soldario.request.RegisterFcmTokenRequest
import jp.soldario.userapp.data.api.soldario.response.CreateReserveOrderResponse
import jp.soldario.userapp.data.api.soldario.response.GetRatingListResponse
import jp.soldario.userapp.data.api.soldario.response.PointAddHistoriesDetailsResponse
import jp.soldario.userapp.data.api.soldario.response.PointAddHistoriesResponse
import jp.soldario.userapp.data.api.soldario.response.PointPrizeDetailResponse
import jp.soldario.userapp.data.api.soldario.response.PointPrizesResponse
import jp.soldario.userapp.data.api.soldario.response.PointStatusResponse
import jp.soldario.userapp.data.api.soldario.response.PointUseHistoriesResponse
import jp.soldario.userapp.data.api.soldario.response.PostPointPrizesResponse
import jp.soldario.userapp.data.api.soldario.response.ReserveOrderListResponse
import jp.soldario.userapp.data.api.soldario.response.ReserveSlotResponse
import jp.soldario.userapp.data.api.soldario.response.ReverseGeoResponse
import jp.soldario.userapp.data.api.soldario.response.SubscriptionListResponse
import jp.soldario.userapp.data.api.soldario.response.SubscriptionPaymentListResponse
import jp.soldario.userapp.data.api.soldario.response.SubscriptionTrialStatusListResponse
import jp.soldario.userapp.data.api.soldario.response.UserSubscriptionListResponse
import jp.soldario.userapp.data.api.soldario.response.VtsSpotDetailResponse
import jp.soldario.userapp.data.api.soldario.response.VtsSpotListResponse
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponUseRequestStatus
import jp.soldario.userapp.domain.model.VtsId
import jp.soldario.userapp.domain.model.persist.api.soldario.LaunchConfigResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.UserLaunchConfigResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.CouponHistoryListResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.RegisterCouponResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.GetAreaSectionListResponse

/**
 * Retrofit endpoint definitions for the main API; paths are relative, so each resolves against the
 * base URL of the Retrofit instance that builds this interface.
 */
interface RetrofitSoldarioApiService {
    @POST("register_coupon")
    @FormUrlEncoded
    suspend fun registerCoupon(
        @Field("code") code: String,
        @Field("encrypted_app_key") encryptedAppKey: String,
        @Field("encrypted_d_token") encryptedDToken: String
    ): RegisterCouponResponse

    /**
     * Retrofit sends one status_list[] query pair per list element; an empty list sends no
     * status_list[] parameter at all. The enum values are turned into strings by the converter set
     * on the Retrofit instance.
     */
    @GET("coupon_history_list")
    suspend fun couponHistoryList(
        @Query("status_list[]") statusList: @JvmSuppressWildcards List<CouponUseRequestStatus>,
        @Query("discount_type") discountType: CouponDiscountType?
    ): CouponHistoryListResponse

    @GET("area_section_list")
    suspend fun areaSection(): GetAreaSectionListResponse

    /**
     * The company_select_list[] field is sent once per element alongside the map entries; a key in
     * requestMap with the same name would be sent as well, not replaced.
     */
    @POST("reserve_slot")
    @FormUrlEncoded
    suspend fun reserveSlot(
        @FieldMap requestMap: Map<String, String>,
        @Field("company_select_list[]") companySelectList: List<String>
    ): ReserveSlotResponse

    @POST("reverse_geo")
    @FormUrlEncoded
    suspend fun reverseGeo(
        @Field("lat") lat: Double,
        @Field("lon") lon: Double
    ): ReverseGeoResponse

    /**
     * Sent as a request body rather than form fields; the Json qualifier picks which converter
     * serialises the parameter.
     */
    @POST("create_reserve_order")
    suspend fun createReserveOrder(
        @Body @Json
        params: CreateReserveOrderRequestParam
    ): CreateReserveOrderResponse

    @GET("launch_config")
    suspend fun launchConfig(): LaunchConfigResponse

    @GET("user_launch_config")
    suspend fun userLaunchConfig(): UserLaunchConfigResponse

    /**
     * No return type, so the response body is ignored and only a failing status raises an error.
     */
    @FormUrlEncoded
    @POST("rate_driver")
    suspend fun rateDriver(
        @Field("order_no") orderNo: String,
        @Field("rating") rating: Double
    )

    @GET("subscription_list")
    suspend fun subscriptionList(): SubscriptionListResponse

    @GET("user_subscription_list")
    suspend fun userSubscriptionList(): UserSubscriptionListResponse

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null limit sends no limit at
     * all.
     */
    @GET("reserve_order_list")
    suspend fun reserveOrderList(
        @Query("status") status: String?,
        @Query("limit") limit: Int?
    ): ReserveOrderListResponse

    /**
     * Each order number becomes its own order_no_list[] pair, so a long list makes a long URL.
     */
    @GET("reserve_order_list_by_order_no")
    suspend fun reserveOrderListByOrderNo(
        @Query("order_no_list[]") orderNoList: List<String>,
    ): ReserveOrderListResponse

    @GET("rating_list_by_order_no")
    suspend fun ratingListByOrderNo(
        @Query("order_no_list[]") orderNoList: List<String>,
    ): GetRatingListResponse

    @POST("fcm_token")
    suspend fun registerFcmToken(
        @Body @Json
        params: RegisterFcmTokenRequest
    )

    @FormUrlEncoded
    @POST("update_user_language")
    suspend fun updateUserLanguage(
        @Field("language") language: String
    )

    @GET("subscription_payment_list")
    suspend fun subscriptionPaymentList(
        @Query("paging_index") pagingIndex: Int,
        @Query("paging_count") pagingCount: Int
    ): SubscriptionPaymentListResponse

    /**
     * Latitude and longitude go as strings here, unlike reverseGeo, so the caller decides the
     * format; null radius or count are left out of the query.
     */
    @GET("vts/spots")
    suspend fun vtsSpotList(
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("max_transit_minutes") maxTransitMinutes: Int,
        @Query("radius") radius: Int?,
        @Query("count") count: Int?
    ): VtsSpotListResponse

    /**
     * The vts_id path segment is filled from the VtsId value as converted by the Retrofit
     * instance, and is URL-encoded.
     */
    @GET("vts/spots/{vts_id}")
    suspend fun vtsSpotDetail(
        @Path("vts_id") vtsId: VtsId,
        @Query("lat") lat: String,
        @Query("lon") lon: String,
    ): VtsSpotDetailResponse

    @GET("point/status")
    suspend fun pointStatus(): PointStatusResponse

    @GET("point/add-histories/details")
    suspend fun pointAddHistoriesDetails(
        @Query("month") month: String
    ): PointAddHistoriesDetailsResponse

    @GET("point/add-histories")
    suspend fun pointAddHistories(): PointAddHistoriesResponse

    @GET("point/use-histories")
    suspend fun pointUseHistories(): PointUseHistoriesResponse

    @GET("point/prizes")
    suspend fun pointPrize(): PointPrizesResponse

    @GET("point/prizes/{point_prize_id}")
    suspend fun pointPrizeDetail(
        @Path("point_prize_id") pointPrizeId: Int
    ): PointPrizeDetailResponse

    @POST("point/prizes")
    @FormUrlEncoded
    suspend fun postPointPrizes(
        @Field("point_prize_id") pointPrizeId: Int,
        @Field("prize_count") prizeCount: Int
    ): PostPointPrizesResponse

    /**
     * A POST even though it reads a list, because it carries the same encrypted key and token
     * fields as registerCoupon.
     */
    @POST("subscription_trial_status_list")
    @FormUrlEncoded
    suspend fun subscriptionTrialStatusList(
        @Field("encrypted_app_key") encryptedAppKey: String,
        @Field("encrypted_d_token") encryptedDToken: String
    ): SubscriptionTrialStatusListResponse
}
