/*
 * Handles one update of a normal order by pushing signals into the shared TopViewActivityModel. It
 * reads the order status and car, then runs independent checks in a fixed sequence: loading, car
 * update, search-failure dialog, auto-payment cancel, cancel dialog, status-change and notice
 * alerts, finish cleanup and net-settlement failure. Several checks can fire for one update, and
 * all of them write to state owned by viewModel. Other order types are ignored.
 */
package jp.soldario.userapp.viewmodel.top

import ei.FareDialogEvent
import jp.soldario.userapp.domain.model.ui.Text as FareResult
import jh.Order
import jp.soldario.userapp.domain.model.CancelReasonCode
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.view.top.DrawerMenuStates
import kf.ResourceIds
import logging.Logger
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Optionals
import pl.updateValue

// From class: TopViewActivityModel
internal class TopViewActivityModelV(
    val `$orderState`: OrderState,
    val `$order`: Order,
    val viewModel: TopViewActivityModel,
) {

  public suspend fun invoke(): Unit {
    when (`$orderState`.type()) {
      OrderType.NORMAL -> {
        if (`$order`.status().isIncomplete() || viewModel.isSearchFailed2()) {
          viewModel.loadingLiveData.n(true)
        }

        val car = `$order`.car()
        viewModel.updateCar(OrderType.NORMAL, car)

        // The dialog is skipped while the drawer menu is open or when the order state declines it.
        if (`$order`.status().isSearchFailed() && !DrawerMenuStates.isOpen(viewModel.drawerMenuFlow.value.menuState()) && `$orderState`.shouldShowDialog()) {
          viewModel.showSearchFailedDialog(TopViewActivityModelVA(viewModel, `$order`),
              TopViewActivityModelVB(viewModel))
        }

        if (car.carStatus().shouldCancelAutoPayment()) {
          if (`$order`.rideSession() != null) {
              viewModel.rideSessionManager.endSession()
          }
          viewModel.cancelAutoPayment()
        }

        if (car.carStatus().isCanceled()) {
          if (`$order`.rideSession() != null) {
            viewModel.rideSessionManager.endSession()
          }
          // Last name followed by the first name when present, otherwise the display name
          val name = car.lastName().let { lastName ->
            if (lastName.isNullOrEmpty()) {
              car.displayName()
            } else {
              car.firstName()?.takeUnless {
                it.isNullOrEmpty()
              }?.let {
                // A lastName of "Sato" with a firstName of "Ken" gives "Sato Ken"; a null or empty
                // first name leaves "Sato" alone.
                lastName + ' ' + it
              } ?: lastName
            }
          }
          val resource = FareResult.formatResource(ResourceIds.cancelDialogMessage, name, `$order`.car().carNumber())
          val amount = FareResult.fromAmount(`$order`.car().fareAmount())
          // A null reason code counts as UNKNOWN, so the dialog's last argument is true only for
          // BY_USER.
          val reasonCode = if (car.cancelReasonCode() != null) checkNotNull(car.cancelReasonCode()) else CancelReasonCode.UNKNOWN
          viewModel.fareDialogLiveData.n(FareDialogEvent.CancelDialog(`$order`.id(),
              resource, amount, reasonCode == CancelReasonCode.BY_USER))
        }

        if (car.carStatus().isNotifiable()) {
          // The change check runs before save records this order.
          if (viewModel.orderNotificationStore.isStatusChanged(`$order`.id().toString(), car)) {
            viewModel.statusChangedLiveData.n(true)
          }
          viewModel.orderNotificationStore.save(`$order`)
        }

        if (car.hasNotice() == true) {
          // The notice flag and log fire only the first time for this order id, while markNotified
          // runs on every notice.
          if (!viewModel.orderNotificationStore.isNotified(`$order`.id().toString())) {
            viewModel.noticeLiveData.n(true)
            viewModel.orderEventLogger.logNotified(`$order`.id().toString())
          }
          viewModel.orderNotificationStore.markNotified(`$order`.id().toString())
        }

        if (car.carStatus().isFinished()) {
          if (`$order`.rideSession() != null) {
            // Errors while ending the session are logged and swallowed so the finish steps below
            // still run.
            try {
              viewModel.rideSessionManager.endSession()
            } catch (e: java.lang.Throwable) {
              Logger.d(e)
            }
          }
          if (!`$order`.isRemoved()) {
            viewModel.markOrderEnded(`$order`.id())
          }

          // If no other orders remain, the current order is cleared and this one is published as
          // finished; otherwise it is removed unless already marked removed.
          if (!viewModel.hasOtherOrders(`$order`)) {
            viewModel.currentOrder.c(Optionals.of(null as jh.Order?))
            viewModel.finishedOrder.updateValue(TopViewActivityModelVC(`$order`))
            viewModel.orderingFlow.b(false)
          } else if (!`$order`.isRemoved()) {
            viewModel.removeOrder(`$order`.id().toString(), EmptyCallbackVD, EmptyCallbackVE)
          }
          viewModel.orderWatcher.stop()
          viewModel.onOrderFinished()
        }

        if (car.carStatus().equals(CarStatus.NET_SETTLEMENT_FAILED)) {
          viewModel.netSettlementFailedLiveData.n(true)
        }
      }
      else -> {
      }
    }
  }
}
