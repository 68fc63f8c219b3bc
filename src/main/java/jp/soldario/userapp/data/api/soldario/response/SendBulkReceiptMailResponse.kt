/*
 * Maps required JSON keys "success" (boolean) and "receipt_count" (integer) onto two non-null
 * properties.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendBulkReceiptMailResponse(
    @Json(name = "success")
    val success: Boolean,
    @Json(name = "receipt_count")
    val receiptCount: Int
)
