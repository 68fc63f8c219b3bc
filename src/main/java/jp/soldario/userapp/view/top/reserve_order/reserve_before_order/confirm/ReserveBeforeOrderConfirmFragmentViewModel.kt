/*
 * Turns the reserve-before-order confirmation use case into UI state and one-off UI events for the
 * confirm screen. The use case's stateFlow is mapped into a UI model held in state, and its
 * eventFlow is translated into ConfirmUiEvent values exposed on uiEventFlow. Click listeners and
 * the slide callbacks do not act directly. Each one emits a ConfirmEvent into the private
 * slideEvents flow, and a single collector started in init either calls the use case or emits a UI
 * event. Both collectors run in viewModelScope, so they stop when the ViewModel is cleared.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.util.ClickAction
import app.core.StringResources
import core.createUiEventFlow
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ReserveBeforeOrderConfirmFragmentUseCase
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ConfirmViewState
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.OrderCreationError
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress.SearchProgressEvent
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress.SearchProgressState
import jp.soldario.userapp.view.top.view_model.TopViewEvent
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class ReserveBeforeOrderConfirmFragmentViewModel(
    private val resources: StringResources,
    private val useCase: ReserveBeforeOrderConfirmFragmentUseCase,
) : ViewModel() {

    /**
     * Started eagerly with a default UI model, so state.value can be read synchronously before the
     * use case has emitted anything.
     */
    val state = useCase.stateFlow.map {
        ReserveBeforeOrderConfirmFragmentUiModel.of(resources, it)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ReserveBeforeOrderConfirmFragmentUiModel())

    /**
     * Written only by the two collectors in init; the fragment observes it through uiEventFlow as
     * a read-only shared flow.
     */
    private val uiEvents = createUiEventFlow<ConfirmUiEvent>(viewModelScope)

    val uiEventFlow = uiEvents.asSharedFlow()

    /**
     * A default MutableSharedFlow has no replay and no buffer, so each emit suspends until the
     * init collector receives it. An event emitted while no collector is subscribed is dropped.
     */
    private val slideEvents = MutableSharedFlow<ConfirmEvent>()

    /**
     * 検索進捗
     */
    val searchProgressActionHandler: (SearchProgressEvent) -> Unit = { uiAction ->
        viewModelScope.launch {
            // Each call launches its own coroutine, so the cancel action deletes the message
            // without blocking the caller.
            when (uiAction) {
                is SearchProgressEvent.SearchProgressCancel -> useCase.deleteMessage()
            }
        }
    }

    val searchProgressEventHandler: (SearchProgressState) -> Unit = { uiEvent ->
        viewModelScope.launch {
            // Loading sends the message and Finished reloads messages, turning progress states
            // reported by the view into use case calls.
            when (uiEvent) {
                is SearchProgressState.SearchProgressLoading -> useCase.sendMessage()
                is SearchProgressState.SearchProgressFinished -> useCase.loadMessages()
            }
        }
    }

    /**
     * Each listener below only queues a ConfirmEvent, and the slideEvents collector in init does
     * the actual work. The departure tap becomes ConfirmSubmit, which ends in
     * useCase.changeDeparturePlace().
     */
    val departureClickListener = object : ClickAction {
        override fun perform() {
            viewModelScope.launch {
                slideEvents.emit(ConfirmEvent.ConfirmSubmit.INSTANCE)
            }
        }
    }

    /**
     * Becomes ConfirmCancel, which opens destination editing built from the current panel data.
     */
    val destinationClickListener = object : ClickAction {
        override fun perform() {
            viewModelScope.launch {
                slideEvents.emit(ConfirmEvent.ConfirmCancel.INSTANCE)
            }
        }
    }

    /**
     * Becomes ConfirmBack, handled by useCase.changeReserveDateTime().
     */
    val timeSelectClickListener = object : ClickAction {
        override fun perform() {
            viewModelScope.launch {
                slideEvents.emit(ConfirmEvent.ConfirmBack.INSTANCE)
            }
        }
    }

    /**
     * Becomes ConfirmDismiss, forwarded as EditDestinationDismiss.
     */
    val carTypeSettingClickListener = object : ClickAction {
        override fun perform() {
            viewModelScope.launch {
                slideEvents.emit(ConfirmEvent.ConfirmDismiss.INSTANCE)
            }
        }
    }

    /**
     * Becomes ConfirmLoaded, forwarded as EditDestinationConfirm.
     */
    val paymentSettingClickListener = object : ClickAction {
        override fun perform() {
            viewModelScope.launch {
                slideEvents.emit(ConfirmEvent.ConfirmLoaded.INSTANCE)
            }
        }
    }

    /**
     * Becomes ConfirmRetry, forwarded as EditDestinationCancel.
     */
    val fareSettingClickListener = object : ClickAction {
        override fun perform() {
            viewModelScope.launch {
                slideEvents.emit(ConfirmEvent.ConfirmRetry.INSTANCE)
            }
        }
    }

    init {
        /**
         * イベント収集
         */
        useCase.eventFlow.onEach { event ->
            when (event) {
                is ConfirmViewState.Loading -> {
                    // The loading flag is passed through unchanged, so the fragment decides
                    // whether to show or hide progress.
                    uiEvents.emit(ConfirmUiEvent.ReserveOrderLoading(event.isLoading))
                }

                is ConfirmViewState.Error -> {
                    // Each OrderCreationError subtype maps to exactly one TopViewEvent wrapped in
                    // ReserveOrder. Only the general, cab card and coupon errors carry data: a
                    // message, plus jumpState for the general case.
                    when (val error = event.domainError) {
                        is OrderCreationError.ReserveRouteFailure ->
                            uiEvents.emit(
                                ConfirmUiEvent.ReserveOrder(
                                    TopViewEvent.WaitEvent
                                )
                            )

                        is OrderCreationError.Cancelled ->
                            uiEvents.emit(
                                ConfirmUiEvent.ReserveOrder(
                                    TopViewEvent.ToggleEvent
                                )
                            )

                        is OrderCreationError.Timeout ->
                            uiEvents.emit(
                                ConfirmUiEvent.ReserveOrder(
                                    TopViewEvent.ViewEvent
                                )
                            )

                        is OrderCreationError.Unauthorized ->
                            uiEvents.emit(
                                ConfirmUiEvent.ReserveOrder(
                                    TopViewEvent.TapEvent
                                )
                            )

                        is OrderCreationError.OrderCreationGeneralError ->
                            uiEvents.emit(
                                ConfirmUiEvent.ReserveOrder(
                                    TopViewEvent.ReserveOrderCreationGeneralError(
                                        error.jumpState,
                                        error.message
                                    )
                                )
                            )

                        is OrderCreationError.OrderCreationCabCardError ->
                            uiEvents.emit(
                                ConfirmUiEvent.ReserveOrder(
                                    TopViewEvent.ReserveOrderCreationCabCardError(
                                        error.message
                                    )
                                )
                            )

                        is OrderCreationError.OrderCreationCouponError ->
                            uiEvents.emit(
                                ConfirmUiEvent.ReserveOrder(
                                    TopViewEvent.ReserveOrderCreationCouponError(
                                        error.message
                                    )
                                )
                            )
                    }
                }
            }
        }.launchIn(viewModelScope)

        /**
         * 操作イベント収集
         */
        slideEvents.asSharedFlow().onEach { event ->
            when (event) {
                is ConfirmEvent.ConfirmOpenHelp -> {
                    // Emitted by onCompleteSlide, so a finished slide clears the use case cache.
                    useCase.clearCache()
                }
                is ConfirmEvent.ConfirmSubmit -> {
                    useCase.changeDeparturePlace()
                }
                is ConfirmEvent.ConfirmCancel -> {
                    // Read from the current state snapshot, which may still be the default model
                    // if the use case has not emitted yet.
                    val detail = state.value.reserveBeforeOrderConfirmPanelUiModel
                    // The second argument is always false here, and the third is true only for a
                    // FlatRateDestinationPlace. For example, a flat-rate destination yields
                    // (place, false, true, sectionId).
                    val editDestinationPlace = EditDestinationEvent.EditDestinationPlace(
                        detail.destinationPlace,
                        false,
                        detail.destinationPlace is FlatRateDestinationPlace,
                        detail.departureAreaSectionId
                    )
                    uiEvents.emit(ConfirmUiEvent.EditDestination(editDestinationPlace))
                }
                is ConfirmEvent.ConfirmBack -> {
                    useCase.changeReserveDateTime()
                }
                is ConfirmEvent.ConfirmDismiss -> {
                    uiEvents.emit(ConfirmUiEvent.EditDestination(EditDestinationEvent.EditDestinationDismiss.INSTANCE))
                }
                is ConfirmEvent.ConfirmRetry -> {
                    uiEvents.emit(ConfirmUiEvent.EditDestination(EditDestinationEvent.EditDestinationCancel.INSTANCE))
                }
                is ConfirmEvent.ConfirmLoaded -> {
                    uiEvents.emit(ConfirmUiEvent.EditDestination(EditDestinationEvent.EditDestinationConfirm.INSTANCE))
                }
                is ConfirmEvent.ClickSlideBarHelp -> {
                    // urlRes is the value read from the slide bar icon in onClickSlideBarHelp.
                    uiEvents.emit(ConfirmUiEvent.SlideBarHelp(event.urlRes))
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * スライドバーのヘルプのクリック
     */
    fun onClickSlideBarHelp() {
        viewModelScope.launch {
            // Requires the slide bar image to have a non-null iconRes. Otherwise
            // IllegalArgumentException is thrown inside the launched coroutine rather than at the
            // caller.
            val number = state.value.reserveBeforeOrderConfirmPanelUiModel.slideBarState.image.iconRes
                ?: throw IllegalArgumentException(
                    "Invalid helpState!"
                )
            slideEvents.emit(ConfirmEvent.ClickSlideBarHelp(number))
        }
    }

    /**
     * スライドの完了
     */
    fun onCompleteSlide() {
        viewModelScope.launch {
            // Routed through slideEvents like the click listeners, ending in useCase.clearCache().
            slideEvents.emit(ConfirmEvent.ConfirmOpenHelp.INSTANCE)
        }
    }
}
