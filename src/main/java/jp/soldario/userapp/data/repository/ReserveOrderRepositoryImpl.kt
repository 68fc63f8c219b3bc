package jp.soldario.userapp.data.repository

import app.booking.OrderSet
import app.booking.ReserveLaunchConfig
import app.booking.ResolvedSlotList
import app.booking.data.ReserveOrderData
import app.drivedata.DriveCarState
import app.launch.DispatchUpdate
import app.launch.ReserveSlotResult
import app.datasource.OrderDbRepository
import choice.Choice
import crash.CrashReporter
import datasource.SrideAppStateDbRepository
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.util.extentions.changes
import launch.SearchResult
import launch.SearchState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import placekind.DestinationKind
import launch.ReserveFareTypeState

/**
 * The reservation being built, held in memory: the step of the reservation flow (a [Choice]) and its dispatch state;
 * the order info is what the pages store in the reserve stores (departure, destination, payment, slot, route, car
 * type), combined by [CombineFlow]. The placed reservation and its order are the stored ones, which the dispatch
 * state follows ([DispatchUpdateFlow]); the confirm page's submit creates the reservation. The slot checks go to the
 * slot repository.
 */
class ReserveOrderRepositoryImpl(
    private val reserveSlotRepository: ScheduleRepository,
    val reserveRepository: ReserveOrderListRepository,
    private val orderDbRepository: OrderDbRepository,
    val errorReporter: CrashReporter,
    private val scope: CoroutineScope,
    reservePlaceRepository: DestinationPlaceRepository,
    internal val reservePaymentRepository: ReservePaymentRepository,
    reserveRouteDataRepository: RouteRepository2,
    internal val carTypeRepository: ReserveCarTypeRepository,
    reserveFareInfoRepository: ReserveOrderRepository,
    private val soldarioAppStateDbRepository: SrideAppStateDbRepository,
) : SessionRepository {

    /** The reservation's dispatch state, as saved through [saveToken]. */
    val authState = MutableStateFlow<DispatchUpdate>(DispatchUpdate.Before.INSTANCE)

    /** The step of the reservation flow: time select, confirm or on order. */
    private val accountState = MutableStateFlow<Choice>(Choice.SecondChoice.INSTANCE)

    /** The flows in [CombineTransform]'s order; an airport flat-rate destination is the unselected (not meter) fare. */
    private val orderInfoState: StateFlow<ReserveOrderData> = CombineFlow(arrayOf(
        reservePlaceRepository.destinationFlow(), reservePlaceRepository.recentPlacesFlow(),
        reservePaymentRepository.reservePaymentFlow(), reserveSlotRepository.scheduleFlow(),
        reserveRouteDataRepository.routeStateFlow(), reserveSlotRepository.reservationFlow(),
        carTypeRepository.reserveCarTypeFlow(), reserveFareInfoRepository.reserveOrderFlow().map {
            if (it == DestinationKind.FlatRate) ReserveFareTypeState.Unselected else ReserveFareTypeState.Selected
        },
    )).map { it as ReserveOrderData }.stateIn(scope, SharingStarted.Eagerly, ReserveOrderData())

    private val searchState = MutableStateFlow<SearchState>(SearchState.Idle)

    private val newMessageState = MutableStateFlow(false)

    private val driveCarState = MutableStateFlow<DriveCarState?>(null)

    init {
        DispatchUpdateFlow(
            combine(orderDbRepository.observe(), reserveRepository.reserveOrderFlow()) { order, reserveOrder ->
                OrderSet(order, reserveOrder)
            }.changes().combine(orderDbRepository.observe()) { change, order -> zipChangeWithOption(change, order) },
            this,
        ).onEach {
            authState.value = it
            // A stored reservation that is placed, dispatched or has its car on the way is shown on the on-order step.
            if (it is DispatchUpdate.Searching || it is DispatchUpdate.Dispatched || it is DispatchUpdate.Cancelled) {
                accountState.value = Choice.ThirdChoice.INSTANCE
            }
        }.launchIn(scope)
    }

    /** Creates the reservation from the order info: busy while the request runs, then idle or finished with the failure. */
    private suspend fun createReserveOrder() {
        searchState.value = SearchState.Busy
        searchState.value = try {
            coroutineScope { updateReserveOrderTask(this@ReserveOrderRepositoryImpl) }
            SearchState.Idle
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SearchState.Finished(SearchResult.GeneralFailure(Choice.FirstChoice.INSTANCE, e.message.orEmpty()))
        }
    }

    fun getOrderInfo(): ReserveOrderData = orderInfoState.value

    /** Whether the user asked never to see the reservation disclaimer again; if not, the time-select page shows it. */
    override suspend fun refreshSession(): Boolean = soldarioAppStateDbRepository.isReservationDisclaimerNeverAsk()

    /** Once the reservation is cancelled and cleared: the next reservation starts on the time-select step. */
    override suspend fun loadSession() = saveAccount(Choice.SecondChoice.INSTANCE)

    /** The stored reserve config. */
    override suspend fun fetchSession(): ReserveLaunchConfig? = reserveRepository.fetchReserveOrders()

    override suspend fun updateProfile(driveCarState: DriveCarState) {
        this.driveCarState.value = driveCarState
    }

    /** Checks the selected slot for the order's departure point. */
    override suspend fun logout(): ReserveSlotResult =
        reserveSlotRepository.checkSlotData(checkNotNull(getOrderInfo().departurePoint))

    /** The free slots around the selected time, for the departure point. */
    override suspend fun restoreSession(): ResolvedSlotList =
        reserveSlotRepository.acquireSlots(checkNotNull(getOrderInfo().departurePoint))

    /** The stored order and reservation. */
    override fun profileFlow(): Flow<Pair<OrderModel?, ReserveOrder?>> =
        combine(orderDbRepository.observe(), reserveRepository.reserveOrderFlow()) { order, reserveOrder ->
            order.getOrNull() to reserveOrder.getOrNull()
        }

    override fun accountFlow(): Flow<SearchState> = searchState.asStateFlow()

    override fun sessionFlow(): Flow<Boolean> = newMessageState.asStateFlow()

    override fun authStateFlow(): StateFlow<DispatchUpdate> = authState.asStateFlow()

    override fun loginStateFlow(): Flow<Choice> = accountState.asStateFlow()

    override fun logoutStateFlow(): Flow<ReserveOrderData> = orderInfoState

    override fun tokenFlow(): Flow<Choice> = accountState.asStateFlow()

    override fun getToken(): DispatchUpdate = authState.value

    override fun getAccountInfo(): Choice = accountState.value

    override fun saveToken(token: DispatchUpdate) {
        // The slide's close starts the search's cancellable countdown, as a normal order's slide does.
        authState.value = if (token == DispatchUpdate.Reserving.Close.INSTANCE) DispatchUpdate.Reserving.Open.INSTANCE else token
        // The confirm page's search is past its cancellable countdown.
        if (token == DispatchUpdate.Reserving.Submit.INSTANCE) scope.launch { createReserveOrder() }
    }

    override fun saveAccount(accountInfo: Choice) {
        accountState.value = accountInfo
    }
}
