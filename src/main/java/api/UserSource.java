/*
 * Fetches a suggested-places response; the Object return holds it or a suspension marker.
 */
package api;

import kotlin.coroutines.Continuation;

import jp.soldario.userapp.domain.model.persist.api.soldario.config.SuggestPlacesResponse;

public interface UserSource {
    // suspending call in continuation-passing form
    Object fetch(Continuation<? super SuggestPlacesResponse> continuation);
}
