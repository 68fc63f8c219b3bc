/*
 * Singleton factory that null-checks the history repository and wraps it in a new
 * PointExchangeHistoriesFragmentUseCaseImpl.
 */
package app.branemex;

import jp.soldario.userapp.data.repository.PointUseHistoryRepository;
import jp.soldario.userapp.domain.usecase.branemex.PointExchangeHistoriesFragmentUseCaseImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PointExchangeHistoriesUseCaseFactory {
    public static final PointExchangeHistoriesUseCaseFactory INSTANCE = new PointExchangeHistoriesUseCaseFactory();

    public final PointExchangeHistoriesUseCase createUseCase(PointUseHistoryRepository pointUseHistoryRepository) {
        // A null repository fails here, named "pointUseHistoryRepository", before the impl is
        // constructed.
        Intrinsics.checkNotNullParameter(pointUseHistoryRepository, "pointUseHistoryRepository");
        return new PointExchangeHistoriesFragmentUseCaseImpl(pointUseHistoryRepository);
    }
}
