/*
 * Suspend contract that fetches the detail of one VTS spot by its VtsId, given a latitude and
 * longitude.
 */
package app.remote.api;

import jp.soldario.userapp.domain.model.VtsId;

import kotlin.coroutines.Continuation;

public interface VtsApi {

    Object vtsSpotDetail(VtsId vtsSpotId, double lat, double lng, Continuation<? super jp.soldario.userapp.data.api.soldario.response.VtsSpotDetailResponse> continuation);
}
