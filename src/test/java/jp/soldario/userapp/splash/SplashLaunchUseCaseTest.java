/*
 * Builds SplashActivityUseCaseImpl by hand from real repositories over two in-memory databases and
 * a config service aimed at a BackEndStandIn server. SplashActivityViewModel then starts it, and
 * the test waits for a given SplashState. The launch task is a proxy that only records that it was
 * called. Dependencies needed only after the config check are proxies that throw, so reaching any
 * of them fails the test. Each run resets the stored config state to NotStarted, and the tests
 * change server fields to force an update or a failed fetch.
 */
package jp.soldario.userapp.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Proxy;

import H8.TaxiRestrictedAreaRepository;
import androidx.room.Room;
import app.converter.OrderNoConverter;
import app.converter.OrderPaymentTypeConverter;
import app.converter.StringListConverter;
import app.converter.ZonedDateTimeConverter;
import app.core.StringResources;
import app.di.LocationModule;
import app.di2.ResourceIds;
import app.drivedata.RestrictedAreaCache;
import app.launch.AppConfigState;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.data.api.soldario_config.repository.AppConfigApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario_config.repository.LegalServiceAreaApiRepositoryImpl;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.SoldarioAppDatabase;
import jp.soldario.userapp.data.db.repository.AppConfigDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.AppConfigStateDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.EulaDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.LaunchSettingCompanyIdDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.LaunchSettingGoogleMapSchemeDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.LegalServiceAreaDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.LegalServiceAreaUpdateAtDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.PpDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.SoldarioAppStateDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.SoldarioLaunchStateDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.SystemMaintenanceDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.TaxiRestrictedAreaDbRepositoryImpl;
import jp.soldario.userapp.data.repository.AppConfigRepositoryImpl;
import jp.soldario.userapp.data.repository.ConfigRepository;
import jp.soldario.userapp.data.repository.NormalOrderRepository;
import jp.soldario.userapp.data.repository.TokenRepository;
import jp.soldario.userapp.domain.service.LocationDomainService;
import jp.soldario.userapp.domain.usecase.splash.SplashActivityUseCaseImpl;
import jp.soldario.userapp.model.repository.drive.SearchRadius;
import jp.soldario.userapp.model.repository.user.UserRepository;
import jp.soldario.userapp.view.splash.SplashState;
import jp.soldario.userapp.viewmodel.splash.SplashActivityViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.BackEndStandIn;

/**
 * Job 1, launch: the splash use case fetches the app config as it starts and lets the config's state decide
 * before anything else runs: a forced update or a failed fetch stops the launch with the update or retry dialog,
 * and the launch task never starts. The use case runs over the real settings stores and config service (against
 * the stand-in server), as the component builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunchUseCaseTest {
    private BackEndStandIn standIn;
    /**
     * Set by the TokenRepository proxy on any call to it; it stays false when the launch stops
     * before its task.
     */
    private boolean launchTaskStarted;
    private Context context;
    private SplashActivityUseCaseImpl useCase;
    private SplashActivityViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // As TaxiApplication.onCreate sets it first thing; the stores read their preferences through it.
        TaxiApplication.Companion.setApplicationContext(context);
        StringResources resources = new StringResources(context);
        standIn = BackEndStandIn.start(resources.getString(ResourceIds.configBaseUrl));
        InMemoryAppDatabase memory = InMemoryAppDatabase.Companion.getDatabase(context);
        // The app database's stores over an in-memory copy, so the file and the process-wide instance stay untouched.
        SoldarioAppDatabase app = Room.inMemoryDatabaseBuilder(context, SoldarioAppDatabase.class)
                .addTypeConverter(new ZonedDateTimeConverter()).addTypeConverter(new OrderNoConverter())
                .addTypeConverter(new OrderPaymentTypeConverter()).addTypeConverter(new StringListConverter()).build();
        // MainScope runs its coroutines on the main dispatcher, and the test moves them forward by
        // idling the main looper in launchUntil.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        LocationModule module = new LocationModule();
        // Built the same way as in LaunchConfigTest, so the config fetch goes to the server
        // started above.
        AppConfigApiRepositoryImpl configApi = new AppConfigApiRepositoryImpl(
                module.provideSoldarioConfigApiService(resources, module.provideClient(), module.provideMoshi()));
        AppConfigStateDbRepositoryImpl configState = new AppConfigStateDbRepositoryImpl(memory.appConfigStateDao());
        // Each run starts from a config that was never fetched.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, continuation) -> configState.save(AppConfigState.NotStarted.INSTANCE, continuation));
        // One legal-service-area store is shared by the settings repository and SearchRadius, so
        // both read and write the same rows.
        LegalServiceAreaDbRepositoryImpl legalServiceAreas = new LegalServiceAreaDbRepositoryImpl(app.legalServiceAreaDao());
        // UserRepository gets a throwing ConfigRepository, so any use of it during these tests
        // fails with an AssertionError naming the method.
        UserRepository userRepository = new UserRepository(context, unused(ConfigRepository.class));
        AppConfigRepositoryImpl settings = new AppConfigRepositoryImpl(context, scope, userRepository, configApi,
                new AppConfigDbRepositoryImpl(memory.appConfigDao()), configState,
                new EulaDbRepositoryImpl(app.savedLocationStore()), new PpDbRepositoryImpl(app.ppDao()),
                new SystemMaintenanceDbRepositoryImpl(app.systemMaintenanceDao()),
                new TaxiRestrictedAreaDbRepositoryImpl(app.noticeDao()),
                new RestrictedAreaCache(context, new TaxiRestrictedAreaRepository(
                        module.provideConfigService(resources, module.provideClient(), module.provideMoshi()))),
                new LegalServiceAreaApiRepositoryImpl(
                        module.provideSoldarioConfigApiService(resources, module.provideClient(), module.provideMoshi())),
                new LegalServiceAreaUpdateAtDbRepositoryImpl(app.legalServiceAreaUpdatedAtDao()), legalServiceAreas);
        // The proxy answers every TokenRepository method the same way: it sets launchTaskStarted
        // and returns Unit. Any call therefore marks the launch task as begun without doing its
        // work.
        TokenRepository launchTask = (TokenRepository) Proxy.newProxyInstance(TokenRepository.class.getClassLoader(),
                new Class<?>[]{TokenRepository.class}, (proxy, method, args) -> {
                    launchTaskStarted = true;
                    return kotlin.Unit.INSTANCE;
                });
        // LocationDomainService and NormalOrderRepository are throwing proxies because the launch
        // must not reach them here, and the empty lambda ignores whatever it is given.
        useCase = new SplashActivityUseCaseImpl(context, scope, settings, launchTask,
                userRepository, new SoldarioAppStateDbRepositoryImpl(app.receiptRequestDao()),
                new SearchRadius(legalServiceAreas, settings), unused(LocationDomainService.class),
                new SoldarioLaunchStateDbRepositoryImpl(memory.soldarioLaunchStateDao()), data -> { },
                new LaunchSettingCompanyIdDbRepositoryImpl(memory.launchSettingCompanyIdDao()),
                new LaunchSettingGoogleMapSchemeDbRepositoryImpl(memory.reserveDriveSettingDao()),
                unused(NormalOrderRepository.class));
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    // What the launch needs only once the config lets it go on.
    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        // Any method call on the returned object throws an AssertionError naming the type and
        // method, so the test fails at the first call instead of running on with a null. type must
        // be an interface, since Proxy accepts nothing else.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            throw new AssertionError(type.getSimpleName() + "." + method.getName() + " used before the config allowed it");
        });
    }

    // The splash screen's view model starts the launch as it is created.
    private SplashState launchUntil(SplashState expected) throws InterruptedException {
        // Each call makes a new view model, which starts the launch as it is created, so
        // launchUntil runs the launch once per call.
        viewModel = new SplashActivityViewModel(new Intent(), context, useCase);
        // Idles the main looper up to 500 times with a 20 ms sleep, stopping when the UI state's
        // SplashState equals expected. The state is returned either way, so a launch that never
        // gets there fails in the caller's assertSame, which shows the state it did reach.
        for (int i = 0; i < 500 && !expected.equals(viewModel.getUiState().getValue().getSplashState()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return viewModel.getUiState().getValue().getSplashState();
    }

    @Test
    public void forcedUpdateStopsTheLaunchAtTheUpdateDialog() throws Exception {
        // With the server reporting version 999, the launch must end in SplashState.Cancelled, the
        // update-dialog state, and the proxy must show the launch task never ran.
        standIn.forceUpdateVersion = 999;
        assertSame(SplashState.Cancelled.INSTANCE, launchUntil(SplashState.Cancelled.INSTANCE));
        assertFalse(launchTaskStarted);
    }

    @Test
    public void failedConfigFetchStopsTheLaunchAtTheRetryDialog() throws Exception {
        // A refused config fetch must end in SplashState.Idle, the retry-dialog state, with the
        // launch task untouched.
        standIn.configAvailable = false;
        assertSame(SplashState.Idle.INSTANCE, launchUntil(SplashState.Idle.INSTANCE));
        assertFalse(launchTaskStarted);
    }
}
