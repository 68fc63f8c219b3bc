/*
 * Turns a tap on the destination-entry control into a one-shot navigation effect for the screen to
 * collect. The click emits an Action from its own coroutine, a collector started in init maps
 * ClickEnterLocation to Effect.Navigation, and that effect goes out through the public effects
 * flow. Both flows are MutableSharedFlow with default settings, so there is no replay and no
 * buffer.
 */
package jp.soldario.userapp.viewmodel.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 目的地入力
 */
class MessageEnterLocationFragmentViewModel : ViewModel() {

    /**
     * Emitting Navigation suspends until every current subscriber has taken it, and with no
     * subscriber it is dropped, so the screen must be collecting effects when the tap happens.
     */
    private val effectChannel = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = effectChannel.asSharedFlow()

    private val actionChannel = MutableSharedFlow<Action>()
    private val actions: SharedFlow<Action> = actionChannel.asSharedFlow()

    init {
        viewModelScope.launch {
            actions.onEach { action ->
                when (action) {
                    Action.ClickEnterLocation -> {
                        effectChannel.emit(Effect.Navigation)
                    }
                }
            }.launchIn(this)
        }
    }

    // ---------------------------------------------------------------------------------------- //
    // onClick

    /**
     * 目的地入力を押下
     */
    fun onClickEnterLocation() {
        // The emit runs in a launched coroutine because emit suspends and this method is called
        // from a plain click handler.
        viewModelScope.launch {
            actionChannel.emit(Action.ClickEnterLocation)
        }
    }

    // ---------------------------------------------------------------------------------------- //
    // Action, Effect

    sealed interface Action {

        /**
         * 行先入力を押下
         */
        object ClickEnterLocation : Action
    }

    sealed interface Effect {

        /**
         * 行き先入力画面遷移
         */
        object Navigation : Effect
    }
}
