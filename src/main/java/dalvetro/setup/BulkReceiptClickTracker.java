/*
 * Use case that records a bulk receipt click as an analytics event through the injected tracker.
 * The event carries the CLICK_BULK_RECEIPT type and an empty parameter map.
 */
package dalvetro.setup;

import analytics.AnalyticsData;
import analytics.AnalyticsTracker2;

import kotlin.Unit;

import jp.soldario.userapp.analytics.AnalyticsEventType;
import jp.soldario.userapp.data.repository.NormalOrderRepository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class BulkReceiptClickTracker implements BulkReceiptClickUseCase {
    public final AnalyticsTracker2 analyticsTracker;
    public final NormalOrderRepository userRepository;

    public BulkReceiptClickTracker(NormalOrderRepository userRepository, AnalyticsTracker2 analyticsEventProvider) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(analyticsEventProvider, "analyticsEventProvider");
        this.userRepository = userRepository;
        this.analyticsTracker = analyticsEventProvider;
    }

    @Override
    public Object track(Continuation continuation) {
        this.analyticsTracker.track(new AnalyticsData(AnalyticsEventType.CLICK_BULK_RECEIPT, kotlin.collections.MapsKt.emptyMap()));
        return Unit.INSTANCE;
    }
}
