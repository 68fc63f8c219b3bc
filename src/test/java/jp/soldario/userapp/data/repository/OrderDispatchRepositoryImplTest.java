/*
 * Runs the immediate-dispatch path end to end under Robolectric. Each test builds an
 * OrderDispatchRepositoryImpl over a real OrderDispatchApiRepositoryImpl and API service, which
 * talk to a freshly started BackEndStandIn. Every other collaborator is a reflection proxy that
 * fails the test on any call it was not told to answer. signedInRepository signs a user up at
 * standIn and puts that session's bearer token and app key into the HTTP client and key store, and
 * dispatch runs switchDispatchMode inside runBlocking. Analytics events from both layers land in
 * the shared tracked list, which the tests inspect after the calls; standIn must be started before
 * signedInRepository runs and is stopped after each test.
 */
package jp.soldario.userapp.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import analytics.AnalyticsData;
import animation.AnimationStatus;
import api.client.ApiServiceProvider;
import api.client.MoshiProvider;
import api.client.RepositoryModule;
import app.booking.User;
import app.booking.UserSubscriptionStatus;
import app.booking.data.DefaultDispatchSettings;
import app.core.StringResources;
import app.data.remote.DriverRouteRepository;
import app.datasource.LegalServiceAreaDbRepository;
import app.dispatch2.NormalDispatchOrder;
import app.dispatch2.NormalDispatchSettings;
import app.storage.CachedStore;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.moshi.Moshi;
import datasource.MirairoLinkStatusDbRepository;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import jp.soldario.userapp.R;
import jp.soldario.userapp.screens.StandInSignUp;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.analytics.AnalyticsEventType;
import jp.soldario.userapp.data.api.base_system.repository.OrderDispatchApiRepositoryImpl;
import jp.soldario.userapp.domain.error.BaseSystemApiException;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.MirairoLinkStatus;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.UserId;
import jp.soldario.userapp.domain.model.persist.CarType;
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey;
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.domain.service.LocationDomainService;
import jp.soldario.userapp.model.repository.drive.SearchRadius;
import jp.soldario.userapp.model.repository.route.RouteRepository;
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.BackEndStandIn;

/**
 * Job 5, dispatching an order now: OrderDispatchRepositoryImpl builds the OrderDispatch request from the order form
 * and sends it through OrderDispatchApiRepositoryImpl and the program's base-system service and Moshi
 * (RepositoryModule) to the stand-in back end, which creates the order and answers its number. A second dispatch
 * while that order runs is locked (G00121): the caller gets BaseSystemApiException naming the running order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OrderDispatchRepositoryImplTest {
    /**
     * Shared by MoshiProvider here and by ApiServiceProvider in signedInRepository, so the Moshi
     * instance and the service come from the same module.
     */
    private final RepositoryModule module = new RepositoryModule();
    private final Moshi moshi = MoshiProvider.provideMoshi(module);
    /**
     * Base client without any auth header; signedInRepository derives an authorized copy through
     * newBuilder and leaves this one unchanged.
     */
    private final OkHttpClient http = new OkHttpClient();
    /**
     * Both the repository and the API repository record into this list through tracked::add, so it
     * holds their events in call order; JUnit makes a new test instance per test, so each test
     * starts with an empty list.
     */
    private final List<AnalyticsData> tracked = new ArrayList<>();
    private BackEndStandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        // Started on the URL held in the app's configBaseUrl string resource.
        standIn = BackEndStandIn.start(RuntimeEnvironment.getApplication().getString(R.string.configBaseUrl));
        TaxiApplication.Companion.setApplicationContext(RuntimeEnvironment.getApplication()); // the route cache's settings
    }

    @After
    public void stopStandIn() {
        // @After runs even when a test fails, so every test's standIn is stopped.
        standIn.stop();
    }

    // Answers each call by method name (name, answer, name, answer...); a call not listed fails the test.
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Object... pairs) {
        // Pairs are read two at a time: even positions are method names, odd positions their
        // answers. For example, fake(X.class, "isFetchFailed", false) answers false to
        // isFetchFailed. A repeated name keeps the later answer, and an odd-length array throws
        // ArrayIndexOutOfBoundsException on the last name.
        Map<String, Object> answers = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            answers.put((String) pairs[i], pairs[i + 1]);
        }
        // Matches on method name only, so all overloads of a name share one answer and arguments
        // are ignored; a listed null answer for a primitive return type makes the proxy throw
        // NullPointerException.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Uses containsKey rather than a null check, so names answered with null, such as
            // savePrivacySettings or awaitLastLocation, still count as listed.
            if (!answers.containsKey(method.getName())) {
                // The message names the interface and method the path reached without being told
                // to, so a failing test shows which collaborator was touched.
                throw new AssertionError(type.getSimpleName() + "." + method.getName());
            }
            return answers.get(method.getName());
        });
    }

    /** A user signed in at the stand-in with a verified phone, and the repository over that session. */
    private OrderDispatchRepositoryImpl signedInRepository() throws Exception {
        // authPhoneNumber completes the sign-up at standIn; the app key, user token and user id it
        // yields form the session that every request below carries.
        StandInSignUp signUp = new StandInSignUp(standIn).authPhoneNumber(standIn);
        String appKey = signUp.appKey;
        String userToken = signUp.userToken;

        StringResources resources = new StringResources(RuntimeEnvironment.getApplication());
        // Every request from this client gets the user's bearer token; OkHttp's header() replaces
        // any Authorization value already set rather than adding a second one.
        OkHttpClient client = http.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + userToken).build())).build();
        // Always answers the signed-up app key and drops writes, so nothing the code under test
        // stores can change the key it sends.
        CachedStore<AppKey> appKeys = new CachedStore<AppKey>() {
            @Override public AppKey get() { return new AppKey(appKey); }
            @Override public void put(AppKey value) { }
        };
        // Only these two settings calls are answered; any other settings call throws and fails the
        // test.
        AppSettingsRepository settings = fake(AppSettingsRepository.class,
                "isMirairoRestrictionsPrefecture", false, "savePrivacySettings", null);
        // The id is parsed from the sign-up's string id, so a non-numeric id throws
        // NumberFormatException here, before any dispatch.
        User signedIn = new User(new UserId(Long.parseLong(signUp.userId)), "Taro", null, null, "81",
                "9012345678", true, null, false, false);
        UserRepository2 users = fake(UserRepository2.class, "fetchUserSession", signedIn,
                "fetchUserSubscriptionStatus", UserSubscriptionStatus.Factory.getEMPTY(), "isFetchFailed", false);
        // The default settings choose taxi mode, cash, any company and no car type; the first
        // test's cash assertion matches this choice.
        DispatchModeRepository defaults = fake(DispatchModeRepository.class, "dispatchStateFlow",
                StateFlowKt.MutableStateFlow(new DefaultDispatchSettings(AppMode.NormalDispatchMode.Taxi.INSTANCE,
                        new PaymentMethod.Private.Cash(true), DefaultDispatchSettings.CompanySettings.AnyCompany.INSTANCE,
                        CarType.NOT_SELECTED)));
        // Both the API repository and the outer repository receive tracked::add, so events from
        // either layer land in the same list. Mirairo link status BEFORE_LINK is the case the
        // first test checks as an order with no passenger.
        return new OrderDispatchRepositoryImpl(resources, appKeys, settings, users,
                new OrderDispatchApiRepositoryImpl(resources, moshi, appKeys,
                        ApiServiceProvider.provideApiService(module, resources, client, moshi), tracked::add),
                new RouteRepository(fake(DriverRouteRepository.class), settings),
                fake(MirairoLinkStatusDbRepository.class, "fetchLinkStatus", MirairoLinkStatus.BEFORE_LINK),
                new SearchRadius(fake(LegalServiceAreaDbRepository.class), settings),
                fake(LocationDomainService.class, "awaitLastLocation", null), new WrappingCarRepository(RuntimeEnvironment.getApplication()),
                tracked::add, defaults, new AnimationStatus());
    }

    /**
     * Sends one order from fixed Tokyo coordinates with Japanese and English display names and a
     * pickup location.
     */
    private static OrderNo dispatch(OrderDispatchRepositoryImpl repository) throws Exception {
        NormalDispatchOrder order = new NormalDispatchOrder(new AnyDeparturePlace(new LatLng(35.681, 139.767),
                new DisplayNames("東京都千代田区丸の内1丁目", "1 Marunouchi, Chiyoda, Tokyo"), "東京都",
                new DisplayNames("北口", "North exit")), null, false, true, false, List.of(), null, null,
                NormalDispatchSettings.Companion.getDEFAULT());
        // runBlocking drives the suspend switchDispatchMode on the test thread and returns its
        // result as Object, hence the cast to OrderNo; an exception thrown inside is rethrown to
        // the caller unchanged.
        return (OrderNo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                repository.switchDispatchMode(AppMode.NormalDispatchMode.Taxi.INSTANCE, order, continuation));
    }

    @Test
    public void dispatchCreatesTheOrderAtTheBackEndAndAnswersItsNumber() throws Exception {
        OrderNo orderNo = dispatch(signedInRepository());

        // Reads the order back from standIn by its raw number, so the assertions check what was
        // actually sent rather than what the repository returned.
        Map<String, Object> placed = standIn.order(orderNo.getRawValue());
        assertEquals("東京都千代田区丸の内1丁目", placed.get("specifiedDepartureAddress"));
        assertEquals("北口", placed.get("pickupLocation"));
        // Numbers in this map compare equal only as Double, so the expected values are written 0.0
        // and 1.0; an Integer 0 would not be equal.
        assertEquals(0.0, placed.get("desiredPaymentMethod")); // cash
        assertEquals(1.0, placed.get("reserveCode")); // now, not reserved
        assertNull(placed.get("passenger")); // no Mirairo link
        // Index 0 requires the dispatch event to be the first thing recorded in this test.
        assertEquals(AnalyticsEventType.ORDER_DISPATCH, tracked.get(0).getEventType());
    }

    @Test
    public void secondDispatchWhileTheFirstRunsIsLockedOnIt() throws Exception {
        // Both dispatches go through the same repository and the same signed-in session.
        OrderDispatchRepositoryImpl repository = signedInRepository();
        OrderNo first = dispatch(repository);
        try {
            dispatch(repository);
            fail("a second order was dispatched while the first was running");
        } catch (BaseSystemApiException locked) {
            // Besides the error code, the lock error carries the running order's number, which
            // must equal the first dispatch's number.
            assertEquals(BaseSystemErrorCode.G00121, locked.getErrorCode());
            assertEquals(first.getRawValue(), locked.getLockedOrderDispatch().getOrderNoWhenLocked().getRawValue());
        }
        // Uses anyMatch rather than an index, because the list also holds the events of the first,
        // successful dispatch.
        assertTrue(tracked.stream().anyMatch(data -> data.getEventType() == AnalyticsEventType.API_ERROR));
    }
}
