/*
 * Turns the use case's state flow into a UI model and starts loading when the view model is
 * created. Each HistoryDetailState case maps to one PointHistoryDetailUiModel, and only Success
 * carries items. Those items are a flat list: one header, then for each history entry a section
 * header followed by its point details. The mapped flow is shared eagerly in viewModelScope and
 * holds a default model until the first state arrives.
 */
package jp.soldario.userapp.viewmodel.branemex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.point.ui.PointHistoryDetailUiModel
import app.branemex.PointHistoryDetailUseCase
import app.branemex.ui.PointHistoryItem2
import jp.soldario.userapp.domain.usecase.branemex.HistoryDetailState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PointHistoryDetailViewModel(private val useCase: PointHistoryDetailUseCase) : ViewModel() {

    // UseCase の状態を UI モデルに変換し、StateFlow として公開
    val uiState: StateFlow<PointHistoryDetailUiModel> = useCase.state.map { historyDetailState ->
        when (historyDetailState) {
            is HistoryDetailState.Loading -> PointHistoryDetailUiModel(
                items = emptyList(),
                isLoading = true,
                error = null
            )
            is HistoryDetailState.Initial -> PointHistoryDetailUiModel()
            is HistoryDetailState.Success -> PointHistoryDetailUiModel(
                items = buildHistoryItems(historyDetailState),
                isLoading = false,
                error = null
            )

            is HistoryDetailState.Error -> PointHistoryDetailUiModel(
                items = emptyList(),
                isLoading = false,
                error = historyDetailState.throwable
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = PointHistoryDetailUiModel()
    )

    init {
        // execute runs in viewModelScope, so it is cancelled when the view model is cleared; any
        // state it publishes reaches uiState through the mapping above.
        viewModelScope.launch {
            useCase.execute()
        }
    }

    // 成功時のデータをもとに履歴アイテムリストを生成
    private fun buildHistoryItems(success: HistoryDetailState.Success): List<PointHistoryItem2> {
        // For two history entries with two and one point details, the list holds 1 header + 2
        // section headers + 3 details = 6 items; with no entries, only the header.
        return buildList {
            // ヘッダーアイテムを追加
            add(
                PointHistoryItem2.Header(
                    totalPoint = success.pointHistoryDetails.totalPoint,
                    yearMonth = success.yearMonth
                )
            )

            success.pointHistoryDetails.details.forEach { history ->
                // セクションヘッダーアイテムを追加
                add(PointHistoryItem2.SectionHeader(history.addedAt))
                // Each detail copies its parent entry's addedAt, so a row carries the date of the
                // section it follows.
                history.pointDetails.forEach { detail ->
                    // ポイント詳細アイテムを追加
                    add(
                        PointHistoryItem2.PointDetail(
                            point = detail.point,
                            type = detail.type,
                            addedAt = history.addedAt
                        )
                    )
                }
            }
        }
    }
}
