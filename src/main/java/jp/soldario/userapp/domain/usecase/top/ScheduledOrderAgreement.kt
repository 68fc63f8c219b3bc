package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.state.OrderType

/**
 * The reservation tab: the reservation agreement dialog (Reset) where the flag the launch stored says the user hasn't
 * agreed.
 */
internal suspend fun TopViewActivityUseCaseImpl.checkReserveOrderAgree(orderType: OrderType) {
    if (orderType == OrderType.RESERVATION && !isScheduledOrderAgreedDbRepository.fetchSetting()) {
        effectStore.update(CheckReserveOrderAgree2)
    }
}

/**
 * The agreement dialog's agree: the flag is set at the back end, where the launch reads it, and stored as the launch
 * stores it; the screen is then unblocked. A failure is shown as ScheduledOrderAgreedError.
 */
internal suspend fun TopViewActivityUseCaseImpl.agreeScheduledOrder() {
    try {
        isScheduledOrderAgreedApiRepository.setFavoriteRouteVisible(true)
        isScheduledOrderAgreedDbRepository.saveSetting(true)
    } catch (e: Throwable) {
        effectStore.update { TopState2.Error(TopError.ScheduledOrderAgreedError(e)) }
        return
    }
    uiStateHolder.update(ResetStateLambda)
}
