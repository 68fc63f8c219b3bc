/*
 * Implements ReserveOrderListRepository by coordinating remote APIs with local stores for
 * reservations, launch configuration and area sections. The refresh and create calls fetch from
 * the APIs and write into currentReserveOrderDbRepository, reserveConfigDataDbRepository or
 * reserveAreaSectionDbRepository. The flow methods only observe those stores, so observers see new
 * data once a refresh has written it. fetchReserveLaunchConfigs loads both launch configs in
 * parallel and refetches area sections only when the stored ones are reported as outdated.
 * updateReserveOrder saves the created order, then reports success, or a mapped error code, to
 * analytics.
 */
package jp.soldario.userapp.data.repository

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.remote.api.LaunchConfigApi
import app.remote.api.OrderApi
import app.remote.api.ReserveOrderApi
import app.remote.api.ReserveOrderByOrderNoApi
import app.remote.api.SettingsApi
import app.remote.api.UserLaunchConfigApi
import app.booking.ReserveOrderList
import app.mapper.reserve.AreaSectionMapper
import app.datasource.ReserveAreaSectionDbRepository
import app.datasource.ReserveConfigDataDbRepository
import app.datasource.ReserveOrderSource
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.ReserveNo
import jp.soldario.userapp.domain.model.ReserveOrderId
import jp.soldario.userapp.util.toOptional
import app.event.AnalyticsEvent
import app.event.KarteEventRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import mapper.ReserveOrderMapper
import app.booking.data.ReserveOrderData
import app.data.remote.ReserveApi
import app.slot.SuccessStatus

class ReserveRepositoryImpl(
    private val analyticsEventProvider: AnalyticsTracker2,
    private val karteEventRecorder: KarteEventRecorder,
    // API I/F
    private val launchConfigApiRepository: LaunchConfigApi,
    private val userLaunchConfigApiRepository: UserLaunchConfigApi,
    private val areaSectionListApiRepository: SettingsApi,
    private val reserveOrderListApiRepository: ReserveOrderApi,
    private val reserveOrderListByOrderNoApiRepository: ReserveOrderByOrderNoApi,
    // DB & Data
    private val reserveAreaSectionDbRepository: ReserveAreaSectionDbRepository,
    private val currentReserveOrderDbRepository: ReserveOrderSource,
    private val reserveConfigDataDbRepository: ReserveConfigDataDbRepository,
    // SoldarioService
    private val soldarioService: ReserveApi,
    private val createReserveOrderApiRepository: OrderApi,
) : ReserveOrderListRepository {

    /**
     * Reads the stored reserve config instead of calling an API; the overload taking orderNos goes
     * to the network instead.
     */
    override suspend fun fetchReserveOrders() = reserveConfigDataDbRepository.fetchReserveConfig()

    /** 予約状態の監視 */
    override fun reserveOrderFlow() =
        currentReserveOrderDbRepository.observeOrders().map { it.toOptional() }

    // 最新の予約を1件取得し、無ければ保存済みの予約を消去する
    override suspend fun refreshReserveOrders() {
        val response = reserveOrderListApiRepository.reserveOrderList(null, 1)
        if (response.reserveOrderResponseList.isNotEmpty()) {
            // Only the first entry is saved, so which reservation becomes current depends on the
            // order of the API's list.
            currentReserveOrderDbRepository.saveOrder(response.reserveOrderResponseList.first())
        } else {
            // An empty list means there is no current reservation. clearOrders drops the stale
            // saved one.
            currentReserveOrderDbRepository.clearOrders()
        }
    }

    override suspend fun clearReserveOrders() {
        currentReserveOrderDbRepository.clearOrders()
    }

    override suspend fun fetchReserveOrders(orderNos: List<String>): ReserveOrderList {
        // The result keeps the order of the API response. It is not matched back to
        // orderNos, so a missing number simply yields fewer items.
        val response = reserveOrderListByOrderNoApiRepository.reserveOrderListByOrderNo(orderNos)

        return ReserveOrderList(
            reserveOrderList = response.reserveOrderResponseList.map {
                ReserveOrderMapper.toReserveOrder(it)
            }
        )
    }

    /** ステーション一覧の更新 */
    override suspend fun fetchReserveLaunchConfigs() {
        // Both config calls start inside one scope on the IO dispatcher, so they run concurrently;
        // if either throws, the scope cancels the other and the exception leaves this method
        // before anything is saved.
        withContext(Dispatchers.IO) { // スレッド分ける必要があるか
            val launchConfigDeferred = async {
                launchConfigApiRepository.launchConfig()
            }
            val userLaunchConfigDeferred = async {
                userLaunchConfigApiRepository.userLaunchConfig()
            }

            // Both results are awaited before any store is touched, so the area sections and the
            // reserve config are written from the same pair of responses.
            val launchConfig = launchConfigDeferred.await()
            val userLaunchConfig = userLaunchConfigDeferred.await()

            val areaSectionUpdateDatetime = launchConfig.areaSectionUpdateDatetime
            // findIsUpdate receives the server's areaSectionUpdateDatetime; when it returns false,
            // the settings request is skipped and the stored area sections stay as they are.
            if (reserveAreaSectionDbRepository.findIsUpdate(areaSectionUpdateDatetime)) {
                // This async is awaited on the next line, so the settings request does not overlap
                // with other work here.
                val areaSectionListDeferred = async {
                    areaSectionListApiRepository.fetchSettings()
                }
                val areaSectionList = areaSectionListDeferred.await()

                val areaSectionDomainList = areaSectionList.areaSectionList.map { area -> AreaSectionMapper.toSectionEntity(area) }
                // The update datetime is stored together with the mapped list.
                reserveAreaSectionDbRepository.insert(areaSectionDomainList, areaSectionUpdateDatetime)
            }

            // Runs whether or not area sections were refreshed, and only after any area-section
            // insert has finished.
            reserveConfigDataDbRepository.saveReserveConfig(launchConfig, userLaunchConfig)
        }
    }

    /**
     * Not a suspend function; it returns whatever soldarioService.cancelReserveOrder returns for
     * the id's rawValue and does not touch the locally saved order.
     */
    override fun cancelReserveOrder(reserveOrderId: ReserveOrderId) =
        soldarioService.cancelReserveOrder(reserveOrderId.rawValue)

    override fun areaSectionMapFlow() = reserveAreaSectionDbRepository.observe()

    override fun activeReserveOrdersFlow() = reserveConfigDataDbRepository.observeReserveConfig()

    /**
     * 予約の新規作成
     */
    override suspend fun updateReserveOrder(reserveOrderData: ReserveOrderData) {
        try {
            val response = createReserveOrderApiRepository.submitOrder(reserveOrderData)
            val reserveOrderResponse = response.reserveOrderResponse
            // The order is saved before any event is sent, so a failing save skips both success
            // events and goes straight to the catch block.
            currentReserveOrderDbRepository.saveOrder(reserveOrderResponse)

            // -- 成功イベント --
            analyticsEventProvider.track(
                AnalyticsData(
                    eventType = AnalyticsEventType.QUICK_RESERVE_CREATE_RESERVE,
                    eventParams = mapOf(
                        EventParamsKey.RESULT to SuccessStatus.success,
                        EventParamsKey.VALUE to reserveOrderResponse.reserveNo
                    )
                )
            )
            // The Karte event goes out after the analytics success event; if track throws, this
            // record is skipped and the catch block handles that error.
            karteEventRecorder.record(
                AnalyticsEvent.CompleteReserveOrder(
                    ReserveNo(reserveOrderResponse.reserveNo),
                    ReserveDateTimeString(reserveOrderResponse.reserveDatetime),
                )
            )
        } catch (error: Throwable) {
            // -- 失敗イベント --
            if (error is SoldarioApiException) {
                // Only SoldarioApiException carries an error code here;
                // SuccessStatus.fromErrorCode turns it into the RESULT value, and unlike the
                // success event no VALUE entry is included.
                val param = AnalyticsData(
                    eventType = AnalyticsEventType.QUICK_RESERVE_CREATE_RESERVE,
                    eventParams = mapOf(EventParamsKey.RESULT to SuccessStatus.fromErrorCode(error.error))
                )
                analyticsEventProvider.track(param)
            }
            // Rethrows every failure, including ones that are not SoldarioApiException, so the caller
            // still sees the error after the failure event has been tracked.
            throw error
        }
    }
}
