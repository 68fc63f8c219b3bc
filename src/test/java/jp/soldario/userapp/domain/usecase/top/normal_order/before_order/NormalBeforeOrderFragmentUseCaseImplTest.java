/*
 * Builds NormalBeforeOrderFragmentUseCaseImpl over proxies from one factory, sharing three
 * collections per test instance: agreement flags keyed by each proxy's name, the agreement API
 * calls made, and the dispatch modes set. Setting sources read and write the map under their own
 * name, the three setting APIs append to sent, and setDispatchMode records its argument.
 * AppState's proxies, all named state, answer unlisted calls with null. Any other proxy fails on
 * an unlisted call unless that call returns a Flow. Tests seed the map, run suspend calls inside
 * runBlocking, then inspect the collections.
 */
package jp.soldario.userapp.domain.usecase.top.normal_order.before_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsTracker2;
import api2.NotificationSettingApi;
import api2.PaymentSettingApi;
import api2.ReservationSettingApi;
import app.datasource.CarWaitRepository;
import app.datasource.LocationSettingSource;
import app.datasource.MailSettingSource;
import app.datasource.OrderDbRepository;
import app.datasource.OrderTypeRepository;
import app.datasource.PushSettingSource;
import app.datasource.SearchTypeRepository;
import app.datasource.UserProfileSource;
import app.datasource.UserStateSource;
import app.event.InAppMessageController;
import app.storage.SearchStore;
import crash.CrashReporter;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.data.repository.ReserveOrderListRepository;
import jp.soldario.userapp.data.repository.UserRepository2;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.state.AppState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5, the normal order before the order: ride share is chosen only once the auto-fare, ride-share
 * and predetermined-fare agreements are all stored; agreeing sends only the missing ones.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalBeforeOrderFragmentUseCaseImplTest {
    /** The stored agreements, by source: autoFare, rideShare, predetermined. */
    private final Map<String, Boolean> stored = new HashMap<>();
    /** The agreement APIs called, in order. */
    private final List<String> sent = new ArrayList<>();
    /**
     * Each mode passed to setDispatchMode, in order; an empty list means the mode was never
     * changed.
     */
    private final List<Object> modes = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, String name) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                // An agreement that was never stored reads as false.
                case "fetchSetting": return stored.getOrDefault(name, false);
                // Stores the Boolean first argument under this proxy's name, so a later
                // fetchSetting under the same name sees it.
                case "saveSetting": stored.put(name, (Boolean) args[0]); return Unit.INSTANCE;
                // The three setting APIs share one branch, and only the method name is recorded.
                case "setPaymentEnabled": case "setReservationEnabled": case "setNotificationEnabled":
                    sent.add(method.getName()); return Unit.INSTANCE;
                // Records the mode argument.
                case "setDispatchMode": modes.add(args[0]); return null;
                default:
                    // Flow-returning calls on any proxy get an empty Flow. Past that, only the
                    // AppState proxies get null; anything else fails with the proxy name and
                    // method in the message.
                    if (method.getReturnType() == Flow.class) return FlowKt.emptyFlow();
                    if (name.equals("state")) return null;
                    throw new AssertionError(name + "." + method.getName());
            }
        });
    }

    private NormalBeforeOrderFragmentUseCaseImpl useCase() {
        AppState appState = new AppState(fake(ReserveOrderListRepository.class, "state"),
                fake(UserRepository2.class, "state"), fake(CrashReporter.class, "state"), fake(SearchStore.class, "state"),
                fake(OrderTypeRepository.class, "state"), fake(UserStateSource.class, "state"),
                fake(UserProfileSource.class, "state"), fake(OrderDbRepository.class, "state"),
                fake(CarWaitRepository.class, "state"), fake(SearchTypeRepository.class, "state"));
        // The names tie the sources to agreements: LocationSettingSource to predetermined,
        // MailSettingSource to rideShare, PushSettingSource to autoFare. The API proxies carry
        // separate names, so a fetchSetting on them would read a key of its own.
        return new NormalBeforeOrderFragmentUseCaseImpl(appState, data -> { }, fake(NormalOrderRepository2.class, "order"),
                fake(InAppMessageController.class, "karte"), fake(LocationSettingSource.class, "predetermined"),
                fake(NotificationSettingApi.class, "predeterminedApi"), fake(MailSettingSource.class, "rideShare"),
                fake(ReservationSettingApi.class, "rideShareApi"), fake(PushSettingSource.class, "autoFare"),
                fake(PaymentSettingApi.class, "autoFareApi"));
    }

    @Test
    public void rideShareNeedsAllThreeAgreementsStored() throws InterruptedException {
        NormalBeforeOrderFragmentUseCaseImpl useCase = useCase();
        // With two of the three agreements stored, the mode must stay unchanged and the
        // departure-place flow's first value must stay BeforeOrderInitial.
        stored.put("autoFare", true);
        stored.put("rideShare", true);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> useCase.changeDispatchMode(AppMode.NormalDispatchMode.RideShare.INSTANCE, continuation));
        assertTrue(modes.isEmpty());
        Object state = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(useCase.observeDeparturePlace(), continuation));
        assertSame(BeforeOrderState.BeforeOrderInitial.INSTANCE, state);

        // Once the third agreement is stored on the same use case, RideShare must be set exactly
        // once.
        stored.put("predetermined", true);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> useCase.changeDispatchMode(AppMode.NormalDispatchMode.RideShare.INSTANCE, continuation));
        assertEquals(List.of(AppMode.NormalDispatchMode.RideShare.INSTANCE), modes);
    }

    @Test
    public void agreeingSendsOnlyTheMissingAgreementsAndStoresAll() throws InterruptedException {
        // Only autoFare is stored, so the use case must call just setReservationEnabled then
        // setNotificationEnabled, and save all three agreements as true.
        stored.put("autoFare", true);
        Object agreed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> useCase().agreeRideShareTerms(continuation));
        assertEquals(true, agreed);
        assertEquals(List.of("setReservationEnabled", "setNotificationEnabled"), sent);
        // Map equality compares contents, so a flag written under any other name would also fail
        // here.
        assertEquals(Map.of("autoFare", true, "rideShare", true, "predetermined", true), stored);
    }
}
