/*
 * Implements the ride history screen's use case by combining a reserve-order repository, order and
 * rating APIs, a ride-history domain service, a user repository, crash reporting and two analytics
 * trackers. Store-review gating reads the app settings, a stored StoreReviewConfig and the
 * installed package version, and updateStoredAppVersion writes that config back, so after it runs
 * shouldShowAppReview returns false until the version name changes. Order removal and driver
 * rating each call the remote API first and record analytics afterwards, so a failing API call
 * throws before any event is tracked.
 */
package jp.soldario.userapp.domain.usecase.history

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import api2.OrderListApi
import crash.CrashReporter
import app.event.AnalyticsEvent
import app.event.KarteEventRecorder
import app.device.PackageInfoProvider
import app.remote.api.OrderFareApi
import app.remote.api.RatingApi
import jp.soldario.userapp.domain.service.RideHistoryDomainService
import app.storage.PlaceStore
import dalvetro.setup.RideHistoryReceiptFragmentUseCase

import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.data.repository.ReserveOrderListRepository
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.StoreReviewConfig

/**
 * 注文履歴画面関連のユースケース実装
 *
 */
class RideHistoryReceiptFragmentUseCaseImpl(
    private val appConfigRepository: AppSettingsRepository,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val karteEventRecorder: KarteEventRecorder,
    private val crashReporter: CrashReporter,
    private val reserveRepository: ReserveOrderListRepository,
    private val changeOrderDisplayStatusApiRepository: OrderListApi,
    private val rateDriverApiRepository: OrderFareApi,
    private val ratingListByOrderNoApiRepository: RatingApi,
    private val rideHistoryDomainService: RideHistoryDomainService,
    private val storeReviewConfigRepository: PlaceStore<StoreReviewConfig>,
    private val packageInfoProvider: PackageInfoProvider,
    private val userRepository: UserRepository2
) : RideHistoryReceiptFragmentUseCase {
    override suspend fun fetchReserves() = reserveRepository.fetchReserveOrders()

    override fun reportError(e: Throwable) {
        crashReporter.report(e)
    }

    /**
     * Returns false at once when fetchPrivacySettings yields null; otherwise returns true only if
     * driverRatingHigh is true (null counts as false), the rating is exactly 5.0f, the installed
     * versionName differs from the stored last-reviewed one, and DRIVER_REVIEW_5's priority value
     * is at least the stored displayed priority's value. For example, a rating of 4.5f gives false
     * whatever the config holds.
     */
    override suspend fun shouldShowAppReview(rating: Float): Boolean {

        val config = appConfigRepository.fetchPrivacySettings() ?: return false
        val storeReviewConfig = storeReviewConfigRepository.get()

        val hightRate = config.driverRatingHigh ?: false
        val isCanDisplayAtVersion = packageInfoProvider.get().versionName != storeReviewConfig.driverRatingHighLastReviewedVersion
        val currentExclusivePriority = StoreReviewConfig.PriorityType.DRIVER_REVIEW_5.value >= storeReviewConfig.displayedStoreReviewPriority.value

        return hightRate && rating == 5.0f && isCanDisplayAtVersion && currentExclusivePriority
    }

    /**
     * Steps run in sequence: the order list API is updated with false for this single order, then
     * the domain service removes it, then the deletion is tracked with an empty VALUE. An
     * exception in an earlier step skips the later ones.
     */
    override suspend fun removeOrder(orderNo: OrderNo) {
        changeOrderDisplayStatusApiRepository.updateOrderList(false, listOf(orderNo))

        rideHistoryDomainService.removeOrder(orderNo)

        // 一覧から注文履歴を削除したログを保存
        analyticsEventProvider.track(
                AnalyticsData(
                        AnalyticsEventType.DELETE_ORDER_HISTORY,
                        mapOf(
                                EventParamsKey.VALUE to "",
                                EventParamsKey.ORDER_NO to orderNo.toString()
                        )))
    }

    /**
     * The API receives the rating as a Double and the analytics event keeps the Float, but the
     * Karte event gets rating.toInt(), which truncates, so 4.5f is recorded there as 4.
     */
    override suspend fun sendDriverRate(rating: Float, orderModel: OrderModel) {
        rateDriverApiRepository.fetchOrderFare(orderModel.orderNo, rating.toDouble())

        karteEventRecorder.record(
                AnalyticsEvent.DriverRating(
                        rating.toInt(),
                        orderModel.orderNo,
                        orderModel.car.companyName,
                        orderModel.car.subCompanyName,
                        orderModel.car.salesOfficeName,
                        orderModel.car.driverCode
                )
        )

        analyticsEventProvider.track(
                AnalyticsData(
                        AnalyticsEventType.DRIVER_RATING,
                        mapOf(
                                EventParamsKey.VALUE to rating,
                                EventParamsKey.ORDER_NO to orderModel.orderNo
                        )))
    }

    override suspend fun getUserId() = run {
        val user = userRepository.fetchUser()
        user.userId
    }

    /**
     * Stamps the current versionName and the DRIVER_REVIEW_5 priority into the stored config,
     * which makes isCanDisplayAtVersion false in shouldShowAppReview for this version.
     */
    override fun updateStoredAppVersion() {
        val currentPackageVersion = packageInfoProvider.get().versionName
        val storeReviewConfig = storeReviewConfigRepository.get()
        storeReviewConfigRepository.put(
            storeReviewConfig.copy(driverRatingHighLastReviewedVersion = currentPackageVersion, displayedStoreReviewPriority = StoreReviewConfig.PriorityType.DRIVER_REVIEW_5)
        )
    }

    /**
     * Yields null when the response's rating list is empty or its first entry has no rating.
     */
    override suspend fun getDriverRate(orderNo: OrderNo) = run {
        val ratingListResponse = ratingListByOrderNoApiRepository.ratingListByOrderNo(listOf(orderNo))

        // 評価された運転手情報を取得（最初の要素のみ返す）
        ratingListResponse.ratingList.firstOrNull()?.rating
    }

    companion object
}
