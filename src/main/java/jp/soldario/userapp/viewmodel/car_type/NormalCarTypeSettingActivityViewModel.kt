/*
 * Connects a car type settings screen to a repository. Screen callbacks and list-row clicks become
 * events on a private shared flow. One collector, started in init, turns each event into a
 * repository call or a navigation event on adapterEventFlow. Screen state comes only from the
 * repository's car type stream, mapped into a UI model. Handlers read uiState.value when they
 * process an event, so saving and the FAQ link use the model emitted most recently.
 */
package jp.soldario.userapp.viewmodel.car_type

import adapter.NormalCarTypeListAdapter as CarTypeListAdapter
import android.widget.CompoundButton
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cartype.setting.CarTypeRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class NormalCarTypeSettingActivityViewModel(
    private val useCase: CarTypeRepository,
) : ViewModel() {

    /**
     * Eagerly starts collecting when the view model is built; until the repository emits, handlers
     * that read value see the default-constructed NormalCarTypeSettingUiModel.
     */
    val uiState = useCase.getCarTypes()
        .map { NormalCarTypeSettingUiModel.fromModel(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            NormalCarTypeSettingUiModel()
        )

    /**
     * Has no replay and no buffer, so emit suspends until the collector in init takes the event
     * and events are handled one at a time in order; an event emitted before that collector
     * subscribes is dropped.
     */
    private val eventChannel: MutableSharedFlow<CarTypeEvent> = MutableSharedFlow()
    private val eventFlow = eventChannel.asSharedFlow()

    /**
     * Also has no replay, so a navigation event emitted while nothing collects adapterEventFlow is
     * lost.
     */
    private val adapterEventChannel: MutableSharedFlow<NormalCarTypeSettingEvent> = MutableSharedFlow()
    val adapterEventFlow = adapterEventChannel.asSharedFlow()

    /**
     * Handed to the list adapter; a row click is converted to a car type and routed through
     * eventChannel, so selection passes through the same handler as the other events.
     */
    val adapterUiAction: (CarTypeListAdapter.UiAction) -> Unit = { uiAction ->
        viewModelScope.launch {
            when (uiAction) {
                is CarTypeListAdapter.UiAction.ClickCarTypeItem ->
                    eventChannel.emit(
                        CarTypeEvent.ClickCarTypeListItem(uiAction.item.toCarType())
                    )
            }
        }
    }

    // Handles the screen's events and forwards the resulting navigation to adapterEventFlow
    init {
        // Must stay below the flow fields, because properties and init blocks are initialised in
        // textual order and the fields would still be null here otherwise.
        viewModelScope.launch {
            eventFlow
                .onEach { event ->
                    when (event) {
                        is CarTypeEvent.ClickCarTypeListItem -> {
                            // Only passes the choice to the repository; the list shows it only if
                            // getCarTypes emits again.
                            useCase.selectCarType(event.selectedCarType)
                        }
                        is CarTypeEvent.ClickJapanTaxiEvent -> {
                            adapterEventChannel.emit(
                                NormalCarTypeSettingEvent.Navigate(
                                    NormalCarTypeSettingEvent.Transition.CompanySetting
                                )
                            )
                        }
                        is CarTypeEvent.ClickMiniBanEvent -> {
                            // The resource id comes from the UI model current when the event is
                            // handled.
                            adapterEventChannel.emit(
                                NormalCarTypeSettingEvent.Navigate(
                                    NormalCarTypeSettingEvent.Transition.OpenUrl(uiState.value.faqUrlResId)
                                )
                            )
                        }
                        is CarTypeEvent.CheckedChangeCompanySetting -> {
                            useCase.updateUseCompanySetting(event.isChecked)
                        }
                        is CarTypeEvent.ClickAllTaxiEvent -> {
                            // Skips the save if no list item is selected; the screen still
                            // closes.
                            uiState.value.carTypeListItems.firstOrNull { carTypeItem ->
                                carTypeItem.isSelected()
                            }?.also { selectedCarType ->
                                useCase.updateCarType(
                                    selectedCarType.toCarType(),
                                    uiState.value.isApplyCompanySettingSwitchOn
                                )
                            }
                            // Navigate to Close is emitted only after updateCarType returns, so
                            // the screen closes with the saved car type.
                            adapterEventChannel.emit(
                                NormalCarTypeSettingEvent.Navigate(
                                    NormalCarTypeSettingEvent.Transition.Close
                                )
                            )
                        }
                    }
                }.launchIn(this)
        }
    }

    /**
     * Back is handled as ClickAllTaxiEvent, so leaving the screen saves the selected item,
     * together with the current switch state, before Close is emitted.
     */
    fun onBackClick() {
        viewModelScope.launch {
            eventChannel.emit(CarTypeEvent.ClickAllTaxiEvent.INSTANCE)
        }
    }

    fun onSeeDetailClick() {
        viewModelScope.launch {
            eventChannel.emit(CarTypeEvent.ClickMiniBanEvent.INSTANCE)
        }
    }

    fun onCompanySettingClick() {
        viewModelScope.launch {
            eventChannel.emit(CarTypeEvent.ClickJapanTaxiEvent.INSTANCE)
        }
    }

    /**
     * The button is unused; the parameters match a CompoundButton checked-change callback. The
     * switch is saved at once through updateUseCompanySetting, separately from the final
     * updateCarType call.
     */
    fun onCompanySettingSwitchCheckedChange(button: CompoundButton, isChecked: Boolean) {
        viewModelScope.launch {
            eventChannel.emit(CarTypeEvent.CheckedChangeCompanySetting(isChecked))
        }
    }
}
