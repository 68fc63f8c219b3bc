package dalvetro.setup;

import kotlinx.coroutines.flow.SharedFlow;

import jp.soldario.userapp.domain.usecase.history.HistorySendType;

import kotlin.coroutines.Continuation;

import org.threeten.bp.LocalDate;

/**
 * History operations for the multiple-receipts screen; every method except observeState completes
 * through the given continuation.
 */
public interface MultipleReceiptsActivityUseCase {
    Object clearHistory(Continuation continuation);

    Object deleteHistory(String key, Continuation continuation);

    Object fetchHistoryByDate(LocalDate localDate, Continuation continuation);

    Object fetchHistoryByKey(String key, Continuation continuation);

    Object fetchHistoryOfDay(LocalDate localDate, Continuation continuation);

    Object fetchLatestHistory(Continuation continuation);

    /**
     * The only member here that takes no continuation.
     */
    SharedFlow observeState();

    Object saveHistory(HistorySendType historySendType, Continuation continuation);
}
