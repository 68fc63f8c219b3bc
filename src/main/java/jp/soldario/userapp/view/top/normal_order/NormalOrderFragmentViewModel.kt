/*
 * Turns each car filter emission into a NormalOrderFragmentUiModel, collected eagerly in
 * viewModelScope, with a default model as the state until the first emission.
 */
package jp.soldario.userapp.view.top.normal_order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.car.filter.CarFilterHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class NormalOrderFragmentViewModel(
    private val useCase: CarFilterHolder
) : ViewModel() {

    val state = useCase.filter
            .map { NormalOrderFragmentUiModel.fromDomainModel(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, NormalOrderFragmentUiModel())
}
