package app.branemex;

import androidx.lifecycle.SavedStateHandle;
import analytics.AnalyticsTracker2;
import app.storage.PlaceStore;
import crash.CrashReporter;
import jp.soldario.userapp.data.repository.PointPrizeRepository;
import jp.soldario.userapp.domain.usecase.branemex.BraneMexWebViewFragmentUseCaseImpl;
import app.device.PackageInfoProvider;
import wc.j_2;

public final class BraneMexWebViewUseCaseFactory {
    public static final BraneMexWebViewUseCaseFactory INSTANCE = new BraneMexWebViewUseCaseFactory();

    /**
     * The parameter named storeReviewConfigRepository has type PlaceStore. All six arguments are
     * checked against null in order and then passed to the impl in that order.
     */
    public final BraneMexWebViewUseCase createUseCase(SavedStateHandle savedStateHandle, PointPrizeRepository pointPrizeRepository, AnalyticsTracker2 analyticsEventProvider, PlaceStore storeReviewConfigRepository, PackageInfoProvider packageInfoProvider, CrashReporter crashReporter) {
        j_2.h(savedStateHandle, "savedStateHandle");
        j_2.h(pointPrizeRepository, "pointPrizeRepository");
        j_2.h(analyticsEventProvider, "analyticsEventProvider");
        j_2.h(storeReviewConfigRepository, "storeReviewConfigRepository");
        j_2.h(packageInfoProvider, "packageInfoProvider");
        j_2.h(crashReporter, "crashReporter");
        return new BraneMexWebViewFragmentUseCaseImpl(savedStateHandle, pointPrizeRepository, analyticsEventProvider, storeReviewConfigRepository, packageInfoProvider, crashReporter);
    }
}
