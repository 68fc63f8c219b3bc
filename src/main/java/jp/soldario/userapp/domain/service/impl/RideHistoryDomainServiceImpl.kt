/*
 * Loads completed and cancelled ride history one page at a time and enriches each order with
 * departure and destination names, its reservation, per-service receipt link status, QR payment
 * types and the saved expense account link. loadPage runs loadPageAt, which fetches the orders and
 * then zips four lookups before building one HistoryOrderData per order. Four serialized
 * BehaviorProcessors hold the shared state: the accumulated list, the refresh flag, whether
 * another page exists, and the paging loading state. Page 1 replaces the list and later pages
 * append to it. Failed reverse geocoding, reservation and receipt lookups fall back to empty
 * values, while a failed page fetch becomes a PageLoadingException.
 */
package jp.soldario.userapp.domain.service.impl

import com.google.android.gms.maps.model.LatLng
import app.datasource.LocationListSource
import app.datasource.QrPaymentTypeDbRepository
import app.repository.OrderRepository as HistoryRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.merge
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import jp.soldario.userapp.data.repository.LocationRepository
import jp.soldario.userapp.data.repository.ReserveOrderListRepository
import jp.soldario.userapp.domain.error.ExpenseApiException
import jp.soldario.userapp.domain.error.PageLoadingException
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.ExpenseServiceAccountLink
import jp.soldario.userapp.domain.model.OrderAddress
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.expense.ExpenseServiceId
import jp.soldario.userapp.domain.model.expense.ReceiptLinkStatus
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace
import jp.soldario.userapp.domain.model.ui.HistoryOrderData
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.model.datastore.remote.api.v1.expense.service.GetExpenseReceiptResponse
import jp.soldario.userapp.model.repository.expense.ExpenseRepository
import jp.soldario.userapp.util.extentions.Quadruple
import jp.soldario.userapp.view.paging_list.LoadingStateAdapter.LoadingState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle
import app.core.StringResources
import app.booking.ReserveOrderList
import jp.soldario.userapp.domain.service.RideHistoryDomainService

/**
 * Every observer method reads from the processors below, so values persist between subscriptions
 * and a new subscriber gets the latest state at once.
 */
class RideHistoryDomainServiceImpl(
    private val resources: StringResources,
    expenseServiceAccountDbRepository: LocationListSource,
    private val expenseRepository: ExpenseRepository,
    private val reverseGeoRepository: LocationRepository,
    private val historyRepository: HistoryRepository,
    private val reserveRepository: ReserveOrderListRepository,
    private val qrPaymentTypeDbRepository: QrPaymentTypeDbRepository
) : RideHistoryDomainService {

    /**
     * Only the first emission of this source is read, once per page load, inside fetchExpenses;
     * its value is unwrapped with getOrNull, so a missing link becomes null.
     */
    private val expenseServiceAccountLinkSource = expenseServiceAccountDbRepository.observeLocations()

    /**
     * Starts as an empty list, so firstOrError in removeOrder and loadPageAsync always gets a
     * value at once. toSerialized keeps onNext calls from different threads from overlapping.
     */
    private val orderListProcessor: FlowableProcessor<List<HistoryOrderData>> =
        BehaviorProcessor.createDefault<List<HistoryOrderData>>(emptyList()).toSerialized()
    /**
     * Starts as true, so LoadingStateMapper reports LOADED until the first load finishes.
     */
    private val isRefreshingProcessor = BehaviorProcessor.createDefault<Boolean>(true).toSerialized()
    /**
     * Becomes true only when the last loaded page came back full.
     */
    private val hasNextProcessor: FlowableProcessor<Boolean> =
        BehaviorProcessor.createDefault(false).toSerialized()
    private val loadingStateProcessor = BehaviorProcessor.createDefault<LoadingState>(LoadingState.LOADED).toSerialized()

    companion object {
        // Page size, which also sets the cursor step: page 3 starts at item 21.
        private const val PAGING_LIMIT = 10
    }

    /**
     * distinctUntilChanged drops consecutive equal values, so subscribers are not re-notified when
     * the same list is republished.
     */
    override fun observeOrderList(): Flowable<List<HistoryOrderData>> {
        return orderListProcessor.distinctUntilChanged()
    }

    override fun observeRefreshing(): Flowable<Boolean> {
        return isRefreshingProcessor.distinctUntilChanged()
    }

    /**
     * Takes the current list, removes every entry with a matching order number, and republishes
     * the rest; the subscription is not kept.
     */
    override fun removeOrder(orderNo: OrderNo) {
        orderListProcessor.firstOrError()
            .map { currentList ->
                currentList.filterNot {
                    it.order.orderNo == orderNo
                }
            }
            .doOnSuccess(orderListProcessor::onNext)
            .subscribe()
    }

    /**
     * The returned Completable does nothing until it is subscribed; at that point the processors
     * are updated as a side effect.
     */
    override fun loadPage(page: Int): Completable {
        return loadPageAsync(page)
    }

    /**
     * On subscribe, sets LOADING and sets refreshing only for page 1. On success, the main thread
     * updates hasNext and loading state, merges the page into the current list and publishes it.
     * doFinally always clears refreshing, even after an error or dispose.
     */
    private fun loadPageAsync(page: Int): Completable {
        // Always passes true for firstPage, which fetchExpenses receives as its isRefreshing flag.
        return loadPageAt(page, true)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { historyOrderList ->
                hasNextProcessor.onNext(historyOrderList.size == PAGING_LIMIT)
                loadingStateProcessor.onNext(
                    if (historyOrderList.size < PAGING_LIMIT) {
                        // A short page is the last page, so the loading state settles.
                        LoadingState.LOADED
                    } else {
                        // A full page leaves LOADING set while the next page may still be
                        // requested.
                        LoadingState.LOADING
                    }
                )
            }
            .zipWith(orderListProcessor.firstOrError(), PageNewPairCombiner)
            .map(PageMerger(page))
            .doOnSubscribe {
                // Runs before the fetch starts. Because zipWith reads orderListProcessor when
                // subscribed, the list that gets merged is the one present when the load began.
                loadingStateProcessor.onNext(LoadingState.LOADING)
                // A first-page load counts as a refresh, so LoadingStateMapper hides the paging
                // state while it runs.
                isRefreshingProcessor.onNext(page == 1)
            }
            .doFinally {
                // Once the load ends (or is disposed early), the refresh indicator is cleared so it
                // does not stay on.
                isRefreshingProcessor.onNext(false)
            }
            .doOnSuccess(orderListProcessor::onNext)
            .ignoreElement()
    }

    /**
     * firstPage is passed only to fetchExpenses; PageErrorMapper works out the first-page case
     * from the page number itself.
     */
    private fun loadPageAt(page: Int, firstPage: Boolean): Single<List<HistoryOrderData>> {
        // Checked when the Single is built, so a page of 0 or less throws straight from loadPage
        // instead of producing an error Completable.
        require(page > 0) { "'index' parameter must be greater than zero." }

        // The cursor is 1-based: page 1 gives 1, and page 2 gives 11.
        val cursor = (page - 1) * PAGING_LIMIT + 1
        // Only finished rides, completed or cancelled, appear in history.
        val rideStatusList = listOf(OrderStatus.COMPLETE, OrderStatus.CANCEL)

        // The history fetch comes first. Its orders feed four lookups that zip subscribes
        // together; any lookup that still fails after its own fallback fails the whole page.
        return historyRepository.fetchOrderHistory(
            cursor,
            PAGING_LIMIT,
            rideStatusList
        )
            .flatMap { baseSystemOrders: List<OrderModel> ->
                Single.zip(
                    fetchExpenses(baseSystemOrders, firstPage),
                    baseSystemOrders.addresses(),
                    baseSystemOrders.reserveOrders(),
                    rxSingle { qrPaymentTypeDbRepository.fetchQrPaymentTypes() }
                ) { expenses, orderAddressList, reserveOrderList, qrPaymentTypeList ->
                    Quadruple(expenses, orderAddressList, reserveOrderList, qrPaymentTypeList)
                }
                    .map { (expenses, orderAddressList, reserveOrderList, qrPaymentTypeList) ->
                        val (link, expenseMap) = expenses
                        // Output order follows the fetched orders. Each lookup result is matched
                        // by order number rather than by position.
                        baseSystemOrders.map { orderModel ->
                            val reserveOrder = reserveOrderList.reserveOrderList.find { it.orderNo == orderModel.orderNo }
                            // An order with no receipt entry gets an empty map, so both of its
                            // statuses fall back to NOT_LINK.
                            val expensesMapForOrder = expenseMap.getOrElse(orderModel.orderNo) { emptyMap() }
                            // May be null if no address entry exists for this order number; the
                            // else branch covers that case.
                            val addresses = orderAddressList.find { it.orderNo == orderModel.orderNo }
                            HistoryOrderData(
                                order = orderModel,
                                orderAddress = if (addresses != null) {
                                    OrderAddress(
                                        addresses.departureAddress.getLocalized(resources),
                                        addresses.destinationAddress.getLocalized(resources)
                                    )
                                } else {
                                    // Blank names stand in when no address entry exists for the
                                    // order.
                                    OrderAddress("", "")
                                },
                                reserveOrder = reserveOrder,
                                concurStatus = expensesMapForOrder[ExpenseServiceId.CONCUR] ?: ReceiptLinkStatus.NOT_LINK,
                                moneyforwardStatus = expensesMapForOrder[ExpenseServiceId.MONEYFORWARD] ?: ReceiptLinkStatus.NOT_LINK,
                                qrPaymentTypes = qrPaymentTypeList,
                                expenseServiceAccountLink = link
                            )
                        }
                    }
            }
            .onErrorResumeNext(
                PageErrorMapper(firstPage = page)
            )
    }

    /**
     * Wraps any failure from the page pipeline. firstPage is true only for page 1, so a failure on
     * page 2 gives firstPage = false.
     */
    class PageErrorMapper(
        private val firstPage: Int
    ) : Function<Throwable, SingleSource<List<HistoryOrderData>>> {
        override fun apply(throwable: Throwable): SingleSource<List<HistoryOrderData>> {
            return Single.error(
                PageLoadingException(
                    firstPage = firstPage == 1,
                    cause = throwable
                )
            )
        }
    }

    class PageMerger(
        private val firstPage: Int
    ) : Function<Pair<List<HistoryOrderData>, List<HistoryOrderData>>, List<HistoryOrderData>> {
        override fun apply(pair: Pair<List<HistoryOrderData>, List<HistoryOrderData>>): List<HistoryOrderData> {
            val (newData, data: List<HistoryOrderData>) = pair
            // Page 1 replaces everything, for example on a refresh; later pages append. With 10
            // items held and a page 2 of 4, the result has 14 items.
            return if (firstPage == 1) newData else (data + newData)
        }
    }

    /**
     * Puts the new page first and the current list second, which is the order that PageMerger
     * destructures.
     */
    object PageNewPairCombiner : BiFunction<List<HistoryOrderData>, List<HistoryOrderData>, Pair<List<HistoryOrderData>, List<HistoryOrderData>>> {
        override fun apply(
            t1: List<HistoryOrderData>,
            t2: List<HistoryOrderData>
        ): Pair<List<HistoryOrderData>, List<HistoryOrderData>> {
            // t1 is the newly loaded page and t2 is the list held before loading.
            return t1 to t2
        }
    }

    /**
     * 請求書の連携状態を取得する
     * @param orders 注文一覧
     * @return 保存済みの経費サービス連携と、注文番号ごとの請求書の同期ステータス
     */
    private fun fetchExpenses(
        orders: List<OrderModel>,
        isRefreshing: Boolean
    ): Single<Pair<ExpenseServiceAccountLink?, Map<OrderNo, Map<ExpenseServiceId, ReceiptLinkStatus>>>> {
        // Reads one link value. The receipt API is called with every order number only when some
        // service is linked; otherwise an empty map is used with no call. A receipt failure goes
        // to the handler and then becomes an empty map.
        return rxSingle { expenseServiceAccountLinkSource.first() }
            .flatMap { link ->
                if (link.getOrNull()?.isAnyServiceLinked() == true) {
                    // One request covers the whole page of order numbers.
                    expenseRepository.getReceipt(orders.map { it.orderNo })
                        .map(ExpenseReceiptMapper)
                        .doOnError(ExpenseErrorHandler(isRefreshing))
                        .onErrorReturnItem(emptyMap())
                } else {
                    // With no link, or no service linked, every order ends up NOT_LINK.
                    Single.just(emptyMap())
                }.map { link.getOrNull() to it }
            }
    }

    /**
     * 請求書APIのエラーを受け取る
     * @property isRefreshing 再読込か非同期読み込みの判断
     */
    class ExpenseErrorHandler(
        private val isRefreshing: Boolean
    ) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            if (!isRefreshing) {
                when (error) {
                    is ExpenseApiException -> {
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * 請求書のAPIを呼び出した後にMapping処理をしてOrderIdごとの請求書連携状態を取得する
     * @return 注文番号ごとの連携状態を返却する
     */
    object ExpenseReceiptMapper : Function<List<GetExpenseReceiptResponse>, Map<OrderNo, Map<ExpenseServiceId, ReceiptLinkStatus>>> {
        override fun apply(response: List<GetExpenseReceiptResponse>): Map<OrderNo, Map<ExpenseServiceId, ReceiptLinkStatus>> {
            // Builds one entry per response, keyed by order number. If two responses share an
            // order number, the later one wins.
            return response.associate { expenseReceiptResponse ->
                val statusMap = expenseReceiptResponse.status.map { expenseSyncStatus ->
                    // APIから取得したサービスIDとステータスを変換
                    ExpenseServiceId.values().associateBy { it.serviceId }[expenseSyncStatus.serviceId]?.let {
                        it to ReceiptLinkStatus.fromValue(expenseSyncStatus.result)
                    }
                }.filterNotNull().toMap()
                // Within one order, if the same service appears twice, toMap keeps the later
                // status.
                OrderNo(expenseReceiptResponse.orderNo) to statusMap
            }
        }
    }

    object LoadingStateMapper : Function<Pair<Boolean, LoadingState>, LoadingState> {
        override fun apply(
            pair: Pair<Boolean, LoadingState>
        ): LoadingState {
            val (isRefreshing, state) = pair
            // During a refresh the paging state is forced to LOADED, so a first-page load never
            // shows as a paging LOADING state.
            return if (isRefreshing) {
                LoadingState.LOADED
            } else {
                state
            }
        }
    }

    /**
     * Both processors have defaults, so combineLatest emits at once on subscribe and again
     * whenever either value changes.
     */
    override fun observeLoadingState(): Flowable<LoadingState> {
        return Flowables.combineLatest(
            isRefreshingProcessor,
            loadingStateProcessor
        )
            .map(LoadingStateMapper)
            .distinctUntilChanged()
    }

    /**
     * Emits only when the flag actually changes between loads.
     */
    override fun hasNext(): Flowable<Boolean> {
        return hasNextProcessor.distinctUntilChanged()
    }

    /**
     * 出発地
     */
    class DepartureAddressMapper(
        private val destinationSingle: Single<DisplayNames>,
        private val orderPoints: OrderPoints,
    ) : Function<DisplayNames, SingleSource<OrderAddresses>> {
        /**
         * Subscribes to the destination lookup only after the departure name has arrived, so the
         * two lookups for one order run one after the other.
         */
        override fun apply(departureAddress: DisplayNames): SingleSource<OrderAddresses> {
            return destinationSingle
                .map(
                    DestinationAddressMapper(
                        orderPoints = orderPoints,
                        departureAddress = departureAddress
                    )
                )
        }

        /**
         * 目的地
         */
        class DestinationAddressMapper(
            private val orderPoints: OrderPoints,
            private val departureAddress: DisplayNames
        ) : Function<DisplayNames, OrderAddresses> {
            override fun apply(
                destinationAddress: DisplayNames
            ): OrderAddresses {
                // Combines both names with the order number, so the result can be matched back to
                // its order.
                return OrderAddresses(
                    orderNo = orderPoints.orderNo,
                    departureAddress = departureAddress,
                    destinationAddress = destinationAddress
                )
            }
        }
    }

    data class OrderAddresses(
        val orderNo: OrderNo,
        val departureAddress: DisplayNames,
        val destinationAddress: DisplayNames
    )

    /**
     * Either point may be null, and a null point skips the geocoding call.
     */
    data class OrderPoints(
        val orderNo: OrderNo,
        val departurePoint: LatLng?,
        val destinationPoint: LatLng?
    )

    /**
     * Gives the departure geocode result its own mapper, although the mapping matches
     * ReverseDestinationNameMapper.
     */
    object ReversePlaceNameMapper : Function<ReverseGeocodePlace, DisplayNames> {
        override fun apply(reverseGeocodePlace: ReverseGeocodePlace): DisplayNames {
            return reverseGeocodePlace.displayNames
        }
    }

    object ReverseDestinationNameMapper : Function<ReverseGeocodePlace, DisplayNames> {
        override fun apply(reverseGeocodePlace: ReverseGeocodePlace): DisplayNames {
            return reverseGeocodePlace.displayNames
        }
    }

    /**
     * 注文一覧の注文番号から `予約注文一覧` を取得する
     * @return 予約注文一覧を返す
     */
    private fun List<OrderModel>.reserveOrders(): Single<ReserveOrderList> {
        // アプリ注文が1つ以上ない場合は
        if (isEmpty()) {
            // With no orders there is nothing to query, so the repository is not called.
            return Single.just(
                ReserveOrderList(emptyList())
            )
        }

        // 注文番号の文字列で問い合わせる
        return rxSingle {
            // Reservations are requested by the string form of each order number.
            reserveRepository.fetchReserveOrders(
                map { it.orderNo.toString() }
            )
            // 予約注文一覧に対して、取得失敗は握りつぶしてリストを空にする
        }.onErrorReturnItem(ReserveOrderList(emptyList()))
    }

    /**
     * 注文一覧の座標から出発地・目的地の住所を取得する
     */
    private fun List<OrderModel>.addresses(): Single<List<OrderAddresses>> = map { orderModel ->
        val isCanceled = orderModel.orderStatus == OrderStatus.CANCEL

        // Cancelled orders use the requested departure and destination. Other orders use the car's
        // actual points, since those exist only once a ride has taken place.
        val appRequestId = orderModel.orderNo
        val departureLatLng: LatLng? = if (isCanceled) {
            orderModel.departurePoint
        } else {
            orderModel.car.actualDeparturePoint
        }

        val destinationLatLng: LatLng? = if (isCanceled) {
            // The destination itself may be null on a cancelled order, and then the point is null
            // too.
            orderModel.destination?.destinationPoint
        } else {
            orderModel.car.actualDestinationPoint
        }

        OrderPoints(
            orderNo = appRequestId,
            departurePoint = departureLatLng,
            destinationPoint = destinationLatLng
        )
    }.map { coordinate: OrderPoints ->
        val departureSingle: Single<DisplayNames> = if (coordinate.departurePoint != null) {
            // A geocoding failure gives blank names, so one bad coordinate never fails the page.
            rxSingle {
                reverseGeoRepository.fetchAddressByLocation(
                    coordinate.departurePoint
                )
            }
                .map(ReversePlaceNameMapper)
                .onErrorReturnItem(DisplayNames("", ""))
        } else {
            // With no departure point, blank names are used and no lookup is made.
            Single.just(DisplayNames("", ""))
        }

        val destinationSingle: Single<DisplayNames> = if (coordinate.destinationPoint != null) {
            rxSingle {
                reverseGeoRepository.fetchAddressByLocation(
                    coordinate.destinationPoint
                )
            }
                .map(ReverseDestinationNameMapper)
                .onErrorReturnItem(DisplayNames("", ""))
        } else {
            // With no destination point, blank names are used and no lookup is made.
            Single.just(DisplayNames("", ""))
        }

        // Single.merge emits results as each order finishes, so the collected list can be in a
        // different order from the input; loadPageAt matches by order number for this reason. An
        // empty input gives an empty list.
        departureSingle.flatMap(
            DepartureAddressMapper(
                destinationSingle = destinationSingle,
                orderPoints = coordinate
            )
        )
    }.let { Single.merge(it) }.toList()

}
