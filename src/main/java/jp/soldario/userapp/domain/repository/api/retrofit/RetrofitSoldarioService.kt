/*
 * Declares the service's HTTP endpoints as a Retrofit interface: each method's path is resolved
 * against the base URL of the Retrofit instance that builds it, and each call yields an RxJava
 * Single or Completable carrying the converted response. The endpoints cover reserve orders and
 * slots, coupons and friend codes, subscriptions and their auto payment, launch configuration and
 * the ride programme's histories. Several form-encoded POSTs pass the fields encrypted_app_key and
 * encrypted_d_token next to their own values, so callers must supply both. Retrofit's RxJava
 * adapter sends a request only when the returned Single or Completable is subscribed.
 */
package jp.soldario.userapp.domain.repository.api.retrofit

import converter.BodyQualifier
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import jp.soldario.userapp.data.api.soldario.response.ReserveOrderListResponse
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponUseRequestStatus
import jp.soldario.userapp.domain.model.persist.api.soldario.FriendCodeListResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.LaunchConfigResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.RegisterFriendCodeResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.UserLaunchConfigResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.CouponHistoryListResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.RegisterCouponResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.notification.FcmTokenRequest
import jp.soldario.userapp.domain.model.persist.api.soldario.premium.SubscriptionList
import jp.soldario.userapp.domain.model.persist.api.soldario.premium.SubscriptionPaymentList
import jp.soldario.userapp.domain.model.persist.api.soldario.premium.SubscriptionTrialStatusList
import jp.soldario.userapp.domain.model.persist.api.soldario.premium.UserSubscriptionList
import jp.soldario.userapp.domain.model.persist.api.soldario.premium.UserSubscriptionResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.GetAreaSectionListResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.ride_program.PrizeHistoryResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.ride_program.TicketHistoryResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.GetReserveFlatRateFeeListResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.PostReserveSlotResponse

interface RetrofitSoldarioService {

    @GET("area_section_list")
    fun areaSection(): Single<GetAreaSectionListResponse>

    /**
     * The id is converted to a string and put in place of {reserve_order_id} in the path. Because
     * the result type is Single<Unit>, only success or failure reaches the caller.
     */
    @POST("cancel_reserve_order/{reserve_order_id}")
    fun cancelReserveOrder(
        @Path("reserve_order_id") reserveOrderId: Long
    ): Single<Unit>

    /**
     * Retrofit repeats a list-valued query once per element, so two statuses give
     * status_list[]=A&status_list[]=B. Each element is turned into a string by the string
     * converter, and an empty list sends no status_list[] parameter at all.
     */
    @GET("coupon_history_list")
    fun couponHistoryList(
        @Query("status_list[]") statusList: List<CouponUseRequestStatus>,
        @Query("discount_type") discountType: CouponDiscountType
    ): Single<CouponHistoryListResponse>

    @FormUrlEncoded
    @POST("disable_subscription_auto_payment")
    fun disableSubscriptionAutoPayment(
        @Field("subscription_id") subscriptionId: Long,
        @Field("encrypted_app_key") encryptedAppKey: String,
        @Field("encrypted_d_token") encryptedDToken: String
    ): Single<UserSubscriptionResponse>

    @FormUrlEncoded
    @POST("enable_subscription_auto_payment")
    fun enableSubscriptionAutoPayment(
        @Field("payment_type") paymentType: String,
        @Field("encrypted_payment_value") encryptedPaymentValue: String,
        @Field("subscription_id") subscriptionId: Long,
        @Field("encrypted_app_key") encryptedAppKey: String,
        @Field("encrypted_d_token") encryptedDToken: String
    ): Single<UserSubscriptionResponse>

    /**
     * paging_index and paging_count are forwarded unchanged, so the server's paging rules, such as
     * whether the index counts from zero, decide which page comes back.
     */
    @GET("friend_code_list")
    fun friendCodeList(
        @Query("paging_index") pagingIndex: Int,
        @Query("paging_count") pagingCount: Int
    ): Single<FriendCodeListResponse>

    /**
     * Besides the fields that the auto payment calls send, this one also needs
     * encrypted_refresh_token.
     */
    @FormUrlEncoded
    @POST("join_subscription")
    fun joinSubscription(
        @Field("encrypted_refresh_token") encryptedRefreshToken: String,
        @Field("payment_type") paymentType: String,
        @Field("encrypted_payment_value") encryptedPaymentValue: String,
        @Field("subscription_id") subscriptionId: Long,
        @Field("encrypted_app_key") encryptedAppKey: String,
        @Field("encrypted_d_token") encryptedDToken: String
    ): Single<UserSubscriptionResponse>

    @GET("launch_config")
    fun launchConfig(): Single<LaunchConfigResponse>

    // The ride programme's prize (winning) history, a page at a time (RideProgramActivityViewModel).
    @GET("prize_history")
    fun prizeHistory(
        @Query("paging_index") pagingIndex: Int,
        @Query("paging_count") pagingCount: Int
    ): Single<PrizeHistoryResponse>

    @FormUrlEncoded
    @POST("register_coupon")
    fun registerCoupon(
        @Field("code") code: String,
        @Field("encrypted_app_key") encryptedAppKey: String,
        @Field("encrypted_d_token") encryptedDToken: String
    ): Single<RegisterCouponResponse>

    @POST("fcm_token")
    fun registerFcmToken(
        @Body @BodyQualifier params: FcmTokenRequest
    ): Completable

    @FormUrlEncoded
    @POST("register_friend_code")
    fun registerFriendCode(
        @Field("code") code: String,
        @Field("encrypted_app_key") encryptedAppKey: String,
        @Field("encrypted_d_token") encryptedDToken: String
    ): Single<RegisterFriendCodeResponse>


    @GET("reserve_flat_rate_fee_list")
    fun reserveFlatRateFeeList(): Single<GetReserveFlatRateFeeListResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so limit = null sends only
     * status.
     */
    @GET("reserve_order_list")
    fun reserveOrderList(
        @Query("status") status: String,
        @Query("limit") limit: Int?,
    ): Single<ReserveOrderListResponse>

    /**
     * Each order number becomes its own order_no_list[] parameter, so one request can fetch
     * several orders.
     */
    @GET("reserve_order_list_by_order_no")
    fun reserveOrderListByOrderNo(
        @Query("order_no_list[]") orderNoList: List<String>
    ): Single<ReserveOrderListResponse>

    /**
     * Every entry of requestMap becomes its own form field. Each entry of companySelectList is
     * sent as a repeated company_select_list[] field, so an empty list adds none of them.
     */
    @FormUrlEncoded
    @POST("reserve_slot")
    fun reserveSlot(
        @FieldMap requestMap: Map<String, String>,
        @Field("company_select_list[]") companySelectList: List<String>
    ): Single<PostReserveSlotResponse>

    @GET("subscription_list")
    fun subscriptionList(): Single<SubscriptionList>

    @GET("subscription_payment_list")
    fun subscriptionPaymentList(
        @Query("paging_index") pagingIndex: Int,
        @Query("paging_count") pagingCount: Int,
    ): Single<SubscriptionPaymentList>

    /**
     * This lookup uses POST with form fields, unlike the other list endpoints, which use GET.
     */
    @FormUrlEncoded
    @POST("subscription_trial_status_list")
    fun subscriptionTrialStatusList(
        @Field("encrypted_app_key") encryptedAppKey: String,
        @Field("encrypted_d_token") encryptedDToken: String
    ): Single<SubscriptionTrialStatusList>

    // The ride programme's ticket history, a page at a time, of the tickets in a status (empty: all).
    @GET("ticket_history")
    fun ticketHistory(
        @Query("paging_index") pagingIndex: Int,
        @Query("paging_count") pagingCount: Int,
        @Query("status") status: String
    ): Single<TicketHistoryResponse>

    /**
     * The language string is sent unchanged as one form field, and Completable reports only
     * whether the call succeeded.
     */
    @FormUrlEncoded
    @POST("update_user_language")
    fun updateUserLanguage(
        @Field("language") language: String,
    ): Completable

    @GET("user_launch_config")
    fun userLaunchConfig(): Single<UserLaunchConfigResponse>

    @GET("user_subscription_list")
    fun userSubscriptionList(): Single<UserSubscriptionList>
}
