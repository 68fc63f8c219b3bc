package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.Json

/**
 * [Link.line]: the link's shape as a flat list of latitude, longitude pairs, as the route
 * repositories read it.
 */
data class Line(
    @Json(name = "coordinates") val coordinates: List<Double>
)
