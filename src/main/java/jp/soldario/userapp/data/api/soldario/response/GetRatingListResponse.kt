/*
 * Wraps the list of ratings found under the JSON key "rating_list", which is required.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetRatingListResponse(
    @Json(name = "rating_list") val ratingList: List<GetRatingResponse>
)
