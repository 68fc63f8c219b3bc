/*
 * Holds dispatch-related state by turning repository flows into StateFlows that start eagerly in
 * GlobalScope, so the latest stored values can be read synchronously and exposed as Flow, Flowable
 * or Observable. The normal and reservation view states are combined into ViewStates, and the
 * stored OrderType chooses which one is active. initialize() starts the collectors that derive
 * order states from the stored order, the reservation and the search state. Those collectors write
 * through updateOrderState, which queues its writes on one mutex, and through the order-type,
 * search and car-wait savers.
 */
package jp.soldario.userapp.state

import app.datasource.CarWaitRepository
import app.datasource.OrderTypeRepository
import app.datasource.SearchTypeRepository
import app.datasource.UserProfileSource
import app.datasource.UserStateSource
import entity.OrderSituation
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import app.datasource.OrderDbRepository
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.data.repository.ReserveOrderListRepository
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.domain.model.ReserveStatus
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.extentions.changes
import jp.soldario.userapp.util.none
import jp.soldario.userapp.util.toOption
import jp.soldario.userapp.state.OrderStatus2
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import reactive.toReadOnlyObservable
import crash.CrashReporter
import app.storage.SearchStore
import timber.log.Timber

/**
 * 配車などの状態を保持するクラス
 */
class AppState(
    private val reserveRepository: ReserveOrderListRepository,
    private val userRepository: UserRepository2,
    private val crashReporter: CrashReporter,
    private val searchStateRepository: SearchStore,
    private val orderTypeDbRepository: OrderTypeRepository,
    private val viewStateNormalDbRepository: UserStateSource,
    private val viewStateReserveDbRepository: UserProfileSource,
    private val orderRepository: OrderDbRepository,
    private val carWaitStateDbRepository: CarWaitRepository,
    private val searchTypeDbRepository: SearchTypeRepository,
) {

    /**
     * Collected from construction for the life of the process; reads NORMAL until the repository
     * emits, and its value is the snapshot trySetCurrentOrderType compares against.
     */
    private val orderTypeState: StateFlow<OrderType> =
        orderTypeDbRepository.observeOrderType().stateIn(GlobalScope, SharingStarted.Eagerly, OrderType.NORMAL)

    /**
     * updateOrderState casts this value to OrderStatus2.Normal and copies it, so the default and
     * every emission must be that subtype.
     */
    private val normalViewState: StateFlow<OrderStatus2> =
        viewStateNormalDbRepository.observeUserState().stateIn(GlobalScope, SharingStarted.Eagerly, OrderStatus2.Normal())

    /**
     * Same rule as the normal state: updateOrderState casts this value to OrderStatus2.Reserve
     * before copying it.
     */
    private val reserveViewState: StateFlow<OrderStatus2> =
        viewStateReserveDbRepository.observeProfile().stateIn(GlobalScope, SharingStarted.Eagerly, OrderStatus2.Reserve())

    /**
     * The normal source must emit OrderStatus2.Normal and the reserve source must emit
     * OrderStatus2.Reserve. Any other subtype throws ClassCastException inside this collector.
     */
    private val viewStates: StateFlow<ViewStates> = combine(
        normalViewState,
        reserveViewState
    ) { normal, reserve ->
        ViewStates(normal as OrderStatus2.Normal, reserve as OrderStatus2.Reserve)
    }
        .stateIn(GlobalScope, SharingStarted.Eagerly, ViewStates())

    /**
     * Seeded with Unit so the combineLatest in observeViewState can emit as soon as viewStates has
     * a value; toSerialized lets notifyViewStateUpdated call onNext from any thread.
     */
    private val viewStateUpdateSubject: Subject<Unit> = BehaviorSubject.createDefault(Unit).toSerialized()

    /**
     * Reads NONE until the store emits; the reservation collector in initialize only moves
     * BEFORE_DISPATCH to RESERVING while this is NONE.
     */
    private val searchState: StateFlow<SearchState> =
        searchStateRepository.searchFilters.stateIn(GlobalScope, SharingStarted.Eagerly, SearchState.NONE)

    private val carWaitState: StateFlow<CarWaitState> =
        carWaitStateDbRepository.observeCarWaitState().stateIn(GlobalScope, SharingStarted.Eagerly, CarWaitState.NONE)

    /**
     * Ensures the read-copy-save bodies launched by updateOrderState never interleave with each
     * other.
     */
    private val orderStateMutex = Mutex()

    /**
     * Snapshot of the reservation, none until the repository emits; initialize watches its
     * changes, while trySetCurrentOrderType and updateOrderState read it directly.
     */
    private val reserveOrderState: StateFlow<Option<ReserveOrder>> =
        reserveRepository.reserveOrderFlow().stateIn(GlobalScope, SharingStarted.Eagerly, none())

    /**
     * Converts the store's flow itself rather than searchState, so each subscriber starts its own
     * collection and never sees the NONE placeholder.
     */
    fun observeSearchState(): Observable<SearchState> = searchStateRepository.searchFilters.asObservable()

    fun getReserveViewState(): Flow<OrderStatus2> = reserveViewState

    fun getViewStates(): Flow<ViewStates> = viewStates

    /**
     * Plain mutable field with no synchronization; nothing in this class reads or writes it.
     */
    var fromNotification: FromNotification? = null

    fun getOrderTypeState(): StateFlow<OrderType> = orderTypeState

    /**
     * checkNotNull throws IllegalStateException only if the stored value is null; the NONE default
     * means that can happen only if the store emits null.
     */
    fun getSearchState(): SearchState = checkNotNull(searchState.value)

    fun getCarWaitState(): CarWaitState = checkNotNull(carWaitState.value)

    fun getCurrentViewStates(): ViewStates {
        return viewStates.value
    }

    fun getNormalViewState(): Flow<OrderStatus2> {
        return normalViewState
    }

    /**
     * Returns the current snapshot for the requested type; nothing is re-read from the
     * repositories.
     */
    fun getViewState(orderType: OrderType): OrderStatus2 {
        return viewStates.value.forOrderType(orderType)
    }

    /**
     * Makes observeViewState emit again even when viewStates is unchanged, because a StateFlow
     * does not re-emit a value equal to its last one.
     */
    fun notifyViewStateUpdated() {
        viewStateUpdateSubject.onNext(Unit)
    }

    /**
     * combineLatest re-emits on either source, so two notify calls with unchanged view states give
     * two emissions of the same OrderStatus2; LATEST drops notifications a slow subscriber has not
     * taken.
     */
    fun observeViewState(orderType: OrderType): Flowable<OrderStatus2> {
        return Flowables.combineLatest(
            viewStates.asFlowable(),
            viewStateUpdateSubject.toReadOnlyObservable().toFlowable(BackpressureStrategy.LATEST)
        )
            .map { (states, _) ->
                states.forOrderType(orderType)
            }
            .hide()
    }

    /**
     * Re-emits when either the view states or the stored order type changes; the when covers both
     * types without an else.
     */
    fun observeCurrentViewState(): Flowable<OrderStatus2> {
        return Flowables.combineLatest(viewStates.asFlowable(), orderTypeState.asFlowable())
            .map { (states, type) ->
                when (type) {
                    OrderType.NORMAL -> states.forNormal
                    OrderType.RESERVATION -> states.forReservation
                }
            }
            .hide()
    }

    /**
     * Every collector is launched in the withContext scope and one of them combines a StateFlow,
     * which never completes, so initialize suspends until its caller is cancelled; an exception in
     * any collector cancels the others and is rethrown from here.
     */
    suspend fun initialize() {
        withContext(Dispatchers.IO) {
            // A missing order returns early, leaving the view and car-wait states untouched; each
            // present order sets the order state first and then the car-wait state.
            orderRepository.observe()
                .onEach { orderOption ->
                    val orderModel = orderOption.orNull() ?: return@onEach
                    applyOrderModel(orderModel)
                    updateCarWaitState(orderModel.car.carStatus.toCarWaitState())
                }
                .launchIn(this)

            // combine reuses the last previous/current pair, so the cancellation checks below run
            // again whenever only the order or the search state emits.
            combine(
                reserveOrderState.changes(),
                orderRepository.observe(),
                searchState
            ) { change, orderOption, currentSearchState ->
                Triple(change, orderOption, currentSearchState)
            }
                .onEach { (change, orderOption, currentSearchState) ->
                    val previous = change.previous.flatMap { it }
                    // change.previous and change.current wrap Option<ReserveOrder>, so flatMap {
                    // it } flattens each to a single Option, and an empty reservation becomes
                    // none.
                    val current = change.current.flatMap { it }
                    // A reservation that disappears while still BEFORE_DISPATCH is treated as
                    // cancelled; together with the no-reservation branch at the end, this case
                    // calls updateOrderState with BEFORE twice.
                    if (previous.isPresent() && current.isNone()) {
                        if (previous.unwrap().reserveStatus == ReserveStatus.BEFORE_DISPATCH) {
                            Timber.d("Change OrderState to BEFORE because reserve order is canceled.")
                            updateOrderState(OrderType.RESERVATION, OrderState.BEFORE)
                        }
                    } else if (previous.isPresent() && current.isPresent()) {
                        val previousOrder = previous.unwrap()
                        val currentOrder = current.unwrap()
                        // A new reservation id while the old one was BEFORE_DISPATCH counts as
                        // cancelling the old reservation.
                        if (previousOrder.reserveOrderId != currentOrder.reserveOrderId &&
                            previousOrder.reserveStatus == ReserveStatus.BEFORE_DISPATCH
                        ) {
                            Timber.d("Change OrderState to BEFORE because reserve order is canceled.")
                            updateOrderState(OrderType.RESERVATION, OrderState.BEFORE)
                        }
                    }

                    if (current.isPresent()) {
                        val reserveOrder = current.unwrap()
                        val orderModel = orderOption.orNull()
                        when (reserveOrder.reserveStatus) {
                            // Only logged; the reservation view keeps whatever state it had.
                            ReserveStatus.UNKNOWN ->
                                crashReporter.log(IllegalStateException("Unknown reserve status is detected."))

                            ReserveStatus.BEFORE_DISPATCH -> {
                                // While a search is in progress, that is while the search state is
                                // not NONE, the reservation view is left as is.
                                if (currentSearchState == SearchState.NONE) {
                                    updateOrderState(OrderType.RESERVATION, OrderState.RESERVING)
                                }
                            }

                            ReserveStatus.WILL_DISPATCH ->
                                updateOrderState(OrderType.RESERVATION, OrderState.RESERVING)

                            // reserveOrder.orderNo is compared with orderModel?.orderNo, so a
                            // match also proves the order is present; that is why orderModel needs
                            // no null check inside.
                            ReserveStatus.AFTER_DISPATCH -> {
                                if (reserveOrder.orderNo == orderModel?.orderNo) {
                                    when (orderModel.orderStatus) {
                                        OrderStatus.INCOMPLETE -> {
                                            // Car status BEFORE is shown as RESERVING so the view
                                            // does not fall back while the dispatched order is
                                            // incomplete; states other than the four listed are
                                            // ignored.
                                            when (val orderState = orderModel.car.carStatus.toOrderState()) {
                                                OrderState.BEFORE ->
                                                    updateOrderState(OrderType.RESERVATION, OrderState.RESERVING)

                                                OrderState.SEARCHING,
                                                OrderState.RIDING,
                                                OrderState.WAITING ->
                                                    updateOrderState(OrderType.RESERVATION, orderState)

                                                else -> Unit
                                            }
                                        }

                                        OrderStatus.COMPLETE,
                                        OrderStatus.CANCEL -> {
                                            Timber.d("Change OrderState to BEFORE because the order is completed or canceled.")
                                            updateOrderState(OrderType.RESERVATION, OrderState.BEFORE)
                                        }

                                        // Throwing here ends the collector and, as described at
                                        // initialize, every other collector too.
                                        OrderStatus.RESERVE -> throw UnsupportedOperationException()

                                        // Until the order is marked checked, a failed search
                                        // leaves the reservation view unchanged.
                                        OrderStatus.SEARCH_CAR_FAILED -> {
                                            if (orderModel.orderChecked) {
                                                Timber.w("Change OrderState to BEFORE because the order is failed to search car.")
                                                updateOrderState(OrderType.RESERVATION, OrderState.BEFORE)
                                            }
                                        }

                                        else -> Unit
                                    }
                                } else if (orderModel?.reserveCode == ReserveCode.RESERVE &&
                                    orderModel.orderStatus == OrderStatus.INCOMPLETE
                                ) {
                                    // Logs a dispatched reservation whose number does not match an
                                    // incomplete reserve-type order; no state is changed.
                                    crashReporter.log(IllegalStateException("State restoration is skipped by order number mismatch."))
                                }
                            }

                            // Both outcomes reset the reservation view, and do so again on every
                            // later emission while the status stays the same.
                            ReserveStatus.DISPATCH_FAILURE,
                            ReserveStatus.CANCEL_DISPATCH_CREDIT -> {
                                Timber.w("Change OrderState to BEFORE because reserve order is failed to dispatch or canceled by payment failure.")
                                updateOrderState(OrderType.RESERVATION, OrderState.BEFORE)
                            }

                            else -> Unit
                        }
                    } else {
                        Timber.d("Change OrderState to BEFORE because reserve order is nothing.")
                        updateOrderState(OrderType.RESERVATION, OrderState.BEFORE)
                    }
                }
                .launchIn(this)

            // Each emission with userId 0 resets the stored order type to NORMAL.
            userRepository.observeUser()
                .onEach { user ->
                    if (user.userId.value == 0L) {
                        saveOrderType(OrderType.NORMAL)
                    }
                }
                .launchIn(this)

            // Runs only while the active view is NORMAL: if the situation reports a reservation
            // active it saves RESERVATION, after which emissions are filtered out until the type
            // returns to NORMAL. It subscribes to reserveOrderFlow directly, not to
            // reserveOrderState.
            combine(
                observeActiveViewState().map { it.orderType }.distinctUntilChanged(),
                orderRepository.observe(),
                reserveRepository.reserveOrderFlow().distinctUntilChanged()
            ) { orderType, orderOption, reserveOption ->
                Triple(orderType, orderOption, reserveOption)
            }
                .filter { (orderType, _, _) -> orderType == OrderType.NORMAL }
                .map { (_, orderOption, reserveOption) ->
                    OrderSituation(orderOption, reserveOption).forActiveOrder()
                }
                .distinctUntilChanged()
                .onEach { condition ->
                    saveOrderType(if (condition.isReservationActive) OrderType.RESERVATION else OrderType.NORMAL)
                }
                .launchIn(this)
        }
    }

    /**
     * Always stores NORMAL, whatever search type is current.
     */
    suspend fun updateSearchType() {
        searchTypeDbRepository.saveSearchType(SearchType.NORMAL)
    }

    /**
     * Unchecked write; trySetCurrentOrderType is the path that may refuse NORMAL.
     */
    suspend fun saveOrderType(type: OrderType) {
        orderTypeDbRepository.saveOrderType(type)
    }

    // 要求した種別がそのまま有効な場合にtrueを返す
    suspend fun trySetCurrentOrderType(orderType: OrderType): Boolean {
        val currentOrderType = orderTypeState.value
        // The order is fetched from the repository at call time, while the reservation comes from
        // the StateFlow snapshot.
        val orderOption = orderRepository.get().toOption()
        val situation = OrderSituation(orderOption, reserveOrderState.value)
        // Example: the current type is RESERVATION, NORMAL is requested and isNormalAvailable is
        // false, so RESERVATION is stored again and false is returned; requesting the current type
        // or RESERVATION always returns true.
        val resolvedOrderType = if (currentOrderType != orderType) {
            when (orderType) {
                OrderType.NORMAL ->
                    if (situation.forActiveOrder().isNormalAvailable) orderType else OrderType.RESERVATION

                OrderType.RESERVATION -> orderType
            }
        } else {
            orderType
        }
        // The resolved type is stored, so a fallback keeps RESERVATION; the return value tells the
        // caller whether the request held.
        orderTypeDbRepository.saveOrderType(resolvedOrderType)
        return resolvedOrderType == orderType
    }

    suspend fun updateCarWaitState(state: CarWaitState) {
        // An equal state causes no write and no log line.
        if (getCarWaitState() == state) return
        Timber.d("CarWaitState [" + getCarWaitState() + "] -> [" + state + "]")
        carWaitStateDbRepository.saveCarWaitState(state)
    }

    /**
     * The coroutine starts at once on the calling thread, still under the lock, and queues on
     * orderStateMutex in call order; the reads and writes then run one call at a time and may
     * finish after this returns.
     */
    @Synchronized
    fun updateOrderState(orderType: OrderType,
                         orderState: OrderState,
                         searchType: SearchType = SearchType.NORMAL) {
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { orderStateMutex.withLock {
            when (orderType) {
                OrderType.NORMAL -> {
                    // This relies on the normal state always being OrderStatus2.Normal.
                    val current = normalViewState.value as OrderStatus2.Normal
                    val newState = current.copy(orderState = orderState)
                    viewStateNormalDbRepository.saveUserState(newState)
                    // The search type is stored only when the new state is SEARCHING;
                    // applyOrderModel passes RESEND when it restores a search in progress.
                    if (newState.orderState == OrderState.SEARCHING) {
                        searchTypeDbRepository.saveSearchType(searchType)
                    }
                }
                OrderType.RESERVATION -> {
                    val current = reserveViewState.value as OrderStatus2.Reserve
                    val newState = current.copy(orderState = orderState)
                    viewStateReserveDbRepository.saveProfile(newState)
                    if (newState.orderState == OrderState.SEARCHING) {
                        searchTypeDbRepository.saveSearchType(searchType)
                    }
                }
            }
            // The log messages report this snapshot's orderState as the state being changed from.
            val currentViewStates = viewStates.value
            // Only a reservation change to BEFORE gets the check below; every other call ends
            // here.
            if (orderType != OrderType.RESERVATION || orderState != OrderState.BEFORE) return@launch

            val orderModel = orderRepository.get()
            // A missing order becomes Option.None, which the situation can report as
            // isWithoutOrder.
            val orderOption = orderModel?.toOption() ?: Option.None
            val condition = OrderSituation(orderOption, reserveOrderState.value).forReservation()
            // Both cases are only logged; the BEFORE already saved is not undone.
            if (condition.isReservationActive) {
                crashReporter.log(
                    IllegalStateException(
                        "Dangerous order state change from " + currentViewStates.forOrderType(orderType).orderState + " to BEFORE."
                    )
                )
            } else if (condition.isWithoutOrder) {
                crashReporter.log(
                    IllegalStateException(
                        "Dangerous order state change from " + currentViewStates.forOrderType(orderType).orderState +
                            " to BEFORE without Order."
                    )
                )
            }
        } }
    }

    fun updateSearchState(state: SearchState) {
        // Launched in GlobalScope without orderStateMutex, so the caller returns before the
        // comparison and the save happen.
        GlobalScope.launch {
            if(getSearchState() == state) return@launch

            Timber.d("SearchState ["+ getSearchState() +"] -> ["+ state +"]")
            searchStateRepository.saveSearchState(state)
        }
    }

    /**
     * Normal orders drive the normal view and reservation orders drive the reservation view; each
     * branch also initializes the other view if it is still UNKNOWN.
     */
    private suspend fun applyOrderModel(model: OrderModel) {
        when (model.reserveCode) {
            ReserveCode.NORMAL -> {
                val state = model.car.carStatus.toOrderState()
                // Example: a search-failed order sets BEFORE with search state NONE, while a car
                // still searching sets SEARCHING with RESEND and search state START.
                if (model.orderStatus.isSearchFailed()) {
                    updateOrderState(OrderType.NORMAL, OrderState.BEFORE)
                    updateSearchState(SearchState.NONE)
                } else if (state.isSearching) {
                    updateOrderState(OrderType.NORMAL, state, SearchType.RESEND)
                    updateSearchState(SearchState.START)
                } else {
                    updateOrderState(OrderType.NORMAL, state)
                }

                // The result of fetchProfile is not used here, so any change to the reservation
                // view comes from that repository call.
                if (reserveViewState.value.orderState == OrderState.UNKNOWN) {
                    Timber.d("Initialize OrderState to BEFORE from UNKNOWN.")
                    viewStateReserveDbRepository.fetchProfile()
                }
            }
            ReserveCode.RESERVE -> {
                // Incomplete orders follow the car status, complete but unchecked orders reset to
                // BEFORE, and complete, checked orders change nothing.
                if (model.orderStatus == OrderStatus.INCOMPLETE || !model.orderChecked) {
                    if (model.orderStatus == OrderStatus.INCOMPLETE) {
                        when (val state = model.car.carStatus.toOrderState()) {
                            OrderState.SEARCHING,
                            OrderState.WAITING,
                            OrderState.RIDING -> {
                                updateOrderState(
                                    OrderType.RESERVATION,
                                    state
                                )
                            }

                            OrderState.RESERVING -> {
                                // This throw happens inside the first collector in initialize, so
                                // it ends all collectors there.
                                throw IllegalStateException("Must not be returned because RESERVING is just only in-app state.")
                            }

                            else -> Unit
                        }
                    } else {
                        Timber.w("Change OrderState to BEFORE because the order has not been checked yet.")
                        updateOrderState(OrderType.RESERVATION, OrderState.BEFORE)
                    }
                }
                // Mirrors the normal branch: an UNKNOWN normal view is cleared through the
                // repository while a reservation order is applied.
                if (normalViewState.value.orderState == OrderState.UNKNOWN) {
                    Timber.d("Initialize OrderState to BEFORE from UNKNOWN.")
                    viewStateNormalDbRepository.clearUserState()
                }
            }

            // Logged only; neither view state is changed.
            ReserveCode.UNDEFINED -> Timber.e(UnsupportedOperationException("Unknown reserveCode (" + model.reserveCode + ") is detected."))
        }
    }

    /**
     * Reads the stored user state at call time instead of the StateFlow; because the when has no
     * else, adding an OrderState value breaks compilation until it is classified.
     */
    suspend fun isBeforeNormalOrder(): Boolean {
        return when (viewStateNormalDbRepository.fetchUserState().orderState) {
            OrderState.UNKNOWN,
            OrderState.BEFORE,
            OrderState.SEARCHING -> true

            OrderState.RESERVING,
            OrderState.WAITING,
            OrderState.RIDING -> false
        }
    }

    /**
     * Same classification as isBeforeNormalOrder, applied to each emission of the normal
     * StateFlow; the two mappings must be kept in step.
     */
    fun observeIsBeforeNormalOrder(): Flow<Boolean> =
        normalViewState.map {
            when (it.orderState) {
                OrderState.UNKNOWN,
                OrderState.BEFORE,
                OrderState.SEARCHING -> true

                OrderState.RESERVING,
                OrderState.WAITING,
                OrderState.RIDING -> false
            }
        }

    /**
     * The Flow counterpart of observeCurrentViewState; initialize uses it to detect when the
     * active view is NORMAL.
     */
    fun observeActiveViewState(): Flow<OrderStatus2> {
        return combine(viewStates, orderTypeState) { states: ViewStates, type: OrderType ->
            states to type
        }.map { (states, type) ->
            when (type) {
                OrderType.NORMAL -> states.forNormal
                OrderType.RESERVATION -> states.forReservation
            }
        }
    }

    /**
     * Has a single value, PAYMENT_COMPLETED, and is stored in fromNotification.
     */
    enum class FromNotification {
        PAYMENT_COMPLETED
    }
}
