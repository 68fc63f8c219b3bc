/*
 * Holds a disclaimer screen's checkbox state and turns user input and use case results into one
 * stream of effects. Each public handler launches a coroutine that emits an action. The collector
 * started in init applies SetChecked to the state and turns every other action into an effect. A
 * second collector turns the use case's observed results into Loaded or ShowError effects. The UI
 * reads state and collects either effects or their mapping to screen events in events.
 */
package jp.soldario.userapp.view.ride_share_disclaimer.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.domain.error.BaseSystemApiException as ApiException
import jk.RideShareDisclaimerUseCase
import jk.RideShareResult
import kf.ResourceIds
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import jp.soldario.userapp.util.extentions.update
import pn.DisclaimerState
import java.io.IOException

class RideShareDisclaimerActivityViewModel(
    useCase: RideShareDisclaimerUseCase,
) : ViewModel() {

    /**
     * Actions from the public handlers pass through this flow to the one collector started in
     * init, so state changes and effects all come from that collector.
     */
    private val _actions = MutableSharedFlow<RideShareDisclaimerAction>()
    private val actions = _actions.asSharedFlow()

    private val _effects = MutableSharedFlow<RideShareDisclaimerEffect>()
    /**
     * With no replay, an effect emitted while nothing collects effects or events is not delivered.
     */
    val effects = _effects.asSharedFlow()

    /**
     * The effects as the screen acts on them: the first result hides the progress, closing goes back without a
     * result, and confirming or dismissing closes the screen with its result.
     */
    val events = effects.map {
        when (it) {
            is RideShareDisclaimerEffect.Loaded -> RideShareDisclaimerEvent.ProgressChanged(false)
            is RideShareDisclaimerEffect.ShowError -> RideShareDisclaimerEvent.ShowError(it.message)
            RideShareDisclaimerEffect.Closed -> RideShareDisclaimerEvent.Back
            RideShareDisclaimerEffect.Confirmed, RideShareDisclaimerEffect.Dismissed -> RideShareDisclaimerEvent.Dismiss
        }
    }

    private val _state = MutableStateFlow(DisclaimerState())
    val state = _state.asStateFlow()

    fun onCheckedChange(checked: Boolean) {
        viewModelScope.launch {
            _actions.emit(RideShareDisclaimerAction.SetChecked(checked))
        }
    }

    fun onClose() {
        viewModelScope.launch {
            _actions.emit(RideShareDisclaimerAction.Close)
        }
    }

    fun onConfirm() {
        viewModelScope.launch {
            _actions.emit(RideShareDisclaimerAction.Confirm)
        }
    }

    fun onDismiss() {
        viewModelScope.launch {
            _actions.emit(RideShareDisclaimerAction.Dismiss)
        }
    }

    init {
        // Each Success becomes Loaded with its value, and each Failure becomes ShowError with the
        // Int from errorMessageOf.
        useCase.observe().onEach {
            when (it) {
                is RideShareResult.Success ->
                    _effects.emit(RideShareDisclaimerEffect.Loaded(it.value))
                is RideShareResult.Failure ->
                    _effects.emit(RideShareDisclaimerEffect.ShowError(it.error.errorMessageOf))
            }
        }.launchIn(viewModelScope)

        actions.onEach {
            when (it) {
                RideShareDisclaimerAction.Close -> _effects.emit(RideShareDisclaimerEffect.Closed)
                RideShareDisclaimerAction.Confirm -> {
                    // Confirming while the box is unchecked skips useCase.confirm() but still
                    // emits Confirmed, so the screen is dismissed either way.
                    if (state.value.isChecked) useCase.confirm()
                    _effects.emit(RideShareDisclaimerEffect.Confirmed)
                }
                RideShareDisclaimerAction.Dismiss ->
                    _effects.emit(RideShareDisclaimerEffect.Dismissed)
                is RideShareDisclaimerAction.SetChecked ->
                    _state.update { copy(isChecked = it.checked) }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Maps a failure to the Int carried by ShowError: an ApiException gives its error code's
     * category, an IOException gives networkError, and anything else gives unknownError.
     */
    private val Throwable.errorMessageOf: Int
        get() = when (this) {
            is ApiException -> errorCode.category
            is IOException -> ResourceIds.networkError
            else -> ResourceIds.unknownError
        }
}
