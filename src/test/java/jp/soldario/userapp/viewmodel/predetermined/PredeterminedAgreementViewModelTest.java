/*
 * Checks the order in which agreeing to the predetermined terms sends and stores the agreement.
 * The notification API and the location setting source each append to a shared call log, and the
 * API can be made to throw. Every other dependency is a proxy that fails on any call. The
 * agreement call runs blocking, and its return value is returned as an Exception.
 */
package jp.soldario.userapp.viewmodel.predetermined;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import api2.NotificationSettingApi;
import app.data.remote.DriverRouteRepository;
import app.datasource.LaunchSettingGoogleMapSchemeDbRepository;
import app.datasource.LocationSettingSource;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.data.repository.AppSettingsRepository;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.model.repository.route.RouteRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The predetermined-fare terms: sent to the back end first, and stored as agreed only once it took them. */
@RunWith(RobolectricTestRunner.class)
public class PredeterminedAgreementViewModelTest {
    /**
     * Shared by both handwritten dependencies, so it records send and store calls in the order
     * they ran.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Any call on the proxy throws an AssertionError named after the method, including toString,
     * equals and hashCode. A dependency the view model touches therefore fails the test.
     */
    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            throw new AssertionError(m.getName());
        });
    }

    private Exception agree(RuntimeException sendFailure) throws InterruptedException {
        TaxiApplication.Companion.setApplicationContext(RuntimeEnvironment.getApplication());
        NotificationSettingApi api = new NotificationSettingApi() {
            @Override public Object setNotificationEnabled(boolean enabled, Continuation continuation) {
                calls.add("sent " + enabled);
                // The call is logged before the throw, so "sent true" appears even when the back
                // end refuses.
                if (sendFailure != null) throw sendFailure;
                return Unit.INSTANCE;
            }
            @Override public Object fetchNotificationSettings(Continuation continuation) { throw new AssertionError(); }
        };
        LocationSettingSource stored = new LocationSettingSource() {
            @Override public Object fetchSetting(Continuation<? super Boolean> continuation) { throw new AssertionError(); }
            @Override public Flow<Boolean> observeSetting() { throw new AssertionError(); }
            @Override public Object saveSetting(boolean enabled, Continuation<? super Unit> continuation) {
                calls.add("stored " + enabled);
                return Unit.INSTANCE;
            }
        };
        PredeterminedAgreementViewModel viewModel = new PredeterminedAgreementViewModel(
                new RouteRepository(unused(DriverRouteRepository.class), unused(AppSettingsRepository.class)), api, stored,
                unused(LaunchSettingGoogleMapSchemeDbRepository.class), unused(NormalOrderRepository2.class));
        // runBlocking runs the suspend call on the test thread until it finishes. Going by the
        // tests, it returns null on success and returns the failure, without throwing it, on
        // refusal.
        return (Exception) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> viewModel.agreeWithPredeterminedTermsOfUse((Continuation) c));
    }

    @Test
    public void agreementIsSentThenStored() throws Exception {
        assertNull(agree(null));
        assertEquals(List.of("sent true", "stored true"), calls);
    }

    @Test
    public void agreementTheBackEndRefusedIsStoredAsNotAgreed() throws Exception {
        IllegalStateException refused = new IllegalStateException("refused");
        // assertSame shows that the exact exception the API threw comes back, not a wrapper. The
        // log shows false was stored after the refusal.
        assertSame(refused, agree(refused));
        assertEquals(List.of("sent true", "stored false"), calls);
    }
}
