/*
 * Checks whether the map marker view model publishes a departure pin for a reservation, depending
 * on the reserve step. The order type is fixed to reservation through a proxy repository, and the
 * departure place is set before the view model is built. The step is supplied by the session's
 * token flow. The test polls the departure subject in real time, draining the main looper each
 * round, and returns the current value.
 */
package jp.soldario.userapp.viewmodel.top.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.datasource.CarWaitRepository;
import app.datasource.OrderDbRepository;
import app.datasource.OrderTypeRepository;
import app.datasource.SearchTypeRepository;
import app.datasource.UserProfileSource;
import app.datasource.UserStateSource;
import app.di2.ResourceIds2;
import app.map.pin.MapPin;
import app.search.PlaceSelection;
import app.storage.SearchStore;
import base.BaseViewModel;
import choice.Choice;
import com.google.android.gms.maps.model.LatLng;
import crash.CrashReporter;
import io.reactivex.rxjava3.core.Flowable;
import java.lang.reflect.Proxy;
import java.util.Map;
import jp.soldario.userapp.data.repository.ReserveOrderListRepository;
import jp.soldario.userapp.data.repository.SessionRepository;
import jp.soldario.userapp.data.repository.UserRepository2;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.state.AppState;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.util.Option;
import jp.soldario.userapp.util.OptionKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reservation's departure pin: hidden in the time-select step, where the map itself picks the departure,
 * and shown at the chosen departure once the reservation is being confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class MapMarkerViewModelTest {

    /**
     * Both the departure place and the expected pin position.
     */
    private static final LatLng DEPARTURE = new LatLng(35.681, 139.767);

    /** An interface whose named members answer the given values; flows are empty, the rest null. */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) return answers.get(method.getName());
            // No primitive default is given, so a primitive member without an answer would fail on
            // unboxing null; every such member that gets called must be answered.
            if (method.getReturnType() == Flow.class) return FlowKt.emptyFlow();
            return null;
        });
    }

    private static <T> T stub(Class<T> type) {
        return stub(type, Map.of());
    }

    private static Option<MapPin> reservationDeparturePin(Choice reserveStep) throws InterruptedException {
        // Only observeOrderType is answered, so the order type the view model sees is always
        // reservation.
        AppState appState = new AppState(stub(ReserveOrderListRepository.class), stub(UserRepository2.class),
                stub(CrashReporter.class), stub(SearchStore.class),
                stub(OrderTypeRepository.class, Map.of("observeOrderType", FlowKt.flowOf(OrderType.RESERVATION))),
                stub(UserStateSource.class), stub(UserProfileSource.class), stub(OrderDbRepository.class),
                stub(CarWaitRepository.class), stub(SearchTypeRepository.class));
        PlaceSelection places = new PlaceSelection();
        // The departure is stored under the reservation order type before the view model is built,
        // so it is already there when the order type arrives.
        places.setDeparturePlace(OrderType.RESERVATION,
                new AnyDeparturePlace(DEPARTURE, new DisplayNames("東京駅", "Tokyo Station"), ""), false);
        // The token flow emits the given reserve step once; the first choice is the confirm step
        // and the second the time-select step.
        SessionRepository session = stub(SessionRepository.class, Map.of("tokenFlow", FlowKt.flowOf(reserveStep)));
        // The other inputs are fixed: an empty base view model, a flow holding none, and a single
        // true.
        MapMarkerViewModel viewModel = new MapMarkerViewModel(new BaseViewModel() { }, appState,
                FlowKt.flowOf(OptionKt.none()), places, session, Flowable.just(true));
        // The order type reaches the view state asynchronously; both steps get the same two seconds.
        for (int i = 0; i < 20 && !viewModel.getDepartureSubject().blockingFirst().isSome(); i++) {
            // Up to 20 rounds of 100 ms. The loop ends early only when a pin appears, so the
            // time-select step always waits the full two seconds before returning none.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // blockingFirst returns the subject's current value; in the loop above, the test only
        // finishes if a value is already held.
        return viewModel.getDepartureSubject().blockingFirst();
    }

    @Test
    public void timeSelectStepShowsNoDeparturePin() throws InterruptedException {
        // The second choice, the time-select step, gives no pin.
        assertEquals(OptionKt.none(), reservationDeparturePin(Choice.SecondChoice.INSTANCE));
    }

    @Test
    public void confirmStepShowsTheReservationDeparture() throws InterruptedException {
        // The first choice, the confirm step, gives a pin with the reservation departure icon at
        // the stored position.
        assertEquals(OptionKt.some(new MapPin.Departure(ResourceIds2.RESERVATION_DEPARTURE, DEPARTURE)),
                reservationDeparturePin(Choice.FirstChoice.INSTANCE));
    }
}
