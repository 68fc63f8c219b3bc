/*
 * Suspending reverse-geocode storage: look up a ReverseGeocodePlace by latitude and longitude
 * doubles, or save one place.
 */
package app.datasource;

import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace;

import kotlin.coroutines.Continuation;

public interface ReverseGeoDbRepository {
    Object reverseGeocode(double lat, double lng, Continuation<? super ReverseGeocodePlace> $completion);
    Object saveGeocodePlace(ReverseGeocodePlace place, Continuation<? super kotlin.Unit> $completion);
}
