/*
 * Chooses the icon factory that draws a map pin. The seven factories are supplied at construction;
 * factoryFor takes a pin's runtime class and factoryForType walks a chain of exact class
 * comparisons, returning the matching factory or throwing for a class it does not list. Six of the
 * twelve listed pin classes share the default factory.
 */
package app.map.style;

import app.map.pin.MapPin;

import jp.soldario.userapp.domain.map.MarkerIconFactory;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerIconProvider {

    /**
     * Serves Departure, Destination, RoutePoint, TollRoadIc, FavoritePlace and SuggestedPlace
     * pins, and is also exposed directly through getDefaultIconFactory.
     */
    public final MarkerIconFactory defaultIconFactory;
    public final MarkerIconFactory carIconFactory;
    public final MarkerIconFactory wrappingCarIconFactory;
    public final MarkerIconFactory wagonCarIconFactory;
    public final MarkerIconFactory filterIconFactory;
    /**
     * Returned for SpotMarker pins.
     */
    public final MarkerIconFactory routeLabelIconFactory;
    public final MarkerIconFactory departurePinInfoIconFactory;

    public MarkerIconProvider(
            MarkerIconFactory defaultIconFactory,
            MarkerIconFactory carIconFactory,
            MarkerIconFactory wrappingCarIconFactory,
            MarkerIconFactory wagonCarIconFactory,
            MarkerIconFactory filterIconFactory,
            MarkerIconFactory routeLabelIconFactory,
            MarkerIconFactory departurePinInfoIconFactory
    ) {
        Intrinsics.checkNotNullParameter(defaultIconFactory, "defaultIconFactory");
        Intrinsics.checkNotNullParameter(carIconFactory, "carIconFactory");
        Intrinsics.checkNotNullParameter(wrappingCarIconFactory, "wrappingCarIconFactory");
        Intrinsics.checkNotNullParameter(wagonCarIconFactory, "wagonCarIconFactory");
        Intrinsics.checkNotNullParameter(filterIconFactory, "filterIconFactory");
        Intrinsics.checkNotNullParameter(routeLabelIconFactory, "routeLabelIconFactory");
        Intrinsics.checkNotNullParameter(departurePinInfoIconFactory, "departurePinInfoIconFactory");
        this.defaultIconFactory = defaultIconFactory;
        this.carIconFactory = carIconFactory;
        this.wrappingCarIconFactory = wrappingCarIconFactory;
        this.wagonCarIconFactory = wagonCarIconFactory;
        this.filterIconFactory = filterIconFactory;
        this.routeLabelIconFactory = routeLabelIconFactory;
        this.departurePinInfoIconFactory = departurePinInfoIconFactory;
    }

    public final MarkerIconFactory getDefaultIconFactory() {
        return defaultIconFactory;
    }

    public final MarkerIconFactory factoryFor(MapPin data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // getClass gives the exact runtime class, so a pin whose class extends a listed one
        // without being listed itself matches no branch and throws.
        return factoryForType(data.getClass());
    }

    /**
     * Comparisons use Class equality, not instanceof, so branch order does not change the result.
     * Example: a MapPin.SpotMarker pin gives routeLabelIconFactory, a MapPin.Destination pin gives
     * defaultIconFactory.
     */
    public final MarkerIconFactory factoryForType(Class clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        if (Intrinsics.areEqual(clazz, MapPin.NormalCar.class)) {
            return carIconFactory;
        }
        if (Intrinsics.areEqual(clazz, MapPin.WrappingCar.class)) {
            return wrappingCarIconFactory;
        }
        // Matches only pins whose runtime class is CarMarkerBase itself; NormalCar and WrappingCar
        // pins stop at their own branches above.
        if (Intrinsics.areEqual(clazz, MapPin.CarMarkerBase.class)) {
            return wagonCarIconFactory;
        }
        if (Intrinsics.areEqual(clazz, MapPin.Filter.class)) {
            return filterIconFactory;
        }
        if (Intrinsics.areEqual(clazz, MapPin.Departure.class)) {
            return defaultIconFactory;
        }
        if (Intrinsics.areEqual(clazz, MapPin.Destination.class)) {
            return defaultIconFactory;
        }
        if (Intrinsics.areEqual(clazz, MapPin.RoutePoint.class)) {
            return defaultIconFactory;
        }
        if (Intrinsics.areEqual(clazz, MapPin.TollRoadIc.class)) {
            return defaultIconFactory;
        }
        if (Intrinsics.areEqual(clazz, MapPin.SpotMarker.class)) {
            return routeLabelIconFactory;
        }
        if (Intrinsics.areEqual(clazz, MapPin.FavoritePlace.class)) {
            return defaultIconFactory;
        }
        if (Intrinsics.areEqual(clazz, MapPin.SuggestedPlace.class)) {
            return defaultIconFactory;
        }
        if (Intrinsics.areEqual(clazz, MapPin.DeparturePinInfo.class)) {
            return departurePinInfoIconFactory;
        }
        // A new pin class needs its own branch here, or every factoryFor call with it fails with
        // this exception naming the class.
        throw new IllegalArgumentException("Unknown marker data type: " + clazz.getSimpleName());
    }
}
