package jp.soldario.userapp.domain.usecase.top

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import android.content.Context
import app.booking.Message
import app.datasource.CompanyConfigSource
import app.datasource.FavoritePlaceSource
import app.datasource.SoldarioLaunchStateDbRepository
import app.order.RideReceiptActivityUseCase
import app.search.PlaceSelection
import choice.Choice
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Flowable
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.CardNotSupportedAreaDialogButtonValue
import jp.soldario.userapp.data.db.InMemoryAppDatabase
import jp.soldario.userapp.data.db.SoldarioAppDatabase
import api2.FavoriteRouteApi
import app.datasource.ReceiptSettingSource
import app.event.KarteEventRecorder
import app.remote.api.OrderFareApi
import dalvetro.setup.RideHistoryReceiptFragmentUseCase
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.data.repository.CouponRepository
import jp.soldario.userapp.data.repository.DispatchModeRepository
import jp.soldario.userapp.data.repository.FavoritePlaceRepository
import jp.soldario.userapp.data.repository.LocationRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.data.repository.OrderHistoryRepository
import jp.soldario.userapp.data.repository.OrderStatusRepository
import jp.soldario.userapp.data.repository.RadioRepository
import jp.soldario.userapp.data.repository.ReserveOrderListRepository
import jp.soldario.userapp.data.repository.SessionRepository
import jp.soldario.userapp.data.repository.SyncRepository
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.AutoPaymentFailureSign
import jp.soldario.userapp.domain.model.persist.ReadBanner
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.service.ServiceAreaDomainService
import jp.soldario.userapp.model.repository.news.NewsRepository
import jp.soldario.userapp.model.repository.reserve.ReserveNotificationRepository
import jp.soldario.userapp.model.repository.user.UserRepository
import jp.soldario.userapp.model.repository.user.TotalDistanceRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import order.OrderRepository
import receipt2.RideReceiptModel
import app.storage.ManagedStore
import app.storage.SessionStore
import stateupdate.EffectStore
import stateupdate.UiStateHolder
import timber.log.Timber

/**
 * TopViewActivity に関わるビジネスロジック
 *
 * The steps live in the files beside this one, as extension functions on it or classes holding
 * it; the members below are what they read. The screen gets [TopState2] through [getSession]:
 * effects from [effectStore], and every update of the screen's [TopDomainModel] in
 * [uiStateHolder] as [TopState2.Idle].
 */
class TopViewActivityUseCaseImpl(
    internal val context: Context,
    internal val inMemoryAppDatabase: InMemoryAppDatabase,
    internal val soldarioAppDatabase: SoldarioAppDatabase,
    internal val couponRepository: CouponRepository,
    internal val dispatchModeRepository: DispatchModeRepository,
    internal val favoritePlaceRepository: FavoritePlaceRepository,
    internal val analyticsEventProvider: AnalyticsTracker2,
    internal val failureSignStore: ManagedStore<AutoPaymentFailureSign>,
    internal val syncRepository: SyncRepository,
    internal val appState: AppState,
    internal val reserveOrderRepository: SessionRepository,
    internal val userRepository: UserRepository2,
    internal val totalDistanceRepository: TotalDistanceRepository,
    internal val newsRepository: NewsRepository,
    internal val orderStatusRepository: OrderStatusRepository,
    internal val orderHistoryRepository: OrderHistoryRepository,
    internal val rideHistoryReceiptUseCase: RideHistoryReceiptFragmentUseCase,
    internal val rateDriverApiRepository: OrderFareApi,
    internal val karteEventRecorder: KarteEventRecorder,
    internal val isScheduledOrderAgreedApiRepository: FavoriteRouteApi,
    internal val isScheduledOrderAgreedDbRepository: ReceiptSettingSource,
    internal val radioRepository: RadioRepository,
    internal val reserveNotificationRepository: ReserveNotificationRepository,
    internal val localUserRepository: UserRepository,
    internal val reserveOrderListRepository: ReserveOrderListRepository,
    internal val launchStateRepository: SoldarioLaunchStateDbRepository,
    internal val normalOrderRepository: NormalOrderRepository2,
    internal val companyConfigSource: CompanyConfigSource,
    internal val rideReceiptUseCase: RideReceiptActivityUseCase,
    internal val appSettingsRepository: AppSettingsRepository,
    internal val readBannerRepository: SessionStore<ReadBanner>,
    internal val locationRepository: LocationRepository,
    internal val favoritePlaceDbRepository: FavoritePlaceSource,
    internal val placeSelection: PlaceSelection,
    internal val serviceAreaDomainService: ServiceAreaDomainService,
) : OrderRepository {

    // One replayed value, so the state set before the screen's collector subscribes still reaches it.
    private val sessionFlow = MutableSharedFlow<TopState2>(replay = 1)

    private val domainModelFlow = MutableSharedFlow<TopDomainModel>(replay = 1)

    internal val effectStore: EffectStore<TopState2> = EffectStore(sessionFlow, TopState2.Idle(TopDomainModel()))

    internal val uiStateHolder: UiStateHolder<TopDomainModel> = UiStateHolder(domainModelFlow, TopDomainModel())

    internal val footerBadgeStore = FooterBadgeStore()

    /**
     * Where an order-setting link's place stands: a coordinate, or one of the user's favourites.
     */
    sealed class DepartureSource {
        abstract val coordinate: LatLng

        data class Coordinate(override val coordinate: LatLng) : DepartureSource()

        data class Place(val place: FavoritePlace) : DepartureSource() {
            override val coordinate: LatLng get() = place.coordinate
        }
    }

    override fun getSession(): Flow<TopState2> = sessionFlow

    /**
     * The screen's initialisation: hands every model update to the screen as Idle, starting with
     * the current one, and every change of the footer badges as BadgeStatus. Starts the app state's
     * collectors and the drive service's sync (both run for as long as the caller's coroutine lives).
     */
    override suspend fun loadHistory() {
        coroutineScope {
            launch { refreshAppState(this) }
            launch { syncDataStep(this) }
            domainModelFlow.onEach { IdleModelUpdate(this@TopViewActivityUseCaseImpl)(it) }.launchIn(this)
            footerBadgeStore.status.onEach { status -> effectStore.update { TopState2.BadgeStatus(status) } }.launchIn(this)
            // The drawer's user, total distance, premium flags (payment failed and icon not shown yet) and news mark.
            val premiumFlags = PremiumNotificationFlow(userRepository.observeUserSubscriptionStatus(), this@TopViewActivityUseCaseImpl)
                .combine((failureSignStore.dataSource as Flowable<AutoPaymentFailureSign>).map(FailureSignInverter).asFlow()) { failed, notShown ->
                    PremiumFlowCombiner()(failed, notShown)
                }
            combine(userRepository.userFlow(), totalDistanceRepository.getTotalDistanceStream().asFlow(), premiumFlags,
                newsRepository.getNewNewsObservable().asFlow()) { user, distance, flags, news ->
                uiStateHolder.update { topDomainModelCombiner(user, distance, flags, news) }
            }.launchIn(this)
            // The drawer's banner: the stored config's banner after the one read last.
            launch { updateMenuBanner() }
            // The ride's receipt: once the normal order is back before an order, a paid order's receipt is fetched;
            // paired with the stored order (TopViewFilter11: the same order, not checked yet), it opens.
            appState.getNormalViewState().filter { it.isBefore }.onEach {
                if (orderHistoryRepository.fetchOrderHistories()?.car?.carStatus?.isPaymentComplete == true) {
                    runCatching { orderStatusRepository.fetchRideReceipt() }
                }
            }.launchIn(this)
            TopViewFilter11(orderStatusRepository.orderStatusFlow().filterNotNull()
                .combine(orderHistoryRepository.orderHistoryFlow().mapNotNull { it.getOrNull() }, ::rideReceiptCombiner)
                .distinctUntilChanged()).onEach { updateReceiptState(it as Pair<RideReceiptModel, *>) }.launchIn(this)
            // The reservation tab asks for the reservation agreement until the user agrees.
            domainModelFlow.map { it.currentOrderType }.distinctUntilChanged().onEach { checkReserveOrderAgree(it) }.launchIn(this)
            startOrderDialogs(this)
            // The page the stored launch state (a link, a shortcut or a tapped notification) names opens once.
            launchStateRepository.observe().onEach { launchStateEffect(it) }.launchIn(this)
            replaceItemUpdate(uiStateHolder.value)
        }
    }

    /**
     * Before the app restarts from the splash screen: empties the in-memory and the app database.
     */
    override suspend fun clearCache() {
        clearInMemoryDatabase()
        clearSoldarioDatabase()
    }

    override suspend fun selectOrderType(orderType: OrderType) {
        appState.trySetCurrentOrderType(orderType)
        uiStateHolder.update { it.copy(currentOrderType = orderType) }
    }

    /**
     * The normal order's dispatch mode, with which the screen opens the payment-method list.
     */
    override suspend fun loadSettings(): Any? = dispatchModeRepository.dispatchStateFlow().value.dispatchMode

    override suspend fun reportCardNotSupported(cardNotSupportedAreaDialogButtonValue: CardNotSupportedAreaDialogButtonValue) {
        analyticsEventProvider.track(
            AnalyticsData(
                eventType = AnalyticsEventType.CARD_NOT_SUPPORTED_AREA,
                eventParams = mapOf(EventParamsKey.VALUE to cardNotSupportedAreaDialogButtonValue.value)
            )
        )
    }

    /**
     * The profile row: Shown, which the screen turns into the profile screen.
     */
    override suspend fun loadProfile() {
        effectStore.update(ShownTransform()::transform)
    }

    /**
     * Reply in the driver's message dialog: Hidden, which closes the dialog and opens the message screen.
     */
    override suspend fun finishTrip() {
        effectStore.update(IdleStateAction)
    }

    /**
     * The menu tab and the coupon error dialog's retry: the coupons are fetched again.
     */
    override suspend fun refresh() {
        coroutineScope { with(LaunchCouponTask(this@TopViewActivityUseCaseImpl)) { invoke() } }
    }

    /**
     * The reservation's CAB-card area error, "change payment method": Finished, which the screen
     * turns into the payment setting screen.
     */
    override suspend fun loadPayment() {
        effectStore.update(FinishedTransform()::transform)
    }

    /**
     * The reservation-creation error dialog's close: the reservation flow goes to the step the error names.
     */
    override suspend fun submitRating(choice: Choice) {
        reserveOrderRepository.saveAccount(choice)
    }

    /**
     * The ride receipt's close, with the rating given on it.
     */
    override suspend fun selectTab(tab: Int) {
        sendDriverRate(tab)
    }

    /**
     * The reservation agreement dialog's agree.
     */
    override suspend fun resetState() {
        agreeScheduledOrder()
    }

    /**
     * The operator's cancellation dialog's close and pay: its order is checked, as the receipt checks it, so its dialog
     * does not come again; a failed check leaves it unchecked, as the receipt's does.
     */
    override suspend fun changeOrderType(orderNo: OrderNo, orderType: OrderType) {
        checkOrder(orderNo)
    }

    private suspend fun checkOrder(orderNo: OrderNo) {
        runCatching { rideReceiptUseCase.checkOrder(orderNo) }.onFailure(Timber::d)
    }

    // No file in the sources holds the steps of the members below yet.

    override suspend fun cancelTrip() {}

    override suspend fun fetchOrder(orderNo: OrderNo) {}

    override suspend fun loadCoupons() {}

    override suspend fun loadDetails() {}

    override suspend fun loadFavorites() {}

    /**
     * The cancellation dialogs' close and pay: the stored order is checked, as in [changeOrderType].
     */
    override suspend fun loadNotices() {
        orderHistoryRepository.fetchOrderHistories()?.let { checkOrder(it.orderNo) }
    }

    override suspend fun loadRides() {}

    override suspend fun restore() {}

    /**
     * The drawer's banner image loaded: the banner is read, so the next top screen shows the one after it.
     */
    override suspend fun saveNote(note: String) {
        readBannerRepository.put(ReadBanner(note))
    }

    /**
     * The favourite suggestion's choices: the drop-off (true) or the pickup.
     */
    override suspend fun setAutoPay(enabled: Boolean) {
        registerFavoritePlace(enabled)
    }

    /**
     * The favourite suggestion's close, with its never-show-again box checked: it is not suggested again.
     */
    override suspend fun setNotificationsEnabled(enabled: Boolean) {
        if (enabled) localUserRepository.setInvalidShownFavoriteDialog()
    }

    override suspend fun startTrip() {}

    /**
     * A message dialog shown: a reservation's notification (one with a key) is marked shown, as the message screen
     * marks it, so it is not pending any more.
     */
    override suspend fun submitPayment(message: Message) {
        message.messageKey?.let { reserveNotificationRepository.markAsShown(it, message.sendDate).await() }
    }
}
