/*
 * Maps the cars array of the empty-cars response to a list.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetEmptyCarsResponse(
    @Json(name = "cars") val cars: List<EmptyCarResponse>
)
