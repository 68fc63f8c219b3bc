package app.branemex;

import androidx.lifecycle.SavedStateHandle;
import jp.soldario.userapp.data.repository.PointHistoryRepository;
import jp.soldario.userapp.domain.usecase.branemex.PointHistoryDetailFragmentUseCaseImpl;
import wc.j_2;

public final class PointHistoryDetailUseCaseFactory {
    public static final PointHistoryDetailUseCaseFactory INSTANCE = new PointHistoryDetailUseCaseFactory();

    /**
     * Both the repository and the saved state handle must be non-null; the handle is passed
     * through unchanged to the impl.
     */
    public final PointHistoryDetailUseCase createUseCase(PointHistoryRepository pointHistoryRepository, SavedStateHandle savedStateHandle) {
        j_2.h(pointHistoryRepository, "pointHistoryRepository");
        j_2.h(savedStateHandle, "savedStateHandle");
        return new PointHistoryDetailFragmentUseCaseImpl(pointHistoryRepository, savedStateHandle);
    }
}
