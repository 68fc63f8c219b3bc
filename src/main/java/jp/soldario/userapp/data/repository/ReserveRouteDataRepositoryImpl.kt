/*
 * Keeps a reservation's route state current by recomputing it whenever the watched place and
 * schedule flows change. The result is published through a state flow, and progress is published
 * through a shared event flow. fetchRoute resolves the reservation time and requests the
 * fixed-fare route pair. It swaps in a distance route when both routes of the pair are identical,
 * and falls back to a single metered route on listed error codes. It then hands the list to a
 * sorter that deduplicates it and marks the top entry. Each RouteInfo built here gets estimation
 * coefficients through updateMeterFareEstimation, and failures clear the destination and yield
 * RouteData.nullObject().
 */
package jp.soldario.userapp.data.repository

import logging.ErrorLogger
import app.booking.data.CorrectedPlaceState
import app.booking.data.DestinationPoint as DestinationPoint2
import app.data.remote.DriverRouteRepository
import app.launch.LaunchEvent
import app.route.RouteMapper
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.domain.model.PredeterminedRouteType
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.Destination
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetPredeterminedRouteResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetRouteStatusResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.model.datastore.local.config.DisabilityDiscount
import jp.soldario.userapp.model.datastore.local.config.DiscountInfo
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.Route
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.model.datastore.local.config.RouteInfo
import jp.soldario.userapp.model.repository.route.RouteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle
import org.threeten.bp.ZonedDateTime

/**
 * The scope given here owns the collection started in init, so recomputation goes on until that
 * scope is cancelled.
 */
class ReserveRouteDataRepositoryImpl(
    scope: CoroutineScope,
    val reservePlaceRepository: DestinationPlaceRepository,
    val routeRepository: RouteRepository,
    val service: DriverRouteRepository,
    val appConfigRepository: AppSettingsRepository,
    val reserveSlotRepository: ScheduleRepository,
    private val reserveRepository: ReserveOrderListRepository,
) : RouteRepository2 {

    /**
     * Holds the latest route list. It starts as the null object, is replaced by each fetch started
     * from init and by saveRoute, and is read through routeStateFlow.
     */
    private val routeDataState = MutableStateFlow(RouteData.nullObject())
    private val routeDataFlow = routeDataState.asStateFlow()

    /**
     * Created without replay or buffer, so emit waits until current subscribers take the event.
     * Events emitted while nobody collects are dropped, and late subscribers never see an earlier
     * Loading or Success.
     */
    private val refreshEvents = MutableSharedFlow<LaunchEvent>()
    private val refreshEventsFlow = refreshEvents.asSharedFlow()

    init {
        // combine waits until all three flows have emitted once, then reruns the block on each
        // later value from any of them; the third value only acts as a trigger. Because the block
        // suspends inside fetchRoute, recomputations run one after another in the collecting
        // coroutine.
        combine(
            reservePlaceRepository.favoritePlacesFlow(),
            reservePlaceRepository.recentPlacesFlow(),
            reserveSlotRepository.scheduleFlow()
        ) { departure, destinationPoint, schedule ->
            // recompute the route whenever departure, destination or reserve slot changes
            if (departure.isSet && destinationPoint.place.isSet) {
                // Only this path writes fetchRoute's result into the state. A direct fetchRoute
                // call returns the data and saves it to routeRepository but leaves routeDataState
                // as it was.
                routeDataState.value = fetchRoute(
                    departure = departure.coordinate,
                    destination = destinationPoint
                )
            }
        }.launchIn(scope)
    }

    override fun routeStateFlow(): Flow<RouteData> = routeDataFlow

    override fun routeFlow(): SharedFlow<LaunchEvent> = refreshEventsFlow

    /**
     * Overwrites the current state directly; the next change on any watched flow replaces it with
     * a freshly fetched result.
     */
    override suspend fun saveRoute(data: RouteData) {
        routeDataState.value = data
    }

    /**
     * Emits Loading first and, on every path that returns normally, one Success or Failure event
     * just before handing back the result.
     */
    override suspend fun fetchRoute(
        departure: LatLng,
        destination: DestinationPoint2
    ): RouteData {
        refreshEvents.emit(LaunchEvent.Loading)
        // The reservation time comes from the current schedule slot when that slot has a start
        // time. Otherwise the reserve order list is refreshed before it is read, and the first
        // order's reservation date-time is used.
        val reservedDate = reserveSlotRepository.scheduleFlow().first()?.startDateTime
            ?: reserveRepository.run {
                refreshReserveOrders()
                reserveOrderFlow().first().getOrNull()?.reserveDatetime?.dateTime
            }

        // Without a corrected destination or a reservation time there is nothing to price. The
        // destination is cleared and an empty route is reported as Success, not Failure.
        return if (destination.correctedPlaceState !is CorrectedPlaceState.Corrected || reservedDate == null) {
            reservePlaceRepository.deleteDestinationPlace(NoPlace)
            refreshEvents.emit(LaunchEvent.Success)
            RouteData.nullObject()
        } else {
            val place = destination.place
            // Yields a route list paired with the event to emit. The recovery below turns failures
            // into the null object plus a Failure event or a metered fallback, and getOrThrow
            // rethrows only when that recovery itself throws.
            val (routeInfo, event) = runCatching {
                // Only flat-rate destinations get a time override: the stopping normal route's
                // duration, or 0 when that request fails. Other places pass null, so the fetched
                // durations are kept.
                val routeTime = if (place is FlatRateDestinationPlace) {
                    // 停車ありの通常ルートの所要時間を取得
                    runCatching {
                        fetchRouteStatus(
                            departure,
                            place.coordinate,
                            true
                        ).await().getMeterRoute().requireTime
                    }.onFailure {
                        ErrorLogger.d(it)
                    }.getOrDefault(0)
                } else {
                    null
                }
                // Awaited inside runCatching, so a failed Single surfaces as an exception here,
                // which the recovery below sorts by type and error code.
                createPredeterminedRoute(
                    departure,
                    place.coordinate,
                    routeTime,
                    reservedDate,
                ).await() to LaunchEvent.Success
            }.onFailure {
                ErrorLogger.d(it)
            }.recoverCatching {
                // Exceptions of any other type end the fetch at once: the destination is cleared
                // and the null object is returned with Failure.
                if (it !is BaseSystemApiException) {
                    // 不明なエラー時は失敗とする
                    reservePlaceRepository.deleteDestinationPlace(NoPlace)
                    RouteData.nullObject() to LaunchEvent.Failure(it)
                } else {
                    // For the eight listed codes, the fixed-fare result is replaced by a single
                    // metered route from fetchRouteStatus, with stopping requested only for
                    // flat-rate places. If that fallback also fails, the destination is cleared as
                    // for any other failure.
                    when (it.errorCode) {
                        BaseSystemErrorCode.G00070,
                        BaseSystemErrorCode.G00071,
                        BaseSystemErrorCode.G00072,
                        BaseSystemErrorCode.G00073,
                        BaseSystemErrorCode.G00074,
                        BaseSystemErrorCode.G00075,
                        BaseSystemErrorCode.G00076,
                        BaseSystemErrorCode.G00077 -> {
                            runCatching {
                                fetchRouteStatus(departure, place.coordinate, place is FlatRateDestinationPlace).await() to LaunchEvent.Success
                            }.getOrElse { e ->
                                ErrorLogger.d(e)
                                reservePlaceRepository.deleteDestinationPlace(NoPlace)
                                RouteData.nullObject() to LaunchEvent.Failure(e)
                            }
                        }

                        else -> {
                            reservePlaceRepository.deleteDestinationPlace(NoPlace)
                            RouteData.nullObject() to LaunchEvent.Failure(it)
                        }
                    }
                }
            }.getOrThrow()

            // Runs for failure results too, so routeRepository receives the null object whenever
            // the fetch failed.
            routeRepository.saveMeterRouteData(routeInfo)
            refreshEvents.emit(event)
            routeInfo
        }
    }

    /**
     * Puts the merged pair in a fixed order no matter which request finished first. The list must
     * contain an ORDINARY and a RECOMMENDATION entry; first throws otherwise, which errors the
     * Single.
     */
    private class RouteInfoOrdinaryMapper(
        private val requireTime: Int?,
    ) : Function<List<RouteInfo>, List<RouteInfo>> {
        override fun apply(it: List<RouteInfo>): List<RouteInfo> {
            val ordinaryRouteInfo = it.first { it.routeType == PredeterminedRouteType.ORDINARY }
            val recommendedRouteInfo = it.first { it.routeType == PredeterminedRouteType.RECOMMENDATION }
            // The third entry is the ORDINARY route recast as a metered one, with no route type, a
            // Normal fare and the flat-rate duration when one was passed. So [ordinary,
            // recommended] becomes [ordinary, recommended, metered copy].
            val meterRouteInfo = if (requireTime != null) {
                ordinaryRouteInfo.copy(
                    routeType = null,
                    fareType = FareType.Normal,
                    requireTime = requireTime
                )
            } else {
                ordinaryRouteInfo.copy(
                    routeType = null,
                    fareType = FareType.Normal
                )
            }

            return listOf(
                ordinaryRouteInfo,
                recommendedRouteInfo,
                meterRouteInfo
            )
        }
    }

    /**
     * Builds the candidate list for a reserved ride. It makes two fixed-fare requests and adds a
     * metered copy of the ordinary route. It may swap in a distance route, then
     * RouteListDeduplicator deduplicates and orders the result.
     */
    private fun createPredeterminedRoute(
        departure: LatLng,
        destination: LatLng,
        requireTime: Int?,
        reservedDate: ZonedDateTime,
    ): Single<RouteData> {
        // Single.merge subscribes to both requests, and toList gathers their results in completion
        // order, which is why the mapper looks entries up by type, not position. An error in
        // either request fails the whole stream.
        val recommendedRouteStream = Single.merge(
            fetchPredeterminedRoute(
                departure = departure,
                destination = destination,
                routeType = PredeterminedRouteType.ORDINARY,
                reservedDate = reservedDate
            ),
            fetchPredeterminedRoute(
                departure = departure,
                destination = destination,
                routeType = PredeterminedRouteType.RECOMMENDATION,
                reservedDate = reservedDate
            )
        ).toList().map(RouteInfoOrdinaryMapper(requireTime))
            .flatMap { routeInfoList ->
                val exists2PredeterminedRoute = routeInfoList.exists2PredeterminedRoute
                if (exists2PredeterminedRoute) {
                    // both predetermined routes are the same: replace the recommended one with the distance route
                    fetchPredeterminedRoute(
                        departure = departure,
                        destination = destination,
                        routeType = PredeterminedRouteType.DISTANCE,
                        reservedDate = reservedDate
                    ).map { distanceRouteInfo ->
                        val predetermined = routeInfoList.filterNot {
                            it.fareType.isPredetermined && it.routeType == PredeterminedRouteType.RECOMMENDATION
                        }.plus(distanceRouteInfo)
                        predetermined
                    }
                } else {
                    Single.just(routeInfoList)
                }
            }
            .flatMap(RouteListDeduplicator(requireTime))
        return recommendedRouteStream
    }

    /**
     * True when there are exactly two predetermined routes and both are the same route.
     */
    private val List<RouteInfo>.exists2PredeterminedRoute: Boolean
        get() {
            val predeterminedRoutes = this.filter {
                it.fareType.isPredetermined
            }
            // Needs exactly two matches. With three identical predetermined routes, or only one,
            // this returns false and no distance route is fetched.
            if (predeterminedRoutes.size == 2) {
                val distinctPredeterminedRoutes = predeterminedRoutes.distinctBy { it.routeHash() }
                if (distinctPredeterminedRoutes.size == 1) return true
            }
            return false
        }

    /**
     * Turns each link of the route path into a toll-free Route whose points come from the flat
     * coordinate list read in pairs, the even index as latitude and the next as longitude. For
     * example, 8 values give 4 points.
     */
    private fun toRoutes(response: GetRouteStatusResponse): List<Route> = response.routePath.link.map { link ->
        val coordinates = link.line.coordinates
        // 座標が奇数個の場合は末尾を切り捨てる
        val validSize = coordinates.size / 2 - (if (coordinates.size % 2 == 0) 0 else 1)
        val path = (0 until validSize).map { i ->
            LatLng(coordinates[i * 2], coordinates[i * 2 + 1])
        }

        Route(
            tollFlag = false,
            roadType = link.roadType,
            latLngList = path
        )
    }

    /**
     * 固定料金ルートのレスポンスをルート情報に変換する
     */
    private fun toPredeterminedRouteInfo(
        routeType: PredeterminedRouteType,
        response: GetPredeterminedRouteResponse
    ): Single<RouteInfo> {
        // Every entry built here starts unselected and not lowest; RouteListDeduplicator later
        // sets those flags on the top entry only.
        return RouteInfo(
            routeId = response.routeId,
            routeType = routeType,
            fareType = FareType.Predetermined,
            isSelected = false,
            isLowestRoute = false,
            routeList = RouteMapper.toLocalRoutes(response),
            predeterminedFare = response.predeterminedFare,
            discountInfo = DiscountInfo(
                distancedDiscountFee = response.discountInfo.distancedDiscountFee,
                disabilityDiscount = DisabilityDiscount(
                    rate = response.discountInfo.disabilityDiscount.rate,
                    discountFee = response.discountInfo.disabilityDiscount.discountFee
                )
            ),
            estimatedFare = response.estimatedFare,
            routeDistance = response.routeDistance,
            requireTime = response.requireTime
        ).updateMeterFareEstimation()
    }

    private fun fetchRouteStatus(
        departure: LatLng,
        destination: LatLng,
        parking: Boolean, // 停車するか
    ): Single<RouteData> {
        // Metered routes are priced for the current time, not the reservation time, with a single
        // destination at index 1 and the stopping flag sent as 1 or 0. The result carries no fixed
        // fare and an empty DiscountInfo, and becomes the only entry of a Normal RouteData.
        return service.fetchRouteOptions(
            departure,
            listOf(
                Destination(
                    index = 1,
                    destinationPoint = Point(destination)
                )
            ),
            ZonedDateTime.now(),
            if (parking) 1 else 0,
            0,
        ).map { res ->
            RouteInfo(
                routeId = res.routeId,
                routeType = null,
                fareType = FareType.Normal,
                isSelected = false,
                isLowestRoute = false,
                routeList = toRoutes(res),
                predeterminedFare = 0,
                discountInfo = DiscountInfo(),
                estimatedFare = res.estimateFare,
                routeDistance = res.routeDistanceMeters,
                requireTime = res.requireTimeMinutes
            )
        }.flatMap { it.updateMeterFareEstimation() }
            .map { routeInfo ->
                RouteData(
                    fareType = FareType.Normal,
                    routeInfoList = listOf(routeInfo)
                )
            }
    }

    private fun fetchPredeterminedRoute(
        departure: LatLng,
        destination: LatLng,
        routeType: PredeterminedRouteType,
        reservedDate: ZonedDateTime
    ): Single<RouteInfo> {
        // Fixed-fare routes are requested for the reservation time, one request per route type.
        // Each response becomes a Predetermined RouteInfo with coefficients applied.
        return service.fetchRouteEstimate(
            departure,
            listOf(
                Destination(
                    index = 1,
                    destinationPoint = Point(destination),
                )
            ),
            reservedDate,
            routeType,
        ).flatMap { response ->
            toPredeterminedRouteInfo(routeType, response)
        }
    }

    /** 重複を除いて並べ替え、先頭のルートを選択・おすすめにする */
    private class RouteListDeduplicator(
        private val requireTime: Int?,
    ) : Function<List<RouteInfo>, Single<RouteData>> {
        override fun apply(routeInfoList: List<RouteInfo>): Single<RouteData> {
            // Pairs the hash with the fare kind, so the same path may stay twice, once fixed-fare
            // and once metered. Duplicates of one kind keep their first occurrence.
            val uniqueList = routeInfoList.distinctBy {
                it.routeHash() to it.fareType.isPredetermined
            }

            // sortedWith is stable, so the last sort is the primary key. Toll-free routes come
            // first, ties go by ascending fixed fare, then by descending fareType value.
            val sortedList = uniqueList.sortedWith(FareTypeComparator())
                .sortedWith(PredeterminedFareComparator())
                .sortedWith(TollRoadComparator())
                .toMutableList()

            // The list is not empty here, because deduplication keeps at least one of the three
            // inputs. The top entry becomes selected and lowest, and takes the flat-rate duration
            // when one was given.
            sortedList[0] = if (requireTime != null) {
                sortedList[0].copy(isSelected = true, isLowestRoute = true, requireTime = requireTime)
            } else {
                sortedList[0].copy(isSelected = true, isLowestRoute = true)
            }

            val finalList = sortedList.toList()

            // 有料道路のルートがある場合、および固定料金が1つのみの場合は比較不要
            val hasTollRoad = finalList.any { it.hasTollRoad() }
            // Example: [ordinary fixed, recommended fixed, metered] with no tolls has two
            // fixed-fare entries, so the top entry keeps isLowestRoute. If any entry has a toll
            // road, every entry loses that flag, the top one included.
            val containOnlyMeterWithoutPredeterminedFare =
                finalList.count { it.fareType.isPredetermined } == 1

            // Both branches report Normal at the RouteData level; they differ only in the entries'
            // isLowestRoute flags.
            return if (hasTollRoad || containOnlyMeterWithoutPredeterminedFare) {
                val routeData = RouteData(
                    fareType = FareType.Normal, // 比較の必要無し
                    routeInfoList = finalList.map { it.copy(isLowestRoute = false) }
                )
                Single.just(routeData)
            } else {
                val routeData = RouteData(
                    fareType = FareType.Normal,
                    routeInfoList = finalList
                )
                Single.just(routeData)
            }
        }
    }

    private class FareTypeComparator : Comparator<RouteInfo> {
        // fareType.valueの降順
        override fun compare(o1: RouteInfo, o2: RouteInfo): Int =
            compareValues(o2.fareType.value, o1.fareType.value)
    }

    private class PredeterminedFareComparator : Comparator<RouteInfo> {
        // 昇順
        override fun compare(o1: RouteInfo, o2: RouteInfo): Int =
            compareValues(o1.predeterminedFare, o2.predeterminedFare)
    }

    private class TollRoadComparator : Comparator<RouteInfo> {
        // 昇順(false=0, true=1) 有料道路を使わないルートを前に
        override fun compare(o1: RouteInfo, o2: RouteInfo): Int =
            compareValues(o1.hasTollRoad(), o2.hasTollRoad())
    }

    /**
     * Copies only the two coefficients onto the captured route; every other field stays as
     * fetched.
     */
    private class RouteEstimationMapper(
        private val routeInfo: RouteInfo,
    ) : Function<AppConfigModel.MeterFareEstimation, RouteInfo> {
        override fun apply(meterFareEstimation: AppConfigModel.MeterFareEstimation) =
            routeInfo.copy(
                upperCoef = meterFareEstimation.upperCoef,
                lowerCoef = meterFareEstimation.lowerCoef
            )
    }

    private fun RouteInfo.updateMeterFareEstimation(): Single<RouteInfo> {
        // fetchTheme's result is used as the meter fare estimation. A null value fails in
        // checkNotNull, and that or any other error returns the route unchanged, so a missing
        // config never fails a route request.
        return rxSingle { checkNotNull(appConfigRepository.fetchTheme()) }
            .map(RouteEstimationMapper(this))
            .onErrorReturnItem(this)
    }
}
