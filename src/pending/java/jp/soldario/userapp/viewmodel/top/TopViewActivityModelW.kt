/*
 * Handles one update of a reservation order, driving dialogs, events and cleanup on the shared
 * TopViewActivityModel. It updates the car, records a search failure, signals a completed
 * reservation, tracks status changes and builds the driver name. It then branches on the car
 * status to dispatch a cancel event, show a cancel or error dialog, finish the order or flag a
 * net-settlement failure. The three cancel branches and the payment branch also end the ride
 * session. Orders of other types are ignored, and reasonDialog builds the cancel dialog used for
 * QR cancellation.
 */
package jp.soldario.userapp.viewmodel.top

import ei.FareDialogEvent
import jp.soldario.userapp.domain.model.ui.Text as FareResult
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.Car
import order.ui.CarInfo
import jh.Order
import jp.soldario.userapp.domain.model.CancelReasonCode
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import kf.ResourceIds
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Optionals
import pl.updateValue

// From class: TopViewActivityModel
internal class TopViewActivityModelW(
    val `$orderState`: OrderState,
    val `$order`: Order,
    val viewModel: TopViewActivityModel,
    val `$carInfo`: CarInfo?,
) {

  public suspend fun invoke(): Unit {
    when (`$orderState`.type()) {
      OrderType.RESERVATION -> {
        val car = `$order`.car()
        viewModel.updateCar(OrderType.RESERVATION, car)

        if (`$order`.status().equals(OrderStatus.SEARCH_CAR_FAILED)) {
          viewModel.orderEventLogger.logSearchFailed(`$order`.id())
          // The car info is stored even when it is null.
          viewModel.searchFailedCarInfo.c(Optionals.of(`$carInfo`))
        }

        // Completion is signalled only for the order the car info names.
        if (`$carInfo` != null && `$order`.id() == `$carInfo`.orderId() &&
            `$order`.status().equals(OrderStatus.COMPLETE)) {
          viewModel.reservationCompletedFlow.b(Unit)
        }

        if (car.carStatus().isNotifiable()) {
          if (viewModel.orderNotificationStore.isStatusChanged(`$order`.id().toString(), car)) {
            viewModel.statusChangedLiveData.n(true)
          }
          viewModel.orderNotificationStore.save(`$order`)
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

        when (car.carStatus()) {
          CarStatus.USER_CANCEL -> {
            // Each of these branches ends the ride session only when the car info belongs to this
            // order and carries a session.
            if (`$carInfo` != null && `$order`.id() == `$carInfo`.orderId() &&
                `$carInfo`.session() != null) {
              viewModel.rideSessionManager.endSession()
            }
            if (!`$order`.isRemoved()) {
              viewModel.eventDispatcher.dispatch(TopViewActivityModel.Event.ReservationCanceled)
            }
          }
          CarStatus.QR_CANCEL -> {
            if (`$carInfo` != null && `$order`.id() == `$carInfo`.orderId() &&
                `$carInfo`.session() != null) {
              viewModel.rideSessionManager.endSession()
            }
            reasonDialog(car, name)
          }
          CarStatus.OPERATOR_CANCEL -> {
            if (`$carInfo` != null && `$order`.id() == `$carInfo`.orderId() &&
                `$carInfo`.session() != null) {
              viewModel.rideSessionManager.endSession()
            }
            // A null reason code throws IllegalStateException here, unlike the QR path, which
            // falls back to UNKNOWN.
            val cancelCode = car.cancelReasonCode() ?: throw IllegalStateException(
                "Required value was null.")
            when (cancelCode) {
              // A user-caused cancel shows a fixed message with no fare and true as the last
              // argument; the other listed codes show the driver name, car number and fare with
              // false.
              CancelReasonCode.BY_USER -> {
                viewModel.fareDialogLiveData.n(FareDialogEvent.ErrorDialog(`$order`.id(),
                 FareResult.fromResource(ResourceIds.reservationUserCancelMessage), null, true))
              }
              CancelReasonCode.BY_SYSTEM, CancelReasonCode.BY_OPERATOR, CancelReasonCode.CLOSED_BY_BASE_SYSTEM, CancelReasonCode.UNKNOWN -> {

                viewModel.fareDialogLiveData.n( FareDialogEvent.ErrorDialog(`$order`.id(), FareResult.formatResource(
                    ResourceIds.reservationCancelMessage,name,`$order`.car().carNumber()), FareResult.fromAmount(`$order`.car().fareAmount()), false))
              }
              else -> {
              }
            }

          }
          CarStatus.PAYMENT_COMPLETE -> {
            if (`$carInfo` != null && `$order`.id() == `$carInfo`.orderId() &&
                `$carInfo`.session() != null) {
              viewModel.rideSessionManager.endSession()
            }
            if (!`$order`.isRemoved()) {
              viewModel.markOrderEnded(`$order`.id())
            }
            // With no other orders left, the current order is cleared and this one is published as
            // finished.
            if (!viewModel.hasOtherOrders(`$order`)) {
              viewModel.currentOrder.c(Optionals.of(null as Order?))
              viewModel.finishedOrder.updateValue(TopViewActivityModelWA(`$order`))
            } else if (!`$order`.isRemoved()) {
              viewModel.removeOrder(`$order`.id().toString(), EmptyCallbackWB, EmptyCallbackWC)
            }
            viewModel.orderWatcher.stop()
            viewModel.onReservationFinished()
          }
          CarStatus.NET_SETTLEMENT_FAILED -> {
            viewModel.netSettlementFailedLiveData.n(true)
          }
          else -> {
          }
        }

      }
      else -> {
      }
    }
  }

  fun reasonDialog(car: Car, name: String?) {
    // The last argument is true only when the reason code is BY_USER; a null code counts as
    // UNKNOWN and gives false.
    viewModel.fareDialogLiveData.n(
        FareDialogEvent.CancelDialog(`$order`.id(),
            FareResult.formatResource(ResourceIds.cancelDialogMessage, name, `$order`.car().carNumber()),
            FareResult.fromAmount(`$order`.car().fareAmount()),
        (if (car.cancelReasonCode() != null) checkNotNull(car.cancelReasonCode()) else CancelReasonCode.UNKNOWN) == CancelReasonCode.BY_USER))
  }
}
