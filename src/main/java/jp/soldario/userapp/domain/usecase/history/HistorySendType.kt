/*
 * Chooses how the history is delivered: printed or by mail.
 */
package jp.soldario.userapp.domain.usecase.history

sealed interface HistorySendType {
    object HistorySendPrint : HistorySendType

    object HistorySendMail : HistorySendType
}
