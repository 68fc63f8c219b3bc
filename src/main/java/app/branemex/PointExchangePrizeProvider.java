/*
 * Static provider for the prize-exchange use case. It takes ten dependencies (repositories, a time
 * source, an analytics tracker and a saved-state handle), passes them to
 * PointExchangePrizeUseCaseFactory.INSTANCE and rejects a null result.
 */
package app.branemex;

import androidx.lifecycle.SavedStateHandle;
import analytics.AnalyticsTracker2;
import jp.soldario.userapp.data.repository.CouponRepository;
import jp.soldario.userapp.data.repository.DispatchModeRepository;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.data.repository.NewPaymentRepository;
import jp.soldario.userapp.data.repository.PointPrizeRepository;
import jp.soldario.userapp.data.repository.PointRepository;
import jp.soldario.userapp.data.repository.ReservePaymentRepository;
import time.SystemTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and holds no state; only its static provide method is used.
 */
public abstract class PointExchangePrizeProvider implements Factory {
    /**
     * Thin static entry point that forwards all ten arguments unchanged to the factory singleton.
     * The argument order must match createUseCase exactly, since the result passes through Preconditions.checkNotNullFromProvides
     * unchanged.
     */
    public static PointExchangePrizeUseCase provide(PointRepository pointRepository, PointPrizeRepository pointPrizeRepository, SystemTimeProvider timeProvider, CouponRepository couponRepository, DispatchModeRepository defaultDispatchSettingsRepository, NewPaymentRepository paymentRepository, NormalOrderRepository2 normalOrderRepository, ReservePaymentRepository reservePaymentRepository, AnalyticsTracker2 analyticsEventProvider, SavedStateHandle savedStateHandle) {
        // Two checks guard this line: createUseCase first rejects any null argument, then
        // checkNotNullFromProvides rejects a null result. Callers therefore receive either a built
        // use case or an exception.
        return Preconditions.checkNotNullFromProvides(PointExchangePrizeUseCaseFactory.INSTANCE.createUseCase(pointRepository, pointPrizeRepository, timeProvider, couponRepository, defaultDispatchSettingsRepository, paymentRepository, normalOrderRepository, reservePaymentRepository, analyticsEventProvider, savedStateHandle));
    }
}
