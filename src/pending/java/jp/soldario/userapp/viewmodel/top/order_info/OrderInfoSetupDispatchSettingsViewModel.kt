/*
 * Drives the dispatch-settings panel. Repository settings and the normal order state are combined,
 * busy updates are dropped, and the result is mapped into a BehaviorProcessor shown as wagonMode.
 * A second stream watches the dispatch busy flag and pushes CLICK_BACK when it turns on. Button
 * handlers either push a UserAction, read through hiddenUserActions, or launch a viewModelScope
 * coroutine that calls the use case. toggleWagonMode signals on actions when wagon mode can't be
 * enabled.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.state.AppState
import autodispose2.autoDispose
import domain.NormalOrderDomainService
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.datasource.DispatchSettingsRepository
import scope.ScopedViewModel
import settings.DispatchSettings
import usecase.DispatchSettingsChange
import usecase.DispatchSettingsUseCase
import vehicle.VehicleMode

/**
 * 配車設定の切り替え機能を提供する、設定機能を提供するためのViewModelです。
 */
class OrderInfoSetupDispatchSettingsViewModel(
    appState: AppState,
    dispatchSettingsRepository: DispatchSettingsRepository,
    normalOrderDomainService: NormalOrderDomainService,
    private val useCase: DispatchSettingsUseCase) : ScopedViewModel() {

  /**
   * No replay: subscribers to hiddenUserActions see only actions sent after they subscribe. It is
   * serialized because both the click handlers and the busy stream call onNext.
   */
  private val userActionProcessor = PublishProcessor.create<UserAction>().toSerialized()

  /**
   * No default, so wagonMode stays empty until the first non-busy combination arrives.
   */
  private val dispatchSettingsSubject = BehaviorProcessor.create<DispatchSettings>().toSerialized()

  private val wagonModeLive = dispatchSettingsSubject.toLiveData()

  /**
   * False until appState.vehicleMode emits; true only for WAGON_MODE.
   */
  private val wagonModeFlowState = appState.vehicleMode
      .map { it == VehicleMode.WAGON_MODE }
      .stateIn(viewModelScope, SharingStarted.Companion.a(), false)

  /**
   * No replay or buffer, so an emit with no collector is dropped.
   */
  private val actionChannel = MutableSharedFlow<Trigger>()

  private val actionFlow = actionChannel.asSharedFlow()

  init {
    // combineLatest emits once both sources have emitted, then again on each change of either.
    Flowables.combineLatest(dispatchSettingsRepository.dispatchSettings, normalOrderDomainService.normalOrderState)
        .filter(NotBusyFilter)
        .map(CombineToDispatchState)
        .autoDispose(this)
        .subscribe(dispatchSettingsSubject)

    normalOrderDomainService.normalOrderState
        .map(ToWagonModeFlag)
        .distinctUntilChanged()
        .doOnNext { enabled ->
          if (enabled) {
            userActionProcessor.onNext(UserAction.CLICK_BACK)
          }
        }
        .autoDispose(this)
        .subscribe()
  }


  val wagonMode: LiveData<DispatchSettings>
    get() = wagonModeLive

  val actions: SharedFlow<Trigger>
    get() = actionFlow

  /**
   * hide() keeps callers from casting back to the processor and pushing actions.
   */
  val hiddenUserActions: Flowable<UserAction>
    get() = userActionProcessor.hide()

  val wagonModeState: StateFlow<Boolean>
    get() = wagonModeFlowState

  /**
   * ワゴンモード機能を無効にします。
   */
  fun sendWagonModeOff() {
    viewModelScope.launch {
      useCase.change(DispatchSettingsChange.Wagon(false))
    }
  }

  fun toggleWagonMode() {
    viewModelScope.launch {
      if (!useCase.isWagonModeAvailable()) {
        // 有効にできない場合は画面へ通知する
        actionChannel.emit(Trigger.Default)
      } else {
        useCase.change(DispatchSettingsChange.Wagon(true))
      }
    }
  }

  fun onBackClick() {
    userActionProcessor.onNext(UserAction.CLICK_BACK)
  }

  fun sendBackOff() {
    viewModelScope.launch {
      useCase.change(DispatchSettingsChange.Back(false))
    }
  }

  fun sendBackOn() {
    viewModelScope.launch {
      useCase.change(DispatchSettingsChange.Back(true))
    }
  }

  fun sendFlagOff() {
    viewModelScope.launch {
      useCase.change(DispatchSettingsChange.Flag(false))
    }
  }

  fun sendFlagOn() {
    viewModelScope.launch {
      useCase.change(DispatchSettingsChange.Flag(true))
    }
  }

  fun onFavoriteSettingsClick() {
    userActionProcessor.onNext(UserAction.CLICK_FAVORITE_SETTINGS)
  }

  fun onHelpClick() {
    userActionProcessor.onNext(UserAction.CLICK_HELP)
  }

  /**
   * Unlike sendWagonModeOff and toggleWagonMode, this goes through useCase.setWagonMode rather
   * than change.
   */
  fun setWagonMode(enabled: Boolean) {
    viewModelScope.launch {
      useCase.setWagonMode(enabled)
    }
  }

  enum class UserAction {
    CLICK_BACK,
    CLICK_HELP,
    CLICK_FAVORITE_SETTINGS
  }

  sealed interface Trigger{
    object Default: Trigger
  }
}
