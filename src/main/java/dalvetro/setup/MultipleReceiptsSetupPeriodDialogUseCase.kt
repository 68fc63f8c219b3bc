package dalvetro.setup

import kotlinx.coroutines.flow.SharedFlow
import org.threeten.bp.LocalDate

/**
 * The period dialog's use case, under the names MultipleReceiptsSetupPeriodDialogUseCaseImpl
 * overrides; every member except getPeriodFlow suspends.
 */
interface MultipleReceiptsSetupPeriodDialogUseCase {
    fun getPeriodFlow(): SharedFlow<MultipleReceiptsSetupPeriodDomainModel>

    suspend fun updateYear(year: Int)

    suspend fun updateMonth(month: Int)

    suspend fun updateDay(day: Int)

    suspend fun getPeriod(): LocalDate

    suspend fun initialize(date: LocalDate, minDate: LocalDate?, maxDate: LocalDate?)
}
