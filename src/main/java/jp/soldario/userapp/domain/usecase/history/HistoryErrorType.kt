/*
 * Marks which input of the history form is in error: mail, period, address, or none.
 */
package jp.soldario.userapp.domain.usecase.history

sealed interface HistoryErrorType {

    object HistoryErrorMail : HistoryErrorType

    object HistoryErrorPeriod : HistoryErrorType

    object HistoryErrorAddress : HistoryErrorType

    object HistoryErrorNone : HistoryErrorType
}
