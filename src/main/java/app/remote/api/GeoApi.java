/*
 * Suspend contract that reverse geocodes a latitude and longitude into a ReverseGeoResponse.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface GeoApi {

    Object reverseGeo(double latitude, double longitude, Continuation<? super jp.soldario.userapp.data.api.soldario.response.ReverseGeoResponse> continuation);
}
