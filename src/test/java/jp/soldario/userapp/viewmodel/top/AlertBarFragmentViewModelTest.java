/*
 * Checks which blocking message the alert bar view model shows for a given connectivity and
 * location setting. Every dependency is a reflection proxy: named methods return given values,
 * flows are empty, booleans false, and everything else null. Connectivity and location each emit
 * one state. The test then polls the alert live data in real time, draining the main looper each
 * round, until it leaves NoMessage or the rounds run out.
 */
package jp.soldario.userapp.viewmodel.top;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import analytics.AnalyticsTracker2;
import app.datasource.CarWaitRepository;
import app.datasource.OrderDbRepository;
import app.datasource.OrderTypeRepository;
import app.datasource.SearchTypeRepository;
import app.datasource.UserProfileSource;
import app.datasource.UserStateSource;
import app.di2.ResourceIds;
import app.storage.SearchStore;
import crash.CrashReporter;
import io.reactivex.Flowable;
import java.lang.reflect.Proxy;
import java.util.Map;
import jp.soldario.userapp.data.repository.AppSettingsRepository;
import jp.soldario.userapp.data.repository.ReserveOrderListRepository;
import jp.soldario.userapp.data.repository.SessionRepository;
import jp.soldario.userapp.data.repository.UserRepository2;
import jp.soldario.userapp.domain.model.ui.MessageState;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.domain.service.ConnectivityDomainService;
import jp.soldario.userapp.domain.service.LocationDomainService;
import jp.soldario.userapp.state.AppState;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The alert bar's blocking message: being offline wins over a disabled location setting. */
@RunWith(RobolectricTestRunner.class)
public class AlertBarFragmentViewModelTest {

    /** An interface whose named members answer the given values; flows are empty, the rest null. */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) return answers.get(method.getName());
            if (method.getReturnType() == Flow.class) return FlowKt.emptyFlow();
            // A null returned for a primitive return type fails with a NullPointerException on
            // unboxing, so boolean gets false. Any other primitive without an answer would still
            // fail this way.
            if (method.getReturnType() == boolean.class) return false;
            return null;
        });
    }

    private static <T> T stub(Class<T> type) {
        return stub(type, Map.of());
    }

    private static MessageState alertFor(boolean connected, boolean locationAvailable) throws InterruptedException {
        // AppState is built over proxies with no answers, so its flows emit nothing and it adds no
        // alert of its own.
        AppState appState = new AppState(stub(ReserveOrderListRepository.class), stub(UserRepository2.class),
                stub(CrashReporter.class), stub(SearchStore.class), stub(OrderTypeRepository.class),
                stub(UserStateSource.class), stub(UserProfileSource.class), stub(OrderDbRepository.class),
                stub(CarWaitRepository.class), stub(SearchTypeRepository.class));
        // The location state is emitted once and then completes; observeLocation never emits, so
        // no position update takes part.
        LocationDomainService location = stub(LocationDomainService.class, Map.of(
                "observeState", Flowable.just(new LocationDomainService.State(locationAvailable)),
                "observeLocation", Flowable.never()));
        // Connectivity is also emitted once, so the alert is decided by these two single values.
        ConnectivityDomainService connectivity = stub(ConnectivityDomainService.class, Map.of(
                "observeConnectivity", Flowable.just(new ConnectivityDomainService.Connectivity(connected))));
        AlertBarFragmentViewModel viewModel = new AlertBarFragmentViewModel(appState,
                stub(AppSettingsRepository.class, Map.of("fetchAppVersion", 50)), location, connectivity,
                (AnalyticsTracker2) data -> { }, stub(SessionRepository.class));
        // The closeable alert is debounced by a second before the combined state first emits.
        for (int i = 0; i < 40 && viewModel.getAlertLiveData().getValue() == MessageState.NoMessage.INSTANCE; i++) {
            // The loop waits in real time, 100 ms per round for up to 40 rounds, about four
            // seconds in all. It stops at the first value other than NoMessage.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If nothing arrived in time, this is still NoMessage and the assertion below fails.
        return viewModel.getAlertLiveData().getValue();
    }

    @Test
    public void offlineAlertWinsOverDisabledLocation() throws InterruptedException {
        // Offline with location disabled: only the offline alert is shown.
        assertEquals(new MessageState.Message(Text.factory.fromResource(ResourceIds.offlineAlert)), alertFor(false, false));
    }

    @Test
    public void disabledLocationAlertWhenOnline() throws InterruptedException {
        // Online with location disabled: the location alert is shown.
        assertEquals(new MessageState.Message(Text.factory.fromResource(ResourceIds.locationDisabledAlert)), alertFor(true, false));
    }
}
