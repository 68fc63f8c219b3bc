package H8;

import G8.TaxiRestrictedAreaApi;

import io.reactivex.rxjava3.core.Single;

import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioConfigService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Config repository for taxi restricted areas; every request goes through the shared retry policy.
 */
public final class TaxiRestrictedAreaRepository implements TaxiRestrictedAreaApi {
    public final RetrofitSoldarioConfigService configService;

    public TaxiRestrictedAreaRepository(RetrofitSoldarioConfigService service) {

        Intrinsics.checkNotNullParameter(service,"service");
        this.configService = service;

    }

    /**
     * Wraps the request so failed attempts may be resubscribed, with RetryErrorClassifier deciding
     * whether each error is retried.
     */
    public final Single withRetry(Single request) {
        Single retried = request.C(RetryErrorsFunction.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(retried, "retryWhen { errors ->\n  \u2026              }\n        }");
        return retried;
    }


    @Override
    public Single taxiRestrictedArea() {
        return withRetry(this.configService.taxiRestrictedArea());
    }

}
