package jp.soldario.userapp.domain.usecase.top

import app.event.AnalyticsEvent
import jp.soldario.userapp.domain.model.persist.StoreReviewConfig

/**
 * The rating given on the ride's receipt: sent for the receipt's order (the stored one) as the history's receipt sends
 * it, a failure shown as SendDriverRateError. After the send, StoreReview decides on a store review (the config's
 * driver_rating_high, the highest rating, once per app version); a requested review is recorded in the store-review
 * config and handed to the screen as Completed. StoreReview's ride-count fields are not read by that decision.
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
    val config = appConfigRepository.fetchPrivacySettings()
    val storeReviewConfig = storeReviewConfigRepository.get()
    val packageInfo = packageInfoProvider.get()
    val storeReview = StoreReview(
        storeReviewRequestAvailable = config?.available ?: false,
        storeReviewConfig = storeReviewConfig,
        lastReviewedTime = storeReviewConfig.reviewedTime,
        retryMilli = 0L,
        lastMilli = 0L,
        countThreshold = config?.threshold ?: 0,
        isDriverRatingHighest = rating == 5,
        packageInfo = packageInfo,
        appVersion = packageInfo.versionName,
        isValidDriverRating = config?.driverRatingHigh ?: false,
        driverRatingHighLastReviewedVersion = storeReviewConfig.driverRatingHighLastReviewedVersion,
        displayedStoreReviewPriority = storeReviewConfig.displayedStoreReviewPriority,
        isNoRating = false
    )
    if (storeReview.shouldRequestDriverRatingReview()) {
        storeReviewConfigRepository.put(
            storeReviewConfig.copy(
                driverRatingHighLastReviewedVersion = storeReview.appVersion,
                displayedStoreReviewPriority = StoreReviewConfig.PriorityType.DRIVER_REVIEW_5
            )
        )
        effectStore.update(ReserveOrderUpdateToCompletedLambda)
    }
}
