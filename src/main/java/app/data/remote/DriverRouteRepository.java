package app.data.remote;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import jp.soldario.userapp.domain.model.PredeterminedRouteType;

import org.threeten.bp.ZonedDateTime;

public interface DriverRouteRepository {
    /**
     * fromValue and toValue are passed through as given; their meaning is set by the
     * implementation.
     */
    Single fetchRouteCandidates(int fromValue, int toValue, List waypoints);

    Single fetchRouteDetail(String routeId);

    Single fetchRouteEstimate(LatLng origin, List waypoints, ZonedDateTime departureTime, PredeterminedRouteType predeterminedRouteType);

    /**
     * Fetches the route used when a reservation is made.
     */
    Single fetchRouteForReservation(LatLng origin, ZonedDateTime departureTime, boolean enabled, String code);

    Single fetchRouteOptions(LatLng origin, List waypoints, ZonedDateTime departureTime, int fromValue, int toValue);
}
