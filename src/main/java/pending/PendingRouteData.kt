package pending

import jp.soldario.userapp.model.datastore.local.config.RouteData

/**
 * The route data kept for an order whose route is being changed, with that order's number.
 */
data class PendingRouteData(
    val orderNo: String,
    val routeData: RouteData
)
