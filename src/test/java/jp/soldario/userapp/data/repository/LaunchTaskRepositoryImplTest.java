/*
 * Builds LaunchTaskRepositoryImpl with proxy fakes for its interface dependencies and a few real
 * objects, runs fetchLaunchTask to completion, then checks which dependency methods were called
 * and which launch states were stored. The fakes share three fields with the test. Any get returns
 * storedState, saved collects what any insert receives, and calls records every call in order. A
 * fake answers only get, insert and fetchNotices, the last by throwing; any other call throws
 * AssertionError, so the recorded list shows how far the task got. AppState gets separate silent
 * proxies that hand out empty flows and record nothing.
 */
package jp.soldario.userapp.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import android.content.Context;

import api.CompanyInfoSource;
import api.PrefectureSource;
import api.QrPaymentSource;
import api.UserSource;
import api2.CarTypePreferenceApi;
import api2.CompanySettingApi;
import api2.FavoriteListApi;
import api2.FavoriteRouteApi;
import api2.LogoutApi;
import api2.NotificationSettingApi;
import api2.PaymentSettingApi;
import api2.ReservationSettingApi;
import api2.ServiceStatusApi;
import app.core.StringResources;
import app.data.remote.DriverRouteRepository;
import app.data.store.AsyncStorage;
import app.datasource.AppliedCancelFeePaymentMethodDbRepository;
import app.datasource.AppliedPremiumPaymentMethodDbRepository;
import app.datasource.AppliedQrPaymentMethodDbRepository;
import app.datasource.CarTypeRepository;
import app.datasource.CarWaitRepository;
import app.datasource.CompanyConfigSource;
import app.datasource.FavoritePlaceSource;
import app.datasource.LocationSettingSource;
import app.datasource.MailSettingSource;
import app.datasource.OrderDbRepository;
import app.datasource.OrderTypeRepository;
import app.datasource.PrefectureDbRepository;
import app.datasource.PushSettingSource;
import app.datasource.QrPaymentTypeDbRepository;
import app.datasource.ReceiptSettingSource;
import app.datasource.SearchTypeRepository;
import app.datasource.SuggestPlaceDbRepository;
import app.datasource.SuggestPlacesSource;
import app.datasource.UseCompanySettingDbRepository;
import app.datasource.UserProfileSource;
import app.datasource.UserStateSource;
import app.remote.api.AuthTokenApi;
import app.remote.api.DecryptKeyApi;
import app.remote.api.LanguageApi;
import app.search.PlaceSelection;
import app.storage.SearchStore;
import crash.CrashReporter;
import datasource.LaunchTaskStateDbRepository;
import datasource.MirairoLinkStatusDbRepository;
import datasource.ReserveDriveDataDbRepository;
import jp.soldario.userapp.data.repository.state.LaunchTaskState;
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService;
import jp.soldario.userapp.model.repository.route.RouteRepository;
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository;
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository;
import jp.soldario.userapp.state.AppState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1, launch: the launch task runs until it has completed once. A stored COMPLETED ends it before any step; a
 * step that fails (here the anonymous sign-in it starts with) aborts it without storing COMPLETED, so the next
 * launch runs it again.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTaskRepositoryImplTest {
    /**
     * Read at call time by every fake's get, so each test sets it before running the task.
     * COMPLETED and NOT_STARTED are the two cases tested.
     */
    private LaunchTaskState storedState;
    /**
     * States handed to any fake's insert, in order. The failed-step test expects this list to stay
     * empty.
     */
    private final List<LaunchTaskState> saved = new ArrayList<>();
    /** The dependencies called, as "name.method". */
    private final List<String> calls = new ArrayList<>();

    /**
     * Returns a proxy for the interface whose handler logs each call as SimpleName.method and
     * answers by method name alone, whatever interface the method is on.
     */
    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type) {
        String name = type.getSimpleName();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(name + "." + method.getName());
            switch (method.getName()) {
                case "get": return storedState;
                case "insert": saved.add((LaunchTaskState) args[0]); return Unit.INSTANCE;
                // IllegalStateException is unchecked, so the proxy rethrows it without wrapping.
                // runBlocking then hands the test an IllegalStateException with this message.
                case "fetchNotices": throw new IllegalStateException("sign-in failed");
                // An unlisted call fails the test. AssertionError is an Error, so the test's catch
                // of IllegalStateException does not swallow it.
                default: throw new AssertionError(name + "." + method.getName());
            }
        });
    }

    // AppState observes its stores as it is built; they hand it empty flows.
    @SuppressWarnings("unchecked")
    private static <T> T store(Class<T> type) {
        // Unlike fake, this proxy never adds to calls and never throws, so AppState's own
        // observation stays out of the asserted lists. Methods that do not return Flow get null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getReturnType() == Flow.class ? FlowKt.emptyFlow() : null);
    }

    /**
     * Builds a fresh task for each test on the Robolectric application. StringResources,
     * SoldarioAuthDataRepository, WrappingCarRepository, RouteRepository and PlaceSelection are
     * real objects; every interface is a fake.
     */
    private LaunchTaskRepositoryImpl launchTask() {
        Context context = RuntimeEnvironment.getApplication();
        // As TaxiApplication.onCreate sets it first thing; the route store reads its preference through it (the test
        // ran only after another test in the JVM had set it).
        jp.soldario.userapp.TaxiApplication.Companion.setApplicationContext(context);
        // AppState is built from silent proxies rather than fakes, so building it cannot throw
        // AssertionError or add to calls.
        AppState appState = new AppState(store(ReserveOrderListRepository.class), store(UserRepository2.class),
                store(CrashReporter.class), store(SearchStore.class), store(OrderTypeRepository.class),
                store(UserStateSource.class), store(UserProfileSource.class), store(OrderDbRepository.class),
                store(CarWaitRepository.class), store(SearchTypeRepository.class));
        // Emptied before the task is constructed, so the list holds only what the constructor and
        // fetchLaunchTask call from here on.
        calls.clear();
        // Each fake is a separate proxy. AppSettingsRepository is faked twice, once for the task
        // and once inside RouteRepository, and both copies log under the same name.
        return new LaunchTaskRepositoryImpl(new StringResources(context), fake(LaunchTaskStateDbRepository.class),
                appState, fake(AppSettingsRepository.class), fake(OrderHistoryRepository.class),
                fake(NewPaymentRepository.class), fake(CouponRepository.class), fake(CompanyConfigSource.class),
                fake(UseCompanySettingDbRepository.class), fake(CompanyInfoSource.class), fake(CompanySettingApi.class),
                fake(FavoritePlaceSource.class), fake(FavoriteListApi.class), fake(LogoutApi.class),
                fake(ServiceStatusApi.class), fake(PrefectureSource.class), fake(QrPaymentSource.class),
                fake(QrPaymentTypeDbRepository.class), fake(AsyncStorage.class), fake(MirairoLinkStatusDbRepository.class),
                fake(NotificationSettingApi.class), fake(LocationSettingSource.class), fake(CarTypePreferenceApi.class),
                fake(CarTypeRepository.class), fake(ReserveOrderListRepository.class), fake(LanguageApi.class),
                fake(DecryptKeyApi.class), fake(AuthTokenApi.class), new SoldarioAuthDataRepository(),
                fake(UserSource.class), fake(SuggestPlacesSource.class), fake(SuggestPlaceDbRepository.class),
                fake(UserRepository2.class), fake(PrefectureDbRepository.class), fake(FavoriteRouteApi.class),
                fake(ReceiptSettingSource.class), fake(MailSettingSource.class), fake(ReservationSettingApi.class),
                fake(ReserveDriveDataDbRepository.class), fake(ReserveCarTypeRepository.class),
                new WrappingCarRepository(context), fake(ConfigRepository.class), fake(BusinessPaymentRepository.class),
                fake(NormalOrderRepository2.class), fake(AppliedQrPaymentMethodDbRepository.class),
                fake(AppliedPremiumPaymentMethodDbRepository.class), fake(ReservePaymentRepository.class),
                fake(AppliedCancelFeePaymentMethodDbRepository.class), fake(DispatchModeRepository.class),
                fake(PlaceCorrectorDomainService.class),
                new RouteRepository(fake(DriverRouteRepository.class), fake(AppSettingsRepository.class)),
                new PlaceSelection(), fake(PaymentSettingApi.class), fake(PushSettingSource.class), fake(CrashReporter.class));
    }

    /**
     * Blocks the test thread until the suspend call fetchLaunchTask finishes. runBlocking rethrows
     * any exception the task ends with.
     */
    private void run(LaunchTaskRepositoryImpl launchTask) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> launchTask.fetchLaunchTask(continuation));
    }

    @Test
    public void completedLaunchTaskDoesNotRunAgain() throws InterruptedException {
        // With COMPLETED stored, the task must stop right after reading the state.
        storedState = LaunchTaskState.COMPLETED;
        run(launchTask());
        // Exactly one call, the state read. Any further step would have added its own entry or
        // thrown AssertionError.
        assertEquals(List.of("LaunchTaskStateDbRepository.get"), calls);
    }

    @Test
    public void failedStepLeavesTheTaskToRunAgain() throws InterruptedException {
        // NOT_STARTED lets the task pass the state check and reach its first step, which the fake
        // fails.
        storedState = LaunchTaskState.NOT_STARTED;
        LaunchTaskRepositoryImpl launchTask = launchTask();
        try {
            run(launchTask);
            fail("the sign-in's failure should end the launch task");
        } catch (IllegalStateException expected) {
            // The message shows the failure is the one thrown by the fake's fetchNotices.
            assertEquals("sign-in failed", expected.getMessage());
        }
        // The task read the state, called fetchNotices and stopped there; no later step ran.
        assertEquals(List.of("LaunchTaskStateDbRepository.get", "ConfigRepository.fetchNotices"), calls);
        // No insert happened, so nothing marks the task done and the next launch runs it again.
        // assertSame works on the boxed 0 because autoboxing reuses one Integer object for small
        // values.
        assertSame(0, saved.size());
    }
}
