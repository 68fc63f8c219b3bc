package jp.soldario.userapp.data.repository;

import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.booking.data.DeparturePoint;
import app.booking.data.DestinationPoint;
import app.booking.data.PickupTime;
import app.core.StringResources;
import app.di.ApiMoshiFactory;
import app.di.ApiServiceFactory;
import app.di.ClockModule;
import app.di2.ResourceIds;
import app.model.value.CarTypeCode2;
import app.network.api.MoshiProvider;
import app.network.api.NetworkApiFactory;
import app.network.api.SoldarioApiServiceProvider;
import app.storage.CachedStore;
import app.storage.UserStore;
import app.storage.ValueSlot;
import choice.Choice;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.moshi.Moshi;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.function.BooleanSupplier;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService;
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService;
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService;
import jp.soldario.userapp.data.api.soldario.repository.CreateReserveOrderApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario.repository.ReserveOrderListApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario.repository.ReserveSlotApiRepositoryImpl;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.repository.AppliedReservePaymentMethodDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.CurrentReserveOrderDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.OrderDbRepositoryImpl;
import jp.soldario.userapp.data.repository.state.ReserveCarType;
import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.ReserveTypeId;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.domain.model.place.AnyDestinationPlace;
import jp.soldario.userapp.domain.service.ServiceAreaDomainService;
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ReserveBeforeOrderConfirmFragmentUseCaseImpl;
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.time_select.ReserveBeforeOrderTimeSelectFragmentUseCaseImpl;
import jp.soldario.userapp.model.datastore.local.config.RouteData;
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;
import placekind.DestinationKind;
import standin.BackEndStandIn;
import time.SystemTimeProvider;

/**
 * Job 6, the reservation's order info: the departure and destination the pages store for the reservation, the payment
 * method the reserve payment list selects (ReservePaymentRepositoryImpl over the in-memory database) and the time the
 * time-select page checks (ReserveSlotRepositoryImpl at the stand-in) are the order info ReserveOrderRepositoryImpl
 * holds; the time-select page's check moves on to the confirm page, whose submit creates the reservation with them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReserveOrderInfoTest {
    /**
     * Passed to ReserveOrderRepositoryImpl; the SupervisorJob keeps one failed child from
     * cancelling the others, and the IO dispatcher runs that work off the test thread, which is
     * why the test polls instead of reading results right away.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    /**
     * Started fresh in each setUp and stopped in tearDown, so its recorded reservations belong to
     * the current test only.
     */
    private BackEndStandIn standIn;
    private ReserveSlotRepositoryImpl slots;
    private ReserveRepositoryImpl reserve;
    private ReservePaymentRepositoryImpl payments;
    private OrderDbRepositoryImpl orders;
    /**
     * The test compares this instance by reference in await, so the repository must hand back this
     * same object; "北口" is the pickup_location the final assertion expects, and the last two
     * arguments are taken from a default DeparturePoint.
     */
    private final DeparturePoint departure = new DeparturePoint(new AnyDeparturePlace(new LatLng(35.681, 139.767),
            new DisplayNames("東京都千代田区丸の内1丁目", "1 Marunouchi, Chiyoda, Tokyo"), "北口"),
            new AreaSectionId(3), new ReserveTypeId(1L), new DeparturePoint().getCorrectedPlaceState(),
            new DeparturePoint().getServiceAreaState());
    /**
     * Its first display name is the address the final assertion expects under destination_point.
     */
    private final DestinationPoint destination = new DestinationPoint(new AnyDestinationPlace(new LatLng(35.658, 139.701),
            new DisplayNames("東京都渋谷区道玄坂", "Dogenzaka, Shibuya, Tokyo")), new AreaSectionId(4),
            new DestinationPoint().getCorrectedPlaceState());

    @Before
    public void setUp() throws Exception {
        StringResources resources = new StringResources(RuntimeEnvironment.getApplication());
        // Sets the static application context to Robolectric's application before any repository
        // below is built.
        TaxiApplication.Companion.setApplicationContext(RuntimeEnvironment.getApplication());
        standIn = BackEndStandIn.start(resources.getString(ResourceIds.configBaseUrl));
        // The client below sends this same value as its bearer token, so the two strings are kept
        // identical.
        standIn.issuedTokens.add("user-token");
        NetworkApiFactory factory = new NetworkApiFactory();
        Moshi moshi = MoshiProvider.provideMoshi(factory);
        // Every request through this client carries the Authorization header; the same client
        // backs both the Soldario service and the ApiServiceFactory service.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer user-token").build())).build();
        RetrofitSoldarioApiService service = SoldarioApiServiceProvider.provideSoldarioApiService(factory, resources, client, moshi);
        // These five failing proxies are shared by every API repository built below; any call on
        // them fails the test.
        RetrofitBaseSystemApiService base = unused(RetrofitBaseSystemApiService.class);
        RetrofitBaseSystemApiAuthService auth = unused(RetrofitBaseSystemApiAuthService.class);
        CachedStore<?> appKeys = unused(CachedStore.class);
        UserStore<?> refresh = unused(UserStore.class);
        ValueSlot slot = unused(ValueSlot.class);
        // Answers every ConfigRepository method, whatever its name, with the same CarTypeCode2
        // value.
        ConfigRepository config = (ConfigRepository) Proxy.newProxyInstance(ConfigRepository.class.getClassLoader(),
                new Class<?>[]{ConfigRepository.class}, (proxy, method, args) -> new CarTypeCode2("client"));
        // Only the slot API repository is real here; the other collaborators are failing proxies,
        // so the time-select check passes only if it stays on the API path.
        slots = new ReserveSlotRepositoryImpl(data -> { }, new SystemTimeProvider(), unused(ReserveOrderListRepository.class),
                unused(ServiceAreaDomainService.class),
                new ReserveSlotApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config, cast(refresh), slot),
                unused(AppSettingsRepository.class), unused(app.data.remote.ReserveApi.class));
        ClockModule clock = new ClockModule();
        // Built over a second Moshi and service from ApiMoshiFactory with a ClockModule, but on
        // the same authorized client, and handed to ReserveRepositoryImpl.
        H8.SubscriptionRepositoryImpl reserveApi = new H8.SubscriptionRepositoryImpl(resources, ApiMoshiFactory.provideApiMoshi(clock),
                ApiServiceFactory.provideService(clock, resources, client, ApiMoshiFactory.provideApiMoshi(clock)),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioAuthService.class),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioReceiptService.class), config,
                unused(crash.CrashReporter.class),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemAuthService.class),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemService.class), appKeys, refresh,
                new SoldarioAuthDataRepository(), slot);
        // One database is shared by the current-reserve-order store, the applied payment method
        // store and the order store.
        InMemoryAppDatabase db = InMemoryAppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        // The create-reservation API repository at the end is the one the confirm page's send
        // reaches; the list API, the current-order DAO and reserveApi are the other real parts.
        reserve = new ReserveRepositoryImpl(data -> { }, event -> { },
                unused(app.remote.api.LaunchConfigApi.class), unused(app.remote.api.UserLaunchConfigApi.class),
                unused(app.remote.api.SettingsApi.class),
                new ReserveOrderListApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config, cast(refresh), slot),
                unused(app.remote.api.ReserveOrderByOrderNoApi.class), unused(app.datasource.ReserveAreaSectionDbRepository.class),
                new CurrentReserveOrderDbRepositoryImpl(db.couponSyncDao()), unused(app.datasource.ReserveConfigDataDbRepository.class),
                reserveApi, new CreateReserveOrderApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config,
                        cast(refresh), slot, new SoldarioAuthDataRepository()));
        run(c -> reserve.clearReserveOrders(c)); // the in-memory database outlives a test
        payments = new ReservePaymentRepositoryImpl(data -> { }, new AppliedReservePaymentMethodDbRepositoryImpl(
                new app.data.di.DatabaseProviders().provideSubscriptionDao2(db)),
                unused(api2.AuthorizeCABCardApiRepository.class), unused(api2.MemberLinkApi.class),
                unused(api2.AuthorizeBusinessPaymentApiRepository.class), unused(NewPaymentRepository.class),
                unused(CouponRepository.class), new SoldarioAuthDataRepository());
        // Cleared for the same reason as the reserve orders, so that a selection left by an
        // earlier test cannot satisfy the payment-method await early.
        run(c -> payments.clearReservePayment(c));
        orders = new OrderDbRepositoryImpl(db.orderDao());
    }

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
        standIn.stop();
    }

    @Test
    public void thePagesOrderInfoIsTheReservationTheConfirmPageCreates() throws Exception {
        // The stores the map and place pages fill for the reservation; no route, car type or flat-rate fare chosen.
        DestinationPlaceRepository places = store(DestinationPlaceRepository.class, "destinationFlow", departure,
                "recentPlacesFlow", destination);
        // Each store proxy answers only the flow names listed with it, so a read outside those
        // names fails the test with the name of the method.
        ReserveOrderRepositoryImpl repository = new ReserveOrderRepositoryImpl(slots, reserve, orders,
                unused(crash.CrashReporter.class), scope, places, payments,
                store(RouteRepository2.class, "routeStateFlow", RouteData.Companion.nullObject()),
                store(ReserveCarTypeRepository.class, "reserveCarTypeFlow", ReserveCarType.All),
                store(ReserveOrderRepository.class, "reserveOrderFlow", DestinationKind.Normal),
                // a user who ticked the reservation disclaimer's "never ask again": the check goes on to confirm
                (datasource.SrideAppStateDbRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{datasource.SrideAppStateDbRepository.class}, (proxy, method, args) -> true));
        ReserveBeforeOrderTimeSelectFragmentUseCaseImpl timeSelect =
                new ReserveBeforeOrderTimeSelectFragmentUseCaseImpl(repository, slots);
        // The confirm use case gets a failing RouteRepository2, so its send must not touch routes.
        ReserveBeforeOrderConfirmFragmentUseCaseImpl confirm = new ReserveBeforeOrderConfirmFragmentUseCaseImpl(repository,
                places, unused(RouteRepository2.class));

        // the reserve payment list's choice: the business account
        run(c -> payments.selectPaymentMethod(new PaymentMethod.Business.Billing("Soldario Inc.",
                jp.soldario.userapp.domain.model.AppliedCoupon.None.INSTANCE, new BusinessPaymentId("77"), false, null, false), c));
        // Both the selected payment and the departure reach the order info through coroutines on
        // the IO scope, so this polls; the departure is checked by identity.
        await(() -> repository.getOrderInfo().getPaymentMethod() != null
                && repository.getOrderInfo().getDeparturePoint() == departure);
        // the time-select page: a time two hours ahead, checked at the stand-in, moves on to the confirm page
        run(c -> timeSelect.reschedule(new PickupTime.Specify(ZonedDateTime.now().plusHours(2).truncatedTo(ChronoUnit.HOURS)), c));
        run(c -> timeSelect.checkSlotData(c));
        assertSame(Choice.FirstChoice.INSTANCE, repository.getAccountInfo());
        // The checked slot is written into the order info asynchronously after the check returns.
        await(() -> repository.getOrderInfo().getCurrentSlot() != null);

        run(c -> confirm.sendMessage(c)); // the countdown has ended
        await(() -> !standIn.reservations().isEmpty());

        Map<String, Object> kept = standIn.reservations().get(0);
        assertEquals("北口", ((Map<?, ?>) kept.get("departure_point")).get("pickup_location"));
        assertEquals("東京都渋谷区道玄坂", ((Map<?, ?>) kept.get("destination_point")).get("address"));
        // Lowercased before comparing, so any letter case of billing passes for the
        // Business.Billing method selected above.
        assertEquals("billing", String.valueOf(kept.get("payment_type")).toLowerCase());
    }

    /** A store of the reserve pages whose flows hold the given values (name, value, ...). */
    @SuppressWarnings("unchecked")
    static <T> T store(Class<T> type, Object... flows) {
        // Flows holds name/value pairs that are scanned in order, and the first name that matches
        // wins; for example, with ("a", 1, "b", 2), a call to b skips i=0, matches at i=2 and
        // returns a flow holding 2. Each call makes a new MutableStateFlow, so writes to one
        // returned flow are not seen by later calls.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            for (int i = 0; i < flows.length; i += 2) {
                if (flows[i].equals(method.getName())) return StateFlowKt.MutableStateFlow(flows[i + 1]);
            }
            throw new AssertionError(type.getSimpleName() + "." + method.getName() + " is not part of this path");
        });
    }

    /**
     * Tries up to 100 times, 50 ms apart, for about 5 seconds. It then asserts once more, so a
     * condition that turns true on the last try passes and a timeout fails.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * An unchecked cast that lets the wildcard-typed stores fit the generic parameters; nothing is
     * checked until a value is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        // Proxy routes equals, hashCode and toString through this handler too, so even those fail
        // the test.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            throw new AssertionError(type.getSimpleName() + "." + method.getName() + " is not part of this path");
        });
    }
}
