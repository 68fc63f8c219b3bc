/*
 * Represents a JSON reply with a required success flag and an optional error_code. The error code
 * may be absent or null.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.receipt

import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendReceiptResponse(
    @Json(name = "success")
    val success: Boolean,
    @Json(name = "error_code")
    val errorCode: SoldarioErrorCode?
)
