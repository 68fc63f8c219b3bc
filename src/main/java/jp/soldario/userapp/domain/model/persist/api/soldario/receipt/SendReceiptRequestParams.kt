/*
 * Carries five non-null values serialized for a receipt request, each under the snake_case key
 * given in its @Json annotation. Because none of the fields is nullable, every key is required
 * when this class is read back.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.receipt

import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.value.RawStringValue

@JsonClass(generateAdapter = true)
data class SendReceiptRequestParams(
    @Json(name = "app_key")
    val appKey: AppKey,
    @Json(name = "user_token")
    val userToken: RawStringValue,
    @Json(name = "order_no_list")
    val orderNoList: List<jp.soldario.userapp.domain.model.OrderNo>,
    @Json(name = "recipient_name")
    val recipientName: String,
    @Json(name = "email")
    val email: String
)
