/*
 * Holds the "routes" array of a predetermined route as a list of Route values.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredeterminedRoutePath(
    @Json(name = "routes") val routes: List<Route>
)
