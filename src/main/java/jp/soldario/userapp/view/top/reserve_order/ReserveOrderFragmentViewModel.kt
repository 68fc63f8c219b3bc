/*
 * Turns the use case's reserve streams into UI state and screen-view reports. uiState maps each
 * domain model to a page through ReserveOrderUiModel.fromDomainModel. Separately, the init block
 * collects the active reserve state for the view model's lifetime. Every emitted state goes to
 * both reporters, which decide independently whether to send a Firebase or Karte event.
 */
package jp.soldario.userapp.view.top.reserve_order

import jp.soldario.userapp.domain.usecase.top.reserve_order.ReserveOrderFragmentUseCase as ReserveUseCase
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.event.ViewEventTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import choice.Choice
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.ReserveShowScreenValue
import jp.soldario.userapp.analytics.karte.KarteViewEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ReserveOrderFragmentViewModel(
  useCase: ReserveUseCase,
  private val analyticsEventProvider: AnalyticsTracker2,
  private val karteViewEventRecorder: ViewEventTracker
) : ViewModel() {

  /**
   * Collection starts eagerly at construction, so the state is already current when the UI
   * subscribes. Until the first emission it holds the default model, which shows the time-select
   * page.
   */
  val uiState: StateFlow<ReserveOrderUiModel> =
    useCase
      .observeReserveOrderChoice()
      .map { ReserveOrderUiModel.fromDomainModel(it) }
      .stateIn(viewModelScope, SharingStarted.Eagerly, ReserveOrderUiModel())

  init {
    // map is used only for its side effects, and launchIn keeps collecting until viewModelScope is
    // cancelled.
    useCase.observeActiveReserveState().map {
      reportAnalytics(it)
      reportKarte(it)
    }.launchIn(viewModelScope)
  }

  /**
   * 予約画面の表示イベントを Firebase Analytics に送信する。
   */
  private fun reportAnalytics(reserveState: Choice) {
    val value = when (reserveState) {
      is Choice.SecondChoice -> ReserveShowScreenValue.PICKUP_PLACE_AND_DATETIME
      is Choice.FirstChoice -> ReserveShowScreenValue.CONFIRM
      // この状態では送信しない
      is Choice.ThirdChoice -> return
    }
    analyticsEventProvider.track(
      AnalyticsData(
        AnalyticsEventType.QUICK_RESERVE_SHOW_SCREEN,
        mapOf(EventParamsKey.VALUE to value)
      )
    )
  }

  /**
   * Coverage differs from reportAnalytics. ThirdChoice sends a Karte event but no Firebase event,
   * and FirstChoice does the reverse.
   */
  private fun reportKarte(reserveState: Choice) {
    when (reserveState) {
      is Choice.FirstChoice -> {
        // 送信するイベントなし
      }
      is Choice.SecondChoice -> {
        karteViewEventRecorder.sendViewEvent(KarteViewEvent.RESERVE_PICKUP_SETTING_PANEL)
      }
      is Choice.ThirdChoice -> {
        karteViewEventRecorder.sendViewEvent(KarteViewEvent.RESERVE_ORDER_CREATED)
      }
    }
  }
}
