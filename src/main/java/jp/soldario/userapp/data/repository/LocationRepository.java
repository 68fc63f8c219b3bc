/*
 * Declares reverse geocoding as suspending lookups, for one LatLng or for a list of coordinates.
 */
package jp.soldario.userapp.data.repository;

public interface LocationRepository {
    Object fetchAddressByLocation(com.google.android.gms.maps.model.LatLng latLng, kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.place.ReverseGeocodePlace> continuation);
    /**
     * Accepts any list of HasCoordinate values and completes with a list of ReverseGeoResult.
     */
    Object searchPlacesByLocations(java.util.List<? extends places.HasCoordinate> coordinates, kotlin.coroutines.Continuation<? super java.util.List<places.ReverseGeoResult>> continuation);
}
