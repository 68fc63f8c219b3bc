/*
 * Turns the use case's exchange state into a UI model for the web view, and passes URL opens and
 * errors back to the use case. uiState is collected eagerly in viewModelScope and holds an empty
 * model until the first state arrives. Creating the view model starts a prize URL load. After an
 * exchange, a page reload that returns true emits a one-shot store review event on the events
 * flow.
 */
package jp.soldario.userapp.viewmodel.branemex

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.domain.usecase.branemex.ExchangeResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.di2.ResourceIds
import app.branemex.BraneMexWebViewUseCase

class BraneMexWebViewViewModel(private val useCase: BraneMexWebViewUseCase):
    ViewModel() {
    /**
     * Only prize states set loading or error; the cancelled state shows a resource id, and the
     * after-exchange and prize success states show their uri.
     */
    val uiState = useCase.state
        .map { state ->
            when (state) {
                is ExchangeResult.CancelledExchangeResult -> {
                    BraneMexWebViewUiModel(ResourceIds.cancelledExchange)
                }
                is ExchangeResult.AfterExchangeResult -> BraneMexWebViewUiModel(state.uri)
                is ExchangeResult.PrizeExchangeResult -> {
                    when (state) {
                        is ExchangeResult.PrizeExchangeResult.PrizeNoneResult -> BraneMexWebViewUiModel()
                        is ExchangeResult.PrizeExchangeResult.PrizeLoadingResult -> BraneMexWebViewUiModel(
                            isLoading = true
                        )
                        is ExchangeResult.PrizeExchangeResult.PrizeErrorResult -> BraneMexWebViewUiModel(
                            error = state.throwable
                        )
                        is ExchangeResult.PrizeExchangeResult.PrizeSuccessResult -> BraneMexWebViewUiModel(
                            state.uri
                        )
                    }
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, BraneMexWebViewUiModel())

    /**
     * There is no replay or buffer. An event emitted with no collector is dropped, and emit
     * suspends until the current collectors take it.
     */
    private val events = MutableSharedFlow<BraneMexWebViewEvent>()

    private val sharedEvents = events.asSharedFlow()

    init {
        viewModelScope.launch {
            useCase.loadPrizedUrlIfNeeded()
        }
    }

    fun openUrl(url: Uri) = useCase.openUri(url)

    fun handleError(throwable: Throwable) = useCase.onError(throwable)

    fun getEvents(): SharedFlow<BraneMexWebViewEvent> {
        return sharedEvents
    }

    fun requestStoreReviewAfterExchange() {
        viewModelScope.launch {
            // Emits only when reloadPage returns true; otherwise the screen gets no event.
            if (useCase.reloadPage()) {
                events.emit(BraneMexWebViewEvent.StoreReviewRequest)
            }
        }
    }
}
