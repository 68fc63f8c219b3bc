/*
 * Handles ride-related data in four groups. Area checks call fetchRouteForReservation and pass the
 * result through the mapper objects to get a Boolean or an enum. A coroutine fetches the current
 * order and saves it. Encrypted preferences hold the pre-change order data and one cancel-checked
 * order number. A lock-guarded car list is kept per OrderType. saveTempOrderData must run before
 * isTempOrderChanged can return true, and car lists are written through setCarList and read
 * through carStore.
 */
package jp.soldario.userapp.model.repository.drive

import logging.ErrorLogger
import api2.CurrentOrderApi
import api2.OrderRatingApi
import app.data.remote.DriverRouteRepository
import app.datasource.PushDataDbRepository
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import app.booking.CompanyRadio
import io.reactivex.rxjava3.core.Single
import java.util.Date
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.model.CarModel
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.car.ColoredCarType
import jp.soldario.userapp.domain.model.place.NamedPlace
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys
import jp.soldario.userapp.model.datastore.local.pref.getCipherString
import jp.soldario.userapp.model.datastore.local.pref.putCipherString
import jp.soldario.userapp.model.datastore.remote.api.v1.drive.GetPredeterminedAreaInfoResponse
import jp.soldario.userapp.model.repository.base.BaseRepository
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.GsonManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import places.HasCoordinate

class DriveRepository(
    private val scope: CoroutineScope,
    private val service: DriverRouteRepository,
    private val pushDataDbRepository: PushDataDbRepository,
    private val getPushMessageApiRepository: CurrentOrderApi,
    private val firestoreRepository: ConfigRepository,
    private val setDestinationsApiRepository: OrderRatingApi,
): BaseRepository() {
    /**
     * Success always gives true, errors with the codes listed in AvailabilityErrorMapper give
     * false, and all other errors propagate. pickupDate is converted in the device's default zone,
     * and the Japanese display name is passed only for a NamedPlace, otherwise null.
     */
    fun getAreaInfo(place: HasCoordinate, pickupDate: Date): Single<Boolean> {
        return service.fetchRouteForReservation(
            place.coordinate,
            ZonedDateTime.ofInstant(
                    DateTimeUtils.toInstant(pickupDate),
                    ZoneId.systemDefault()
                ),
            false,
            (place as? NamedPlace)?.displayNames?.ja,
        ).map(AvailableAreaMapper)
            .onErrorResumeNext(AvailabilityErrorMapper)
    }

    /**
     * Unlike getAreaInfo, this uses the current time and true as the third argument, and returns
     * an enum so that out-of-area and out-of-date cases stay distinct from SUCCESS.
     */
    fun getPredeterminedAreaInfo(place: HasCoordinate): Single<GetPredeterminedAreaInfoResponse> {
        return service.fetchRouteForReservation(
            place.coordinate,
            ZonedDateTime.now(),
            true,
            (place as? NamedPlace)?.displayNames?.ja,
        ).map(PredeterminedSuccessMapper)
            .onErrorResumeNext(PredeterminedErrorMapper)
    }

    /**
     * Returns at once while the fetch and save run in scope; a failure is logged, not thrown to
     * the caller.
     */
    fun getPushMessageAndPublish() {
        scope.launch {
            try {
                getPushMessageApiRepository.fetchCurrentOrder()
                    .let { pushDataDbRepository.savePushMessage(it) }
            } catch (e: Throwable) {
                ErrorLogger.log(e)
            }
        }
    }

    /**
     * 変更前の予約情報を保持する。
     * 保持を行うキーはTEMP_ORDER_DATA_FOR_FCM
     * (以下はこのキーのデータ例)
     * {
     * "temp_order_no": "ORDERNO0001",
     * "temp_company_code": "0001",
     *  "temp_radio_no": "8888",
     * }
     */
    fun saveTempOrderData(orderData: OrderModel) {
        // All three values are stored via toString, so isTempOrderChanged compares string forms;
        // each call overwrites the previous entry.
        getSharedPreferences().putCipherString(
            key = CipherKeys.TEMP_ORDER_DATA_FOR_FCM,
            value = GsonManager.gson.toJson(mapOf(
                "temp_order_no" to orderData.orderNo.toString(),
                "temp_company_code" to orderData.car.companyCode.toString(),
                "temp_radio_no" to orderData.car.radioNo.toString()
            ))
        )
    }

    /**
     * 保持した予約変更前情報を取得する。
     * 存在しない場合はnullを返却する。
     */
    fun getTempOrderData(): Map<String, Any>? {
        // An empty stored string counts as nothing saved and yields null; otherwise the JSON is
        // parsed with GsonManager.mapType.
        return getSharedPreferences().getCipherString(CipherKeys.TEMP_ORDER_DATA_FOR_FCM)
            .takeIf { it.isNotEmpty() }
            ?.let { json ->
                GsonManager.let { it.gson.fromJson(json, it.mapType) }
            }
    }

    fun setPredeterminedCancelChecked(orderNo: String) {
        // Only one order number is kept; marking a new order replaces the previous one.
        getSharedPreferences().putCipherString(CipherKeys.PREDETERMINED_CANCEL_CHECKED, orderNo)
    }

    fun isPredeterminedCancelChecked(orderNo: String): Boolean {
        val existingOrderNo =
            getSharedPreferences().getCipherString(CipherKeys.PREDETERMINED_CANCEL_CHECKED)
        return existingOrderNo == orderNo
    }

    /**
     * 保持した予約変更前情報と比較し、注文番号が同じで車両が異なる場合のみ
     * Trueを返却する。
     */
    fun isTempOrderChanged(orderNo: String, car: CarModel): Boolean {
        val tempOrderData = getTempOrderData() ?: return false

        // Example: with saved ORDERNO0001, company 0001 and radio 8888, a call with ORDERNO0001
        // and radio 8889 gives true, the same car gives false, and any other order number gives
        // false.
        return tempOrderData["temp_order_no"] == orderNo &&
                (tempOrderData["temp_company_code"] != car.companyCode.toString() ||
                        tempOrderData["temp_radio_no"] != car.radioNo.toString())
    }

    suspend fun setDestinations(orderNo: OrderNo, place: HasCoordinate) {
        setDestinationsApiRepository.submitOrderRating(orderNo, place)
    }

    data class WatchingCar(
        val carId: CompanyRadio,
        val carType: CarTypeCode,
        val coloredCarType: ColoredCarType,
        val carStatus: CarStatus
    )

    private val carListStore = CarListStore()

    val carStore: OrderTypeCarStore
        get() = carListStore

    fun setCarList(orderType: OrderType, cars: List<WatchingCar>) {
        carListStore.putCars(orderType, cars)
    }

    /**
     * The default map starts with empty lists for NORMAL and RESERVATION; the superclass rejects
     * at construction any map lacking an OrderType value.
     */
    class CarListStore(
        private val carsByOrderType: MutableMap<OrderType, List<WatchingCar>> =
            mutableMapOf(OrderType.NORMAL to emptyList(), OrderType.RESERVATION to emptyList())
    ) : OrderTypeCarStore(carsByOrderType) {
        fun putCars(orderType: OrderType, value: List<WatchingCar>) {
            // This locks the same map object that getCars locks, so reads and writes exclude each
            // other; each list is replaced as a whole.
            synchronized(carsByOrderType) {
                carsByOrderType[orderType] = value
            }
        }
    }

    abstract class OrderTypeCarStore(map: Map<OrderType, List<WatchingCar>>) {
        private val map: Map<OrderType, List<WatchingCar>>

        init {
            // Throws IllegalArgumentException if any OrderType value has no entry, which lets
            // getCars rely on checkNotNull.
            require(OrderType.values().all { it in map })
            this.map = map
        }

        fun getCars(orderType: OrderType): List<WatchingCar> {
            return synchronized(map) {
                checkNotNull(map[orderType])
            }
        }
    }

    companion object {
    }
}
