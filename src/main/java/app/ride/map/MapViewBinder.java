/*
 * Static setters that each write one dependency into a public field of an MTMapView, so the values
 * can be assigned to the view one at a time. setCallback sets markerIconProvider even though its
 * name suggests a callback.
 */
package app.ride.map;

import app.map.style.MarkerIconProvider;
import jp.soldario.userapp.model.repository.route.RouteRepository;
import jp.soldario.userapp.model.repository.user.UserRepository;
import jp.soldario.userapp.state.AppState;
import jp.soldario.userapp.view.top.MTMapView;

public abstract class MapViewBinder {

    public static void setAppState(MTMapView mapView, AppState appState) {
        mapView.appState = appState;
    }

    public static void setCallback(MTMapView mapView, MarkerIconProvider markerIconProvider) {
        mapView.markerIconProvider = markerIconProvider;
    }

    public static void setRouteRepository(MTMapView mapView, RouteRepository routeRepository) {
        mapView.routeRepository = routeRepository;
    }

    public static void setUserRepository(MTMapView mapView, UserRepository userRepository) {
        mapView.userRepository = userRepository;
    }
}
