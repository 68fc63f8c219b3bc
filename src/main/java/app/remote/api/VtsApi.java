package app.remote.api;

import jp.soldario.userapp.domain.model.VtsId;

import kotlin.coroutines.Continuation;

/**
 * Looks up vts entries near the given coordinates.
 */
public interface VtsApi {

    Object findVtsNearby(VtsId vtsId, double latitude, double longitude, Continuation<? super Object> continuation);
}
