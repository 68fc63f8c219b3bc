/*
 * Holds one car record from the base system. directionDegree is the only nullable property, so it
 * alone may be absent or null in the JSON; every other key is required.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString

@JsonClass(generateAdapter = true)
data class CarParam(
    @Json(name = "companyCode")
    val companyCode: String,
    @Json(name = "timeStamp")
    val timeStamp: BaseSystemDateTimeString,
    @Json(name = "radioNo")
    val radioNo: String,
    @Json(name = "carStatus")
    val carStatus: Int,
    @Json(name = "directionDegree")
    val directionDegree: Int?,
    @Json(name = "carPoint")
    val carPoint: CarPoint
)
