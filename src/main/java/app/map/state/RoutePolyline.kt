package app.map.state

import jp.soldario.userapp.model.datastore.local.config.RouteData

/**
 * The route the map draws: `MapViewModel` hands it on (`routePolyline`) once the map is ready, and `MTMapView.drawRoute`
 * draws its route data's lines and labels.
 */
data class RoutePolyline(val routeData: RouteData)
