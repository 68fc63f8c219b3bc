package dalvetro.setup;

import kotlinx.coroutines.flow.SharedFlow;

import kotlin.coroutines.Continuation;

import org.threeten.bp.LocalDate;

public interface MultipleReceiptsSetupPeriodDialogUseCase {
    Object fetchStats(Continuation continuation);

    Object fetchStatsByDay(int day, Continuation continuation);

    Object fetchStatsByMonth(int month, Continuation continuation);

    Object fetchStatsByYear(int year, Continuation continuation);

    /**
     * Takes a base date as well as the start and end bounds.
     */
    Object fetchStatsInRange(LocalDate baseDate, LocalDate startDate, LocalDate endDate, Continuation continuation);

    /**
     * The only member here that takes no continuation.
     */
    SharedFlow observeStats();
}
