/*
 * Wraps an optional AddCABCardParam under the JSON key AddCabCard.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCABCardRequestParam(
    @Json(name = "AddCabCard")
    val body: AddCABCardParam?
)
