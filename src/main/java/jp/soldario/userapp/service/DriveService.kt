/*
 * Runs three self-rescheduling polling loops for the bound service: empty cars near the departure
 * place every 60 seconds, the status of the cars attached to each order type at an interval taken
 * from the active order state, and push message publishing every 2 seconds. Each loop keeps a
 * single-thread executor and the Future of its latest pass. The ensure methods start a loop when
 * either is missing, shut down or cancelled, and the cancel methods interrupt and clear both. Car
 * polling updates the order repositories and then notifyCarWillArrive, which compares the car
 * position with the coordinate from getDeparturePlaces.
 */
package jp.soldario.userapp.service

import android.app.ActivityOptions
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import api2.FavoriteListApi
import app.booking.CompanyRadio
import app.booking.DriveCarData
import com.google.android.gms.maps.model.LatLng
import app.core.NullDefaults
import app.search.PlaceSelection
import app.datasource.OrderDbRepository
import jp.soldario.userapp.R
import app.launch.DispatchUpdate
import app.drivedata.DriveCarState
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Flowables
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.data.api.base_system.response.Car
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.data.repository.SessionRepository
import jp.soldario.userapp.domain.model.ApplicationStatus
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.RadioNo
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.car.ColoredCarType
import jp.soldario.userapp.domain.model.notification.NotificationId
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.mediator.PushMessageMediator
import jp.soldario.userapp.model.repository.drive.DriveRepository
import jp.soldario.userapp.model.repository.drive.SearchRadius
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.CarWaitState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import jp.soldario.userapp.util.extentions.filterByDistance
import jp.soldario.userapp.view.splash.SplashActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlowable
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

/**
 * このサービスでは、以下のタスクを定期的に実行します。
 * 1. 空車情報を更新
 * 2. 注文中の車両情報を更新し、到着間近であれば通知する
 * 3. DriveRepositoryを更新する
 */
class DriveService : Hilt_DriveService() {

    /**
     * An executor and a Future that are both null mean the loop is stopped, either because it
     * never started or because its cancel method cleared them.
     */
    private var emptyCarsExecutor: ExecutorService? = null
    private var carInfoExecutor: ExecutorService? = null
    private var repositoryExecutor: ExecutorService? = null

    /**
     * Each reschedule replaces the Future, so cancelling it interrupts the newest pass while it
     * sleeps.
     */
    private var emptyCarsFuture: Future<*>? = null
    private var carInfoFuture: Future<*>? = null
    private var repositoryFuture: Future<*>? = null

    @Inject lateinit var appState: AppState
    @Inject lateinit var driveRepository: DriveRepository
    @Inject lateinit var placeRepository: PlaceSelection
    @Inject lateinit var orderDbRepository: OrderDbRepository
    @Inject lateinit var pushMessageMediator: PushMessageMediator
    @Inject lateinit var searchRadius: SearchRadius
    /**
     * Used only through saveFavoriteList, which takes an order's car ids and whose response
     * supplies each car's status, position and heading.
     */
    @Inject lateinit var getCarInfoApiRepository: FavoriteListApi
    @Inject lateinit var normalOrderRepository: NormalOrderRepository2
    /**
     * Receives the reservation order's car info through updateProfile, and a retry-cancel token
     * when a reserved car is judged near.
     */
    @Inject lateinit var reserveOrderRepository: SessionRepository
    /**
     * Built around this service instance and returned to every client in onBind.
     */
    private val binder: IBinder = LocalBinder(this)
    /**
     * Keyed by the order number as a string. Once an order is marked true, notifyCarWillArrive
     * returns early for it, so each order gets the arrival handling at most once per service
     * instance.
     */
    private var arrivalNotified = mutableMapOf<String, Boolean>()

    // 注文種別ごとに、車両が出発地付近にいると連続して判定された回数
    private var nearbyCounters: MutableMap<OrderType, AtomicInteger> = Collections.synchronizedMap(mapOf(
        OrderType.NORMAL to AtomicInteger(0),
        OrderType.RESERVATION to AtomicInteger(0),
    ))

    /**
     * Proceeds only when the response holds exactly one car in a car-wait state and the stored
     * order belongs to orderType and is not yet marked. Each such poll with the car within
     * distance 200 of the departure coordinate increments the counter, and any poll outside that
     * distance resets it to 0. For example, readings near, near, far, near, near, near give counts
     * 1, 2, 0, 1, 2, 3, and only the last one fires. Polls that return before the distance check
     * leave the counter unchanged.
     */
    private suspend fun notifyCarWillArrive(orderType: OrderType, response: List<Car>) {
        if (response.size != 1) return
        val car = response.firstOrNull() ?: return
        val carParam = car.car
        val carStatus = CarStatus.fromStatusNumber(carParam.carStatus).toCarWaitState()
        if (carStatus.isCarWait.not()) return
        // With no stored order there is nothing to announce. An order of the other type is left to
        // that type's own poll.
        val currentOrder = orderDbRepository.get() ?: return
        if (currentOrder.reserveCode.toOrderType() != orderType) return
        if (arrivalNotified[currentOrder.orderNo.toString()] == true) return
        // nearbyCounters is built with entries for NORMAL and RESERVATION, the same keys used in
        // getDeparturePlaces, so these lookups find a value.
        val arrivalCount = checkNotNull(nearbyCounters[orderType])
        val carPoint = carParam.carPoint.location

        // Blocks until the departure Flowable for this type emits. An empty Option counts as not
        // nearby.
        val isNearby = checkNotNull(getDeparturePlaces()[orderType]).blockingFirst().getOrNull()?.let {
            it.filterByDistance(
                LatLng(carPoint.lat, carPoint.lon))
            { distance -> distance < 200 }
        } ?: false
        val nearbyOrderCount = if (isNearby) {
            arrivalCount.incrementAndGet()
        } else {
            arrivalCount.set(0)
            0
        }
        if (nearbyOrderCount < 3) return
        // The order is marked before the state change and notification, so later polls of the same
        // order stop at the check above.
        arrivalNotified[currentOrder.orderNo.toString()] = true
        // Only reservation orders store the retry-cancel token.
        if (currentOrder.reserveCode == ReserveCode.RESERVE) {
            reserveOrderRepository.saveToken(DispatchUpdate.Cancelled.OrderRetryCancelOutcome.INSTANCE)
        }
        // 待機状態変更
        appState.updateCarWaitState(CarWaitState.CAR_WAIT_WILL_ARRIVE)

        // The wait state above is updated in every case, but the notification is posted only while
        // the app is not in the foreground.
        if (TaxiApplication.applicationStatus != ApplicationStatus.FOREGROUND) {
            // On Android 14 and later, the PendingIntent carries ActivityOptions that allow a
            // background activity start. Both branches otherwise build the same SplashActivity
            // intent with the key_will_arrive extra.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val options = ActivityOptions.makeBasic()
                    .setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                val intent = Intent(this, SplashActivity::class.java).apply {
                    putExtra("key_will_arrive", true)
                    // CLEAR_TOP together with SINGLE_TOP reuses an existing SplashActivity at the
                    // top instead of stacking a new one.
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                // Request code 0 with FLAG_UPDATE_CURRENT makes repeated notifications share one
                // PendingIntent, whose extras are replaced each time.
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    options.toBundle()
                )
            } else {
                val intent = Intent(this, SplashActivity::class.java).apply {
                    putExtra("key_will_arrive", true)
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            }
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(NotificationId.DEFAULT.id, NotificationCompat
                    .Builder(this, this.getString(R.string.search_request_tag))
                    .apply {
                        // The channel comes from the search_request_tag string, and the fixed
                        // NotificationId.DEFAULT makes a later notification replace this one.
                        // Auto-cancel removes it when tapped.
                        setSmallIcon(R.drawable.ic_stat_notify)
                        setContentTitle(getString(R.string.car_will_arrive_title))
                        setAutoCancel(true)
                        setContentIntent(pendingIntent)
                    }.build())
        }
    }

    /**
     * A null or shut-down executor, or a null or cancelled Future, counts as stopped and triggers
     * scheduleCarInfoUpdate. A Future that merely completed does not.
     */
    fun ensureCarInfoScheduled() {
        // 再スケジュールが停止されている場合、開始する
        if (carInfoExecutor?.isShutdown != false || carInfoFuture?.isCancelled != false) {
            scheduleCarInfoUpdate()
        }
    }

    /**
     * Uses the same start rule as ensureCarInfoScheduled, for the 60-second empty car loop.
     */
    fun ensureEmptyCarsScheduled() {
        // 再スケジュールが停止されている場合、開始する
        if (emptyCarsExecutor?.isShutdown != false || emptyCarsFuture?.isCancelled != false) {
            scheduleEmptyCarsUpdate()
        }
    }

    /**
     * Uses the same start rule, for the 2-second push message loop.
     */
    fun ensureRepositoryRefreshScheduled() {
        // 再スケジュールが停止されている場合、開始する
        if (repositoryExecutor?.isShutdown != false || repositoryFuture?.isCancelled != false) {
            scheduleRepositoryRefresh()
        }
    }

    /**
     * Interrupting the current pass makes its sleep throw, so that pass returns without
     * rescheduling. Clearing both fields lets the ensure method start a fresh executor later.
     */
    fun cancelCarInfoUpdate() {
        carInfoFuture?.cancel(true)
        carInfoExecutor?.shutdown()
        carInfoFuture = null
        carInfoExecutor = null
    }

    /**
     * Tears down the empty car loop the same way cancelCarInfoUpdate tears down the car info loop.
     */
    fun cancelEmptyCarsUpdate() {
        emptyCarsFuture?.cancel(true)
        emptyCarsExecutor?.shutdown()
        emptyCarsFuture = null
        emptyCarsExecutor = null
    }

    /**
     * Tears down the push message loop the same way.
     */
    fun cancelRepositoryRefresh() {
        repositoryFuture?.cancel(true)
        repositoryExecutor?.shutdown()
        repositoryFuture = null
        repositoryExecutor = null
    }

    /**
     * Each updateCarInfo call launches its own coroutine, so this returns before any request
     * finishes.
     */
    private fun updateAllCarInfo() = OrderType.values().forEach { updateCarInfo(it) }

    /**
     * Each pass polls, sleeps for the current order state's timeout, then submits the next pass to
     * the same executor. Because the executor has one thread, passes never overlap, though the
     * coroutines they launch may still be running.
     */
    private fun scheduleCarInfoUpdate() {
        // A new executor is made only on first start or after a cancel has cleared the field.
        // Reschedules reuse the existing one.
        if (carInfoExecutor == null) {
            carInfoExecutor = Executors.newSingleThreadExecutor()
        }
        carInfoFuture = carInfoExecutor?.submit(Runnable {
            if (!Thread.currentThread().isInterrupted) {
                updateAllCarInfo()
            }
            try {
                // 現在の注文状態に応じた間隔の後に再度更新
                Thread.sleep(getActiveViewState().value.orderState.timeout)
            } catch (e: InterruptedException) {
                // スレッドが中断された場合、処理を完了
                return@Runnable
            }
            // Called from inside the running pass, this queues the next pass behind it and stores
            // that pass's Future.
            scheduleCarInfoUpdate()
        })
    }

    /**
     * Sends the ids of the cars stored for orderType and turns the response into
     * DriveCarState.CarInfo for that type's repository. The result is dropped when the request
     * fails, returns no cars, or the stored car list changed while the request was in flight, so a
     * stale response is not applied to a different selection.
     */
    private fun updateCarInfo(orderType: OrderType) {
        GlobalScope.launch {
            val cars = driveRepository.carStore.getCars(orderType)
            if (cars.isEmpty()) return@launch
            val runCatching = runCatching {
                val carIdList = cars.map { car -> car.carId }
                getCarInfoApiRepository.saveFavoriteList(carIdList)
            }
            val response = runCatching.getOrNull()
            if (response != null) {
                if (response.cars.isEmpty() || cars != driveRepository.carStore.getCars(orderType)) {
                    return@launch
                }
                // The response has no car types, so both are looked up by carId in the stored
                // cars. A car absent from the stored list falls back to an empty CarTypeCode and
                // SEDAN_BLACK.
                val coloredCarTypeMap = cars.associate {
                    it.carId to it.coloredCarType
                }
                val carTypeCodeMap = cars.associate {
                    it.carId to it.carType
                }
                val carList = response.cars.map { car ->
                    val companyRadio = CompanyRadio(
                        CompanyCode(car.car.companyCode),
                        RadioNo(car.car.radioNo),
                    )
                    // Coordinates pass through NullDefaults.doubleOrZero, and a null
                    // directionDegree becomes bearing 0.
                    DriveCarData(
                        carId = companyRadio,
                        carStatus = CarStatus.fromStatusNumber(car.car.carStatus),
                        carTypeCode = carTypeCodeMap[companyRadio] ?: CarTypeCode(""),
                        coloredCarType = coloredCarTypeMap[companyRadio] ?: ColoredCarType.SEDAN_BLACK,
                        latLng = LatLng(
                            NullDefaults.doubleOrZero(car.car.carPoint.location.lat),
                            NullDefaults.doubleOrZero(car.car.carPoint.location.lon),
                        ),
                        bearing = car.car.directionDegree?.toFloat() ?: 0F,
                    )
                }.let { DriveCarState.CarInfo(it) }
                when (orderType) {
                    OrderType.NORMAL -> normalOrderRepository.updateNormalOrder(carList)
                    OrderType.RESERVATION -> reserveOrderRepository.updateProfile(carList)
                }

                // Arrival detection runs only after a current, non-empty response, and it uses the
                // raw response cars rather than the mapped list.
                notifyCarWillArrive(orderType, response.cars)
            }
        }
    }

    /**
     * Follows the same self-rescheduling pattern as scheduleCarInfoUpdate, with a fixed 60-second
     * pause.
     */
    private fun scheduleEmptyCarsUpdate() {
        if (emptyCarsExecutor == null) {
            emptyCarsExecutor = Executors.newSingleThreadExecutor()
        }
        emptyCarsFuture = emptyCarsExecutor?.submit(Runnable {
            if (!Thread.currentThread().isInterrupted) {
                updateEmptyCars()
            }
            try {
                // 60秒後に再度更新
                Thread.sleep(60_000L)
            } catch (e: InterruptedException) {
                // スレッドが中断された場合、処理を完了
                return@Runnable
            }
            scheduleEmptyCarsUpdate()
        })
    }

    /**
     * Fetches only while the normal order's view state isBefore and the departure place is set.
     * The search is centred on that place's coordinate, with the radius searchRadius gives for it.
     */
    private fun updateEmptyCars() {
        GlobalScope.launch {
            // 配車状況が空車ジョブを必要としない場合は処理しない
            if (appState.getViewState(OrderType.NORMAL).isBefore.not()) return@launch
            val place = placeRepository.departurePlace()
            if (place.isSet) {
                val coordinate = place.coordinate
                val radius = searchRadius.radiusForPlace(place)
                normalOrderRepository.fetchNearbyEmptyCars(coordinate, radius)
            }
        }
    }

    /**
     * Follows the same pattern with a 2-second pause. The pass only hands work to driveExecutor,
     * so the pause does not wait for that work.
     */
    private fun scheduleRepositoryRefresh() {
        if (repositoryExecutor == null) {
            repositoryExecutor = Executors.newSingleThreadExecutor()
        }
        repositoryFuture = repositoryExecutor?.submit(Runnable {
            if (!Thread.currentThread().isInterrupted) {
                refreshRepository()
            }
            try {
                // 2秒後に再度更新
                Thread.sleep(2_000L)
            } catch (e: InterruptedException) {
                // スレッドが中断された場合、処理を完了
                return@Runnable
            }
            scheduleRepositoryRefresh()
        })
    }

    /**
     * driveExecutor has one thread, so getPushMessageAndPublish calls run one at a time in
     * submission order. A slow call delays later ones instead of overlapping them.
     */
    private fun refreshRepository() {
        driveExecutor.execute {
            driveRepository.getPushMessageAndPublish()
        }
    }

    /**
     * Initializes the push message mediator on bind and returns the same binder to each client.
     * onUnbind disposes the mediator.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        pushMessageMediator.initialize()
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        pushMessageMediator.dispose()
        return super.onUnbind(intent)
    }

    /**
     * Initialized during construction like any property initializer, so it exists before any loop
     * submits to it.
     */
    private val driveExecutor: ExecutorService =
        Executors.newSingleThreadExecutor()

    /**
     * lazy defers the reads of the injected placeRepository and orderDbRepository from
     * construction to first use. It then builds one combined Flowable per order type.
     */
    private val departurePlaces: Lazy<Map<OrderType, Flowable<Option<LatLng>>>> = lazy {
        mapOf(
            OrderType.NORMAL to createDepartureObservable(OrderType.NORMAL),
            OrderType.RESERVATION to createDepartureObservable(OrderType.RESERVATION),
        )
    }

    /**
     * Returns the same Flowable instances on every call.
     */
    fun getDeparturePlaces(): Map<OrderType, Flowable<Option<LatLng>>> = departurePlaces.value

    /**
     * Turns the active view state flow into a StateFlow started eagerly in GlobalScope. It holds
     * OrderStatus2.Normal() until the flow emits, and the car loop reads its value synchronously
     * to choose the sleep time.
     */
    private val activeViewState = lazy { appState.observeActiveViewState()
        .stateIn(
            scope = GlobalScope,
            started = SharingStarted.Eagerly,
            initialValue = OrderStatus2.Normal()
        ) }

    private fun getActiveViewState() = activeViewState.value

    /**
     * An order that is still searching takes precedence: its departure point is used when it
     * belongs to this type, and otherwise the result is empty, so the selected place is not used
     * for a search of the other type. With no searching order, the selected departure place is
     * used when set, and otherwise the result is empty.
     */
    private class DepartureOrderMapper(
        private val orderType: OrderType,
    ) : Function<Pair<DeparturePlace, Option<OrderModel>>, Option<LatLng>> {

        override fun apply(t: Pair<DeparturePlace, Option<OrderModel>>): Option<LatLng> = mapToCoordinate(t)

        private fun mapToCoordinate(
            pair: Pair<DeparturePlace, Option<OrderModel>>,
        ): Option<LatLng> {
            val departure = pair.first
            val order = pair.second.getOrNull()
            // 検索中の注文があればその出発地点、なければ選択中の出発地を使う
            val coordinate: Option<LatLng> = if (order != null && !order.isSearchFinished) {
                if (order.reserveCode.toOrderType() == orderType) {
                    Optionals.of(order.departurePoint)
                } else {
                    Optionals.empty()
                }
            } else if (departure.isSet) {
                Optionals.of(departure.coordinate)
            } else {
                Optionals.empty()
            }
            return coordinate
        }
    }

    /**
     * Emits when either this type's departure stream or the stored order changes, each
     * deduplicated. LATEST backpressure keeps only the newest departure when the consumer lags.
     * Nothing is emitted until both sources have produced a value.
     */
    private fun createDepartureObservable(orderType: OrderType): Flowable<Option<LatLng>>
    = Flowables.combineLatest(
        when (orderType) {
            OrderType.NORMAL -> placeRepository.departureStreamFor(OrderType.NORMAL)
                    .toFlowable(BackpressureStrategy.LATEST)
                    .distinctUntilChanged()

            OrderType.RESERVATION -> placeRepository.departureStreamFor(OrderType.RESERVATION)
                    .toFlowable(BackpressureStrategy.LATEST)
                    .distinctUntilChanged()
        },
        orderDbRepository.observe().asFlowable().distinctUntilChanged(),
    )
        .map(DepartureOrderMapper(orderType))

    companion object
}
