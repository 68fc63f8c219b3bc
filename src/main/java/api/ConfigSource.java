/*
 * Source of the legal service area; the Object return holds either the response or a suspension
 * marker.
 */
package api;

import kotlin.coroutines.Continuation;

import jp.soldario.userapp.data.api.soldario_config.response.LegalServiceAreaResponse;

public interface ConfigSource {
    // suspending call in continuation-passing form
    Object getLegalServiceArea(Continuation<? super LegalServiceAreaResponse> continuation);
}
