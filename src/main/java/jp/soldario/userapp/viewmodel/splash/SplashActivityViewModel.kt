/*
 * Turns the launch states of a SplashLauncher into a SplashUiState for the splash screen and
 * forwards the user's dialog clicks back to that launcher. When the view model is created, one
 * coroutine maps each incoming launch state onto uiState. Another coroutine collects click events
 * and calls the matching launcher step. The launch data parsed from the Intent is then handed to
 * the launcher. The public click methods only emit events, so all reactions to clicks run through
 * that single collector.
 */
package jp.soldario.userapp.viewmodel.splash

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.domain.usecase.splash.SplashEvent
import jp.soldario.userapp.view.splash.SplashLaunchData
import jp.soldario.userapp.view.splash.SplashState
import jp.soldario.userapp.view.splash.SplashUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.splash.launch.SplashLauncher
import cb.SystemMaintenanceInfo

/**
 * The Intent is supplied at creation through the assisted factory, while the Context and launcher
 * come from that factory's implementation.
 */
class SplashActivityViewModel(
    val intent: Intent,
    private val context: Context,
    private val useCase: SplashLauncher
) : ViewModel() {
    interface ViewModelAssistedFactory {
        fun create(intent: Intent): SplashActivityViewModel
    }

    companion object {
        fun provideFactory(
            viewModelAssistedFactory: ViewModelAssistedFactory,
            intent: Intent
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Throws IllegalArgumentException when asked for any other view model class,
                    // which keeps the unchecked cast below to this one type.
                    require(modelClass == SplashActivityViewModel::class.java)
                    @Suppress("UNCHECKED_CAST")
                    return viewModelAssistedFactory.create(intent) as T
                }
            }
        }
    }

    /**
     * Holds one SplashUiState. Each write below copies it and changes only splashState, so its
     * other fields are kept.
     */
    private val _uiState = MutableStateFlow(SplashUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Has no replay or buffer, so emit suspends until the collector takes the event, and an event
     * emitted while nothing collects is lost.
     */
    private val _eventFlow = MutableSharedFlow<UiEvent>()
    private val eventFlow = _eventFlow.asSharedFlow()

    interface UiEvent {
        object ReloadClick : UiEvent
        object ErrorDialogClick : UiEvent
        object EulaDialogClick : UiEvent
        object PpDialogClick : UiEvent
        object SystemMaintenanceDialogClick : UiEvent
    }

    init {
        // Both collectors are launched before handleLaunchData is called, and all the work is
        // cancelled when viewModelScope is cleared.
        viewModelScope.launch {

            // Map the use case's launch states to the UI state
            launch {
                useCase.state.collect { launchState ->
                    val splashState = when (launchState.domainState) {
                        SplashEvent.IdleEvent -> SplashState.Retrying
                        SplashEvent.FinishedEvent -> SplashState.Cancelled
                        SplashEvent.StartedEvent -> SplashState.Idle
                        SplashEvent.ReadyEvent -> SplashState.Launching
                        SplashEvent.RetryEvent -> SplashState.Ready
                        SplashEvent.TimeoutEvent -> SplashState.Resumed
                        is SplashEvent.TaskCompletedEvent -> {
                            // The explicit cast reads the event's payload, here whether the task
                            // stack should be cleared, into the Completed state.
                            SplashState.Completed((launchState.domainState as SplashEvent.TaskCompletedEvent).isClearTaskNeeded)
                        }
                        is SplashEvent.LaunchTaskError -> {
                            SplashState.LaunchTaskError((launchState.domainState as SplashEvent.LaunchTaskError).errorCode)
                        }
                        is SplashEvent.GoogleApiError -> {
                            SplashState.GoogleError((launchState.domainState as SplashEvent.GoogleApiError).result)
                        }
                        is SplashEvent.SystemMaintenanceEvent -> {
                            // The maintenance model is converted through
                            // SystemMaintenanceInfo.from before it reaches the UI state.
                            SplashState.SystemMaintenance(
                                SystemMaintenanceInfo.from(
                                    (launchState.domainState as SplashEvent.SystemMaintenanceEvent).model
                                )
                            )
                        }
                    }
                    _uiState.update { it.copy(splashState = splashState) }
                }
            }

            // Handle dialog events
            launch {
                eventFlow.collect { e ->
                    _uiState.update { it.copy(splashState = SplashState.Ready) }
                    when (e) {
                        UiEvent.ReloadClick -> useCase.navigateNext()
                        UiEvent.ErrorDialogClick -> useCase.navigateNext()
                        UiEvent.EulaDialogClick -> useCase.checkMaintenance()
                        UiEvent.PpDialogClick -> useCase.checkAppVersion()
                        UiEvent.SystemMaintenanceDialogClick -> useCase.registerDevice()
                    }
                }
            }

            // Parse launch data
            val launchData = SplashLaunchData.parse(
                context, intent
            )

            // Runs after the parse, inside the same coroutine, so the launcher receives the data
            // only once it has been parsed from the Intent.
            useCase.handleLaunchData(launchData)
        }
    }

    /**
     * Sets Ready before loadInitialConfig so that the UI leaves the error state even if the reload
     * takes some time.
     */
    fun reloadLaunchTask() {
        viewModelScope.launch {
            _uiState.update { it.copy(splashState = SplashState.Ready) }
            useCase.loadInitialConfig()
        }
    }

    fun onEulaDialogClick() {
        viewModelScope.launch {
            _eventFlow.emit(UiEvent.EulaDialogClick)
        }
    }

    fun onPpDialogClick() {
        viewModelScope.launch {
            _eventFlow.emit(UiEvent.PpDialogClick)
        }
    }

    fun onErrorDialogClick() {
        viewModelScope.launch {
            _eventFlow.emit(UiEvent.ErrorDialogClick)
        }
    }

    fun onSystemMaintenanceDialogClick() {
        viewModelScope.launch {
            _eventFlow.emit(UiEvent.SystemMaintenanceDialogClick)
        }
    }

    /**
     * Emits the same event as the error dialog, so it leads to navigateNext through the collector.
     */
    fun onForceUpdateDialogClick() {
        viewModelScope.launch {
            _eventFlow.emit(UiEvent.ErrorDialogClick)
        }
    }
}
