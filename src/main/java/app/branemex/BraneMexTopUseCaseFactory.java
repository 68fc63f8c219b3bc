package app.branemex;

import jp.soldario.userapp.data.repository.UserRepository2;
import jp.soldario.userapp.data.repository.PointPrizeRepository;
import jp.soldario.userapp.data.repository.PointRepository;
import jp.soldario.userapp.domain.usecase.branemex.BraneMexTopFragmentUseCaseImpl;
import jp.soldario.userapp.domain.service.KarteDomainService;
import time.SystemTimeProvider;
import kotlin.jvm.internal.Intrinsics;

public final class BraneMexTopUseCaseFactory {
    public static final BraneMexTopUseCaseFactory INSTANCE = new BraneMexTopUseCaseFactory();

    /**
     * The parameter named userRepository has type NormalOrderRepository, and karteDomainService
     * has type KarteDomainService. Each is checked against null under its parameter name, then all are
     * passed to the impl in the given order.
     */
    public final BraneMexTopUseCase createUseCase(UserRepository2 userRepository, PointRepository pointRepository, PointPrizeRepository pointPrizeRepository, SystemTimeProvider timeProvider, KarteDomainService karteDomainService) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(pointRepository, "pointRepository");
        Intrinsics.checkNotNullParameter(pointPrizeRepository, "pointPrizeRepository");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(karteDomainService, "karteDomainService");
        return new BraneMexTopFragmentUseCaseImpl(userRepository, pointRepository, pointPrizeRepository, timeProvider, karteDomainService);
    }
}
