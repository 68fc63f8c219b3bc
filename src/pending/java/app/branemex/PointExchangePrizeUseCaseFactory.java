package app.branemex;

import androidx.lifecycle.SavedStateHandle;
import analytics.AnalyticsTracker2;
import jp.soldario.userapp.data.repository.CouponRepository;
import jp.soldario.userapp.data.repository.DispatchModeRepository;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.data.repository.PaymentMethodRepository;
import jp.soldario.userapp.data.repository.PointPrizeRepository;
import jp.soldario.userapp.data.repository.PointRepository;
import jp.soldario.userapp.data.repository.ReservePaymentRepository;
import jp.soldario.userapp.domain.usecase.branemex.PointExchangePrizeFragmentUseCaseImpl;
import time.SystemTimeProvider;
import wc.j_2;

public final class PointExchangePrizeUseCaseFactory {
    public static final PointExchangePrizeUseCaseFactory INSTANCE = new PointExchangePrizeUseCaseFactory();

    /**
     * Each argument is checked against null in declaration order, so the first null one is the one
     * reported. The impl receives the arguments in this same order, and swapping two of the same
     * type would compile without error.
     */
    public final PointExchangePrizeUseCase createUseCase(PointRepository pointRepository, PointPrizeRepository pointPrizeRepository, SystemTimeProvider timeProvider, CouponRepository couponRepository, DispatchModeRepository defaultDispatchSettingsRepository, PaymentMethodRepository paymentRepository, NormalOrderRepository2 normalOrderRepository, ReservePaymentRepository reservePaymentRepository, AnalyticsTracker2 analyticsEventProvider, SavedStateHandle savedStateHandle) {
        j_2.h(pointRepository, "pointRepository");
        j_2.h(pointPrizeRepository, "pointPrizeRepository");
        j_2.h(timeProvider, "timeProvider");
        j_2.h(couponRepository, "couponRepository");
        j_2.h(defaultDispatchSettingsRepository, "defaultDispatchSettingsRepository");
        j_2.h(paymentRepository, "paymentRepository");
        j_2.h(normalOrderRepository, "normalOrderRepository");
        j_2.h(reservePaymentRepository, "reservePaymentRepository");
        j_2.h(analyticsEventProvider, "analyticsEventProvider");
        j_2.h(savedStateHandle, "savedStateHandle");
        return new PointExchangePrizeFragmentUseCaseImpl(pointRepository, pointPrizeRepository, timeProvider, couponRepository, defaultDispatchSettingsRepository, paymentRepository, normalOrderRepository, reservePaymentRepository, analyticsEventProvider, savedStateHandle);
    }
}
