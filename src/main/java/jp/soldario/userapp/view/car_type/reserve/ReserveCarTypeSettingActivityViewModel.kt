/*
 * Turns the use case's car-type stream into screen state and maps list taps to selection targets
 * sent back to the same use case. The screen state comes only from the observed stream, so a
 * selection appears only when that stream emits again.
 */
package jp.soldario.userapp.view.car_type.reserve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cartype.setting.CarTypeSource
import app.cartype.setting.CarTypeTarget
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ReserveCarTypeSettingActivityViewModel(
    private val useCase: CarTypeSource,
) : ViewModel() {

    /**
     * Eagerly starts collecting as soon as the view model is created. The empty model is the value
     * until the first emission.
     */
    val uiState: StateFlow<ReserveCarTypeSettingUiModel> = useCase.observeCarTypes()
        .map { ReserveCarTypeSettingUiModel.fromModel(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ReserveCarTypeSettingUiModel())

    val selectChangeListener: (CarTypeItem) -> Unit = { item ->
        viewModelScope.launch {
            // Launched in viewModelScope, so a pending selection is cancelled if the view model is
            // cleared.
            useCase.selectTarget(
                when (item) {
                    is CarTypeItem.AllTaxiItem -> CarTypeTarget.CarTypeTargetOne.INSTANCE
                    is CarTypeItem.SpecifiedTaxiItem -> CarTypeTarget.CarTypeTargetTwo.INSTANCE
                }
            )
        }
    }
}
