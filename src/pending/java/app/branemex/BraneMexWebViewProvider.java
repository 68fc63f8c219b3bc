package app.branemex;

import androidx.lifecycle.SavedStateHandle;
import analytics.AnalyticsTracker2;
import app.storage.PlaceStore;
import crash.CrashReporter;
import jp.soldario.userapp.data.repository.PointPrizeRepository;
import app.device.PackageInfoProvider;
import k7.a_2;
import w5.c_2;

public abstract class BraneMexWebViewProvider implements a_2 {
    /**
     * Forwards the six arguments unchanged to the factory singleton. The result of c_2.c is then
     * cast to the use case interface.
     */
    public static BraneMexWebViewUseCase provide(SavedStateHandle savedStateHandle, PointPrizeRepository pointPrizeRepository, AnalyticsTracker2 analyticsEventProvider, PlaceStore storeReviewConfigRepository, PackageInfoProvider packageInfoProvider, CrashReporter crashReporter) {
        return (BraneMexWebViewUseCase) c_2.c(BraneMexWebViewUseCaseFactory.INSTANCE.createUseCase(savedStateHandle, pointPrizeRepository, analyticsEventProvider, storeReviewConfigRepository, packageInfoProvider, crashReporter));
    }
}
