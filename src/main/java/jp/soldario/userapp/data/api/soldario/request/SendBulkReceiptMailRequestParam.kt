/*
 * Holds six non-null request values, each serialized under the snake_case key given in its @Json
 * annotation; every one of them is required when read back.
 */
package jp.soldario.userapp.data.api.soldario.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.model.value.RawStringValue

/**
 * This annotation lets Moshi look up SendBulkReceiptMailRequestParamJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class SendBulkReceiptMailRequestParam(
    @Json(name = "app_key")
    val appKey: AppKey,
    @Json(name = "user_token")
    val userToken: RawStringValue,
    @Json(name = "recipient_name")
    val recipientName: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "start_datetime")
    val startDatetime: String,
    @Json(name = "end_datetime")
    val endDatetime: String
)
