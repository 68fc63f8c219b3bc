package jp.soldario.userapp.domain.usecase.top

import app.event.AnalyticsEvent

/**
 * The rating given on the ride's receipt: sent for the receipt's order (the stored one) with its Karte event, as the
 * history receipt's use case sends it (the receipt screen tracks the Firebase rating event itself), a failure shown as
 * SendDriverRateError. Where that use case says a store review is due (the config's driver_rating_high, the highest
 * rating, once per app version), the review is recorded there and handed to the screen as Completed.
 */
internal suspend fun TopViewActivityUseCaseImpl.sendDriverRate(rating: Int) {
    val order = orderHistoryRepository.fetchOrderHistories() ?: return
    try {
        rateDriverApiRepository.fetchOrderFare(order.orderNo, rating.toDouble())
    } catch (e: Throwable) {
        effectStore.update { TopState2.Error(TopError.SendDriverRateError(e)) }
        return
    }
    karteEventRecorder.record(
        AnalyticsEvent.DriverRating(rating, order.orderNo, order.car.companyName, order.car.subCompanyName,
            order.car.salesOfficeName, order.car.driverCode)
    )
    if (rideHistoryReceiptUseCase.shouldShowAppReview(rating.toFloat())) {
        rideHistoryReceiptUseCase.updateStoredAppVersion()
        effectStore.update(ReserveOrderUpdateToCompletedLambda)
    }
}
