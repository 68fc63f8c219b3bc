/*
 * Exposes the setup use case's setupState as a StateFlow held in viewModelScope, starting from
 * Optionals.empty() until the flow emits; state returns that one instance.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import jp.soldario.userapp.util.Optionals
import setup.OrderInfoSetupUseCase

class OrderInfoSetupFragmentViewModel(useCase: OrderInfoSetupUseCase) : ViewModel() {

  private val flowState = useCase.setupState.stateIn(
    viewModelScope,
    SharingStarted.Companion.a(),
    Optionals.empty()
  )

  val state
    get() = flowState
}
