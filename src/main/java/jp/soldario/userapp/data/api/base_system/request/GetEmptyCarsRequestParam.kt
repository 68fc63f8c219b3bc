/*
 * Declares the request payload as a wrapper whose only JSON key, "GetEmptyCars", holds a Body. The
 * Body's fields map one-to-one to JSON keys of the same names.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point

@JsonClass(generateAdapter = true)
data class GetEmptyCarsRequestParam(
    @Json(name = "GetEmptyCars")
    val body: Body
) {
    /**
     * Only driverAbilities and minRate are nullable. The body adapter requires every other field
     * to be present and non-null.
     */
    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "appKey")
        val appKey: AppKey,
        @Json(name = "currentPoint")
        val currentPoint: Point,
        @Json(name = "radius")
        val radius: Int,
        @Json(name = "maxCars")
        val maxCars: Int,
        @Json(name = "companyCodes")
        val companyCodes: List<CompanyCode>,
        @Json(name = "driverAbilities")
        val driverAbilities: List<String>?,
        @Json(name = "minRate")
        val minRate: Int?,
        @Json(name = "carTypes")
        val carTypes: List<CarTypeCode>
    )
}
