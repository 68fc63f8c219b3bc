/*
 * Outcomes of sending the history: pending, sending, success with a receipt count, error, unsent
 * or no data.
 */
package jp.soldario.userapp.domain.usecase.history

sealed interface HistoryResult {
    object HistoryResultPending : HistoryResult

    data class HistorySuccessResult(
        val receiptCount: Int
    ) : HistoryResult {
        /**
         * Prints as Success(...) rather than the class name.
         */
        override fun toString(): String = "Success(receiptCount=$receiptCount)"
    }

    object HistoryResultError : HistoryResult

    object HistoryResultUnsent : HistoryResult

    object HistoryResultNoData : HistoryResult

    object HistoryResultSending : HistoryResult
}
