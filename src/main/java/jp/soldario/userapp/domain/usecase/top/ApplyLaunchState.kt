package jp.soldario.userapp.domain.usecase.top

import app.launch.SoldarioLaunchState as LaunchStateModel
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.view.top.view_model.TopNavigation
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The page of a launch state that no transform names: the screen opens [navigation].
 */
class LaunchPage(val navigation: TopNavigation) : TopState2

/**
 * The stored launch state (a link's target, a shortcut or a tapped notification), once the top screen is up: its
 * piece turns it into the state whose page the screen opens, or the page of its name opens; an order setting is
 * checked and applied. Then the store is cleared, so the page opens once. The plain start opens nothing, and the
 * will-arrive and payment-completed notifications open the top screen itself, which shows the order.
 */
internal suspend fun TopViewActivityUseCaseImpl.applyLaunchState(launchState: LaunchStateModel) {
    when (launchState) {
        LaunchStateModel.NotStartedState, LaunchStateModel.LauncherState -> return
        is LaunchStateModel.OrderSettingState -> checkOrderSetting(launchState)
        is LaunchStateModel.SoldarioWalletState -> effectStore.update(WalletTransform(launchState)::transform)
        LaunchStateModel.MirairoState -> effectStore.update(OpenedTransform()::transform)
        LaunchStateModel.ConcurState -> effectStore.update(ConfirmedTransform()::transform)
        is LaunchStateModel.ErrorState -> effectStore.update(ErrorTransform(launchState)::transform)
        LaunchStateModel.CouponState -> effectStore.update(DismissTransform()::transform)
        LaunchStateModel.FriendReferralState -> effectStore.update(BackTransform()::transform)
        LaunchStateModel.SoldarioPremiumState -> effectStore.update { LaunchPage(TopNavigation.Premium.INSTANCE) }
        is LaunchStateModel.NewsState -> effectStore.update(NewsTransform(launchState)::transform)
        LaunchStateModel.IncompleteOrderErrorState -> effectStore.update(CheckOrderSetting2Lambda3)
        LaunchStateModel.ReserveState -> selectOrderType(OrderType.RESERVATION)
        LaunchStateModel.MessageState -> effectStore.update(IdleStateAction)
        LaunchStateModel.PaymentCompletedState, LaunchStateModel.WillArriveState -> Unit
        // A link without a token stores an empty one.
        is LaunchStateModel.BusinessAuthTokenState -> effectStore.update(
            if (launchState.businessAccountToken.isEmpty()) TokenRequiredAction else FailureAction(launchState)
        )
        LaunchStateModel.VtsState -> effectStore.update { LaunchPage(TopNavigation.Vts.INSTANCE) }
        LaunchStateModel.AccountSettingState -> effectStore.update(ClosedTransform()::transform)
        LaunchStateModel.FavoriteSettingState -> effectStore.update(DismissedTransform()::transform)
        LaunchStateModel.PaymentSettingState -> effectStore.update(FinishedTransform()::transform)
        LaunchStateModel.PointState -> effectStore.update { LaunchPage(TopNavigation.BraneMex.INSTANCE) }
    }
    launchStateRepository.clear()
}

/**
 * An order-setting link: loading shows while its fare type and companies (by their codes) become the taxi's dispatch
 * settings, then its pickup and drop-off the order's places ([setOrderPlaces]); what the link leaves out keeps its
 * setting. Companies none of which the app knows end it with the companies launch error.
 */
private suspend fun TopViewActivityUseCaseImpl.checkOrderSetting(orderSetting: LaunchStateModel.OrderSettingState) {
    effectStore.update(CheckOrderSetting2Lambda1)
    val companyCodes = orderSetting.companies?.let { ids ->
        companyConfigSource.refreshConfig().filter { it.id in ids }.map { it.code.toString() }
    }
    if (companyCodes?.isEmpty() == true) {
        effectStore.update(CheckOrderSetting2Lambda4)
        effectStore.update(CheckOrderSetting2Lambda5)
        return
    }
    normalOrderRepository.updateNormalDispatchSettings { settings ->
        val taxi = settings.dispatchSettingsTaxi
        val codes = companyCodes ?: taxi.companyCodes
        orderSetting.fareType?.let { CheckOrderSetting2Lambda6(it, codes)(settings) }
            ?: settings.copy(dispatchSettingsTaxi = taxi.copy(companyCodes = codes))
    }
    if (orderSetting.pickup != null || orderSetting.dropoff != null) return setOrderPlaces(orderSetting)
    effectStore.update(CheckOrderSetting2Lambda10)
}

/**
 * The link's departure and destination, made side by side, become the normal order's, as the map's pin (the departure
 * with its service area checked) and the destination search set them; a departure that can't be made leaves the one
 * set. A drop-off the link names that can't be made (a favourite the user doesn't have, an address not found) ends it
 * with the drop-off-not-set dialog.
 */
private suspend fun TopViewActivityUseCaseImpl.setOrderPlaces(orderSetting: LaunchStateModel.OrderSettingState) {
    val (departure, destination) = coroutineScope {
        val departure = async { DeparturePlaceDeferred(this@setOrderPlaces, orderSetting).invokeSuspend() }
        val destination = async { DestinationPlaceDeferred(this@setOrderPlaces, orderSetting).invokeSuspend() }
        departure.await() to destination.await()
    }
    departure?.let {
        placeSelection.setDeparturePlace(OrderType.NORMAL, it)
        serviceAreaDomainService.emitPlace(OrderType.NORMAL, it)
    }
    if (orderSetting.dropoff != null && destination == null) {
        effectStore.update(CheckOrderSetting2Lambda7_1)
        effectStore.update(CheckOrderSetting2Lambda7_2)
        return
    }
    destination?.let { placeSelection.setDestinationPlace(OrderType.NORMAL, it) }
    effectStore.update(CheckOrderSetting2Lambda8)
}
