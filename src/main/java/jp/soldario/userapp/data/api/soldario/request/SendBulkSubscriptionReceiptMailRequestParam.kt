/*
 * Holds four non-null String request values under snake_case JSON keys, so all four are required
 * when the object is read.
 */
package jp.soldario.userapp.data.api.soldario.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi resolves the companion adapter class for this type through this annotation.
 */
@JsonClass(generateAdapter = true)
data class SendBulkSubscriptionReceiptMailRequestParam(
    @Json(name = "recipient_name")
    val recipientName: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "start_datetime")
    val startDatetime: String,
    @Json(name = "end_datetime")
    val endDatetime: String
)
