package jp.soldario.userapp.domain.model.persist.api.basesystem

import i5.Json
import i5.JsonClass

/**
 * Moshi looks for the adapter class generated from this name, PredeterminedRoutePathJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class PredeterminedRoutePath(
    @Json(name = "routes") val routes: List<Route>
)
