/*
 * Request payload whose single GetPredeterminedRoutePath key holds a Body carrying an appKey and a
 * routeId string, both non-null.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPredeterminedRoutePathRequestParams(
    @Json(name = "GetPredeterminedRoutePath") val body: Body
) {
    @JsonClass(generateAdapter = true)
    data class Body (
        @Json(name = "appKey") val appKey: AppKey,
        @Json(name = "routeId") val routeId: String
    )
}
