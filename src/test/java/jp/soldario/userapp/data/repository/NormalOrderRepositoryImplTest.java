/*
 * Drives NormalOrderRepositoryImpl in two setups. In the first, every dependency at its edges is a
 * proxy: store proxies answer with empty values, and fake proxies answer by method name and record
 * into synchronized lists what was dispatched, saved and stored as search state. The repository's
 * coroutines run on a single-thread executor while the test polls with await. In the second,
 * signIn starts a BackEndStandIn server with real dispatch and order-history repositories.
 * placeOrder creates an order there, and after each setCarStatus, refreshOrder puts the reported
 * order into storedOrder, which the repository reads through orderHistoryFlow. Assertions read the
 * collected DispatchEvents, normalOrderStateFlow and the on-order page's view model.
 */
package jp.soldario.userapp.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import android.content.Context;
import android.os.Looper;
import app.ordering.domain.NormalOnOrderDomainModel;
import app.ride.map.CarArrivedState;
import app.ride.map.OnOrderState;
import app.ride.map.WaitingForCarState;
import jp.soldario.userapp.domain.usecase.top.normal_order.NormalOrderFragmentDomainModel;
import jp.soldario.userapp.domain.usecase.top.normal_order.NormalOrderFragmentUseCaseImpl;
import jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragmentViewModel;

import api.client.ApiServiceProvider;
import api.client.MoshiProvider;
import api.client.RepositoryModule;
import app.booking.data.DefaultDispatchSettings;
import app.core.StringResources;
import app.storage.CachedStore;
import com.squareup.moshi.Moshi;
import datasource.MirairoLinkStatusDbRepository;
import jp.soldario.userapp.R;
import jp.soldario.userapp.screens.StandInSignUp;
import jp.soldario.userapp.data.api.base_system.repository.GetOrderHistoryApiRepositoryImpl;
import jp.soldario.userapp.data.api.base_system.repository.OrderDispatchApiRepositoryImpl;
import jp.soldario.userapp.domain.model.CarStatus;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.MirairoLinkStatus;
import jp.soldario.userapp.domain.model.OrderModel;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.persist.CarType;
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.domain.service.LocationDomainService;
import jp.soldario.userapp.domain.usecase.top.normal_order.on_order.NormalOnOrderFragmentUseCaseImpl;
import jp.soldario.userapp.util.Option;
import com.google.android.gms.maps.model.LatLng;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.BackEndStandIn;
import vehicle.TaxiCar;

import analytics.AnalyticsData;
import analytics.AnalyticsTracker2;
import api2.OrderStatusApi;
import api2.PickupRequestApi;
import app.booking.User;
import app.booking.data.DispatchEvent;
import app.dao.LaunchSettingCompanySchemeOrderInfoDao;
import app.dao.NewMessageDao;
import api2.CurrentOrderApi;
import api2.OrderRatingApi;
import app.data.remote.DriverRouteRepository;
import app.datasource.PushDataDbRepository;
import jp.soldario.userapp.model.repository.drive.DriveRepository;
import app.datasource.CarWaitRepository;
import app.datasource.CompanyConfigSource;
import app.datasource.DispatchSettingsRepository;
import app.datasource.LaunchSettingCompanyIdDbRepository;
import app.datasource.LegalServiceAreaDbRepository;
import app.datasource.OrderDbRepository;
import app.datasource.OrderTypeRepository;
import app.datasource.SearchTypeRepository;
import app.datasource.UseCompanySettingDbRepository;
import app.datasource.UserProfileSource;
import app.datasource.UserStateSource;
import app.dispatch2.NormalDispatchOrder;
import app.dispatch2.NormalDispatchSettings;
import app.dispatch2.SearchingOrder;
import app.event.KarteEventRecorder;
import app.search.PlaceSelection;
import app.storage.OrderStore;
import app.storage.SearchStore;
import crash.CrashReporter;
import datasource.LaunchTaskStateDbRepository;
import datasource.NormalDriveDataDbRepository;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.data.repository.state.LaunchTaskState;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.UserId;
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService;
import jp.soldario.userapp.domain.service.ServiceAreaDomainService;
import jp.soldario.userapp.model.repository.drive.SearchRadius;
import jp.soldario.userapp.model.repository.route.RouteRepository;
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository;
import jp.soldario.userapp.state.AppState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import state.NormalOrderProgress;
import state.NormalOrderState;
import state.RequestingState;

/**
 * Job 5, ordering a taxi now: once the company check has let the search start (Pending.Cancel), the repository's
 * dispatch state machine hands its order form to the dispatch repository, waits for a car (Requesting) and tells the
 * before-order page how the request went; a dispatch that fails stops the dispatch and tells the page. After dispatch,
 * the order's car status (the stand-in's order, moved on as the driver's device would) sets the repository's order
 * state, whose step the on-order page shows: the car on its way, at the pickup, the ride; once paid, the order page has
 * no order in progress.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalOrderRepositoryImplTest {
    /**
     * Runs the repository's coroutines and the booking-status collector on one background thread,
     * apart from the test thread that polls the shared lists.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The SupervisorJob keeps one failed child from cancelling the scope and its other coroutines.
     * The handler swallows uncaught failures so they do not reach the thread's default handler.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)
            .plus(ExecutorsKt.from(executor))
            .plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> Unit.INSTANCE)));
    /** What the dispatch repository was handed: the mode and the order form. */
    private final List<Object> dispatched = Collections.synchronizedList(new ArrayList<>());
    /**
     * Every order passed to any fake's saveOrder, in order.
     */
    private final List<Object> savedOrders = Collections.synchronizedList(new ArrayList<>());
    /**
     * DispatchEvents from observeBookingStatus, appended on the executor thread by the collector
     * that startSearch launches.
     */
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());
    /** The search states the app stored (AppState's search-state store). */
    private final List<Object> searchStates = Collections.synchronizedList(new ArrayList<>());
    /**
     * When set before the search starts, switchDispatchMode still records its arguments, then
     * throws this instead of returning an order number.
     */
    private RuntimeException dispatchFailure;
    /** The order the app has stored (OrderRepositoryImpl's store), which the car-status flow reads. */
    private final kotlinx.coroutines.flow.MutableStateFlow<Object> storedOrder =
            StateFlowKt.MutableStateFlow(Option.OptionNone.INSTANCE);
    /**
     * What every dispatchStateFlow call starts from: taxi mode, cash, any company and no car type.
     * Taxi is also the mode the first test expects to be dispatched.
     */
    private final DefaultDispatchSettings defaults = new DefaultDispatchSettings(AppMode.NormalDispatchMode.Taxi.INSTANCE,
            new PaymentMethod.Private.Cash(true), DefaultDispatchSettings.CompanySettings.AnyCompany.INSTANCE,
            CarType.NOT_SELECTED);

    /**
     * Cancelling the scope ends the collector and any timer still running; the executor's thread
     * is then stopped.
     */
    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
        executor.shutdownNow();
    }

    // Interfaces at the repository's edges: flows that stay empty, nothing stored, no answers.
    @SuppressWarnings("unchecked")
    private static <T> T store(Class<T> type) {
        // Every method goes to emptyValue, and nothing is recorded.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> emptyValue(method));
    }

    /**
     * Picks a value by return type: a new StateFlow holding null, a SharedFlow with no replay and
     * no buffer, an empty Flow that completes at once, or the type's static never() for Flowable
     * and Observable, found by simple name and called reflectively. Each call gets a fresh object.
     */
    private static Object emptyValue(Method method) throws Exception {
        Class<?> type = method.getReturnType();
        if (type == StateFlow.class) return StateFlowKt.MutableStateFlow(null);
        if (type == SharedFlow.class) return SharedFlowKt.MutableSharedFlow(0, 0, null);
        if (type == Flow.class) return FlowKt.emptyFlow();
        if (type.getSimpleName().equals("Flowable") || type.getSimpleName().equals("Observable")) {
            return type.getMethod("never").invoke(null);
        }
        // A proxy returning null for a primitive boolean would raise NullPointerException, so
        // false is returned. Other types get null.
        return type == boolean.class ? Boolean.FALSE : null;
    }

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type) {
        // Answers by method name whatever interface is proxied, so a name listed here gets the
        // same answer on every fake. Unlisted names fall back to emptyValue.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "observeUser":
                    // A signed-in user with id 7; the flow emits once and completes.
                    return FlowKt.flowOf(new User(new UserId(7), "", null, null, "", "", true, null, false, false));
                case "observe":
                    // On the launch-task state fake, this reports the launch as completed.
                    return FlowKt.flowOf(LaunchTaskState.COMPLETED);
                case "switchDispatchMode":
                    // Mode and order are recorded before any failure is thrown, so the
                    // failed-dispatch test still sees what was handed over.
                    dispatched.add(args[0]);
                    dispatched.add(args[1]);
                    if (dispatchFailure != null) throw dispatchFailure;
                    // The order number the first test expects to find in the saved SearchingOrder.
                    return new OrderNo("123");
                case "saveOrder":
                    savedOrders.add(args[0]);
                    return Unit.INSTANCE;
                case "saveSearchState":
                    // Reached through AppState's SearchStore fake; the time-out test waits here
                    // for TIME_OUT.
                    searchStates.add(args[0]);
                    return Unit.INSTANCE;
                case "orderHistoryFlow":
                    // The same MutableStateFlow on every call, so refreshOrder's setValue reaches
                    // the repository.
                    return storedOrder;
                case "observeStatus": // no message from the driver
                    return FlowKt.flowOf((Object) null);
                case "dispatchStateFlow":
                    // A new state flow holding defaults on each call.
                    return StateFlowKt.MutableStateFlow(defaults);
                case "convertOrderPaymentMethod": // the order's cash payment
                    return new PaymentMethod.Private.Cash(true);
                case "isMirairoRestrictionsPrefecture":
                    return false;
                case "fetchLinkStatus":
                    return MirairoLinkStatus.BEFORE_LINK;
                case "correctDeparturePlace":
                    // The departure place comes back unchanged as a Single.
                    return io.reactivex.Single.just(args[0]);
                default:
                    return emptyValue(method);
            }
        });
    }

    private NormalOrderRepositoryImpl repository() {
        return repository(scope);
    }

    /**
     * The given scope runs both the repository's coroutines and DriveRepository's. The time-out
     * test passes a scope whose delays end at once.
     */
    private NormalOrderRepositoryImpl repository(CoroutineScope scope) {
        Context context = RuntimeEnvironment.getApplication();
        // As TaxiApplication.onCreate sets it first thing; the route store reads its preference through it.
        TaxiApplication.Companion.setApplicationContext(context);
        // AppState gets a fake SearchStore rather than a silent one, so saveSearchState lands in
        // searchStates. Its other parts stay silent.
        AppState appState = new AppState(store(ReserveOrderListRepository.class), store(UserRepository2.class),
                store(CrashReporter.class), fake(SearchStore.class), store(OrderTypeRepository.class),
                store(UserStateSource.class), store(UserProfileSource.class), store(OrderDbRepository.class),
                store(CarWaitRepository.class), store(SearchTypeRepository.class));
        // One silent settings proxy is shared by the repository, its RouteRepository and
        // SearchRadius.
        AppSettingsRepository appSettings = store(AppSettingsRepository.class);
        // The same OrderStore fake is passed at both of the constructor's OrderStore positions.
        OrderStore orderStore = fake(OrderStore.class);
        // Fakes go where a test needs a named method answered or recorded; store proxies fill
        // every other position.
        return new NormalOrderRepositoryImpl(scope, appSettings, appState, fake(UserRepository2.class),
                fake(OrderHistoryRepository.class), store(DispatchSettingsRepository.class),
                store(NormalDriveDataDbRepository.class), store(NormalEmptyCarSearchRepository.class),
                fake(NewMessageDao.class), fake(PlaceCorrectorDomainService.class),
                fake(DispatchModeSwitchRepository.class), store(CompanyConfigSource.class),
                new RouteRepository(store(DriverRouteRepository.class), appSettings),
                store(LaunchSettingCompanyIdDbRepository.class), store(CouponRepository.class),
                store(LaunchSettingCompanySchemeOrderInfoDao.class), store(OrderStatusApi.class),
                new WrappingCarRepository(context), new SearchRadius(store(LegalServiceAreaDbRepository.class), appSettings),
                fake(DispatchModeRepository.class), store(WrappingCarRepository2.class),
                fake(LaunchTaskStateDbRepository.class), store(ServiceAreaDomainService.class),
                new AnalyticsTracker2() {
                    // Analytics events are dropped; no test checks them.
                    @Override
                    public void track(AnalyticsData analyticsData) {
                    }
                }, store(KarteEventRecorder.class), store(DispatchSettingsRepository.class),
                orderStore, new store.DeparturePlaceStore(), store(NormalEmptyCarSearchRepository.class),
                store(DispatchModeRepository.class), store(PickupRequestApi.class), store(NewPaymentRepository.class),
                new PlaceSelection(), store(WrappingCarRepository2.class), store(ServiceAreaDomainService.class),
                store(UseCompanySettingDbRepository.class), store(CompanyConfigSource.class),
                store(LegalServiceAreaDbRepository.class), store(UseCompanySettingDbRepository.class), orderStore,
                store(NormalEmptyCarSearchRepository.class), new DriveRepository(scope, store(DriverRouteRepository.class),
                        store(PushDataDbRepository.class), store(CurrentOrderApi.class), store(ConfigRepository.class),
                        store(OrderRatingApi.class)));
    }

    /** Starts the search as startCancelableWithCheckCompany does once the company check passes. */
    private void startSearch(NormalOrderRepositoryImpl repository) throws InterruptedException {
        // Counted down by onSubscription once the collector is registered on the shared flow.
        CountDownLatch subscribed = new CountDownLatch(1);
        // The cast gives access to onSubscription, which is defined only for SharedFlow.
        Flow<DispatchEvent> bookingStatus = FlowKt.onSubscription((SharedFlow<DispatchEvent>) repository.observeBookingStatus(),
                (collector, continuation) -> {
                    subscribed.countDown();
                    return Unit.INSTANCE;
                });
        // Collects on the scope's executor thread and appends each event to events.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> bookingStatus.collect((event, c) -> {
                    events.add(event);
                    return Unit.INSTANCE;
                }, continuation));
        // Waiting for the subscription means no event emitted after the search starts can be
        // missed by a collector not yet listening. If no subscription happens within 5 s, the test
        // fails.
        assertTrue(subscribed.await(5, TimeUnit.SECONDS));
        // Blocks until saveNormalOrder returns. The events arrive on the executor thread, which is
        // why the tests then poll with await.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, continuation) -> repository.saveNormalOrder(NormalOrderProgress.Pending.Cancel.INSTANCE, continuation));
    }

    /**
     * Polls the condition up to 100 times, each time running the main looper's pending tasks so
     * work posted to the main thread under Robolectric runs, then sleeping 50 ms. That gives about
     * 5 s before the final check fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startedSearchDispatchesTheOrderAndWaitsForACar() throws InterruptedException {
        NormalOrderRepositoryImpl repository = repository();
        startSearch(repository);

        // Both expected events must have arrived before the lists are compared.
        await(() -> events.size() == 2);
        // The recorded pair: taxi mode and NormalDispatchOrder's DEFAULT form.
        assertEquals(List.of(AppMode.NormalDispatchMode.Taxi.INSTANCE, NormalDispatchOrder.Companion.getDEFAULT()), dispatched);
        assertEquals(List.of(DispatchEvent.Waiting.INSTANCE, DispatchEvent.Idle.INSTANCE), events);
        // The request now waits for a car in its Idle phase.
        assertEquals(new NormalOrderState.Request.Requesting(RequestingState.Idle.INSTANCE),
                repository.normalOrderStateFlow().getValue());
        // The order number is stored with its dispatch time, which the premium countdown reads back.
        assertEquals("123", ((SearchingOrder) savedOrders.get(0)).orderNo.toString());
    }

    @Test
    public void failedDispatchStopsTheDispatchAndTellsThePage() throws InterruptedException {
        // Set before the repository is built, so the first dispatch fails after recording its
        // arguments.
        dispatchFailure = new IllegalStateException("no order number");
        NormalOrderRepositoryImpl repository = repository();
        startSearch(repository);

        await(() -> events.size() == 2);
        // After the same Waiting event, the page is told the dispatch failure was dismissed.
        assertEquals(List.of(DispatchEvent.Waiting.INSTANCE, DispatchEvent.DispatchFailure.Dismissed.INSTANCE), events);
        assertSame(NormalOrderState.Dispatching.Stopped.INSTANCE, repository.normalOrderStateFlow().getValue());
        // No order number came back, so no order was saved.
        assertTrue(savedOrders.isEmpty());
    }

    @Test
    public void requestStillWaitingAtItsLastPhaseTimesOutTheSearch() throws InterruptedException {
        // The request timer's 30 s ticks come at once on this scope.
        ScheduledExecutorService noWait = new ScheduledThreadPoolExecutor(1) {
            @Override
            public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
                // Only this overload loses its delay, so every Runnable scheduled on noWait runs
                // at once.
                return super.schedule(command, 0, unit);
            }
        };
        // Built like scope, but on noWait.
        CoroutineScope timerScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)
                .plus(ExecutorsKt.from(noWait))
                .plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> Unit.INSTANCE)));
        // The finally block stops the scope and noWait even when an assertion fails.
        try {
            NormalOrderRepositoryImpl repository = repository(timerScope);
            // Requesting in its RequestingHardToFind phase, saved directly with no search started
            // and no events collected.
            NormalOrderState lastPhase = new NormalOrderState.Request.Requesting(requesting.RequestingHardToFind.INSTANCE);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, continuation) -> repository.saveNormalOrder(lastPhase, continuation));

            // TIME_OUT reaches searchStates through AppState's SearchStore fake.
            await(() -> searchStates.contains(jp.soldario.userapp.state.SearchState.TIME_OUT));
            // The repository's own state moves to Dispatching.TimedOut as well.
            assertSame(NormalOrderState.Dispatching.TimedOut.INSTANCE, repository.normalOrderStateFlow().getValue());
        } finally {
            CoroutineScopeKt.cancel(timerScope, null);
            noWait.shutdownNow();
        }
    }

    // The stand-in back end, a user signed in there with a verified phone, the dispatch and the order history over that
    // session (as OrderDispatchRepositoryImplTest signs in).
    private BackEndStandIn standIn;
    /**
     * A real dispatch repository over the signed-in session; placeOrder creates orders through it.
     */
    private OrderDispatchRepositoryImpl dispatch;
    /**
     * Reads the user's orders from the server for refreshOrder.
     */
    private GetOrderHistoryApiRepositoryImpl history;

    /**
     * Starts the server at the base URL configured in the app's resources and builds clients that
     * carry the signed-up user's token and app key.
     */
    private void signIn() throws Exception {
        standIn = BackEndStandIn.start(RuntimeEnvironment.getApplication().getString(R.string.configBaseUrl));
        RepositoryModule module = new RepositoryModule();
        Moshi moshi = MoshiProvider.provideMoshi(module);
        OkHttpClient http = new OkHttpClient();
        // Signs up on the server and verifies the phone number, giving the user id, app key and
        // token used below.
        StandInSignUp signUp = new StandInSignUp(standIn).authPhoneNumber(standIn);
        String appKey = signUp.appKey;
        String userToken = signUp.userToken;

        StringResources resources = new StringResources(RuntimeEnvironment.getApplication());
        // Every request gets an Authorization header with the user's bearer token.
        OkHttpClient client = http.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + userToken).build())).build();
        // Always returns the sign-up's app key; writes are dropped.
        CachedStore<AppKey> appKeys = new CachedStore<AppKey>() {
            @Override public AppKey get() { return new AppKey(appKey); }
            @Override public void put(AppKey value) { }
        };
        AnalyticsTracker2 tracker = new AnalyticsTracker2() {
            @Override
            public void track(AnalyticsData analyticsData) {
            }
        };
        AppSettingsRepository settings = fake(AppSettingsRepository.class);
        // The user id from the sign-up must parse as a long; name and phone are fixed values.
        User signedIn = new User(new UserId(Long.parseLong(signUp.userId)), "Taro", null, null, "81",
                "9012345678", true, null, false, false);
        // fetchUserSession answers with the signed-in user and fetchUserSubscriptionStatus with
        // the empty status. Other methods get emptyValue.
        UserRepository2 users = (UserRepository2) Proxy.newProxyInstance(UserRepository2.class.getClassLoader(),
                new Class<?>[] {UserRepository2.class}, (proxy, method, args) -> method.getName().equals("fetchUserSession")
                        ? signedIn : method.getName().equals("fetchUserSubscriptionStatus")
                        ? app.booking.UserSubscriptionStatus.Factory.getEMPTY() : emptyValue(method));
        jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService service =
                ApiServiceProvider.provideApiService(module, resources, client, moshi);
        // The API repository, app-key store and tracker are the objects built above. Routing,
        // location and mode dependencies are silent or fake proxies.
        dispatch = new OrderDispatchRepositoryImpl(resources, appKeys, settings, users,
                new OrderDispatchApiRepositoryImpl(resources, moshi, appKeys, service, tracker),
                new RouteRepository(store(DriverRouteRepository.class), settings), fake(MirairoLinkStatusDbRepository.class),
                new SearchRadius(store(LegalServiceAreaDbRepository.class), settings), store(LocationDomainService.class),
                new WrappingCarRepository(RuntimeEnvironment.getApplication()), tracker, fake(DispatchModeRepository.class),
                new animation.AnimationStatus());
        history = new GetOrderHistoryApiRepositoryImpl(service, moshi, appKeys, tracker);
    }

    /**
     * Places a taxi order departing from a point in Marunouchi, Tokyo, with fixed Japanese and
     * English names, and returns the number the server assigned.
     */
    private OrderNo placeOrder() throws Exception {
        NormalDispatchOrder order = new NormalDispatchOrder(new AnyDeparturePlace(new LatLng(35.681, 139.767),
                new DisplayNames("東京都千代田区丸の内1丁目", "1 Marunouchi, Chiyoda, Tokyo"), "東京都",
                new DisplayNames("北口", "North exit")), null, false, true, false, List.of(), null, null,
                NormalDispatchSettings.Companion.getDEFAULT());
        // Blocks on the suspend switchDispatchMode of the real dispatch repository.
        return (OrderNo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, continuation) ->
                dispatch.switchDispatchMode(AppMode.NormalDispatchMode.Taxi.INSTANCE, order, continuation));
    }

    /** Stores the user's newest order as the back end reports it, as OrderRepositoryImpl.deleteOrderHistories does. */
    private void refreshOrder() throws InterruptedException {
        // Takes the first order of the history fetched with arguments 1, 1 and null, converts it
        // with fromResponse and sets it as Some. get(0) throws IndexOutOfBoundsException when the
        // server reports no order.
        storedOrder.setValue(new Option.Some<>(OrderModel.Companion.fromResponse(
                ((jp.soldario.userapp.data.api.base_system.response.GetOrderHistoryResponse) BuildersKt.runBlocking(
                        EmptyCoroutineContext.INSTANCE, (s, continuation) -> history.fetchOrderHistory(1, 1, null, continuation)))
                        .getOrders().get(0))));
    }

    @After
    public void stopStandIn() {
        // Only tests that called signIn have a server to stop.
        if (standIn != null) standIn.stop();
    }

    private NormalOnOrderFragmentUseCaseImpl onOrderUseCase(NormalOrderRepositoryImpl repository) {
        // Builds a new use case over the repository on each call; its route repository has silent
        // dependencies.
        return new NormalOnOrderFragmentUseCaseImpl(repository,
                new RouteRepository(store(DriverRouteRepository.class), store(AppSettingsRepository.class)));
    }

    /** The on-order page's first data, or a failure after 5 s (none comes while the state gives no data). */
    private NormalOnOrderDomainModel firstShown(NormalOrderRepositoryImpl repository) throws InterruptedException {
        // first takes one item and cancels the collection. withTimeout throws
        // TimeoutCancellationException after 5000 ms, and runBlocking rethrows it to fail the
        // test.
        return (NormalOnOrderDomainModel) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, continuation) ->
                kotlinx.coroutines.TimeoutKt.withTimeout(5000L, (s2, c2) ->
                        FlowKt.first(onOrderUseCase(repository).getOrderFlow(), c2), continuation));
    }

    @Test
    public void onOrderPageFollowsTheCarFromAssignedThroughArrivalAndTheRideToThePaidEnd() throws Exception {
        // Built before signIn; its flows read storedOrder, which stays empty until refreshOrder.
        NormalOrderRepositoryImpl repository = repository();
        signIn();
        NormalOrderState requesting = new NormalOrderState.Request.Requesting(RequestingState.Idle.INSTANCE);
        // A request waiting in its Idle phase, the state the first test reaches after dispatch,
        // here set directly.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, continuation) -> repository.saveNormalOrder(requesting, continuation));
        // The order exists only on the server until refreshOrder stores it.
        String orderNo = placeOrder().getRawValue();
        // The on-order page's view model, whose slide-bar state the awaits below watch.
        NormalOnOrderFragmentViewModel page = new NormalOnOrderFragmentViewModel(onOrderUseCase(repository));

        // Stored while its car is still searched for: the request keeps waiting (its timer runs on).
        refreshOrder();
        // A fixed pause rather than await, because the check is that the state does not change.
        Thread.sleep(300);
        assertEquals(requesting, repository.normalOrderStateFlow().getValue());

        standIn.setCarStatus(orderNo, 3); // the driver takes the order
        refreshOrder();
        // WaitingForCarState on the page shows the car on its way.
        await(() -> page.getUiState().getValue().getSlideBarState() instanceof WaitingForCarState);
        // With a request waiting, the taken order moves the repository to Waiting.Assigned.
        assertSame(NormalOrderProgress.Waiting.Assigned.INSTANCE, repository.normalOrderStateFlow().getValue());
        // The use case's first data also carries the car's status as WAITING_FOR_CAR.
        assertEquals(CarStatus.WAITING_FOR_CAR, ((TaxiCar) firstShown(repository).actualCar).getCar().getCarStatus());

        standIn.setCarStatus(orderNo, 4); // at the pickup
        refreshOrder();
        // The page's bar moves to the car-arrived state.
        await(() -> page.getUiState().getValue().getSlideBarState() instanceof CarArrivedState);

        standIn.setCarStatus(orderNo, 5); // the passenger rides
        refreshOrder();
        // The ride itself shows as OnOrderState.
        await(() -> page.getUiState().getValue().getSlideBarState() instanceof OnOrderState);

        standIn.setCarStatus(orderNo, 7); // paid: the ride is over
        refreshOrder();
        // The repository's state reaches Finished.
        await(() -> repository.normalOrderStateFlow().getValue() == NormalOrderProgress.Finished.INSTANCE);
        // The order page's filter shows Ready, meaning no order is in progress.
        assertSame(NormalOrderFragmentDomainModel.NormalOrderState.Ready.INSTANCE,
                ((NormalOrderFragmentDomainModel) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, continuation) ->
                        FlowKt.first(new NormalOrderFragmentUseCaseImpl(repository).getFilter(), continuation))).getNormalOrderState());
    }

    @Test
    public void carAlreadyOnItsWayWithNoRequestWaitingIsShownComing() throws Exception {
        // As after a relaunch: no request waits in this run, the stored order's car is already coming (Active.WaitingForCar).
        NormalOrderRepositoryImpl repository = repository();
        signIn();
        // The order is placed with no Requesting state saved first.
        String orderNo = placeOrder().getRawValue();
        standIn.setCarStatus(orderNo, 3);
        refreshOrder();
        // Without a waiting request, the same car status gives Active.WaitingForCar, not the
        // Waiting.Assigned of the test above.
        await(() -> repository.normalOrderStateFlow().getValue() == NormalOrderState.Active.WaitingForCar.INSTANCE);
        NormalOnOrderDomainModel shown = firstShown(repository);
        // The first data shown carries VerificationStart as its waiting step.
        assertSame(NormalOrderState.Verification.VerificationStart.INSTANCE, shown.waiting);
    }

    @Test
    public void carStillUndecidedGivesTheOrderWithNoStep() throws Exception {
        NormalOrderRepositoryImpl repository = repository();
        signIn();
        // No car status is set on the server for this order.
        placeOrder();
        refreshOrder(); // no request waits: the undetermined car is the order's Waiting state
        // The repository's state becomes DeliveryUndetermined.
        await(() -> repository.normalOrderStateFlow().getValue() instanceof NormalOrderProgress.Waiting.DeliveryUndetermined);
        NormalOnOrderDomainModel shown = firstShown(repository);
        // With that state, the page data has no waiting step.
        assertNull(shown.waiting);
    }
}
