/*
 * Describes a request whose JSON nests as SetDestinations, then appKey, orderNo and a destinations
 * list, each destination holding a destinationPoint with a location of lat and lon. Moshi builds
 * adapters for every level from the JsonClass annotations.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class SetDestinationsRequestParam(
    @Json(name = "SetDestinations") val body: Body
) {
    @JsonClass(generateAdapter = true)
    data class Body(
        val appKey: AppKey,
        val orderNo: OrderNo,
        val destinations: List<Destination>
    ) {
        /**
         * isLandmark is an Int, not a Boolean, so it is read and written as a JSON number.
         */
        @JsonClass(generateAdapter = true)
        data class Destination(
            val index: Int,
            val destinationAddress: String,
            val destinationPoint: Point,
            val isLandmark: Int
        ) {
            @JsonClass(generateAdapter = true)
            data class Point(
                val location: Location
            ) {
                /**
                 * lat and lon are plain Doubles with no range check here.
                 */
                @JsonClass(generateAdapter = true)
                data class Location(
                    val lat: Double,
                    val lon: Double
                )
            }
        }
    }
}
