package jp.soldario.userapp.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import android.content.Context;

import analytics.AnalyticsData;
import analytics.AnalyticsTracker2;
import api2.OrderStatusApi;
import api2.PickupRequestApi;
import app.booking.User;
import app.booking.data.DispatchEvent;
import app.dao.LaunchSettingCompanySchemeOrderInfoDao;
import app.dao.NewMessageDao;
import app.data.remote.DriverRouteRepository;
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
 * before-order page how the request went; a dispatch that fails stops the dispatch and tells the page.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalOrderRepositoryImplTest {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)
            .plus(ExecutorsKt.from(executor))
            .plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> Unit.INSTANCE)));
    /** What the dispatch repository was handed: the mode and the order form. */
    private final List<Object> dispatched = Collections.synchronizedList(new ArrayList<>());
    private final List<Object> savedOrders = Collections.synchronizedList(new ArrayList<>());
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());
    private RuntimeException dispatchFailure;

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
        executor.shutdownNow();
    }

    // Interfaces at the repository's edges: flows that stay empty, nothing stored, no answers.
    @SuppressWarnings("unchecked")
    private static <T> T store(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> emptyValue(method));
    }

    private static Object emptyValue(Method method) throws Exception {
        Class<?> type = method.getReturnType();
        if (type == StateFlow.class) return StateFlowKt.MutableStateFlow(null);
        if (type == SharedFlow.class) return SharedFlowKt.MutableSharedFlow(0, 0, null);
        if (type == Flow.class) return FlowKt.emptyFlow();
        if (type.getSimpleName().equals("Flowable") || type.getSimpleName().equals("Observable")) {
            return type.getMethod("never").invoke(null);
        }
        return type == boolean.class ? Boolean.FALSE : null;
    }

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "observeUser":
                    return FlowKt.flowOf(new User(new UserId(7), "", null, null, "", "", true, null, false, false));
                case "observe":
                    return FlowKt.flowOf(LaunchTaskState.COMPLETED);
                case "switchDispatchMode":
                    dispatched.add(args[0]);
                    dispatched.add(args[1]);
                    if (dispatchFailure != null) throw dispatchFailure;
                    return new OrderNo("123");
                case "saveOrder":
                    savedOrders.add(args[0]);
                    return Unit.INSTANCE;
                default:
                    return emptyValue(method);
            }
        });
    }

    private NormalOrderRepositoryImpl repository() {
        Context context = RuntimeEnvironment.getApplication();
        // As TaxiApplication.onCreate sets it first thing; the route store reads its preference through it.
        TaxiApplication.Companion.setApplicationContext(context);
        AppState appState = new AppState(store(ReserveOrderListRepository.class), store(UserRepository2.class),
                store(CrashReporter.class), store(SearchStore.class), store(OrderTypeRepository.class),
                store(UserStateSource.class), store(UserProfileSource.class), store(OrderDbRepository.class),
                store(CarWaitRepository.class), store(SearchTypeRepository.class));
        AppSettingsRepository appSettings = store(AppSettingsRepository.class);
        OrderStore orderStore = fake(OrderStore.class);
        return new NormalOrderRepositoryImpl(scope, appSettings, appState, fake(UserRepository2.class),
                store(OrderHistoryRepository.class), store(DispatchSettingsRepository.class),
                store(NormalDriveDataDbRepository.class), store(NormalEmptyCarSearchRepository.class),
                store(NewMessageDao.class), store(PlaceCorrectorDomainService.class),
                fake(DispatchModeSwitchRepository.class), store(CompanyConfigSource.class),
                new RouteRepository(store(DriverRouteRepository.class), appSettings),
                store(LaunchSettingCompanyIdDbRepository.class), store(CouponRepository.class),
                store(LaunchSettingCompanySchemeOrderInfoDao.class), store(OrderStatusApi.class),
                new WrappingCarRepository(context), new SearchRadius(store(LegalServiceAreaDbRepository.class), appSettings),
                store(DispatchModeRepository.class), store(WrappingCarRepository2.class),
                fake(LaunchTaskStateDbRepository.class), store(ServiceAreaDomainService.class),
                new AnalyticsTracker2() {
                    @Override
                    public void track(AnalyticsData analyticsData) {
                    }
                }, store(KarteEventRecorder.class), store(DispatchSettingsRepository.class),
                orderStore, new store.DeparturePlaceStore(), store(NormalEmptyCarSearchRepository.class),
                store(DispatchModeRepository.class), store(PickupRequestApi.class), store(NewPaymentRepository.class),
                new PlaceSelection(), store(WrappingCarRepository2.class), store(ServiceAreaDomainService.class),
                store(UseCompanySettingDbRepository.class), store(CompanyConfigSource.class),
                store(LegalServiceAreaDbRepository.class), store(UseCompanySettingDbRepository.class), orderStore,
                store(NormalEmptyCarSearchRepository.class));
    }

    /** Starts the search as startCancelableWithCheckCompany does once the company check passes. */
    private void startSearch(NormalOrderRepositoryImpl repository) throws InterruptedException {
        CountDownLatch subscribed = new CountDownLatch(1);
        Flow<DispatchEvent> bookingStatus = FlowKt.onSubscription((SharedFlow<DispatchEvent>) repository.observeBookingStatus(),
                (collector, continuation) -> {
                    subscribed.countDown();
                    return Unit.INSTANCE;
                });
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> bookingStatus.collect((event, c) -> {
                    events.add(event);
                    return Unit.INSTANCE;
                }, continuation));
        assertTrue(subscribed.await(5, TimeUnit.SECONDS));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, continuation) -> repository.saveNormalOrder(NormalOrderProgress.Pending.Cancel.INSTANCE, continuation));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startedSearchDispatchesTheOrderAndWaitsForACar() throws InterruptedException {
        NormalOrderRepositoryImpl repository = repository();
        startSearch(repository);

        await(() -> events.size() == 2);
        assertEquals(List.of(AppMode.NormalDispatchMode.Taxi.INSTANCE, NormalDispatchOrder.Companion.getDEFAULT()), dispatched);
        assertEquals(List.of(DispatchEvent.Waiting.INSTANCE, DispatchEvent.Idle.INSTANCE), events);
        assertEquals(new NormalOrderState.Request.Requesting(RequestingState.Idle.INSTANCE),
                repository.normalOrderStateFlow().getValue());
        // The order number is stored with its dispatch time, which the premium countdown reads back.
        assertEquals("123", ((SearchingOrder) savedOrders.get(0)).orderNo.toString());
    }

    @Test
    public void failedDispatchStopsTheDispatchAndTellsThePage() throws InterruptedException {
        dispatchFailure = new IllegalStateException("no order number");
        NormalOrderRepositoryImpl repository = repository();
        startSearch(repository);

        await(() -> events.size() == 2);
        assertEquals(List.of(DispatchEvent.Waiting.INSTANCE, DispatchEvent.DispatchFailure.Dismissed.INSTANCE), events);
        assertSame(NormalOrderState.Dispatching.Stopped.INSTANCE, repository.normalOrderStateFlow().getValue());
        assertTrue(savedOrders.isEmpty());
    }
}
