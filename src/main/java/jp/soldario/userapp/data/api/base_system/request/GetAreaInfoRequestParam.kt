/*
 * Models the area-info request, where the body is nested under the single JSON key GetAreaInfo and
 * so serializes as {"GetAreaInfo":{...}}. departureAddress is the only nullable field; every other
 * Body field is non-null.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point

@JsonClass(generateAdapter = true)
data class GetAreaInfoRequestParam(
    @Json(name = "GetAreaInfo") val body : Body)
{
    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "appKey") val appKey : AppKey,
        @Json(name = "departurePoint") val departurePoint : Point,
        @Json(name = "pickupDate") val pickupDate : BaseSystemDateTimeString,
        @Json(name = "predetermined") val predetermined : Boolean,
        @Json(name = "departureAddress") val departureAddress: String?
    )
}
