package jp.soldario.userapp.data.repository;

public interface PointHistoryRepository {
    Object fetchPointHistories(kotlin.coroutines.Continuation<? super java.util.List<jp.soldario.userapp.domain.model.branemex.PointHistory>> continuation);
    /**
     * Filters point history to a single month.
     */
    Object fetchPointHistoriesByMonth(org.threeten.bp.YearMonth yearMonth, kotlin.coroutines.Continuation continuation);
}
