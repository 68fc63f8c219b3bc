/*
 * Checks how a stored reservation drives the dispatch-update token and what the reservation pages
 * read, against standIn and an in-memory database. setUp wires the slot, create, list and reserve
 * APIs to real Retrofit services sharing one authorized client. It then builds
 * ReserveRepositoryImpl over those APIs and the current-reservation table, and clears stored
 * reservations. repository builds a ReserveOrderRepositoryImpl on a given coroutine scope.
 * reserveAndRefresh holds a slot, creates the reservation and refreshes the store; the
 * repository's background work turns that into token changes the tests poll for. One test feeds
 * DispatchUpdateCollector by hand in a cancelled scope to pin the exact sequence of updates it
 * passes on.
 */
package jp.soldario.userapp.data.repository;

import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.booking.OrderSet;
import app.booking.data.DeparturePoint;
import app.booking.data.PickupTime;
import app.booking.data.ReserveOrderData;
import app.core.StringResources;
import app.di.ApiMoshiFactory;
import app.di.ApiServiceFactory;
import app.di.ClockModule;
import app.di2.ResourceIds;
import app.launch.DispatchUpdate;
import app.model.value.CarTypeCode2;
import app.network.api.MoshiProvider;
import app.network.api.NetworkApiFactory;
import app.network.api.SoldarioApiServiceProvider;
import app.rx.Change;
import app.storage.CachedStore;
import app.storage.UserStore;
import app.storage.ValueSlot;
import choice.Choice;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.moshi.Moshi;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService;
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService;
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService;
import jp.soldario.userapp.data.api.soldario.repository.CreateReserveOrderApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario.repository.ReserveOrderListApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario.repository.ReserveSlotApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario.response.CreateReserveOrderResponse;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.repository.CurrentReserveOrderDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.OrderDbRepositoryImpl;
import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.ReserveOrder;
import jp.soldario.userapp.domain.model.ReserveOrderId;
import jp.soldario.userapp.domain.model.ReservePaymentMethod;
import jp.soldario.userapp.domain.model.ReserveTypeId;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.domain.service.ServiceAreaDomainService;
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ConfirmAction;
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ConfirmViewState;
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.OrderCreationError;
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ReserveBeforeOrderConfirmFragmentUseCaseImpl;
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository;
import jp.soldario.userapp.util.Option;
import jp.soldario.userapp.util.Optionals;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;
import standin.BackEndStandIn;
import time.SystemTimeProvider;

/**
 * Job 6, the reservation's dispatch state: ReserveOrderRepositoryImpl follows the reservation the program stores from
 * the stand-in's list (ReserveRepositoryImpl over the in-memory database) through DispatchUpdateCollector, which the
 * confirm page reads, and hands the on-order page that reservation; the confirm page's submit creates the reservation and reports a failure to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ReserveDispatchUpdateTest {
    /**
     * A supervisor job keeps one failing child from cancelling the scope, and the IO dispatcher
     * runs the repository's background work off the test thread, which is why the tests poll with
     * await.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    private BackEndStandIn standIn;
    private ReserveSlotRepositoryImpl slots;
    private CreateReserveOrderApiRepositoryImpl create;
    private ReserveRepositoryImpl reserve;
    private InMemoryAppDatabase db;
    /**
     * The same departure is used for the slot check, the order and the destination store in
     * repository().
     */
    private final DeparturePoint departure = new DeparturePoint(new AnyDeparturePlace(new LatLng(35.681, 139.767),
            new DisplayNames("東京都千代田区丸の内1丁目", "1 Marunouchi, Chiyoda, Tokyo"), "北口"),
            new AreaSectionId(3), new ReserveTypeId(1L), new DeparturePoint().getCorrectedPlaceState(),
            new DeparturePoint().getServiceAreaState());

    @Before
    public void setUp() throws Exception {
        StringResources resources = new StringResources(RuntimeEnvironment.getApplication());
        TaxiApplication.Companion.setApplicationContext(RuntimeEnvironment.getApplication());
        standIn = BackEndStandIn.start(resources.getString(ResourceIds.configBaseUrl));
        // Adds the token string the interceptor below sends, so the two must match.
        standIn.issuedTokens.add("user-token");
        NetworkApiFactory factory = new NetworkApiFactory();
        Moshi moshi = MoshiProvider.provideMoshi(factory);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer user-token").build())).build();
        RetrofitSoldarioApiService service = SoldarioApiServiceProvider.provideSoldarioApiService(factory, resources, client, moshi);
        RetrofitBaseSystemApiService base = unused(RetrofitBaseSystemApiService.class);
        RetrofitBaseSystemApiAuthService auth = unused(RetrofitBaseSystemApiAuthService.class);
        CachedStore<?> appKeys = unused(CachedStore.class);
        UserStore<?> refresh = unused(UserStore.class);
        // These proxies throw on any call, so the Soldario service is the only network path the
        // slot, create and list repositories may take.
        ValueSlot slot = unused(ValueSlot.class);
        // Answers every method with CarTypeCode2("client"), whatever the method or its arguments.
        ConfigRepository config = (ConfigRepository) Proxy.newProxyInstance(ConfigRepository.class.getClassLoader(),
                new Class<?>[]{ConfigRepository.class}, (proxy, method, args) -> new CarTypeCode2("client"));
        // Analytics events are discarded in this test.
        slots = new ReserveSlotRepositoryImpl(data -> { }, new SystemTimeProvider(), unused(ReserveOrderListRepository.class),
                unused(ServiceAreaDomainService.class),
                new ReserveSlotApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config, cast(refresh), slot),
                unused(AppSettingsRepository.class), unused(app.data.remote.ReserveApi.class));
        create = new CreateReserveOrderApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config, cast(refresh), slot,
                new SoldarioAuthDataRepository());
        ClockModule clock = new ClockModule();
        // Passed to ReserveRepositoryImpl, which the first test uses to cancel the reservation.
        H8.SubscriptionRepositoryImpl reserveApi = new H8.SubscriptionRepositoryImpl(resources, ApiMoshiFactory.provideApiMoshi(clock),
                ApiServiceFactory.provideService(clock, resources, client, ApiMoshiFactory.provideApiMoshi(clock)),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioAuthService.class),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioReceiptService.class), config,
                unused(crash.CrashReporter.class),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemAuthService.class),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemService.class), appKeys, refresh,
                new SoldarioAuthDataRepository(), slot);
        // Both the current-reservation store and the order repository in repository() use DAOs
        // from this database.
        db = InMemoryAppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        // Gets the real list API, reserve API, create API and a current-reservation store over
        // couponSyncDao; its other sources are failing proxies, so refresh, clear and cancel must
        // not reach them.
        reserve = new ReserveRepositoryImpl(data -> { }, unused(app.event.KarteEventRecorder.class),
                unused(app.remote.api.LaunchConfigApi.class), unused(app.remote.api.UserLaunchConfigApi.class),
                unused(app.remote.api.SettingsApi.class),
                new ReserveOrderListApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config, cast(refresh), slot),
                unused(app.remote.api.ReserveOrderByOrderNoApi.class), unused(app.datasource.ReserveAreaSectionDbRepository.class),
                new CurrentReserveOrderDbRepositoryImpl(db.couponSyncDao()), unused(app.datasource.ReserveConfigDataDbRepository.class),
                reserveApi, create);
        run(c -> reserve.clearReserveOrders(c)); // the in-memory database outlives a test
    }

    @After
    public void tearDown() {
        // Cancels the repository's background work in this scope before standIn is stopped.
        CoroutineScopeKt.cancel(scope, null);
        standIn.stop();
    }

    /**
     * Runs its work in the given scope, either the live one or one already cancelled. Destination,
     * payment, route, car type and reserve-order state come from ReserveOrderInfoTest.store with
     * the listed values; the null payment is what makes the submit test's order unsendable.
     */
    private ReserveOrderRepositoryImpl repository(CoroutineScope scope) {
        return new ReserveOrderRepositoryImpl(slots, reserve, new OrderDbRepositoryImpl(db.orderDao()),
                unused(crash.CrashReporter.class), scope,
                ReserveOrderInfoTest.store(DestinationPlaceRepository.class, "destinationFlow", departure,
                        "recentPlacesFlow", new app.booking.data.DestinationPoint()),
                ReserveOrderInfoTest.store(ReservePaymentRepository.class, "reservePaymentFlow", null), // none chosen
                ReserveOrderInfoTest.store(RouteRepository2.class, "routeStateFlow",
                        jp.soldario.userapp.model.datastore.local.config.RouteData.Companion.nullObject()),
                ReserveOrderInfoTest.store(ReserveCarTypeRepository.class, "reserveCarTypeFlow",
                        jp.soldario.userapp.data.repository.state.ReserveCarType.All),
                ReserveOrderInfoTest.store(ReserveOrderRepository.class, "reserveOrderFlow", placekind.DestinationKind.Normal),
                unused(datasource.SrideAppStateDbRepository.class));
    }

    /** Reserves the slot two hours ahead at the stand-in, paid by the business account, and stores the list's head. */
    private long reserveAndRefresh() throws Exception {
        // Picks a pickup two hours ahead on the hour through cancelSchedule; checkSlotData must
        // follow it, as it takes no time of its own.
        run(c -> slots.cancelSchedule(new PickupTime.Specify(ZonedDateTime.now().plusHours(2).truncatedTo(ChronoUnit.HOURS)), c));
        run(c -> slots.checkSlotData(departure, c));
        ReserveOrderData empty = new ReserveOrderData();
        // Uses the slot the check just held from scheduleFlow, so the check has to succeed first.
        ReserveOrderData order = new ReserveOrderData(departure, null, new ReservePaymentMethod.Business.Billing(
                new PaymentMethod.Business.Billing("Soldario Inc.", jp.soldario.userapp.domain.model.AppliedCoupon.None.INSTANCE,
                        new BusinessPaymentId("77"), false, null, false)), slots.scheduleFlow().getValue(), empty.getRouteData(),
                empty.getDateTimeSlotList(), empty.getReserveCarType(), empty.getReserveFareTypeState());
        CreateReserveOrderResponse created = (CreateReserveOrderResponse) run(c -> create.submitOrder(order, c));
        // Pulls the new reservation from the list API into the store that reserveOrderFlow and the
        // repository read.
        run(c -> reserve.refreshReserveOrders(c));
        return created.getReserveOrderResponse().getReserveOrderId();
    }

    @Test
    public void theStoredReservationIsTheDispatchStateUntilItIsCancelled() throws Exception {
        ReserveOrderRepositoryImpl repository = repository(scope);
        // The confirm use case reads the same repository whose token the test waits on.
        ReserveBeforeOrderConfirmFragmentUseCaseImpl confirm = new ReserveBeforeOrderConfirmFragmentUseCaseImpl(repository,
                unused(DestinationPlaceRepository.class), unused(RouteRepository2.class));

        long id = reserveAndRefresh();
        // The token changes in the background scope, so the test polls until it becomes Searching
        // after the stored reservation appears.
        await(() -> repository.getToken() == DispatchUpdate.Searching.INSTANCE);
        // The pair's second part is the stored reservation, whose id must equal the created one.
        Pair<?, ?> onOrder = (Pair<?, ?>) run(c -> FlowKt.first(repository.profileFlow(), c)); // what the on-order page reads
        assertEquals(id, ((ReserveOrder) onOrder.getSecond()).getReserveOrderId().getRawValue());
        // With a reservation stored, the confirm model's searchState is Retry.
        assertSame(ConfirmAction.Retry.INSTANCE, ((jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm
                .ReserveBeforeOrderConfirmModel) run(c -> FlowKt.first(confirm.getStateFlow(), c))).searchState);

        // run only supplies a coroutine context here; blockingGet waits for the cancel to
        // complete.
        run(c -> reserve.cancelReserveOrder(new ReserveOrderId(id)).blockingGet());
        run(c -> reserve.refreshReserveOrders(c));
        // Once the refresh finds no reservation, the token goes back to Before.
        await(() -> repository.getToken() == DispatchUpdate.Before.INSTANCE);
        assertTrue(standIn.reservations().isEmpty());
    }

    @Test
    public void theCollectorKeepsThePagesSearchAndResetsWhenTheReservationEnds() throws Exception {
        // Cancelled before use: a coroutine launched in it is cancelled before its body runs, so
        // only the collector's emits below change the token and the update list.
        CoroutineScope stopped = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
        CoroutineScopeKt.cancel(stopped, null);
        ReserveOrderRepositoryImpl repository = repository(stopped);
        List<Object> updates = new ArrayList<>();
        // The sink records every value the collector passes on, in order.
        DispatchUpdateCollector collector = new DispatchUpdateCollector((value, c) -> {
            updates.add(value);
            return Unit.INSTANCE;
        }, repository);
        reserveAndRefresh();
        // An OrderSet with no order and the stored reservation, read once from reserveOrderFlow.
        OrderSet reserved = new OrderSet(Option.OptionNone.INSTANCE,
                (Option<?>) run(c -> FlowKt.first(reserve.reserveOrderFlow(), c)));
        ReserveOrder reservation = reserved.reserveOrder.unwrap();
        Option<jp.soldario.userapp.domain.model.OrderModel> noOrder = Option.OptionNone.INSTANCE;

        repository.saveToken(DispatchUpdate.Reserving.Open.INSTANCE); // the confirm page's search runs
        // With the token at Reserving.Open, a change from nothing to a reservation keeps the
        // page's search, so the first update is Open.
        run(c -> collector.emit(new Pair<>(new Change<>((OrderSet) null, reserved), noOrder), c));
        repository.saveToken(DispatchUpdate.Before.INSTANCE);
        // The same change with the token at Before gives Searching, the second update.
        run(c -> collector.emit(new Pair<>(new Change<>((OrderSet) null, reserved), noOrder), c));
        // cancelled before dispatch: gone from the store
        run(c -> collector.emit(new Pair<>(new Change<>(reserved, new OrderSet(Option.OptionNone.INSTANCE,
                Option.OptionNone.INSTANCE)), noOrder), c));
        // Marks the reservation failed at standIn, so the refresh below reads DISPATCH_FAILURE for
        // it.
        standIn.reservations().get(0).put("reserve_status", "dispatch_failure");
        run(c -> reserve.refreshReserveOrders(c));
        OrderSet failed = new OrderSet(Option.OptionNone.INSTANCE, (Option<?>) run(c -> FlowKt.first(reserve.reserveOrderFlow(), c)));
        // Both the removal above and this change to a failed reservation give Before, the last two
        // updates.
        run(c -> collector.emit(new Pair<>(new Change<>(reserved, failed), noOrder), c));

        // The reservation read before the refresh still reports BEFORE_DISPATCH, while the
        // refreshed one below reports DISPATCH_FAILURE.
        assertEquals(jp.soldario.userapp.domain.model.ReserveStatus.BEFORE_DISPATCH, reservation.getReserveStatus());
        assertEquals(List.of(DispatchUpdate.Reserving.Open.INSTANCE, DispatchUpdate.Searching.INSTANCE,
                DispatchUpdate.Before.INSTANCE, DispatchUpdate.Before.INSTANCE), updates);
        assertEquals(jp.soldario.userapp.domain.model.ReserveStatus.DISPATCH_FAILURE,
                failed.reserveOrder.unwrap().getReserveStatus());
    }

    @Test
    public void aSubmitThatCannotBeSentEndsInTheConfirmPagesError() throws Exception {
        ReserveOrderRepositoryImpl repository = repository(scope);
        ReserveBeforeOrderConfirmFragmentUseCaseImpl confirm = new ReserveBeforeOrderConfirmFragmentUseCaseImpl(repository,
                unused(DestinationPlaceRepository.class), unused(RouteRepository2.class));

        // Saving Submit sets the confirm page's submit going; with no payment method it cannot be
        // sent.
        repository.saveToken(DispatchUpdate.Reserving.Submit.INSTANCE); // no payment method chosen
        // withTimeout bounds the wait to 5000 ms, and first takes the earliest event that is an
        // Error, skipping any others.
        ConfirmViewState.Error error = (ConfirmViewState.Error) run(c -> TimeoutKt.withTimeout(5000, (s, c2) ->
                FlowKt.first(confirm.getEventFlow(), (state, c3) -> state instanceof ConfirmViewState.Error, c2), c));

        // The cast fails the test if the error is any other OrderCreationError kind.
        OrderCreationError.OrderCreationGeneralError general = (OrderCreationError.OrderCreationGeneralError) error.domainError;
        assertSame(Choice.FirstChoice.INSTANCE, general.jumpState);
        // Nothing reached standIn.
        assertTrue(standIn.reservations().isEmpty());
    }

    /**
     * Polls up to 100 times, 50 ms apart, for about 5 seconds, then checks once more so that a
     * change after the last poll still passes.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        // Every call on the proxy throws, including toString, equals and hashCode.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            throw new AssertionError(type.getSimpleName() + "." + method.getName() + " is not part of this path");
        });
    }
}
