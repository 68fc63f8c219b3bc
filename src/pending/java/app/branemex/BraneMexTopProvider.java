package app.branemex;

import jp.soldario.userapp.data.repository.NormalOrderRepository;
import jp.soldario.userapp.data.repository.PointPrizeRepository;
import jp.soldario.userapp.data.repository.PointRepository;
import service.EventBus;
import time.SystemTimeProvider;
import k7.a_2;
import w5.c_2;

public abstract class BraneMexTopProvider implements a_2 {
    /**
     * Forwards the five dependencies to the factory in the same order. The result of c_2.c is cast
     * to the use case interface.
     */
    public static BraneMexTopUseCase provide(NormalOrderRepository userRepository, PointRepository pointRepository, PointPrizeRepository pointPrizeRepository, SystemTimeProvider timeProvider, EventBus karteDomainService) {
        return (BraneMexTopUseCase) c_2.c(BraneMexTopUseCaseFactory.INSTANCE.createUseCase(userRepository, pointRepository, pointPrizeRepository, timeProvider, karteDomainService));
    }
}
