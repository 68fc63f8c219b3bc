/*
 * Models the area-information request as one JSON object keyed GetAreaInfo, wrapping a Body. In
 * Body, appKey, departurePoint, pickupDate and predetermined are required and non-null, while
 * departureAddress may be null or absent.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString

@JsonClass(generateAdapter = true)
internal data class GetAreaInfoRequestParams(
    @Json(name = "GetAreaInfo")
    val body: Body,
) {

    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "appKey")
        val appKey: AppKey,
        @Json(name = "departurePoint")
        val departurePoint: Point,
        @Json(name = "pickupDate")
        val pickupDate: BaseSystemDateTimeString,
        @Json(name = "predetermined")
        val predetermined: Boolean,
        @Json(name = "departureAddress")
        val departureAddress: String?,
    )
}
