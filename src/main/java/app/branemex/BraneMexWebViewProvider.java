/*
 * Supplies the web-view use case through one static method. It hands six dependencies to
 * BraneMexWebViewUseCaseFactory.INSTANCE and returns what it builds, throwing rather than
 * returning null.
 */
package app.branemex;

import androidx.lifecycle.SavedStateHandle;
import analytics.AnalyticsTracker2;
import app.storage.PlaceStore;
import crash.CrashReporter;
import jp.soldario.userapp.data.repository.PointPrizeRepository;
import app.device.PackageInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract holder for the static provide method, with no instance state.
 */
public abstract class BraneMexWebViewProvider implements Factory {
    /**
     * Forwards the six arguments unchanged to the factory singleton, through
     * Preconditions.checkNotNullFromProvides.
     */
    public static BraneMexWebViewUseCase provide(SavedStateHandle savedStateHandle, PointPrizeRepository pointPrizeRepository, AnalyticsTracker2 analyticsEventProvider, PlaceStore storeReviewConfigRepository, PackageInfoProvider packageInfoProvider, CrashReporter crashReporter) {
        // The factory null-checks each argument first, so a null dependency fails there, before
        // this result check runs.
        return Preconditions.checkNotNullFromProvides(BraneMexWebViewUseCaseFactory.INSTANCE.createUseCase(savedStateHandle, pointPrizeRepository, analyticsEventProvider, storeReviewConfigRepository, packageInfoProvider, crashReporter));
    }
}
