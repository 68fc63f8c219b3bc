/*
 * Suspend contract that lists VTS spots near a point, taking an int sort code and a nullable limit
 * and offset.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface RouteSearchApi {

    Object getVtsSpotList(double lat, double lng, int sort, Integer limit, Integer offset, Continuation<? super jp.soldario.userapp.data.api.soldario.response.VtsSpotListResponse> continuation);
}
