/*
 * Holds a success flag and a receipt count, read from the JSON keys success and receipt_count.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendBulkSubscriptionReceiptMailResponse(
    @Json(name = "success")
    val success: Boolean,

    @Json(name = "receipt_count")
    val receiptCount: Int
)
