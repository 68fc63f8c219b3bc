/*
 * Builds the top-screen use case through one static method. It passes its five dependencies to
 * BraneMexTopUseCaseFactory's singleton and rejects a null result.
 */
package app.branemex;

import jp.soldario.userapp.data.repository.UserRepository2;
import jp.soldario.userapp.data.repository.PointPrizeRepository;
import jp.soldario.userapp.data.repository.PointRepository;
import jp.soldario.userapp.domain.service.KarteDomainService;
import time.SystemTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and never instantiated here; callers use only the static provide method.
 */
public abstract class BraneMexTopProvider implements Factory {
    /**
     * Forwards the five dependencies to the factory in the same order, through
     * Preconditions.checkNotNullFromProvides.
     */
    public static BraneMexTopUseCase provide(UserRepository2 userRepository, PointRepository pointRepository, PointPrizeRepository pointPrizeRepository, SystemTimeProvider timeProvider, KarteDomainService karteDomainService) {
        // checkNotNullFromProvides throws if the factory returns null, so callers never receive a
        // null use case.
        return Preconditions.checkNotNullFromProvides(BraneMexTopUseCaseFactory.INSTANCE.createUseCase(userRepository, pointRepository, pointPrizeRepository, timeProvider, karteDomainService));
    }
}
