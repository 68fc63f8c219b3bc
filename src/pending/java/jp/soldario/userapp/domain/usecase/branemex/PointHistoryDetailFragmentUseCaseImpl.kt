package jp.soldario.userapp.domain.usecase.branemex

import androidx.lifecycle.SavedStateHandle
import app.branemex.PointHistoryDetailUseCase
import app.branemex.ui.PointHistoryDetailFragmentArgs
import jp.soldario.userapp.data.repository.PointHistoryRepository
import jp.soldario.userapp.domain.usecase.branemex.HistoryDetailState.Error
import jp.soldario.userapp.domain.usecase.branemex.HistoryDetailState.Initial
import jp.soldario.userapp.domain.usecase.branemex.HistoryDetailState.Loading
import jp.soldario.userapp.domain.usecase.branemex.HistoryDetailState.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.threeten.bp.YearMonth

class PointHistoryDetailFragmentUseCaseImpl(
    private val pointHistoryRepository: PointHistoryRepository,
    private val yearMonth: YearMonth
) : PointHistoryDetailUseCase {

    /**
     * Reads the target month from the navigation arguments kept in the saved state, so it survives
     * process recreation.
     */
    constructor(pointHistoryRepository: PointHistoryRepository, savedStateHandle: SavedStateHandle) : this(
        pointHistoryRepository,
        PointHistoryDetailFragmentArgs.fromSavedStateHandle(savedStateHandle).yearMonth
    )

    private val mutableState = MutableStateFlow<HistoryDetailState>(Loading.INSTANCE)
    private val state = mutableState.asStateFlow()

    override fun getState(): StateFlow<HistoryDetailState> = state

    /**
     * Moves to Initial before the fetch, so collectors can tell an active request apart from the
     * initial Loading state.
     */
    override suspend fun execute() {
        mutableState.update { Initial.INSTANCE }
        // Any Throwable, including cancellation, becomes Error instead of propagating, so load()
        // always finishes by publishing a final state.
        val newState = try {
            Success(
                pointHistoryRepository.fetchPointHistoriesByMonth(yearMonth),
                yearMonth
            )
        } catch (e: Throwable) {
            Error(e)
        }
        mutableState.update { newState }
    }
}
