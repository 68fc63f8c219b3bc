/*
 * Destination entry with a required index, address, point and isLandmark value, and an optional
 * memo, landmarkId and transitInfo.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point

/**
 * isLandmark is an Int rather than a Boolean, so the JSON must carry a number.
 */
@JsonClass(generateAdapter = true)
data class DestinationResponse(
    @Json(name = "index") val index: Int,
    @Json(name = "specifiedDestinationAddress") val specifiedDestinationAddress: String,
    @Json(name = "destinationPoint") val destinationPoint: Point,
    @Json(name = "memo") val memo: String?,
    @Json(name = "isLandmark") val isLandmark: Int,
    @Json(name = "landmarkId") val landmarkId: String?,
    @Json(name = "transitInfo") val transitInfo: String?
)
