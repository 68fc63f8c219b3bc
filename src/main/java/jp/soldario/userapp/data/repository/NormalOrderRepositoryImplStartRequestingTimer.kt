package jp.soldario.userapp.data.repository

import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.state.SearchState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import logging.ErrorLogger
import requesting.RequestingHardToFind as FinalWaitPhase
import requesting.RequestingPleaseWait as FirstWaitPhase
import state.NormalOrderState
import state.RequestingState
import requesting.RequestingTakeLongTime as SecondWaitPhase

// In short mode the car load is polled every second; otherwise the requesting phase
// advances every 30 seconds until the order times out.
internal suspend fun NormalOrderRepositoryImpl.runRequestingTimer(scope: CoroutineScope, short: Boolean) {
  // The loop ends only when the scope is cancelled, so reaching the final phase does not stop it
  // by itself.
  while (scope.isActive) {
    if (short) {
      delay(1000L)
      getPremiumSearchCountTime()?.let { carLoad ->
        val orderState = normalOrderStateFlow().value
        if (orderState is NormalOrderState.Request.Requesting) {
          // Only replaces a Requesting state, so a car found after the order left Requesting does
          // not pull it back.
          _orderState.setStateLoop(NormalOrderState.Request.Requesting(RequestingState.Found(carLoad)))
        }
      }
    } else {
      delay(30000L)
      val orderState = normalOrderStateFlow().value
      if (orderState is NormalOrderState.Request.Requesting) {
        // Each 30 second tick moves one step: Idle, first, second, final wait, then timeout, so
        // timeout comes about 120 seconds after Idle.
        when (orderState.requestingState) {
          is RequestingState.Idle -> {
            _orderState.setStateLoop(NormalOrderState.Request.Requesting(FirstWaitPhase))
          }
          is FirstWaitPhase -> {
            _orderState.setStateLoop(NormalOrderState.Request.Requesting(SecondWaitPhase))
          }
          is SecondWaitPhase -> {
            _orderState.setStateLoop(NormalOrderState.Request.Requesting(FinalWaitPhase))
          }
          is FinalWaitPhase -> {
            // The state is set to TimedOut before cleanup so the next tick no longer sees
            // Requesting and cannot expire the order twice.
            _orderState.setStateLoop(NormalOrderState.Dispatching.TimedOut.INSTANCE)
            handleOrderExpire()
            stopRequestingTimer()
          }
          is RequestingState.Found -> {

          }
        }
      }
    }
  }
}

// Retries compareAndSet until the new state has been stored.
@Suppress("NOTHING_TO_INLINE")
private inline fun MutableStateFlow<NormalOrderState>.setStateLoop(orderState: NormalOrderState) {
  // Rereads the current value on each try; the loop ends once compareAndSet stores the new state,
  // whatever value it replaced.
  do {
    val oldValue = this.value
  } while (!this.compareAndSet(oldValue, orderState))
}

/**
 * The coupon fetch or the history deletion failing is only logged, so the history deletion and the
 * reset of the search and order state still run.
 */
private suspend fun NormalOrderRepositoryImpl.handleOrderExpire() {
  runCatching {
    couponRepository.fetchCoupons()
  }.onFailure {
    ErrorLogger.instance.logError(it)
  }

  runCatching {
    orderRepository.deleteOrderHistories()
  }.onFailure {
    ErrorLogger.instance.logError(it)
  }
  appState.updateSearchState(SearchState.TIME_OUT)
  appState.updateOrderState(OrderType.NORMAL, OrderState.BEFORE)
}
