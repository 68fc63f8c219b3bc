package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.data.repository.mapToOrderType
import jp.soldario.userapp.domain.model.CancelReasonCode
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveCode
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
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.reactive.asFlow
import message.NewMessage

/**
 * The top screen's dialogs around the stored order, for as long as [scope] lives: the driver's
 * message ([handleDriverMessage] over the stored message, the shown order type and the order), and
 * the order's cancellation or, once its ride is paid, the favourite suggestion, for an unchecked order.
 */
internal fun TopViewActivityUseCaseImpl.startOrderDialogs(scope: CoroutineScope) {
    val order: Flow<OrderModel> = TopViewActivityFilter8(orderHistoryRepository.orderHistoryFlow())
        .map { it.unwrap() as OrderModel }.distinctUntilChanged(OrderModelsEqual)
    radioRepository.radioMessageFlow().filterNotNull()
        .combine(appState.observeCurrentViewState().asFlow().mapToOrderType()) { message, type -> SessionOrderTypePair()(message, type) }
        .combine(order) { pair, stored -> PairOrderTriple()(pair, stored) }
        .onEach { handleDriverMessage(this, it) }.launchIn(scope)
    TopViewActivityFilter9(order.combine(TopViewActivityMap3(TopViewActivityFilter7(appState.observeCurrentViewState().asFlow())),
        OrderTypePairing()::invoke)).onEach { orderDialog(it.first) }.launchIn(scope)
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
