package app.route;

import com.google.android.gms.maps.model.LatLng;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import jp.soldario.userapp.domain.model.persist.api.basesystem.GetPredeterminedRouteResponse;
import jp.soldario.userapp.domain.model.persist.api.basesystem.Location;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the predetermined-route response into local config routes, one per response route and in
 * the same order.
 */
public abstract class RouteMapper {
    public static final List<jp.soldario.userapp.model.datastore.local.config.Route> toLocalRoutes(GetPredeterminedRouteResponse $this$toLocalRoutes) {
        Intrinsics.checkNotNullParameter($this$toLocalRoutes, "<this>");
        Iterable<jp.soldario.userapp.domain.model.persist.api.basesystem.Route> $this$map$iv = (Iterable) $this$toLocalRoutes.getRoutePath().getRoutes();

        // The initial capacity comes from the source size, with 10 as the default.
        ArrayList destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        for (jp.soldario.userapp.domain.model.persist.api.basesystem.Route item$iv$iv : $this$map$iv) {
            Iterable<Location> $this$map$iv2 = (Iterable) item$iv$iv.getCoordinates();

            ArrayList<LatLng> destination$iv$iv2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv2, 10));
            for (Location item$iv$iv2 : $this$map$iv2) {
                destination$iv$iv2.add(item$iv$iv2.toLatLng());
            }
            // Toll flag and road type carry over unchanged, and the coordinates become LatLng
            // values in their original order.
            destination$iv$iv.add(new jp.soldario.userapp.model.datastore.local.config.Route(item$iv$iv.getTollFlag(), item$iv$iv.getRoadType(), (List) destination$iv$iv2));
        }
        return (List) destination$iv$iv;
    }
}
