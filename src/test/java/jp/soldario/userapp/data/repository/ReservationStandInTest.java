/*
 * Drives the reservation flow against standIn with the program's own API repositories. setUp wires
 * ReserveSlotRepositoryImpl, the create and list API repositories and the reserve API object to
 * real Retrofit services over one authorized OkHttpClient. Every collaborator these calls must not
 * touch is a proxy that fails the test when called. checkSlotAt selects a pickup time through
 * cancelSchedule and then calls checkSlotData; the tests read its result and scheduleFlow's value,
 * and the chosen SlotData feeds the order that create submits. Within a test standIn keeps
 * reservations between calls, and the tests read them back both through the list API and directly
 * from standIn.
 */
package jp.soldario.userapp.data.repository;

import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import analytics.AnalyticsData;
import app.booking.data.DeparturePoint;
import app.booking.data.PickupTime;
import app.booking.data.ReserveOrderData;
import app.booking.data.SlotData;
import app.core.StringResources;
import app.di.ApiMoshiFactory;
import app.di.ApiServiceFactory;
import app.di.ClockModule;
import app.di2.ResourceIds;
import app.launch.ReserveSlotResult;
import app.model.value.CarTypeCode2;
import app.network.api.MoshiProvider;
import app.network.api.NetworkApiFactory;
import app.network.api.SoldarioApiServiceProvider;
import app.storage.CachedStore;
import app.storage.UserStore;
import app.storage.ValueSlot;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.moshi.Moshi;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService;
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService;
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService;
import jp.soldario.userapp.data.api.soldario.repository.CreateReserveOrderApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario.repository.ReserveOrderListApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario.repository.ReserveSlotApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario.response.CreateReserveOrderResponse;
import jp.soldario.userapp.data.api.soldario.response.ReserveOrderListResponse;
import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.ReservePaymentMethod;
import jp.soldario.userapp.domain.model.ReserveTypeId;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.domain.service.ServiceAreaDomainService;
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository;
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
 * Job 6, reserving a taxi: the chosen time's slot is checked (ReserveSlotRepositoryImpl over the reserve-slot API),
 * the reservation is created from the order info (the create API), shows in the reservation list and is cancelled
 * (the reserve API), all against the stand-in back end, which keeps the reservations.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationStandInTest {
    private BackEndStandIn standIn;
    private final List<AnalyticsData> tracked = new ArrayList<>();
    private ReserveSlotRepositoryImpl slots;
    private CreateReserveOrderApiRepositoryImpl create;
    private ReserveOrderListApiRepositoryImpl list;
    /**
     * Built in setUp; only its cancelReserveOrder is called, in the first test.
     */
    private H8.SubscriptionRepositoryImpl reserveApi;
    /**
     * Departure shared by the slot checks and the order: Tokyo coordinates, display names, pickup
     * location, area section 3 and reserve type 1, with the corrected-place and service-area
     * states copied from a default DeparturePoint.
     */
    private final DeparturePoint departure = new DeparturePoint(new AnyDeparturePlace(new LatLng(35.681, 139.767),
            new DisplayNames("東京都千代田区丸の内1丁目", "1 Marunouchi, Chiyoda, Tokyo"), "北口"),
            new AreaSectionId(3), new ReserveTypeId(1L), new DeparturePoint().getCorrectedPlaceState(),
            new DeparturePoint().getServiceAreaState());

    @Before
    public void setUp() throws Exception {
        StringResources resources = new StringResources(RuntimeEnvironment.getApplication());
        // Runs before the SoldarioAuthDataRepository instances below are created.
        TaxiApplication.Companion.setApplicationContext(RuntimeEnvironment.getApplication()); // the auth data's settings
        standIn = BackEndStandIn.start(resources.getString(ResourceIds.configBaseUrl));
        // Adds the same token string that the interceptor below sends as its bearer value; the two
        // strings must match.
        standIn.issuedTokens.add("user-token");
        NetworkApiFactory factory = new NetworkApiFactory();
        Moshi moshi = MoshiProvider.provideMoshi(factory);
        // Every request carries "Bearer user-token", and this one client backs both the Soldario
        // service and the reserve API's service.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer user-token").build())).build();
        RetrofitSoldarioApiService service = SoldarioApiServiceProvider.provideSoldarioApiService(factory, resources, client, moshi);
        // Base-system services, the app-key store, the refresh store and the value slot all throw
        // on any call, so the slot, create and list calls here must go through the Soldario
        // service alone.
        RetrofitBaseSystemApiService base = unused(RetrofitBaseSystemApiService.class);
        RetrofitBaseSystemApiAuthService auth = unused(RetrofitBaseSystemApiAuthService.class);
        CachedStore<?> appKeys = unused(CachedStore.class);
        UserStore<?> refresh = unused(UserStore.class);
        ValueSlot slot = unused(ValueSlot.class);
        // Answers every method with the same CarTypeCode2("client"), whatever the method or its
        // arguments.
        ConfigRepository config = (ConfigRepository) Proxy.newProxyInstance(ConfigRepository.class.getClassLoader(),
                new Class<?>[]{ConfigRepository.class}, (proxy, method, args) -> new CarTypeCode2("client"));
        // Records into tracked; the list repository, service-area service, settings and ReserveApi
        // are failing proxies, so checkSlotData must not reach them.
        slots = new ReserveSlotRepositoryImpl(tracked::add, new SystemTimeProvider(), unused(ReserveOrderListRepository.class),
                unused(ServiceAreaDomainService.class),
                new ReserveSlotApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config, cast(refresh), slot),
                unused(AppSettingsRepository.class), unused(app.data.remote.ReserveApi.class));
        // Built from the same Moshi, service, proxies and config as the slot API, plus its own
        // SoldarioAuthDataRepository.
        create = new CreateReserveOrderApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config, cast(refresh), slot,
                new SoldarioAuthDataRepository());
        list = new ReserveOrderListApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config, cast(refresh), slot);
        ClockModule clock = new ClockModule();
        // Builds its own Moshi and service through ClockModule and ApiServiceFactory but uses the
        // same authorized client, so cancel requests also carry the token.
        reserveApi = new H8.SubscriptionRepositoryImpl(resources, ApiMoshiFactory.provideApiMoshi(clock),
                ApiServiceFactory.provideService(clock, resources, client, ApiMoshiFactory.provideApiMoshi(clock)),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioAuthService.class),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioReceiptService.class), config,
                unused(crash.CrashReporter.class),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemAuthService.class),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemService.class), appKeys, refresh, new SoldarioAuthDataRepository(), slot);
    }

    @After
    public void tearDown() {
        // Stops standIn after each test, whether it passed or failed.
        standIn.stop();
    }

    /**
     * checkSlotData takes no time argument, so the pickup reaches it only through the preceding
     * cancelSchedule call on the same repository; the two calls must run in this order.
     */
    private ReserveSlotResult checkSlotAt(ZonedDateTime pickup) throws Exception {
        run(c -> slots.cancelSchedule(new PickupTime.Specify(pickup), c));
        return (ReserveSlotResult) run(c -> slots.checkSlotData(departure, c));
    }

    private ReserveOrderListResponse reservations() throws Exception {
        // Both arguments are null; the returned list is what the tests compare against the created
        // reservation.
        return (ReserveOrderListResponse) run(c -> list.reserveOrderList(null, null, c));
    }

    @Test
    public void reserveSeeItInTheListAndCancelIt() throws Exception {
        // Two hours ahead, truncated to the hour: called at 10:37, it gives 12:00 in the same
        // zone.
        ZonedDateTime pickup = ZonedDateTime.now().plusHours(2).truncatedTo(ChronoUnit.HOURS);
        // assertSame works because SlotReserved is a singleton object.
        assertSame(ReserveSlotResult.SlotReserved.INSTANCE, checkSlotAt(pickup));
        // After a successful check, scheduleFlow holds the slot; isEqual compares instants, so a
        // difference in zone alone would not fail the test.
        SlotData slot = slots.scheduleFlow().getValue();
        assertTrue(pickup.isEqual(slot.startDateTime));

        // A default ReserveOrderData supplies the route, date-time slot list, car type and fare
        // type, so only departure, payment and slot are set here.
        ReserveOrderData empty = new ReserveOrderData();
        ReserveOrderData order = new ReserveOrderData(departure, null, new ReservePaymentMethod.Business.Billing(
                new PaymentMethod.Business.Billing("Soldario Inc.", jp.soldario.userapp.domain.model.AppliedCoupon.None.INSTANCE,
                        new BusinessPaymentId("77"), false, null, false)), slot, empty.getRouteData(),
                empty.getDateTimeSlotList(), empty.getReserveCarType(), empty.getReserveFareTypeState());
        CreateReserveOrderResponse created = (CreateReserveOrderResponse) run(c -> create.submitOrder(order, c));

        // Index 0 is this test's reservation, since standIn starts with none.
        Map<String, Object> kept = standIn.reservations().get(0);
        assertEquals("北口", ((Map<?, ?>) kept.get("departure_point")).get("pickup_location"));
        // Lower-cased before the comparison, so the test passes whatever case the payment type is
        // sent in.
        assertEquals("billing", String.valueOf(kept.get("payment_type")).toLowerCase());
        long id = created.getReserveOrderResponse().getReserveOrderId();
        // The id returned by the create call must be the first entry the list API reports.
        assertEquals(id, reservations().getReserveOrderResponseList().get(0).getReserveOrderId());

        // blockingGet waits for the cancel to finish before the list is read again.
        reserveApi.cancelReserveOrder(id).blockingGet();
        assertTrue(reservations().getReserveOrderResponseList().isEmpty());
    }

    @Test
    public void aFullSlotIsRefusedAndNothingIsReserved() throws Exception {
        // With reserveSlotLimit set to 0, the test expects the requested slot to be refused.
        standIn.reserveSlotLimit = 0;
        // Three hours ahead on the hour, a different slot from the first test's.
        ZonedDateTime pickup = ZonedDateTime.now().plusHours(3).truncatedTo(ChronoUnit.HOURS);

        ReserveSlotResult result = checkSlotAt(pickup);

        // String.valueOf(result) is the failure message, so a failure shows which result came
        // back.
        assertTrue(String.valueOf(result), result instanceof ReserveSlotResult.NoAvailableSlot);
        // The refused result carries the desired time, which must be the requested pickup.
        assertTrue(pickup.isEqual(((ReserveSlotResult.NoAvailableSlot) result).getDesiredDateTime()));
        // No slot is held after a refusal.
        assertNull(slots.scheduleFlow().getValue());
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        // The handler throws for every call, including toString, equals and hashCode, which a
        // proxy also routes to it.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            throw new AssertionError(type.getSimpleName() + "." + method.getName() + " is not part of this path");
        });
    }
}
