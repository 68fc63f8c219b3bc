/*
 * Drives a dialog where the user picks one end of a receipt period on year, month and day wheel
 * pickers. The use case holds the selected date and its bounds. Its period flow, collected from
 * init, rebuilds the three option lists in uiState and then emits SetDatePicker with the positions
 * of the current date. initialize() sets the header and seeds the use case: From gives it an upper
 * bound, and To gives it a lower one. The wheel listeners map a picked index back to a value and
 * pass it to the use case. Cancel and Determine reach the dialog through events.
 */
package jp.soldario.userapp.viewmodel.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.view.history.dialog.MultipleReceiptSetupPeriodDialogFragment
import jp.soldario.userapp.view.history.dialog.MultipleReceiptSetupPeriodDialogFragment.MultipleReceiptSetupPeriodDialogFragmentParam.From
import jp.soldario.userapp.view.history.dialog.MultipleReceiptSetupPeriodDialogFragment.MultipleReceiptSetupPeriodDialogFragmentParam.To
import jp.soldario.userapp.view.history.ui_model.MultipleReceiptsPeriodSlotUiModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dalvetro.setup.MultipleReceiptsSetupPeriodDialogUseCase as MultipleReceiptSetupPeriodDialogUseCase
import net.crimsonwoods.wheelpicker.WheelPicker
import org.threeten.bp.LocalDate

class MultipleReceiptSetupPeriodDialogViewModel @AssistedInject constructor(
    @Assisted private val parameter: MultipleReceiptSetupPeriodDialogFragment.MultipleReceiptSetupPeriodDialogFragmentParam,
    private val useCase: MultipleReceiptSetupPeriodDialogUseCase
) : ViewModel() {
    /**
     * Holds the dialog title and the option lists that the three wheels display; wheel indices
     * refer to positions in these lists.
     */
    data class UiState(
        val headerText: Text = Text.factory.empty(),
        val yearUiModels: List<MultipleReceiptsPeriodSlotUiModel.Year> = emptyList(),
        val monthUiModels: List<MultipleReceiptsPeriodSlotUiModel.Month> = emptyList(),
        val dayUiModels: List<MultipleReceiptsPeriodSlotUiModel.Day> = emptyList()
    )

    /**
     * Values sent once to the dialog through events, rather than held as state.
     */
    sealed interface Action {
        data class SetDatePicker(val yearIndex: Int, val monthIndex: Int, val dayIndex: Int) : Action
        object Cancel : Action
        data class Determine(val date: LocalDate) : Action
    }


    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()
    /**
     * This shared flow has no replay or buffer, so an action emitted while nothing is collecting
     * is dropped.
     */
    private val mutableEvents = MutableSharedFlow<Action>()
    val events: SharedFlow<Action> = mutableEvents.asSharedFlow()

    /**
     * Collection starts here, before initialize() seeds the use case, so no emission from the flow
     * is missed.
     */
    init {
        viewModelScope.launch {
            useCase.getPeriodFlow().onEach { rangeResult ->
                val delay = uiState.value.yearUiModels.isEmpty()

                // All three lists are replaced from each new emission, because the valid months
                // and days can change with the chosen year and month.
                mutableUiState.update { currentValue ->
                    currentValue.copy(
                        yearUiModels = rangeResult.candidates.years.map { year ->
                            MultipleReceiptsPeriodSlotUiModel.Year.fromPeriodElement(year)
                        },
                        monthUiModels = rangeResult.candidates.months.map { month ->
                            MultipleReceiptsPeriodSlotUiModel.Month.fromPeriodElement(month)
                        },
                        dayUiModels = rangeResult.candidates.days.map { day ->
                            MultipleReceiptsPeriodSlotUiModel.Day.fromPeriodElement(day)
                        }
                    )
                }

                // On the first load, wait briefly before moving the pickers to the selected date
                if (delay) {
                    // The new lists are already in uiState during this 300 ms pause, so the index
                    // event arrives after them.
                    delay(300)
                }

                // Reads the state written above, so each index is a position in the freshly built
                // lists.
                with(uiState.value) {
                    // indexOfFirst returns -1 when the candidate value is missing from its list,
                    // and that -1 is passed on unchanged.
                    val yearIndex = yearUiModels.indexOfFirst { year ->
                        year.value == rangeResult.candidates.year
                    }
                    val monthIndex = monthUiModels.indexOfFirst { month ->
                        month.value == rangeResult.candidates.month
                    }
                    val dayIndex = dayUiModels.indexOfFirst { day ->
                        day.value == rangeResult.candidates.day
                    }
                    mutableEvents.emit(
                        Action.SetDatePicker(
                            yearIndex = yearIndex,
                            monthIndex = monthIndex,
                            dayIndex = dayIndex
                        )
                    )
                }

            }.launchIn(this)
        }
    }

    fun initialize() {
        viewModelScope.launch {
            when (val param = parameter) {
                is From -> {
                    mutableUiState.update { currentValue ->
                        currentValue.copy(headerText = Text.factory.fromResource(R.string.multiplereceipt_period_dialog_title_from))
                    }
                    // For From, the minimum is null and the maximum is passed on. For To, it is
                    // the other way round.
                    useCase.initialize(
                        param.selectedDate,
                        null,
                        param.maxDate
                    )
                }
                is To -> {
                    mutableUiState.update { currentValue ->
                        currentValue.copy(headerText = Text.factory.fromResource(R.string.multiplereceipt_period_dialog_title_to))
                    }
                    useCase.initialize(
                        param.selectedDate,
                        param.minDate,
                        null
                    )
                }
            }
        }
    }

    fun onClickCancel() {
        viewModelScope.launch {
            mutableEvents.emit(Action.Cancel)
        }
    }

    fun onClickDetermine() {
        viewModelScope.launch {
            // The use case's current date is read only at the moment of the tap, so it reflects
            // the last wheel change that has already been applied.
            mutableEvents.emit(Action.Determine(useCase.getPeriod()))
        }
    }


    /**
     * newIndex is looked up in the list held in uiState at that moment, so the wheel must show
     * that same list. The callback's second argument is ignored.
     */
    val yearValueChangeListener = WheelPicker.b_2 { newIndex, _ ->
        viewModelScope.launch {
            val newYear = uiState.value.yearUiModels[newIndex]
            useCase.updateYear(newYear.value)
        }
    }

    val monthValueChangeListener = WheelPicker.b_2 { newIndex, _ ->
        viewModelScope.launch {
            val newMonth = uiState.value.monthUiModels[newIndex]
            useCase.updateMonth(newMonth.value)
        }
    }

    val dayValueChangeListener = WheelPicker.b_2 { newIndex, _ ->
        viewModelScope.launch {
            val newDay = uiState.value.dayUiModels[newIndex]
            useCase.updateDay(newDay.value)
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * Used to supply the per-dialog parameter at runtime, while Dagger injects the use case.
         */
        fun create(parameter: MultipleReceiptSetupPeriodDialogFragment.MultipleReceiptSetupPeriodDialogFragmentParam): MultipleReceiptSetupPeriodDialogViewModel
    }
}
