/*
 * Turns user actions into events, handles them inside viewModelScope, and turns token states from
 * the repository into UI state and one-shot effects. The public methods only emit onto a private
 * event flow. The init block collects that flow: text changes go to saveToken, register clicks go
 * to refreshToken, and FAQ clicks become a navigation effect. A second collector maps observeToken
 * states: idle states update uiState, while loading states and profile events go out on effects.
 * Both flows are shared flows without replay, so an event or effect emitted while nothing collects
 * is lost.
 */
package jp.soldario.userapp.viewmodel.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.TokenRepository
import jp.soldario.userapp.domain.usecase.profile.ProfileState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * initialBusinessAccountToken is read only once, when init passes it to fetchToken.
 */
class RegisterBusinessAccountActivityViewModel(
    initialBusinessAccountToken: String,
    private val useCase: TokenRepository,
) : ViewModel() {

    /**
     * Screen state held in uiState; the defaults keep the field empty and the register button
     * disabled until the first idle state arrives.
     */
    data class UiModel(
        val businessAccountToken: CharSequence = "",
        val registerButtonEnabled: Boolean = false,
    )
    /**
     * Inputs wrapped by the public methods; the single events collector in init handles them one
     * at a time, in emission order.
     */
    sealed interface Event {
        data class AfterTextChangedBusinessAccountToken(val text: CharSequence) : Event
        object FaqClicked : Event
        object RegisterClicked : Event
    }

    /**
     * One-shot outputs sent on effects; dialogs and navigation sit under sub-interfaces, so a
     * collector can match a whole group with one is-check.
     */
    sealed interface Effect {

        interface DialogEffect : Effect {
            object ShowInvalidTokenDialog : DialogEffect
            object ShowSuccessDialog : DialogEffect
            object ShowNetworkErrorDialog : DialogEffect
        }

        object ShowToast : Effect
        object ShowLoading : Effect

        interface Navigation : Effect {
            object NavigateToFaq : Navigation
        }

    }

    /**
     * Lets callers supply only the token; how the repository argument is obtained is left to the
     * implementation.
     */
    fun interface ViewModelFactory {
        fun create(businessAccountToken: String): RegisterBusinessAccountActivityViewModel
    }

    private val businessAccountToken = initialBusinessAccountToken
    private val mutableUiState = MutableStateFlow(UiModel())
    val uiState = mutableUiState.asStateFlow()

    /**
     * emit suspends until every current collector has taken the effect; with no collector the
     * effect is dropped.
     */
    private val effectChannel = MutableSharedFlow<Effect>()
    val effects = effectChannel.asSharedFlow()

    /**
     * Kept private so events enter only through the three methods below, each launching its own
     * coroutine so that callers need not suspend.
     */
    private val eventChannel = MutableSharedFlow<Event>()
    private val events = eventChannel.asSharedFlow()

    fun onClickFaq() {
        viewModelScope.launch {
            eventChannel.emit(Event.FaqClicked)
        }
    }

    fun onClickRegister() {
        viewModelScope.launch {
            eventChannel.emit(Event.RegisterClicked)
        }
    }

    fun businessAccountTokenAfterTextChanged(text: CharSequence) {
        viewModelScope.launch {
            eventChannel.emit(Event.AfterTextChangedBusinessAccountToken(text))
        }
    }

    /**
     * Both collectors are launched, and have subscribed, before fetchToken is called, so results it
     * produces can reach the observer.
     */
    init {
        viewModelScope.launch {
            // A slow saveToken or refreshToken holds back later events until it returns, because
            // this collector processes them sequentially.
            events.onEach { event ->
                when (event) {
                    is Event.AfterTextChangedBusinessAccountToken -> {
                        useCase.saveToken(event.text.toString())
                    }
                    Event.FaqClicked -> {
                        effectChannel.emit(Effect.Navigation.NavigateToFaq)
                    }
                    Event.RegisterClicked -> {
                        useCase.refreshToken()
                    }
                }
            }.launchIn(this)

            // Runs concurrently with the events collector as a sibling child of this coroutine;
            // both stop when viewModelScope is cancelled.
            useCase.observeToken()
                .onEach { state ->
                    when (state){
                        ProfileState.LoadingState.instance -> {
                            effectChannel.emit(Effect.ShowLoading)
                        }
                        is ProfileState.IdleState -> {
                            // Both fields come from the idle model, and
                            // isBusinessAccountTokenValid alone decides whether the register
                            // button is enabled.
                            mutableUiState.update {
                                it.copy(
                                    businessAccountToken = state.model.businessAccountToken,
                                    registerButtonEnabled = state.model.isBusinessAccountTokenValid
                                )
                            }
                        }
                        is ProfileState.ProfileEvent -> {
                            // Every profile event first sends a toast, then a dialog chosen by
                            // which singleton instance the state equals.
                            effectChannel.emit(Effect.ShowToast)
                            when (state) {
                                ProfileState.ProfileEvent.NavigateBackEvent.instance -> {
                                    effectChannel.emit(Effect.DialogEffect.ShowNetworkErrorDialog)
                                }
                                ProfileState.ProfileEvent.ShowErrorEvent.instance -> {
                                    effectChannel.emit(Effect.DialogEffect.ShowSuccessDialog)
                                }
                                ProfileState.ProfileEvent.LogoutEvent.instance -> {
                                    effectChannel.emit(Effect.DialogEffect.ShowInvalidTokenDialog)
                                }
                            }
                        }
                    }
                }
                .launchIn(this)
            // The collectors launched above start only once this coroutine suspends, and fetchToken
            // emits its first state from the IO dispatcher into a flow that drops what no collector
            // takes: yield lets them subscribe first.
            yield()
            // Only the initial token is fetched here; text typed later reaches the repository
            // through saveToken instead.
            useCase.fetchToken(businessAccountToken)
        }
    }
}
