/*
 * Maps a predetermined-route API response to local config routes. Each response route becomes one
 * local route with the same toll flag and road type, and its coordinates become LatLng points in
 * the same order.
 */
package app.route;

import com.google.android.gms.maps.model.LatLng;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import jp.soldario.userapp.domain.model.persist.api.basesystem.GetPredeterminedRouteResponse;
import jp.soldario.userapp.domain.model.persist.api.basesystem.Location;

import kotlin.jvm.internal.Intrinsics;

public abstract class RouteMapper {
    public static final List<jp.soldario.userapp.model.datastore.local.config.Route> toLocalRoutes(GetPredeterminedRouteResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        Iterable<jp.soldario.userapp.domain.model.persist.api.basesystem.Route> routes = response.getRoutePath().getRoutes();

        // Presizes to the source size when it is a collection, otherwise to 10.
        ArrayList localRoutes = new ArrayList(CollectionsKt.collectionSizeOrDefault(routes, 10));
        for (jp.soldario.userapp.domain.model.persist.api.basesystem.Route route : routes) {
            Iterable<Location> coordinates = route.getCoordinates();

            ArrayList<LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coordinates, 10));
            for (Location location : coordinates) {
                points.add(location.toLatLng());
            }
            // A route with no coordinates still yields a local route, with an empty point list.
            localRoutes.add(new jp.soldario.userapp.model.datastore.local.config.Route(route.getTollFlag(), route.getRoadType(), points));
        }
        return localRoutes;
    }
}
