package dalvetro.setup

import jp.soldario.userapp.domain.usecase.history.HistorySendType
import jp.soldario.userapp.domain.usecase.history.MultipleReceiptsDomainModel
import kotlinx.coroutines.flow.SharedFlow
import org.threeten.bp.LocalDate

/**
 * History operations for the multiple-receipts screen, under the names
 * MultipleReceiptsActivityUseCaseImpl overrides; every member except stateFlow suspends.
 */
interface MultipleReceiptsActivityUseCase {
    /**
     * The only member here that does not suspend.
     */
    fun stateFlow(): SharedFlow<MultipleReceiptsDomainModel>

    suspend fun initialize()

    suspend fun updateAddressee(addressee: String)

    suspend fun updateMailAddress(mailAddress: String)

    suspend fun updateSendType(sendType: HistorySendType)

    suspend fun updatePeriodFrom(date: LocalDate)

    suspend fun updatePeriodTo(date: LocalDate)

    suspend fun sendReceipts()
}
