/*
 * Assembles PointExchangePrizeFragmentUseCaseImpl from ten dependencies and returns it as
 * PointExchangePrizeUseCase. The provider reaches it only through INSTANCE. Each call checks every
 * argument in declaration order and then constructs a fresh impl, so nothing is cached between
 * calls.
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
import jp.soldario.userapp.domain.usecase.branemex.PointExchangePrizeFragmentUseCaseImpl;
import time.SystemTimeProvider;
import kotlin.jvm.internal.Intrinsics;

public final class PointExchangePrizeUseCaseFactory {
    /**
     * Created eagerly at class load; the class has no other fields, so the one instance can be
     * shared.
     */
    public static final PointExchangePrizeUseCaseFactory INSTANCE = new PointExchangePrizeUseCaseFactory();

    /**
     * Parameter order follows the impl constructor, so adding a dependency means changing this
     * signature, the constructor call and the provider together.
     */
    public final PointExchangePrizeUseCase createUseCase(PointRepository pointRepository, PointPrizeRepository pointPrizeRepository, SystemTimeProvider timeProvider, CouponRepository couponRepository, DispatchModeRepository defaultDispatchSettingsRepository, NewPaymentRepository paymentRepository, NormalOrderRepository2 normalOrderRepository, ReservePaymentRepository reservePaymentRepository, AnalyticsTracker2 analyticsEventProvider, SavedStateHandle savedStateHandle) {
        // Checks stop at the first null, so if both pointRepository and timeProvider are null, the
        // error names only "pointRepository".
        Intrinsics.checkNotNullParameter(pointRepository, "pointRepository");
        Intrinsics.checkNotNullParameter(pointPrizeRepository, "pointPrizeRepository");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(couponRepository, "couponRepository");
        Intrinsics.checkNotNullParameter(defaultDispatchSettingsRepository, "defaultDispatchSettingsRepository");
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        Intrinsics.checkNotNullParameter(normalOrderRepository, "normalOrderRepository");
        Intrinsics.checkNotNullParameter(reservePaymentRepository, "reservePaymentRepository");
        Intrinsics.checkNotNullParameter(analyticsEventProvider, "analyticsEventProvider");
        // savedStateHandle is checked last, yet a null here still fails before the impl is
        // constructed.
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        return new PointExchangePrizeFragmentUseCaseImpl(pointRepository, pointPrizeRepository, timeProvider, couponRepository, defaultDispatchSettingsRepository, paymentRepository, normalOrderRepository, reservePaymentRepository, analyticsEventProvider, savedStateHandle);
    }
}
