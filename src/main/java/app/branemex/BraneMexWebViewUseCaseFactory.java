/*
 * Builds BraneMexWebViewFragmentUseCaseImpl behind the BraneMexWebViewUseCase interface, so
 * callers depend only on the interface; the provider reaches it through the shared INSTANCE.
 */
package app.branemex;

import androidx.lifecycle.SavedStateHandle;
import analytics.AnalyticsTracker2;
import app.storage.PlaceStore;
import crash.CrashReporter;
import jp.soldario.userapp.data.repository.PointPrizeRepository;
import jp.soldario.userapp.domain.usecase.branemex.BraneMexWebViewFragmentUseCaseImpl;
import app.device.PackageInfoProvider;
import kotlin.jvm.internal.Intrinsics;

public final class BraneMexWebViewUseCaseFactory {
    /**
     * Eager singleton; the class has no other fields, so one instance serves every caller.
     */
    public static final BraneMexWebViewUseCaseFactory INSTANCE = new BraneMexWebViewUseCaseFactory();

    /**
     * Returns a new impl on every call, so two callers never share use-case state through this
     * factory.
     */
    public final BraneMexWebViewUseCase createUseCase(SavedStateHandle savedStateHandle, PointPrizeRepository pointPrizeRepository, AnalyticsTracker2 analyticsEventProvider, PlaceStore storeReviewConfigRepository, PackageInfoProvider packageInfoProvider, CrashReporter crashReporter) {
        // The checks run top to bottom and throw at the first null, naming it by the given string,
        // so the failure points to the exact dependency before any impl is built.
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(pointPrizeRepository, "pointPrizeRepository");
        Intrinsics.checkNotNullParameter(analyticsEventProvider, "analyticsEventProvider");
        Intrinsics.checkNotNullParameter(storeReviewConfigRepository, "storeReviewConfigRepository");
        Intrinsics.checkNotNullParameter(packageInfoProvider, "packageInfoProvider");
        Intrinsics.checkNotNullParameter(crashReporter, "crashReporter");
        return new BraneMexWebViewFragmentUseCaseImpl(savedStateHandle, pointPrizeRepository, analyticsEventProvider, storeReviewConfigRepository, packageInfoProvider, crashReporter);
    }
}
