/*
 * Turns the point exchange history use case's result states into a screen model and relays item
 * taps as navigation events. Construction starts the use case once, uiState maps each result to a
 * model with only the matching field set, and items projects that model's list. Both flows collect
 * eagerly in viewModelScope until the ViewModel is cleared.
 */
package jp.soldario.userapp.viewmodel.branemex

import app.branemex.ui.CreditCard3dSecureFragmentComponent
import app.branemex.ui.PointExchangeHistoryItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.StringResources
import jp.soldario.userapp.domain.usecase.branemex.PointHistoryResult
import jp.soldario.userapp.view.branemex.BraneMexDirections
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.point.ui.PointExchangeHistoriesUiModel
import app.branemex.PointExchangeHistoriesUseCase

class PointExchangeHistoriesViewModel(
    private val resources: StringResources,
    private val useCase: PointExchangeHistoriesUseCase
) : ViewModel(),
    CreditCard3dSecureFragmentComponent {

    /**
     * With no replay or buffer, an event emitted while nothing collects navigationFlow is dropped
     * rather than held.
     */
    private val navigation: MutableSharedFlow<PointExchangeHistoriesUiEvent> = MutableSharedFlow()
    val navigationFlow = navigation.asSharedFlow()

    /**
     * 画面表示に必要なUIデータ生成
     */
    val uiState: StateFlow<PointExchangeHistoriesUiModel> = useCase.state.map { result ->
        when (result) {
            is PointHistoryResult.Idle -> PointExchangeHistoriesUiModel()
            is PointHistoryResult.Loading -> PointExchangeHistoriesUiModel(isLoading = true)
            is PointHistoryResult.Success -> PointExchangeHistoriesUiModel(items = result.toItems())
            is PointHistoryResult.Failure -> PointExchangeHistoriesUiModel(error = result.error)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PointExchangeHistoriesUiModel())

    /**
     * 画面を構成する全データ
     */
    val items: StateFlow<List<PointExchangeHistoryItem>> = uiState.map { it.items }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // Runs the use case once per ViewModel; results reach the screen through useCase.state,
        // not through this call's return.
        viewModelScope.launch { useCase.execute() }
    }

    /**
     * アイテムタップ
     */
    override fun onItemClick(prizeId: Int) {
        viewModelScope.launch {
            // 交換詳細へ遷移
            val action = BraneMexDirections.ExchangeHistories.ToExchangeHistory(prizeId)
            // For example, tapping prize 12 emits DirectionsUiEvent(ToExchangeHistory(12)).
            navigation.emit(PointExchangeHistoriesUiEvent.DirectionsUiEvent(action))
        }
    }

    private fun PointHistoryResult.Success.toItems(): List<PointExchangeHistoryItem> {
        // Builds one item per history, in the same order, each given the string resources.
        return histories.map { PointExchangeHistoryItem(resources, it) }
    }
}
