/*
 * Fetches taxi route estimates from a remote route service, turns the responses into RouteInfo
 * lists wrapped in RouteData, and keeps the latest RouteData in observable caches. RouteRepository
 * owns two RouteCache instances, one for normal routes and one for meter routes; every public
 * member but the two meter methods delegates to the normal cache. The fetch methods return Singles
 * and do not write to any cache; a caller stores a result with saveRouteData. Each RouteInfo built
 * here passes through updateMeterFareEstimation, which adds meter fare coefficients from app
 * settings or leaves the route unchanged when that lookup fails.
 */
package jp.soldario.userapp.model.repository.route

import app.data.remote.DriverRouteRepository
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Single
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.PredeterminedRouteType
import jp.soldario.userapp.domain.model.persist.api.basesystem.Destination
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetPredeterminedRoutePathResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetPredeterminedRouteResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetRouteStatusResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point
import jp.soldario.userapp.model.datastore.local.config.DisabilityDiscount
import jp.soldario.userapp.model.datastore.local.config.DiscountInfo
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.datastore.local.config.Route
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.model.datastore.local.config.RouteInfo
import jp.soldario.userapp.model.datastore.local.pref.getPreferredFareType
import jp.soldario.userapp.model.datastore.local.pref.shared
import kotlinx.coroutines.rx3.rxSingle
import app.route.RouteMapper
import org.threeten.bp.ZonedDateTime
import pending.PendingRouteData

/**
 * The settings repository is used only to look up the meter fare coefficients in
 * updateMeterFareEstimation.
 */
class RouteRepository(
        private val service: DriverRouteRepository,
        private val appConfigRepository: AppSettingsRepository
) {
    /**
     * Holds one observable RouteData stream, a pending snapshot keyed by order number and a fare
     * type selection; as an inner class it calls the outer service and updateMeterFareEstimation
     * directly.
     */
    inner class RouteCache {
        /**
         * Route data bound to an order number; it is replaced only by setPendingOrderNo and read
         * only by getPendingRouteData.
         */
        private var pendingRouteData: PendingRouteData? = null

        /**
         * Seeded with the null-object RouteData so a value exists from the start, which
         * getCurrentRouteData and setPendingOrderNo depend on; each new subscriber gets the latest
         * value first.
         */
        private val routeDataSubject = BehaviorSubject.createDefault(RouteData.nullObject())

        /**
         * Read from shared preferences once, when the cache is built, and afterwards changed only
         * through setFareTypeSelection; createPredeterminedRoutes stamps it onto its result.
         */
        private var fareTypeSelection: FareTypeSelection = loadPreferredFareType()

        /**
         * Returns the pending snapshot only when its order number equals the string form of
         * orderNo, and on a match also republishes it, so it becomes the current route data. With
         * no snapshot or a different order it returns null and emits nothing.
         */
        fun getRouteDataForOrder(orderNo: OrderNo): RouteData? {
            val currentOrderNo = orderNo.toString()
            return getPendingRouteData(orderNo = currentOrderNo)?.also {
                saveRouteData(routeData = it)
            }
        }

        private fun getPendingRouteData(orderNo: String): RouteData? {
            val pending = pendingRouteData
            return if (pending != null && pending.orderNo == orderNo) pending.routeData else null
        }

        /**
         * hide() exposes the stream without letting callers cast it back to the subject and push
         * values.
         */
        fun observeRouteData(): Observable<RouteData> = routeDataSubject.hide()

        /**
         * With isPendingUpdate true, keeps the route data already pending but binds it to the new
         * order number, and does nothing if no snapshot exists. Otherwise it snapshots the current
         * route data for the order; when the current value reports isEmpty, any earlier snapshot
         * stays in place.
         */
        fun setPendingOrderNo(orderNo: String, isPendingUpdate: Boolean) {
            if (isPendingUpdate) {
                pendingRouteData?.let {
                    pendingRouteData = PendingRouteData(orderNo = orderNo, routeData = it.routeData)
                }
            } else {
                with(checkNotNull(routeDataSubject.value)) {
                    if (!isEmpty()) {
                        pendingRouteData = PendingRouteData(orderNo = orderNo, routeData = this)
                    }
                }
            }
        }

        fun setFareTypeSelection(fareType: FareTypeSelection) {
            this.fareTypeSelection = fareType
        }

        fun getCurrentRouteData(): RouteData = checkNotNull(routeDataSubject.value)

        fun saveRouteData(routeData: RouteData) {
            routeDataSubject.onNext(routeData)
        }

        /**
         * Reads the stored preferred fare type, falling back to FareType.Normal's value, and
         * converts it with FareTypeSelection.of; each call reads the preferences again instead of
         * returning the in-memory selection.
         */
        fun loadPreferredFareType(): FareTypeSelection = FareTypeSelection.of(
                with(receiver = TaxiApplication.applicationContext.shared()) {
                    getPreferredFareType(FareType.Normal.value)
                }
        )

        /**
         * Requests a single-destination route for the current time, sending includeOptions as 1 or
         * 0. The result is a one-entry RouteData with the Normal fare type, a predeterminedFare of
         * 0 and an empty DiscountInfo.
         */
        fun fetchNormalRoute(
                departureLatLng: LatLng,
                destinationLatLng: LatLng,
                includeOptions: Boolean
        ): Single<RouteData> {
            val destinations = listOf(
                    Destination(
                            index = 1,
                            destinationPoint = Point(coordinate = destinationLatLng)
                    ))
            return service.fetchRouteOptions(
                    departureLatLng,
                    destinations,
                    ZonedDateTime.now(),
                    if (includeOptions) 1 else 0,
                    0
            )
                    .map {
                        RouteInfo(
                                routeId = it.routeId,
                                routeType = null,
                                fareType = FareType.Normal,
                                isSelected = false,
                                isLowestRoute = false,
                                routeList = toLinkRoutes(it),
                                predeterminedFare = 0,
                                discountInfo = DiscountInfo(),
                                estimatedFare = it.estimateFare,
                                routeDistance = it.routeDistanceMeters,
                                requireTime = it.requireTimeMinutes
                        )
                    }
                    // メーター追加時費用の更新
                    .flatMap { updateMeterFareEstimation(routeInfo = it) }
                    .map { RouteData(fareType = FareType.Normal, routeInfoList = listOf(it)) }
        }

        // 定額運賃ルートがちょうど2件あり、どちらも同じ経路を指しているか
        private fun hasDuplicatePredeterminedRoute(routeInfoList: List<RouteInfo>): Boolean {
            // Any other count of predetermined entries, such as zero, one or three, gives false.
            val predeterminedRoutes = routeInfoList.filter { it.fareType.isPredetermined }
            return predeterminedRoutes.size == 2 &&
                    predeterminedRoutes.distinctBy { it.routeHash() }.size == 1
        }

        /**
         * Builds the route choices for a trip. The ordinary and recommended fixed-fare routes are
         * fetched; if both follow the same path, the recommended one is replaced by a
         * distance-based fixed-fare route so the choices differ. The list is then deduplicated and
         * sorted, and its first entry is marked as the lowest route.
         */
        fun createPredeterminedRoutes(
                departurePoint: LatLng,
                destinationPoint: LatLng
        ): Single<RouteData> {
            // concat subscribes to the second request only after the first succeeds, and an error
            // from either one fails the whole Single.
            return Single.concat(
                    createPredeterminedRoute(
                            departurePoint = departurePoint,
                            destinationPoint = destinationPoint,
                            routeType = PredeterminedRouteType.ORDINARY
                    ),
                    createPredeterminedRoute(
                            departurePoint = departurePoint,
                            destinationPoint = destinationPoint,
                            routeType = PredeterminedRouteType.RECOMMENDATION))
                    .toList()
                    .map {
                        // first cannot miss here, because createRouteFromResponse sets routeType
                        // to the requested type, so the two-item list holds one route of each
                        // type.
                        val predetermined =
                                it.first { it.routeType == PredeterminedRouteType.ORDINARY }
                        val recommended =
                                it.first { it.routeType == PredeterminedRouteType.RECOMMENDATION }
                        // A metered alternative over the same path as the ordinary route; copy
                        // keeps its predeterminedFare and coefficients, so in sorting it ties with
                        // the ordinary route on fare.
                        val normal = predetermined.copy(routeType = null, fareType = FareType.Normal)
                        listOf(predetermined, recommended, normal)
                    }
                    .flatMap {
                        val coupledRoutes: List<RouteInfo> = it
                        when {
                            // Example: ordinary and recommended return the same path, so
                            // [ordinary, recommended, normal] becomes [ordinary, normal,
                            // distance]; the normal copy stays because only predetermined entries
                            // of the RECOMMENDATION type are removed.
                            hasDuplicatePredeterminedRoute(coupledRoutes) -> createPredeterminedRoute(
                                    departurePoint = departurePoint,
                                    destinationPoint = destinationPoint,
                                    routeType = PredeterminedRouteType.DISTANCE
                            ).map { distanceRoute ->
                                coupledRoutes.filterNot {
                                    it.fareType.isPredetermined &&
                                            it.routeType == PredeterminedRouteType.RECOMMENDATION
                                } + distanceRoute
                            }
                            else -> Single.just(coupledRoutes)
                        }
                    }
                    .flatMap {
                        // distinctBy keeps the first of any entries that share both path hash and
                        // predetermined flag, so a fixed-fare route and its metered copy both
                        // survive. sortedWith is stable, so the last sort has priority: routes
                        // without toll roads come first, then lower predeterminedFare, then higher
                        // fareType.value. Example: A (no toll, 3000), B (no toll, 2800) and C
                        // (toll, 2500) end up ordered B, A, C.
                        val distinctRoutes = it.distinctBy { it.routeHash() to it.fareType.isPredetermined }
                                .sortedWith(comparator = compareByDescending { it.fareType.value })
                                .sortedWith(comparator = compareBy { it.predeterminedFare })
                                .sortedWith(comparator = compareBy { it.hasTollRoad() })

                        // Only the first entry after sorting is marked as lowest and preselected.
                        val routes = distinctRoutes.mapIndexed { index, routeInfo ->
                            if (index == 0) {
                                routeInfo.copy(isLowestRoute = true, isSelected = true)
                            } else {
                                routeInfo
                            }
                        }
                                .let {
                                    // When any route uses a toll road, or exactly one fixed-fare
                                    // entry remains, the preselection is cleared on every entry
                                    // while isLowestRoute stays on the first; in the B, A, C
                                    // example C has a toll road, so nothing is selected.
                                    val tollRoute = it.find { it.hasTollRoad() }
                                    if (tollRoute != null ||
                                            it.count { it.fareType.isPredetermined } == 1) {
                                        it.map { it.copy(isSelected = false) }
                                    } else {
                                        it
                                    }
                                }
                        // The result carries the cache's current fare type selection rather than a
                        // value taken from any single route.
                        Single.just(
                                RouteData(
                                        fareType = fareTypeSelection,
                                        routeInfoList = routes))
                    }
        }

        /**
         * Fetches one fixed-fare estimate of the given type for a single destination. The
         * timestamp is taken when this method is called, not when the returned Single is
         * subscribed.
         */
        fun createPredeterminedRoute(
                departurePoint: LatLng,
                destinationPoint: LatLng,
                routeType: PredeterminedRouteType
        ): Single<RouteInfo> = service.fetchRouteEstimate(
                departurePoint,
                listOf(
                        Destination(
                                index = 1,
                                destinationPoint = Point(coordinate = destinationPoint)
                        )),
                ZonedDateTime.now(),
                routeType
        )
                .flatMap {
                    createRouteFromResponse(
                            routeType = routeType,
                            response = it
                    )
                }

        /**
         * Copies the response into a Predetermined RouteInfo tagged with the requested routeType,
         * rebuilding the discount info field by field, and returns it as a Single after the meter
         * coefficients are applied.
         */
        private fun createRouteFromResponse(
                routeType: PredeterminedRouteType,
                response: GetPredeterminedRouteResponse
        ) = RouteInfo(
                routeId = response.routeId,
                routeType = routeType,
                fareType = FareType.Predetermined,
                isSelected = false,
                isLowestRoute = false,
                routeList = RouteMapper.toLocalRoutes(
                        response),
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
        ).let {
            // メーター追加時費用の更新
            updateMeterFareEstimation(routeInfo = it)
        }

        /**
         * Loads the full path of a known fixed-fare route. The result is one Predetermined entry
         * that is marked as lowest but not selected, and whose routeId is the argument rather than
         * a value from the response.
         */
        fun getPredeterminedRoutePath(routeId: String): Single<RouteData> = service
                .fetchRouteDetail(routeId)
                .flatMap {
                    createRouteFromPath(routeId, response = it)
                            .map {
                                RouteData(
                                        fareType = FareType.Predetermined,
                                        routeInfoList = listOf(
                                                it.copy(isLowestRoute = true)
                                        ))
                            }
                }

        /**
         * Works like createRouteFromResponse for the path response, but leaves routeType null and
         * converts the segments with toRoutes.
         */
        private fun createRouteFromPath(
                routeId: String,
                response: GetPredeterminedRoutePathResponse
        ) = RouteInfo(
                routeId = routeId,
                routeType = null,
                fareType = FareType.Predetermined,
                isSelected = false,
                isLowestRoute = false,
                routeList = toRoutes(response),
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
        ).let {
            // メーター追加時費用の更新
            updateMeterFareEstimation(routeInfo = it)
        }

        /**
         * Keeps each segment's toll flag and road type and turns its coordinate objects into
         * LatLng points in the same order.
         */
        private fun toRoutes(response: GetPredeterminedRoutePathResponse): List<Route> =
                response.routePath.routes.map { path ->
                    Route(
                            tollFlag = path.tollFlag,
                            roadType = path.roadType,
                            latLngList = path.coordinates.map { LatLng(it.latitude, it.longitude) }
                    )
                }

        /**
         * Every link gets a tollFlag of false. Coordinates arrive as one flat sequence in which
         * each even position holds a latitude and the next position its longitude; for six values
         * the range is 1..3, giving points from indexes (0,1), (2,3) and (4,5).
         */
        private fun toLinkRoutes(response: GetRouteStatusResponse): List<Route> =
                response.routePath.link.map { path ->
                    Route(
                            tollFlag = false,
                            roadType = path.roadType,
                            latLngList = (1..(path.line.coordinates.size / 2 - (if (path.line.coordinates.size % 2 == 0) 0 else 1))).map {
                                LatLng(
                                        path.line.coordinates[(it - 1) * 2].toDouble(),
                                        path.line.coordinates[(it - 1) * 2 + 1].toDouble()
                                )
                            }
                    )
                }
    }

    /**
     * Backs every public member except observeMeterRouteData and saveMeterRouteData.
     */
    private val normalRouteCache = RouteCache()

    /**
     * A separate stream for meter route data; this class reaches only its save and observe
     * methods, never its pending snapshot or fare selection.
     */
    private val meterRouteCache = RouteCache()

    /**
     * 現在の経路情報を取得する
     */
    val routeData: RouteData
        get() = normalRouteCache.getCurrentRouteData()

    /**
     * 保存されている選択中の運賃種別を取得する
     */
    val preferredFareTypeSelection: FareTypeSelection
        get() = normalRouteCache.loadPreferredFareType()

    /**
     * 定額運賃を考慮して複数の経路情報を生成する
     */
    fun createPredeterminedRoutes(
            departurePoint: LatLng,
            destinationPoint: LatLng
    ): Single<RouteData> {
        return normalRouteCache.createPredeterminedRoutes(
                departurePoint = departurePoint,
                destinationPoint = destinationPoint
        )
    }

    /**
     * 定額運賃ルートを取得する
     *
     * @param routeId 定額運賃ルートID
     */
    fun getPredeterminedRoutePath(routeId: String): Single<RouteData> {
        return normalRouteCache.getPredeterminedRoutePath(routeId)
    }

    /**
     * 現在の乗車地・目的地の経路情報を取得する
     *
     * @param withRouteOptions 経路オプション指定
     */
    fun getNormalRoute(
            departureLatLng: LatLng,
            destinationLatLng: LatLng,
            withRouteOptions: Boolean
    ): Single<RouteData> {
        return normalRouteCache.fetchNormalRoute(
                departureLatLng = departureLatLng,
                destinationLatLng = destinationLatLng,
                includeOptions = withRouteOptions
        )
    }

    // 注文番号に紐づく保留中の経路情報を取得する
    fun getRouteDataByOrderNo(orderNo: OrderNo): RouteData? {
        // A match also republishes the pending data on the normal stream, so subscribers of
        // observeNormalRouteData receive it.
        return normalRouteCache.getRouteDataForOrder(orderNo = orderNo)
    }

    /**
     * メーター経路情報の変更を監視する
     */
    fun observeMeterRouteData(): Observable<RouteData> {
        return meterRouteCache.observeRouteData()
    }

    /**
     * メーター経路情報を保存する
     *
     * @param routeData メーター経路情報
     */
    fun saveMeterRouteData(routeData: RouteData) {
        meterRouteCache.saveRouteData(routeData = routeData)
    }

    /**
     * 通常経路情報の変更を監視する
     */
    fun observeNormalRouteData(): Observable<RouteData> {
        return normalRouteCache.observeRouteData()
    }

    /**
     * 更新中の注文IDを設定する
     *
     * @param orderNo 保留中の注文NO
     * @param useMeterData 保留中の経路情報を引き継ぐ
     */
    fun updatePendingOrderNo(orderNo: String, useMeterData: Boolean) {
        // useMeterData is passed as isPendingUpdate: true binds the existing pending snapshot to
        // orderNo, while false snapshots the current normal route data; the meter cache is not
        // used in either case.
        normalRouteCache.setPendingOrderNo(orderNo = orderNo, isPendingUpdate = useMeterData)
    }

    /**
     * 選択中の運賃種別を変更する
     *
     * @param fareType 変更後の運賃種別
     */
    fun updateFareTypeSelection(fareType: FareTypeSelection) {
        // Changes only the in-memory selection used by later createPredeterminedRoutes results;
        // nothing is written to preferences, so preferredFareTypeSelection does not reflect the
        // change.
        normalRouteCache.setFareTypeSelection(fareType = fareType)
    }

    // メーター運賃の推定係数を反映し、取得に失敗した場合は元の経路情報を返す
    private fun updateMeterFareEstimation(routeInfo: RouteInfo): Single<RouteInfo> {
        // rxSingle runs the suspending settings fetch. A null result makes checkNotNull throw, and
        // onErrorReturnItem handles that like any other failure, so route fetching never fails
        // because of this step.
        return rxSingle { checkNotNull(appConfigRepository.fetchTheme()) }
                .map { meterFareEstimation ->
                    routeInfo.copy(
                            upperCoef = meterFareEstimation.upperCoef,
                            lowerCoef = meterFareEstimation.lowerCoef
                    )
                }
                .onErrorReturnItem(routeInfo)
    }

    /**
     * 経路情報を保存する
     *
     * @param routeData 保存する経路情報
     */
    fun saveRouteData(routeData: RouteData) {
        // Publishes to the normal stream, which routeData and observeNormalRouteData then return;
        // the pending snapshot is left unchanged.
        normalRouteCache.saveRouteData(routeData = routeData)
    }
}
