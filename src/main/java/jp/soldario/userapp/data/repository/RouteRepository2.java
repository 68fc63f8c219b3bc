/*
 * Declares route fetching from a LatLng to a DestinationPoint, route saving, and two flows of the
 * stored route.
 */
package jp.soldario.userapp.data.repository;

public interface RouteRepository2 {
    Object fetchRoute(com.google.android.gms.maps.model.LatLng latLng, app.booking.data.DestinationPoint destinationPlace, kotlin.coroutines.Continuation continuation);
    Object saveRoute(jp.soldario.userapp.model.datastore.local.config.RouteData routeData, kotlin.coroutines.Continuation continuation);
    kotlinx.coroutines.flow.Flow routeFlow();
    /**
     * Only routeStateFlow declares its element, RouteData; routeFlow is raw.
     */
    kotlinx.coroutines.flow.Flow<jp.soldario.userapp.model.datastore.local.config.RouteData> routeStateFlow();
}
