/*
 * Fetches the restricted-area config from the config service, converts its Single to RxJava 3 and
 * wraps it with retryWhen. Transient failures are retried up to the cap set in
 * RetryErrorClassifier.
 */
package H8;

import app.data.remote.TaxiRestrictedAreaApi;

import io.reactivex.rxjava3.core.Single;

import hu.akarnokd.rxjava3.bridge.RxJavaBridge;

import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioConfigService;

import kotlin.jvm.internal.Intrinsics;

public final class TaxiRestrictedAreaRepository implements TaxiRestrictedAreaApi {
    public final RetrofitSoldarioConfigService configService;

    public TaxiRestrictedAreaRepository(RetrofitSoldarioConfigService service) {

        Intrinsics.checkNotNullParameter(service,"service");
        this.configService = service;

    }

    public final Single withRetry(Single request) {
        Single retried = request.retryWhen(RetryErrorsFunction.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(retried, "retryWhen { errors ->\n  \u2026              }\n        }");
        return retried;
    }


    @Override
    public Single taxiRestrictedArea() {
        // The bridge conversion comes before withRetry because retryWhen here is the RxJava 3
        // operator.
        return withRetry(RxJavaBridge.toV3Single(this.configService.taxiRestrictedArea()));
    }

}
