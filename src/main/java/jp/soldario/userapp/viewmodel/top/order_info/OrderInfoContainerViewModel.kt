/*
 * Turns the app's current view state into the top screen's bottom-panel mode: init maps appState's
 * view-state stream through ViewStateMapper into a BehaviorProcessor, which mode exposes as
 * LiveData.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.toLiveData
import jp.soldario.userapp.state.AppState
import autodispose2.autoDispose
import io.reactivex.rxjava3.processors.BehaviorProcessor
import base.BaseViewModel

/**
 * Top画面下部の配車に関するUI(OrderInfo, OrderSetup) を提供するFragmentを管理する (コンテナ) ViewModelです。
 * 状態の管理を提供します。
 */
class OrderInfoContainerViewModel(appState: AppState) : BaseViewModel() {

  /**
   * Starts at NORMAL_SETUP so observers get a mode before appState emits.
   */
  private val modeSubject = BehaviorProcessor.createDefault(ContainerMode.NORMAL_SETUP).toSerialized()

  init {
    appState.observeCurrentViewState()
        .map(ViewStateMapper)
        .autoDispose(this)
        .subscribe(modeSubject)
  }


  /**
   * distinctUntilChanged drops repeats: a NORMAL order going from BEFORE to SEARCHING gives one
   * NORMAL_SETUP.
   */
  val mode: LiveData<ContainerMode>
    get() = modeSubject.toLiveData().distinctUntilChanged()


  /**
   * 状態を定義する型です。
   */
  enum class ContainerMode {
    /** 通常配車入力の表示です。  */
    NORMAL_SETUP,

    /** 通常配車情報の表示です。  */
    NORMAL_INFO,

    /** 予約配車入力の表示です。  */
    RESERVE_QUICK_SETUP,

    /** 予約情報の表示です。  */
    RESERVE_INFO
  }
}
