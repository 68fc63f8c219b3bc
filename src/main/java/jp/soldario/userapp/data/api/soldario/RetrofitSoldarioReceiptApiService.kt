/*
 * Declares the receipt-mail endpoints. Each one posts a caller-built JsonRequestBody as the entire
 * request body, with no path, query or form parameters, and decodes the server's reply into its
 * own response type.
 */
package jp.soldario.userapp.data.api.soldario

import retrofit2.http.Body
import retrofit2.http.POST
import jp.soldario.userapp.data.api.soldario.response.SendBulkReceiptMailResponse
import jp.soldario.userapp.data.api.soldario.response.SendBulkSubscriptionReceiptMailResponse
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

interface RetrofitSoldarioReceiptApiService {
    @POST("send_bulk_order_receipt")
    suspend fun sendBulkOrderReceipt(
        @Body params: JsonRequestBody
    ) : SendBulkReceiptMailResponse

    @POST("send_bulk_subscription_receipt")
    suspend fun sendBulkSubscriptionReceipt(
        @Body params: JsonRequestBody
    ) : SendBulkSubscriptionReceiptMailResponse
}
