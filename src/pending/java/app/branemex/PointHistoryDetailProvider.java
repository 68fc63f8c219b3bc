package app.branemex;

import androidx.lifecycle.SavedStateHandle;
import jp.soldario.userapp.data.repository.PointHistoryRepository;
import k7.a_2;
import w5.c_2;

public abstract class PointHistoryDetailProvider implements a_2 {
    /**
     * Forwards both arguments to the factory in the same order and casts the result of c_2.c.
     */
    public static PointHistoryDetailUseCase provide(PointHistoryRepository pointHistoryRepository, SavedStateHandle savedStateHandle) {
        return (PointHistoryDetailUseCase) c_2.c(PointHistoryDetailUseCaseFactory.INSTANCE.createUseCase(pointHistoryRepository, savedStateHandle));
    }
}
