/*
 * Models the legal service area config as a tree. It holds a list of prefectures, each prefecture
 * holds service areas, and each service area holds a name and its city_list strings. Every field
 * is required and non-null.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegalServiceAreaResponse(
    @Json(name = "prefectureList")
    val prefectureList: List<Prefecture>
) {
    @JsonClass(generateAdapter = true)
    data class Prefecture(
        @Json(name = "name")
        val name: String,
        @Json(name = "serviceAreaList")
        val serviceAreaList: List<ServiceArea>
    )

    @JsonClass(generateAdapter = true)
    data class ServiceArea(
        @Json(name = "name")
        val name: String,
        @Json(name = "city_list")
        val cityList: List<String>
    )
}
