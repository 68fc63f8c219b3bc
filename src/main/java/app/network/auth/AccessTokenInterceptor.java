package app.network.auth;

import app.model.value.RawStringValue;
import app.storage.ValueSlot;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Auth
 * Authorizationヘッダーを追加する
 */
public final class AccessTokenInterceptor implements Interceptor {

    public final ValueSlot userAccessTokenRepository;

    /**
     * Fails fast on a null repository, so intercept can always read the token slot.
     */
    public AccessTokenInterceptor(ValueSlot userAccessTokenRepository) {
        Intrinsics.checkNotNullParameter(userAccessTokenRepository, "userAccessTokenRepository");

        this.userAccessTokenRepository = userAccessTokenRepository;
    }


    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        //　リクエストのAccess Tokenを取得
        RawStringValue tokenValue = userAccessTokenRepository.get();

        // Content-Type is replaced with header() but Authorization is added with addHeader() on top of any
        // existing header, and the token value is concatenated through its string form.
        Request request = chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .addHeader("Authorization", "Bearer " + tokenValue)
                .build();

        return chain.proceed(request);
    }
}
