package jp.soldario.userapp.domain.usecase.top

import app.booking.ReserveNotificationHistory
import jp.soldario.userapp.data.repository.mapToOrderType
import jp.soldario.userapp.domain.model.CancelReasonCode
import jp.soldario.userapp.domain.model.FooterBadgeType
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.domain.model.notification.ReserveNotificationEvent
import jp.soldario.userapp.domain.model.ui.OrderState2
import jp.soldario.userapp.domain.model.ui.RegisterFavoritePlace
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlow
import message.NewMessage

/**
 * The top screen's dialogs around the stored order, for as long as [scope] lives: the driver's
 * message ([handleDriverMessage] over the stored message, the shown order type and the order), and
 * the order's cancellation or, once its ride is paid, the favourite suggestion, for an unchecked order;
 * the reservation's notifications ([reserveNotice]).
 */
internal fun TopViewActivityUseCaseImpl.startOrderDialogs(scope: CoroutineScope) {
    val order: Flow<OrderModel> = TopViewActivityFilter8(orderHistoryRepository.orderHistoryFlow())
        .map { it.unwrap() as OrderModel }.distinctUntilChanged(OrderModelsEqual)
    val orderType: Flow<OrderType> = appState.observeCurrentViewState().asFlow().mapToOrderType()
    radioRepository.radioMessageFlow().filterNotNull()
        .combine(orderType) { message, type -> SessionOrderTypePair()(message, type) }
        .combine(order) { pair, stored -> PairOrderTriple()(pair, stored) }
        .onEach { handleDriverMessage(this, it) }.launchIn(scope)
    TopViewActivityFilter9(order.combine(TopViewActivityMap3(TopViewActivityFilter7(appState.observeCurrentViewState().asFlow())),
        OrderTypePairing()::invoke)).onEach { orderDialog(it.first) }.launchIn(scope)
    reserveNotificationRepository.notificationHistoryStream.asFlow()
        .combine(orderType, ::pairNotificationsWithType)
        .combine(reserveOrderListRepository.reserveOrderFlow().mapNotNull { it.getOrNull() }, ::combineWithReserveOrder)
        .onEach { reserveNotice(it) }.launchIn(scope)
}

/**
 * The reservation's first notification not shown yet: on the reservation tab a failed dispatch or
 * fee shows the error notice, a dispatch request its message; on the other tab the reservation
 * tab gets its badge.
 */
private suspend fun TopViewActivityUseCaseImpl.reserveNotice(input: Triple<ReserveNotificationHistory, OrderType, ReserveOrder>) {
    val (history, orderType, reserveOrder) = input
    if (history.messageKey != reserveOrder.messageKey) return
    val notification = history.getPendingNotifications().firstOrNull() ?: return
    if (orderType != OrderType.RESERVATION) {
        footerBadgeStore.setBadge(FooterBadgeType.RESERVATION, true)
        return
    }
    val message = notification.toMessage(history.messageKey, reserveOrder.reserveNo)
    when (notification.id.event) {
        ReserveNotificationEvent.DISPATCH_FAIL, ReserveNotificationEvent.DISPATCH_FAIL_CREDIT_CARD,
        ReserveNotificationEvent.FEE_FAIL -> effectStore.update(ReserveErrorReducer(message))
        ReserveNotificationEvent.DISPATCH_REQUEST, ReserveNotificationEvent.DISPATCH_REMIND,
        ReserveNotificationEvent.START_DISPATCH, ReserveNotificationEvent.UNKNOWN -> effectStore.update(ReceivedMessageOnReserveReducer(message))
        else -> Unit
    }
}

/**
 * A paid ride suggests its places as favourites, once per order unless the user chose never to see
 * it again (with the drop-off when the order had one). A cancelled car: the user's own cancel shows
 * its notice with the fee (a reservation's, its own notice); the operator's shows the operator's,
 * with a no-show's fee.
 */
private suspend fun TopViewActivityUseCaseImpl.orderDialog(order: OrderModel) {
    val car = order.car
    if (car.carStatus.isPaymentComplete && !localUserRepository.isInvalidShownFavoriteDialog()
        && !localUserRepository.isOrderFavoriteDialogShown(order.orderNo.toString())) {
        localUserRepository.saveOrderFavoriteDialog(order.orderNo.toString())
        effectStore.update(ReserveOrderStateUpdate(order.destination != null))
    }
    if (!car.carStatus.isUserCancel && !car.carStatus.isCancelledByOperator()) return
    val userId = userRepository.fetchUser().userId
    val noShow = car.cancelReasonCode == CancelReasonCode.BY_USER
    when (order.reserveCode) {
        ReserveCode.NORMAL -> effectStore.update(
            if (car.carStatus.isUserCancel) CancelMessageLambda(car, order, userId)
            else ShowOrderLambda(OrderState2.Normal(order, noShow, car.actualPaymentMethod, car.cancelFee, car.isCancelFeeCollect), userId, order)
        )
        ReserveCode.RESERVE -> effectStore.update(
            if (car.carStatus.isUserCancel) ReserveOrderUpdateToOrderLambda(order)
            else ReserveOrderUpdateToTicketLambda(OrderState2.Reserve(order, noShow), userId, order)
        )
        else -> Unit
    }
}

/**
 * The favourite suggestion's choice: the stored order's drop-off ([goal]) or its pickup opens the
 * registration page.
 */
internal suspend fun TopViewActivityUseCaseImpl.registerFavoritePlace(goal: Boolean) {
    val order = orderHistoryRepository.fetchOrderHistories() ?: return
    val destination = order.destination
    val place = if (goal && destination != null) {
        RegisterFavoritePlace(destination.specifiedDestinationAddress, destination.destinationPoint.latitude, destination.destinationPoint.longitude)
    } else {
        RegisterFavoritePlace(order.specifiedDepartureAddress, order.departurePoint.latitude, order.departurePoint.longitude)
    }
    effectStore.update { TopState2.ReceivedUpdateRegisterFavoritePlace(place) }
}
