/*
 * Declares route queries, each answered once through an RxJava Single: route candidates for two
 * int values and a list of order statuses, a route path by id, an estimate for an origin,
 * destinations, departure time and route type, area info for a reservation, and route status for
 * an origin and destinations with two int values.
 */
package app.data.remote;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import jp.soldario.userapp.domain.model.PredeterminedRouteType;

import org.threeten.bp.ZonedDateTime;

public interface DriverRouteRepository {
    Single fetchRouteCandidates(int fromValue, int toValue, List<jp.soldario.userapp.model.datastore.local.config.OrderStatus> waypoints);

    Single<jp.soldario.userapp.domain.model.persist.api.basesystem.GetPredeterminedRoutePathResponse> fetchRouteDetail(String routeId);

    Single<jp.soldario.userapp.domain.model.persist.api.basesystem.GetPredeterminedRouteResponse> fetchRouteEstimate(LatLng origin, List<jp.soldario.userapp.domain.model.persist.api.basesystem.Destination> waypoints, ZonedDateTime departureTime, PredeterminedRouteType predeterminedRouteType);

    Single<jp.soldario.userapp.domain.model.persist.api.basesystem.GetAreaInfoResponse> fetchRouteForReservation(LatLng origin, ZonedDateTime departureTime, boolean enabled, String code);

    Single<jp.soldario.userapp.domain.model.persist.api.basesystem.GetRouteStatusResponse> fetchRouteOptions(LatLng origin, List<jp.soldario.userapp.domain.model.persist.api.basesystem.Destination> waypoints, ZonedDateTime departureTime, int fromValue, int toValue);
}
