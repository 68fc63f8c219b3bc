package app.data.remote;

import com.google.android.gms.maps.model.LatLng;

import j6.r_2;

import java.util.List;

import jp.soldario.userapp.domain.model.PredeterminedRouteType;

import org.threeten.bp.ZonedDateTime;

public interface DriverRouteRepository {
    /**
     * fromValue and toValue are passed through as given; their meaning is set by the
     * implementation.
     */
    r_2 fetchRouteCandidates(int fromValue, int toValue, List waypoints);

    r_2 fetchRouteDetail(String routeId);

    r_2 fetchRouteEstimate(LatLng origin, List waypoints, ZonedDateTime departureTime, PredeterminedRouteType predeterminedRouteType);

    /**
     * Fetches the route used when a reservation is made.
     */
    r_2 fetchRouteForReservation(LatLng origin, ZonedDateTime departureTime, boolean enabled, String code);

    r_2 fetchRouteOptions(LatLng origin, List waypoints, ZonedDateTime departureTime, int fromValue, int toValue);
}
