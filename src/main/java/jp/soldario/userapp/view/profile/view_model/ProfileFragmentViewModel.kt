/*
 * Drives a profile screen by turning account fetch states into a rebuilt screen state plus
 * one-shot view effects, and turning user clicks into effects or repository calls. Click methods
 * do not act directly: each emits a UiEvent into mutableEventFlow, and a single collector started
 * in init maps each event to a ViewEffect or a call on useCase. A second collector maps each
 * FetchState from useCase.observeAccount into uiState, loading effects and dialogs. Both
 * collectors and the refreshAccount call run in viewModelScope, so they stop when the ViewModel is
 * cleared.
 */
package jp.soldario.userapp.view.profile.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.BusinessRepository
import app.core.StringResources
import app.fetch.state.FetchState
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.profile.business.ProfileBusinessAccountAdapter
import jp.soldario.userapp.domain.usecase.profile.ProfileFragmentUiState

class ProfileFragmentViewModel(
    private val resources: StringResources,
    private val useCase: BusinessRepository
) : ViewModel() {

    /**
     * Neither shared flow has replay or an extra buffer, so an emit with no active collector is
     * dropped rather than queued, and a ViewEffect sent while the view is not collecting
     * effectFlow is lost.
     */
    private val mutableEventFlow = MutableSharedFlow<UiEvent>()
    private val mutableEffectFlow = MutableSharedFlow<ViewEffect>()

    /**
     * Holds a default ProfileFragmentUiState until the first IdleState replaces it; uiState
     * exposes it read-only.
     */
    private val mutableUiState = MutableStateFlow(ProfileFragmentUiState())

    val uiState: StateFlow<ProfileFragmentUiState> = mutableUiState.asStateFlow()

    val effectFlow: SharedFlow<ViewEffect> = mutableEffectFlow.asSharedFlow()

    private val eventFlow = mutableEventFlow.asSharedFlow()

    /**
     * Callback for the business account adapter; a detach click becomes a
     * ClickDetachBusinessAccount event carrying the same id and group name, so the confirm dialog
     * that follows knows which account it is about.
     */
    val profileBusinessAccountUiAction: (ProfileBusinessAccountAdapter.Event) -> Unit = { event ->
        viewModelScope.launch {
            when (event) {
                is ProfileBusinessAccountAdapter.Event.OnDetachClick -> viewModelScope.launch {
                    mutableEventFlow.emit(
                        UiEvent.ClickDetachBusinessAccount(
                            event.businessAccountId,
                            event.groupName
                        )
                    )
                }
            }
        }
    }

    init {
        // Mapping: InitialState shows loading, IdleState rebuilds uiState then hides loading, and
        // every FetchOutcome hides loading before showing a dialog or logging.
        useCase.observeAccount()
            .onEach { state ->
                when (state) {
                    FetchState.InitialState.INSTANCE -> mutableEffectFlow.emit(ViewEffect.ShowLoading)

                    is FetchState.IdleState -> {
                        // The whole screen state is rebuilt from the model on every IdleState, so
                        // no field of the previous ProfileFragmentUiState carries over.
                        mutableUiState.value = ProfileFragmentUiState.from(
                            accountModel = state.model,
                            stringResources = resources,
                        )
                        // Sent only after uiState is replaced, so the new content is already in
                        // place when loading ends.
                        mutableEffectFlow.emit(ViewEffect.HideLoading)
                    }

                    is FetchState.FetchOutcome -> {
                        mutableEffectFlow.emit(ViewEffect.HideLoading)
                        // Success opens UnregisterAccountConfirmDialog, Empty opens
                        // LogoutConfirmDialog, Loading opens BusinessAccountDialog, and
                        // FetchFailed shows no dialog and only logs the throwable.
                        when (state) {
                            is FetchState.FetchOutcome.FetchFailed -> {
                                ErrorLogger.d(state.throwable)
                            }

                            FetchState.FetchOutcome.Success.INSTANCE -> {
                                mutableEffectFlow.emit(ViewEffect.ShowDialog(DialogType.UnregisterAccountConfirmDialog))
                            }

                            FetchState.FetchOutcome.Empty.INSTANCE -> {
                                mutableEffectFlow.emit(ViewEffect.ShowDialog(DialogType.LogoutConfirmDialog))
                            }

                            FetchState.FetchOutcome.Loading.INSTANCE -> {
                                mutableEffectFlow.emit(ViewEffect.ShowDialog(DialogType.BusinessAccountDialog))
                            }
                        }
                    }
                }
            }
            .launchIn(viewModelScope)

        // Handles events one at a time in emission order, since onEach runs each handler to
        // completion before taking the next; a slow handler, such as one awaiting fetchAccount,
        // holds back later events.
        eventFlow.onEach { uiEvent ->
            when (uiEvent) {
                UiEvent.BackClick -> mutableEffectFlow.emit(ViewEffect.NavigateBack)
                UiEvent.EditUserInfoClick -> mutableEffectFlow.emit(
                    ViewEffect.Transition(TransitionType.EditUserInfoTransition)
                )

                UiEvent.EditLoginInfoClick -> mutableEffectFlow.emit(
                    ViewEffect.Transition(TransitionType.EditLoginInfoTransition)
                )

                UiEvent.ExternalServiceLinkClick -> mutableEffectFlow.emit(
                    ViewEffect.Transition(
                        TransitionType.ExternalServiceLinkTransition
                    )
                )

                UiEvent.LogoutClick -> {
                    // The result of fetchAccount picks the dialog: true gives
                    // ExternalServiceLinkDialog, false gives EditUserInfoDialog.
                    if (useCase.fetchAccount()) {
                        mutableEffectFlow.emit(ViewEffect.ShowDialog(DialogType.ExternalServiceLinkDialog))
                    } else {
                        mutableEffectFlow.emit(ViewEffect.ShowDialog(DialogType.EditUserInfoDialog))
                    }
                }

                UiEvent.LogoutDialogClick -> {
                    // No effect is emitted here; the screen only changes if observeAccount then
                    // delivers a new state.
                    useCase.removeAccount()
                }

                UiEvent.UnregisterAccountClick -> mutableEffectFlow.emit(
                    ViewEffect.Transition(TransitionType.UnregisterAccountTransition)
                )

                is UiEvent.ClickDetachBusinessAccount -> mutableEffectFlow.emit(
                    ViewEffect.ShowDialog(
                        DialogType.DetachAccountConfirm(
                            businessAccountId = uiEvent.businessAccountId,
                            groupName = uiEvent.groupName,
                        )
                    )
                )

                is UiEvent.ClickDecideDetachBusinessConfirmDialog -> useCase.updateAccount(uiEvent.businessAccountId)

                UiEvent.RegisterBusinessAccountClick -> mutableEffectFlow.emit(
                    ViewEffect.Transition(
                        TransitionType.RegisterBusinessAccountTransition
                    )
                )
            }
        }.launchIn(viewModelScope)

        // Runs after both collectors are launched; the screen is updated from the observeAccount
        // states this refresh causes, not from this call itself.
        viewModelScope.launch {
            useCase.refreshAccount()
        }
    }

    /**
     * Like each on...Click method below, this only emits an event; the reaction lives in the
     * eventFlow collector in init.
     */
    fun onBackClick() {
        viewModelScope.launch { mutableEventFlow.emit(UiEvent.BackClick) }
    }

    /**
     * Example with id A: if fetchAccount returns true, ProfileErrorDialog is shown and nothing is
     * detached; if false, ClickDecideDetachBusinessConfirmDialog(A) goes through the event
     * collector, which calls updateAccount(A). This check runs here, before the event is emitted.
     */
    fun onDecideDetachBusinessConfirmDialogDecideClick(businessAccountId: BusinessAccountId) {
        viewModelScope.launch {
            if (useCase.fetchAccount()) {
                mutableEffectFlow.emit(ViewEffect.ShowDialog(DialogType.ProfileErrorDialog))
            } else {
                mutableEventFlow.emit(UiEvent.ClickDecideDetachBusinessConfirmDialog(businessAccountId = businessAccountId))
            }
        }
    }

    fun onEditLoginInfoClick() {
        viewModelScope.launch { mutableEventFlow.emit(UiEvent.EditLoginInfoClick) }
    }

    fun onEditUserInfoClick() {
        viewModelScope.launch { mutableEventFlow.emit(UiEvent.EditUserInfoClick) }
    }

    fun onExternalServiceLinkClick() {
        viewModelScope.launch { mutableEventFlow.emit(UiEvent.ExternalServiceLinkClick) }
    }

    fun onLogoutClick() {
        viewModelScope.launch { mutableEventFlow.emit(UiEvent.LogoutClick) }
    }

    fun onLogoutDialogClick() {
        viewModelScope.launch { mutableEventFlow.emit(UiEvent.LogoutDialogClick) }
    }

    fun onRegisterBusinessAccountClick() {
        viewModelScope.launch { mutableEventFlow.emit(UiEvent.RegisterBusinessAccountClick) }
    }

    fun onUnregisterAccountClick() {
        viewModelScope.launch { mutableEventFlow.emit(UiEvent.UnregisterAccountClick) }
    }

    /**
     * Dialogs requested through ViewEffect.ShowDialog; only DetachAccountConfirm carries data, the
     * account id and group name from the adapter's detach click.
     */
    sealed interface DialogType {
        object ProfileErrorDialog : DialogType
        object LogoutConfirmDialog : DialogType
        data class DetachAccountConfirm(
            val businessAccountId: BusinessAccountId,
            val groupName: String,
        ) : DialogType

        object UnregisterAccountConfirmDialog : DialogType
        object EditUserInfoDialog : DialogType
        object ExternalServiceLinkDialog : DialogType
        object BusinessAccountDialog : DialogType
    }

    /**
     * Screens requested through ViewEffect.Transition; each one is emitted by exactly one UiEvent
     * in the event collector.
     */
    sealed interface TransitionType {
        object EditLoginInfoTransition : TransitionType
        object EditUserInfoTransition : TransitionType
        object ExternalServiceLinkTransition : TransitionType
        object RegisterBusinessAccountTransition : TransitionType
        object UnregisterAccountTransition : TransitionType
    }

    /**
     * Only this ViewModel emits these events, since both mutableEventFlow and eventFlow are
     * private.
     */
    sealed interface UiEvent {
        object LogoutClick : UiEvent
        object LogoutDialogClick : UiEvent
        object BackClick : UiEvent
        object EditLoginInfoClick : UiEvent
        object EditUserInfoClick : UiEvent
        object ExternalServiceLinkClick : UiEvent
        object RegisterBusinessAccountClick : UiEvent
        object UnregisterAccountClick : UiEvent

        data class ClickDetachBusinessAccount(
            val businessAccountId: BusinessAccountId,
            val groupName: String,
        ) : UiEvent

        data class ClickDecideDetachBusinessConfirmDialog(
            val businessAccountId: BusinessAccountId,
        ) : UiEvent
    }

    /**
     * One-shot commands for the view, separate from uiState, which always holds the latest
     * ProfileFragmentUiState.
     */
    sealed interface ViewEffect {
        data class ShowDialog(val type: DialogType) : ViewEffect
        data class Transition(val transition: TransitionType) : ViewEffect
        object NavigateBack : ViewEffect
        /**
         * HideLoading follows every IdleState and every FetchOutcome, while ShowLoading is sent
         * only for InitialState.
         */
        object HideLoading : ViewEffect
        object ShowLoading : ViewEffect
    }
}
