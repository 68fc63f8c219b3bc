/*
 * Retrofit calls used by the repositories below, each returning the raw ResponseBody so callers
 * parse the script or HTML text themselves. The script call is read for an encrypted value, the
 * token call for two form tokens, and the decide call sends card data together with those tokens.
 */
package jp.soldario.userapp.data.api.zenmedex

import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RetrofitZenmedexApiService {

    @GET("CdGetJavaScript.do")
    suspend fun getZenmedexScript(@Query("k_TokenNinsyoCode") tokenNinsyoCd: String): ResponseBody

    @POST("SSTN015ReferStart.do")
    suspend fun getZenmedexToken(
        @Query("EncryptValue") encryptValue: String,
        @Query("FingerPrint") fingerPrint: String
    ): ResponseBody

    /**
     * FormUrlEncoded puts each Field in the request body, while the two calls above send their
     * arguments as URL query parameters.
     */
    @FormUrlEncoded
    @POST("SSTN015Decide.do")
    suspend fun putZenmedexDecide(
        @Field("k_cardNo") creditCardNo: String,
        @Field("k_cardExpYear") cardExpYear: String,
        @Field("k_cardExpMonth") cardExpMonth: String,
        @Field("k_secCd") cardCvv: String,
        @Field("merchantId") merchantId: String,
        @Field("k_tokenNinsyoCode") tokenNinsyoCd: String,
        @Field("k_birthDayDay") birthDayDay: String,
        @Field("k_birthDayMonth") birthDayMonth: String,
        @Field("k_kanaMei") kanaMei: String,
        @Field("k_kanaSei") kanaSei: String,
        @Field("k_telNo") telNo: String,
        @Field("originUrl") originUrl: String,
        @Field("strutsToken") strutsToken: String,
        @Field("jp.spsv.springsupport.message.TOKEN") htmlToken: String,
        @Field("fingerprint") fingerPrint: String,
    ): ResponseBody
}
