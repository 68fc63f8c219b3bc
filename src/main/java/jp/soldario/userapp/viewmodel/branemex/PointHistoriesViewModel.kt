/*
 * Maps the point history use case state into a list-based UI model for the history screen, and
 * emits a navigation event when a month is tapped. The use case runs once at creation, and each
 * state it emits becomes a loading, error or item-list form. A success becomes a header item
 * followed by one item per monthly history.
 */
package jp.soldario.userapp.viewmodel.branemex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.point.ui.PointHistoriesUiModel
import app.branemex.PointHistoriesUseCase
import app.branemex.ui.ItemViewModelHolder
import app.branemex.ui.PointHistoryItem
import jp.soldario.userapp.domain.usecase.branemex.PointHistoryState
import jp.soldario.userapp.view.branemex.BraneMexDirections
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.threeten.bp.YearMonth

class PointHistoriesViewModel(
    private val useCase: PointHistoriesUseCase
) : ViewModel(), ItemViewModelHolder {

    /**
     * Error and Initial give empty items with explicit flags. Loading falls back to the model's
     * defaults, which is also the value stateIn holds until the first mapping arrives.
     */
    val uiModel = useCase.state
        .map { state ->
            when (state) {
                is PointHistoryState.Error -> PointHistoriesUiModel(
                        items = listOf(),
                        isLoading = false,
                        error = state.throwable
                )
                is PointHistoryState.Success -> PointHistoriesUiModel(
                        items = toItems(state),
                        isLoading = false,
                        error = null
                )
                is PointHistoryState.Initial -> PointHistoriesUiModel(
                        items = listOf(),
                        isLoading = true,
                        error = null
                )
                is PointHistoryState.Loading -> PointHistoriesUiModel()
            }
        }
            .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            PointHistoriesUiModel()
    )

    /**
     * There is no replay, so an event reaches only collectors present at the moment it is emitted.
     */
    private val navigationChannel = MutableSharedFlow<PointHistoriesEvent>()
    val navigation = navigationChannel.asSharedFlow()

    init {
        viewModelScope.launch {
            useCase.execute()
        }
    }

    /**
     * Called through ItemViewModelHolder when a monthly item is tapped; it launches a coroutine
     * because emit suspends.
     */
    override fun onClickMonthlyPoint(yearMonth: YearMonth) {
        viewModelScope.launch {
            navigationChannel.emit(
                    PointHistoriesEvent.Navigate(BraneMexDirections.PointHistories.ToPointHistoryDetail(yearMonth))
            )
        }
    }

    // A summary header first, then one item per month
    private fun toItems(
        state: PointHistoryState.Success
    ): List<PointHistoryItem> = buildList {
        // A missing point still produces a header, showing 0 with a null expiration date, so the
        // header stays first in the list.
        val value = state.point?.value ?: 0
        val expirationDate = state.point?.expirationDate

        val pointSummaryItem = PointHistoryItem.HeaderItem(value, expirationDate)
        add(pointSummaryItem)

        // Keeps the order of pointHistories; for example, two histories give three items: the
        // header, then two monthly items.
        state.pointHistories.forEach {
            add(PointHistoryItem.MonthlyItem(it.totalPoint, it.yearMonth))
        }
    }
}
