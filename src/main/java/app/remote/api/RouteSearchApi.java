package app.remote.api;

import kotlin.coroutines.Continuation;

/**
 * Searches routes from a start point, one page at a time.
 */
public interface RouteSearchApi {

    Object searchRoute(double startLat, double startLng, int page, Integer pointId, Integer arrivalIfcId, Continuation<? super Object> continuation);
}
