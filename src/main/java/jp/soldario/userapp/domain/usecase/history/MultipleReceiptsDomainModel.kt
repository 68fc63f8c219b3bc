package jp.soldario.userapp.domain.usecase.history

import org.threeten.bp.LocalDate
import stateupdate.DomainModel

/**
 * 複数領収書発行ドメインモデル
 */
data class MultipleReceiptsDomainModel(
        val addressee: String = "",
        val mailAddress: String = "",
        val periodFrom: LocalDate = LocalDate.now(),
        val periodTo: LocalDate = LocalDate.now(),
        val sendType: HistorySendType = HistorySendType.HistorySendMail,
        val domainState: HistoryState = HistoryState.HistoryCompleted
) : DomainModel
