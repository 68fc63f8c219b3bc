package api;

import kotlin.coroutines.Continuation;

import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse;

/**
 * Source of the app config, fetched asynchronously.
 */
public interface AppConfigApiRepository {
    // suspending call in continuation-passing form
    Object get(Continuation<? super AppConfigResponse> continuation);
}
