/*
 * Singleton factory that rejects a null history repository or saved-state handle, then wraps both
 * in a new PointHistoryDetailFragmentUseCaseImpl.
 */
package app.branemex;

import androidx.lifecycle.SavedStateHandle;
import jp.soldario.userapp.data.repository.PointHistoryRepository;
import jp.soldario.userapp.domain.usecase.branemex.PointHistoryDetailFragmentUseCaseImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PointHistoryDetailUseCaseFactory {
    public static final PointHistoryDetailUseCaseFactory INSTANCE = new PointHistoryDetailUseCaseFactory();

    public final PointHistoryDetailUseCase createUseCase(PointHistoryRepository pointHistoryRepository, SavedStateHandle savedStateHandle) {
        // The repository is checked first, so if both arguments are null, the error names
        // "pointHistoryRepository".
        Intrinsics.checkNotNullParameter(pointHistoryRepository, "pointHistoryRepository");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        return new PointHistoryDetailFragmentUseCaseImpl(pointHistoryRepository, savedStateHandle);
    }
}
