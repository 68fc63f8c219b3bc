/*
 * Screen states for the history form: the filled input form, a send result, an input error,
 * completed or none. Each data class overrides toString with a shorter label.
 */
package jp.soldario.userapp.domain.usecase.history

import org.threeten.bp.LocalDate

sealed interface HistoryState {
    data class HistoryInputForm(
        val addressee: String,
        val mailAddress: String,
        val periodFrom: LocalDate,
        val periodTo: LocalDate,
        val sendType: HistorySendType,
        val inputError: HistoryErrorType,
    ) : HistoryState {
        /**
         * Printed as Initialize(...) in logs and string output, not as HistoryInputForm.
         */
        override fun toString(): String =
            "Initialize(addressee=$addressee, mailAddress=$mailAddress, periodFrom=$periodFrom, periodTo=$periodTo, sendType=$sendType, inputError=$inputError)"
    }

    data class HistorySendResult(val result: HistoryResult) : HistoryState {
        override fun toString(): String = "SendReceiptResult(result=$result)"
    }

    object HistoryNone : HistoryState

    data class HistoryErrorState(val inputError: HistoryErrorType) : HistoryState {
        override fun toString(): String = "InputError(inputError=$inputError)"
    }

    object HistoryCompleted : HistoryState
}
