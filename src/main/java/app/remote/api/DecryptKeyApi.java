/*
 * Suspend contract for fetching a decrypt key, with an Object result.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface DecryptKeyApi {

    Object fetchDecryptKey(Continuation<? super Object> continuation);
}
