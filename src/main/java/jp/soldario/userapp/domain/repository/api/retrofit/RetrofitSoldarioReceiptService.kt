/*
 * Posts receipts as JSON bodies: one path for single receipts and one for subscription receipts.
 * Both decode to SendReceiptResponse.
 */
package jp.soldario.userapp.domain.repository.api.retrofit

import io.reactivex.Single
import jp.soldario.userapp.domain.model.persist.api.soldario.receipt.SendReceiptResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitSoldarioReceiptService {
    @POST("send_receipt")
    fun sendReceipt(@Body params: JsonRequestBody): Single<SendReceiptResponse>

    @POST("send_subscription_receipt")
    fun sendSubscriptionReceipt(@Body params: JsonRequestBody): Single<SendReceiptResponse>
}
