package jp.soldario.userapp.domain.usecase.top

/**
 * The rating given on the ride's receipt: sent for the receipt's order (the stored one) through the history receipt's
 * use case, as its receipt sends it, a failure shown as SendDriverRateError. Where that use case says a store review
 * is due (the config's driver_rating_high, the highest rating, once per app version), the review is recorded there and
 * handed to the screen as Completed.
 */
internal suspend fun TopViewActivityUseCaseImpl.sendDriverRate(rating: Int) {
    val order = orderHistoryRepository.fetchOrderHistories() ?: return
    try {
        rideHistoryReceiptUseCase.sendDriverRate(rating.toFloat(), order)
    } catch (e: Throwable) {
        effectStore.update { TopState2.Error(TopError.SendDriverRateError(e)) }
        return
    }
    if (rideHistoryReceiptUseCase.shouldShowAppReview(rating.toFloat())) {
        rideHistoryReceiptUseCase.updateStoredAppVersion()
        effectStore.update(ReserveOrderUpdateToCompletedLambda)
    }
}
