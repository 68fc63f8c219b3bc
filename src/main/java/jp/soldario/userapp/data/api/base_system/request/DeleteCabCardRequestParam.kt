/*
 * Wraps DeleteCabCardParam so its JSON sits under a single "DeleteCabCard" key.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCabCardRequestParam(
    @Json(name = "DeleteCabCard")
    val body: DeleteCabCardParam
)
