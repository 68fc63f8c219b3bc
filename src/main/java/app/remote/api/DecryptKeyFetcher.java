/*
 * Requests the decrypt key from the Retrofit auth service, sending the string that StringResources
 * holds under ResourceIds.decryptKey. An empty resource string throws SoldarioApiException with
 * E00002 before any call is made. Every throwable in fetchDecryptKey, including that one, is
 * rethrown unchanged through sneakyThrow.
 */
package app.remote.api;

import app.core.StringResources;
import app.di2.ResourceIds;

import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioAuthApiService;
import jp.soldario.userapp.domain.error.SoldarioApiException;
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class DecryptKeyFetcher implements DecryptKeyApi {
    public final StringResources resources;
    public final RetrofitSoldarioAuthApiService service;

    public DecryptKeyFetcher(StringResources resources, RetrofitSoldarioAuthApiService service) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(service, "service");
        this.resources = resources;
        this.service = service;
    }

    @Override
    public Object fetchDecryptKey(Continuation<? super Object> continuation) {
        try {
            String key = resources.getString(ResourceIds.decryptKey);
            if (key.length() == 0) {
                throw new SoldarioApiException("decrypt_key", SoldarioErrorCode.E00002, null);
            }
            // The service call's own Object result, which may be the coroutine suspension marker,
            // goes back to the caller unchanged.
            return service.decryptKey(key, continuation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
