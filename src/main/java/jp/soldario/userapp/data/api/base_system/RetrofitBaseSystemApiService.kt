/*
 * Maps each base-system operation onto a POST to a path of the same name, resolved relative to the
 * Retrofit base URL. Every method takes a single JsonRequestBody as the whole request body, so
 * field names and encoding are decided where that body is built, not here. Results come back
 * wrapped in BaseSystemResponse, either as Basic or as WithPayload carrying an operation-specific
 * response type. Unlike the form-encoded Token calls of the auth interface, nothing here uses form
 * fields.
 */
package jp.soldario.userapp.data.api.base_system

import retrofit2.http.Body
import retrofit2.http.POST

import jp.soldario.userapp.data.api.base_system.response.AddCABCardResponse
import jp.soldario.userapp.data.api.base_system.response.AddCreditCardBy3DSecureResponse
import jp.soldario.userapp.data.api.base_system.response.AddFavoriteLocationResponse
import jp.soldario.userapp.data.api.base_system.response.AuthorizeBusinessPaymentResponse
import jp.soldario.userapp.data.api.base_system.response.AuthorizeCreditCardResponse
import jp.soldario.userapp.data.api.base_system.response.ChangeOrderDisplayStatusResponse
import jp.soldario.userapp.data.api.base_system.response.GetAppKeyResponse
import jp.soldario.userapp.data.api.base_system.response.GetAreaInfoResponse
import jp.soldario.userapp.data.api.base_system.response.GetCarInfoResponse
import jp.soldario.userapp.data.api.base_system.response.GetCompanyListResponse
import jp.soldario.userapp.data.api.base_system.response.GetCreditCardResponse
import jp.soldario.userapp.data.api.base_system.response.GetEmptyCarsResponse
import jp.soldario.userapp.data.api.base_system.response.GetZenmedexURLResponse
import jp.soldario.userapp.data.api.base_system.response.GetFavoriteLocationResponse
import jp.soldario.userapp.data.api.base_system.response.GetMessageListResponse
import jp.soldario.userapp.data.api.base_system.response.GetOrderHistoryResponse
import jp.soldario.userapp.data.api.base_system.response.GetPushMessageResponse
import jp.soldario.userapp.data.api.base_system.response.GetRouteStatusResponse
import jp.soldario.userapp.data.api.base_system.response.GetTextHistoryResponse
import jp.soldario.userapp.data.api.base_system.response.GetUserResponse
import jp.soldario.userapp.data.api.base_system.response.OrderDispatchResponse
import jp.soldario.userapp.data.api.base_system.response.PaymentQrResponse
import jp.soldario.userapp.data.api.base_system.response.SendResetPasswordMailResponse
import jp.soldario.userapp.data.api.base_system.response.UpdateCreditCardInformationResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceResponse
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

/**
 * Suspend methods here return the decoded body type directly rather than a Response. Retrofit
 * therefore throws HttpException on a non-2xx status and an IOException on network failure instead
 * of returning a value.
 */
interface RetrofitBaseSystemApiService {
    /* 認証 */
    @POST("GetAppKey")
    suspend fun getAppKey(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<GetAppKeyResponse>

    /**
     * The payload is typed as Any, so whatever the converter builds from the JSON is passed on
     * unmodelled, and callers must check its runtime type themselves.
     */
    @POST("AuthPhoneNumber")
    suspend fun authPhoneNumber(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<Any>

    /**
     * Same untyped Any payload as authPhoneNumber, so no field of the result is checked at compile
     * time.
     */
    @POST("RegisterPhoneNumber")
    suspend fun registerPhoneNumber(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<Any>

    /**
     * Registration answers with Basic, which has no payload type parameter, so no typed data about
     * the new user comes back from this call.
     */
    @POST("RegisterUser")
    suspend fun registerUser(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    @POST("SendResetPasswordMail")
    suspend fun sendResetPasswordMail(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<SendResetPasswordMailResponse>


    /* 会社リスト */
    @POST("GetCompanyList")
    suspend fun getCompanyList(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<GetCompanyListResponse>

    /* 車情報 */
    @POST("GetCarInfo")
    suspend fun getCarInfo(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<GetCarInfoResponse>

    /* カード情報 */
    @POST("AuthorizeCreditCard")
    suspend fun authorizeCreditCards(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<AuthorizeCreditCardResponse>

    @POST("GetCreditCard")
    suspend fun getCreditCards(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<GetCreditCardResponse>

    @POST("DeleteCreditCard")
    suspend fun deleteCreditCard(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    /**
     * Adding a card through 3-D Secure returns a typed payload rather than Basic, so the outcome
     * the caller acts on travels in AddCreditCardBy3DSecureResponse.
     */
    @POST("AddCreditCardBy3DSecure")
    suspend fun addCreditCardBy3DSecure(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<AddCreditCardBy3DSecureResponse>

    @POST("UpdateCreditCardInformation")
    suspend fun updateCreditCardInformation(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<UpdateCreditCardInformationResponse>

    @POST("PaymentCancelFee")
    suspend fun paymentCancelFee(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    /**
     * Cab cards have their own add, delete and authorize endpoints. Only adding returns a payload;
     * the other two answer Basic.
     */
    @POST("AddCabCard")
    suspend fun addCabCard(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<AddCABCardResponse>

    @POST("DeleteCabCard")
    suspend fun deleteCabCard(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    @POST("AuthorizeCabCard")
    suspend fun authorizeCabCard(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    /* エリア関連 */
    @POST("GetAreaInfo")
    suspend fun getAreaInfo(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<GetAreaInfoResponse>

    /* 注文情報 */
    @POST("OrderDispatch")
    suspend fun orderDispatch(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<OrderDispatchResponse>

    @POST("GetOrderHistory")
    suspend fun getOrderHistory(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<GetOrderHistoryResponse>

    @POST("GetRouteStatus")
    fun getRouteStatus(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<GetRouteStatusResponse>

    @POST("SetDestinations")
    suspend fun setDestinations(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    @POST("CheckOrder")
    suspend fun checkOrder(@Body param: JsonRequestBody) : BaseSystemResponse.Basic

    @POST("CancelOrder")
    suspend fun cancelOrder(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    /**
     * This is a separate endpoint from CancelOrder, and both answer Basic. Which one applies to an
     * order is decided by the caller, not by this interface.
     */
    @POST("CancelSearchingOrder")
    suspend fun cancelSearchingOrder(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    @POST("SendTextToDriver")
    suspend fun sendTextToDriver(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    /**
     * Text goes out through sendTextToDriver with only a Basic reply, and the exchanged messages
     * are read back only through this typed history call.
     */
    @POST("GetTextHistory")
    suspend fun getTextHistory(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<GetTextHistoryResponse>

    @POST("AuthorizeBusinessPayment")
    suspend fun authorizeBusinessPayment(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<AuthorizeBusinessPaymentResponse>

    /**
     * QR payment and business-payment authorization each return their own typed payload, unlike
     * the cancellation-fee call above, which answers Basic.
     */
    @POST("PaymentQR")
    suspend fun paymentQr(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<PaymentQrResponse>

    @POST("ChangeOrderDisplayStatus")
    suspend fun changeOrderDisplayStatus(@Body param: JsonRequestBody) : BaseSystemResponse.WithPayload<ChangeOrderDisplayStatusResponse>

    /* 空車リスト */
    @POST("GetEmptyCars")
    suspend fun getEmptyCars(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<GetEmptyCarsResponse>

    /* ユーザー情報 */
    @POST("GetUser")
    suspend fun getUser(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<GetUserResponse>

    @POST("UpdateUser")
    suspend fun updateUser(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    @POST("UnregisterUser")
    suspend fun unregisterUser(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    /**
     * Preferences are written here with a Basic reply and read back through getUserPreference. The
     * response type of that read comes from the domain model package, while the other payload
     * types come from the response package.
     */
    @POST("SetUserPreference")
    suspend fun setUserPreference(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    @POST("GetUserPreference")
    suspend fun getUserPreference(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<GetUserPreferenceResponse>

    /**
     * This is sent as a JSON body on this interface, apart from the form-encoded Token endpoint of
     * the auth interface, which is where WithRefreshToken responses are issued.
     */
    @POST("PurgeRefreshToken")
    suspend fun purgeRefreshToken(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    @POST("UpdatePhoneNumber")
    suspend fun updatePhoneNumber(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    @POST("SetFcmToken")
    suspend fun setFcmToken(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    /* お気に入り */
    @POST("AddFavoriteLocation")
    suspend fun addFavoriteLocation(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<AddFavoriteLocationResponse>

    /**
     * Of the favourite-location calls, only adding and this read return payloads; update and
     * delete answer Basic.
     */
    @POST("GetFavoriteLocation")
    suspend fun getFavoriteLocation(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<GetFavoriteLocationResponse>

    @POST("UpdateFavoriteLocation")
    suspend fun updateFavoriteLocation(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    @POST("DeleteFavoriteLocation")
    suspend fun deleteFavoriteLocation(@Body params: JsonRequestBody) : BaseSystemResponse.Basic

    /* メッセージ関連 */
    @POST ("GetMessageList")
    suspend fun getMessageList(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<GetMessageListResponse>

    /**
     * Both message annotations put a space before their parentheses. Kotlin accepts this, and the
     * paths stay GetMessageList and GetPushMessage.
     */
    @POST ("GetPushMessage")
    suspend fun getPushMessage(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<GetPushMessageResponse>

    /* エスコートURL */
    @POST("GetZenmedexURL")
    suspend fun getZenmedexURL(@Body params: JsonRequestBody) : BaseSystemResponse.WithPayload<GetZenmedexURLResponse>
}
