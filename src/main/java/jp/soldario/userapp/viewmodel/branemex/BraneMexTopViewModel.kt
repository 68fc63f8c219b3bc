/*
 * Turns the use case's result stream into a screen model and a card list, and turns card callbacks
 * into one-shot navigation events. `state` maps each `BraneMexResult` to loading, error or built
 * items, and `items` is derived from `state`. Both are started eagerly in `viewModelScope`, so
 * their values stay current with no collector. `init` starts the use case collecting, while
 * `reload` and `fetchUserIfNeeded` only forward to it. Callbacks read `items` or the use case's
 * current result and emit on a shared flow.
 */
package jp.soldario.userapp.viewmodel.branemex

import app.booking.User
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.domain.model.branemex.Point
import jp.soldario.userapp.domain.model.branemex.PointPrize
import jp.soldario.userapp.domain.usecase.branemex.BraneMexResult
import jp.soldario.userapp.util.extentions.visibilityOrGone
import jp.soldario.userapp.view.branemex.BraneMexCardItem
import jp.soldario.userapp.view.branemex.BraneMexDirections
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.branemex.ui.CardItemActions
import app.branemex.ui.BraneMexItem
import app.branemex.BraneMexTopUseCase

class BraneMexTopViewModel(
    private val useCase: BraneMexTopUseCase
) : ViewModel(), CardItemActions {

    /**
     * A finished result and the initial value both give the empty model, so the screen cannot tell
     * them apart.
     */
    val state: StateFlow<BraneMexTopUiModel> =
        useCase.state.map {
            when (it) {
                is BraneMexResult.FinishedResult -> BraneMexTopUiModel.empty()
                is BraneMexResult.LoadingResult -> BraneMexTopUiModel(
                    items = emptyList(),
                    isLoading = true,
                    error = null
                )
                is BraneMexResult.SuccessResult -> BraneMexTopUiModel(
                    items = toSuccessItems(it),
                    isLoading = false,
                    error = null
                )
                is BraneMexResult.ErrorResult -> BraneMexTopUiModel(
                    items = emptyList(),
                    isLoading = false,
                    error = it.throwable
                )
                is BraneMexResult.ReloadingResult -> BraneMexTopUiModel(
                    items = toUpdatedItems(it),
                    isLoading = false,
                    error = null
                )
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = BraneMexTopUiModel.empty()
        )

    /**
     * The list comes from `state`, so `handleAction` sees exactly what `buildItems` produced, with
     * the header at index 0.
     */
    val items: StateFlow<List<BraneMexItem>> =
        state.map {
            it.items
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

    /**
     * A default shared flow has no replay or buffer. An event emitted while nothing collects is
     * dropped, and `emit` suspends until active collectors take it.
     */
    private val eventChannel: MutableSharedFlow<BraneMexTopEvent> = MutableSharedFlow()
    val events: SharedFlow<BraneMexTopEvent> = eventChannel.asSharedFlow()

    init {
        // Launched once at construction so the use case feeds `state` for the whole life of the
        // view model.
        viewModelScope.launch {
            useCase.collectState()
        }
    }

    fun reload() {
        // The outcome is not returned here; it arrives through `useCase.state` and then `state`.
        viewModelScope.launch {
            useCase.execute()
        }
    }

    private fun toUpdatedItems(result: BraneMexResult.ReloadingResult): List<BraneMexItem> {
        // Shares `buildItems` with the success path, so both results render identically.
        return buildItems(result.user, result.point, result.prizes)
    }

    private fun toSuccessItems(result: BraneMexResult.SuccessResult): List<BraneMexItem> {
        return buildItems(result.user, result.point, result.prizes)
    }

    private fun BraneMexDirections.Top.toNavigation(): BraneMexTopEvent.Navigate {
        return BraneMexTopEvent.Navigate(this)
    }

    override fun handleAction() {
        viewModelScope.launch {
            // Depends on `buildItems` always adding the header first.
            val headerItem = items.value[0] as BraneMexItem.Header
            // An empty card, meaning an unverified email, emits `None`; either registered card
            // goes to point histories.
            val event = when (headerItem.card) {
                is BraneMexCardItem.EmptyCardItem -> BraneMexTopEvent.None

                is BraneMexCardItem.Registered.Normal,
                is BraneMexCardItem.Registered.Premium -> {
                    BraneMexDirections.Top.ToPointHistories.toNavigation()
                }
            }
            eventChannel.emit(event)
        }
    }

    override fun onPageSelected(id: Int) {
        viewModelScope.launch {
            // Prizes come from a success or reloading result; in any other state nothing is sent.
            // Prizes are read from the use case, not from items.
            val prizes = when (val result = useCase.state.value) {
                is BraneMexResult.SuccessResult -> result.prizes
                is BraneMexResult.ReloadingResult -> result.prizes
                else -> return@launch
            }
            // The page id is matched against prize ids, which `buildItems` copied into each prize
            // item.
            val prize = prizes.first { it.id == id }
            eventChannel.emit(BraneMexDirections.Top.ToExchangePoints(prize).toNavigation())
        }
    }

    override fun onRetry() {
        viewModelScope.launch {
            eventChannel.emit(BraneMexDirections.Top.ToExchangeHistories.toNavigation())
        }
    }

    override fun onDismiss() {
        viewModelScope.launch {
            eventChannel.emit(BraneMexDirections.Top.ToHowToEarn.toNavigation())
        }
    }

    // Header card first, followed by one item per prize.
    private fun buildItems(
        user: User,
        point: Point?,
        prizes: List<PointPrize>
    ): List<BraneMexItem> {
        return buildList<BraneMexItem> {
            // A missing point shows as 0 with no expiration date, for example `Normal(point = 0,
            // expirationDate = null)`.
            val value = point?.value ?: 0
            val expirationDate = point?.expirationDate
            add(BraneMexItem.Header(
                card = when {
                    // Checked before premium, so an unverified premium user still gets the empty
                    // card.
                    !user.isEmailVerified -> BraneMexCardItem.EmptyCardItem
                    user.isPremium -> BraneMexCardItem.Registered.Premium(
                        point = value,
                        expirationDate = expirationDate
                    )
                    else -> BraneMexCardItem.Registered.Normal(
                        point = value,
                        expirationDate = expirationDate
                    )
                },
                usePointVisibility = visibilityOrGone(user.isEmailVerified),
                exchangeButtonVisibility = visibilityOrGone(user.isEmailVerified)
            ))
            prizes.forEach {
                // Prize items keep the use case's order; `isEnabled` mirrors `isExchangeable`.
                add(BraneMexItem.Prize(
                    id = it.id,
                    name = it.name,
                    label = it.label,
                    imageUrl = it.imageUrl,
                    isEnabled = it.isExchangeable
                ))
            }
        }
    }

    fun fetchUserIfNeeded() {
        // Forwards to the use case; any change surfaces through `state`.
        viewModelScope.launch {
            useCase.fetchUserIfNeeded()
        }
    }
}
