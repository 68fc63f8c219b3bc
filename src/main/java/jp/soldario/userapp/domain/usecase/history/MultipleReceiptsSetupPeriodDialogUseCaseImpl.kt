/*
 * Keeps the year, month and day selection for a receipt-period picker dialog. initialize sets the
 * bounds and the selected date. Each update call reads the current candidates from periodStore,
 * derives a new selection and writes it back. UiStateHolder publishes the new state through
 * periodEvents, which getPeriodFlow exposes read-only.
 */
package jp.soldario.userapp.domain.usecase.history

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import dalvetro.setup.MultipleReceiptsSetupPeriodDialogUseCase
import dalvetro.setup.MultipleReceiptsSetupPeriodDomainModel
import org.threeten.bp.LocalDate
import receipt.MultipleReceiptsPeriodCandidates as DatePickerModel
import stateupdate.UiStateHolder

class MultipleReceiptsSetupPeriodDialogUseCaseImpl : MultipleReceiptsSetupPeriodDialogUseCase {

    /**
     * Created with default arguments, so there is no replay: collectors see only states emitted
     * after they subscribe.
     */
    private val periodEvents = MutableSharedFlow<MultipleReceiptsSetupPeriodDomainModel>()
    private val periodStore = UiStateHolder(
        flow = periodEvents,
        initialValue = MultipleReceiptsSetupPeriodDomainModel()
    )

    /**
     * asSharedFlow hides emit, so only this class's update calls can push new states.
     */
    override fun getPeriodFlow(): SharedFlow<MultipleReceiptsSetupPeriodDomainModel> =
        periodEvents.asSharedFlow()

    override suspend fun updateYear(year: Int) {
        val candidates = periodStore.value.candidates.selectYear(year)
        periodStore.update { it.copy(candidates = candidates) }
    }

    override suspend fun updateMonth(month: Int) {
        val candidates = periodStore.value.candidates.selectMonth(month)
        periodStore.update { it.copy(candidates = candidates) }
    }

    override suspend fun updateDay(day: Int) {
        val candidates = periodStore.value.candidates.selectDay(day)
        periodStore.update { it.copy(candidates = candidates) }
    }

    /**
     * Returns the date for whatever selection the last initialize or update call left in the
     * store.
     */
    override suspend fun getPeriod(): LocalDate {
        return periodStore.value.candidates.toDate()
    }

    override suspend fun initialize(
        date: LocalDate,
        minDate: LocalDate?,
        maxDate: LocalDate?
    ) {
        // Null bounds fall back to 1 Jan 2019 and today. For example, initialize(2023-05-10, null,
        // null) builds candidates from 2019-01-01 to the current date, with 2023-05-10 selected.
        val correctedMinDate = minDate ?: LocalDate.of(2019, 1, 1)
        val correctedMaxDate = maxDate ?: LocalDate.now()
        val candidates = DatePickerModel(correctedMinDate, correctedMaxDate, date)
        periodStore.update { it.copy(candidates = candidates) }
    }
}
