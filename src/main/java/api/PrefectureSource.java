/*
 * Source of the prefecture list; the Object return is either the response or a suspension marker.
 */
package api;

import kotlin.coroutines.Continuation;

import jp.soldario.userapp.domain.model.persist.api.soldario.config.PrefectureListResponse;

public interface PrefectureSource {
    // suspending call in continuation-passing form
    Object prefectureList(Continuation<? super PrefectureListResponse> continuation);
}
