/*
 * JSON model of car display settings, read through Moshi adapters. Every field is nullable with a
 * null default, so absent keys come out as null, and @Json maps snake_case keys such as
 * search_radius.
 */
package jp.soldario.userapp.domain.model.persist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WrappingCarContents(
    val id: String? = null,
    val version: Int? = null,
    @Json(name = "company_codes") val companyCodes: List<String>? = null,
    @Json(name = "car_types") val carTypes: List<CarType>? = null,
    @Json(name = "googlemap_style") val googleMapStyle: String? = null,
    @Json(name = "search_radius") val searchRadius: Int? = null,
    @Json(name = "search_max_cars") val searchMaxCars: Int? = null,
    @Json(name = "dispatch_radius") val dispatchRadius: Int? = null,
) {
    /**
     * Each car type entry follows the same rule, with every field optional and null when missing.
     */
    @JsonClass(generateAdapter = true)
    data class CarType (
        val name: String? = null,
        val image: String? = null,
        val width: Int? = null,
        val height: Int? = null,
        @Json(name = "animation_type") val animationType: String? = null,
    )
}
