/*
 * Builds DeparturePinInfoDomainServiceImpl from real helpers and dynamic-proxy stubs, each stub
 * answering its methods by name from a map of flows. Three MutableStateFlows (order progress,
 * empty-car loading and drive data) are kept as fields, so a test can change one before it reads
 * the pin. setUp puts the departure into PlaceSelection and marks it as inside the service area,
 * which is the baseline where the pin shows. pin() collects departurePinInfo under runBlocking and
 * withTimeout and returns the first state the predicate accepts.
 */
package jp.soldario.userapp.domain.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.booking.CompanyRadio;
import app.booking.DriveCarData;
import app.booking.PlaceState;
import app.booking.data.Fare;
import app.booking.data.MeterFareState;
import app.booking.data.ReserveFareInfoData;
import app.booking.data.SlotData;
import app.booking.data.SystemFee;
import app.booking.User;
import app.core.StringResources;
import app.data.remote.DriverRouteRepository;
import app.datasource.CompanyConfigSource;
import app.datasource.LaunchSettingGoogleMapSchemeDbRepository;
import app.datasource.LegalServiceAreaDbRepository;
import app.di2.ResourceIds;
import app.dispatch2.NormalDispatchOrder;
import app.drivedata.DriveCarState;
import app.launch.DispatchUpdate;
import app.model.status.MarkerState;
import app.search.PlaceSelection;
import com.google.android.gms.maps.model.LatLng;
import datasource.NormalDriveDataDbRepository;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.data.repository.AppSettingsRepository;
import jp.soldario.userapp.data.repository.DestinationPlaceRepository;
import jp.soldario.userapp.data.repository.EmptyCarLoadingState;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.data.repository.OrderHistoryRepository;
import jp.soldario.userapp.data.repository.ReserveOrderListRepository;
import jp.soldario.userapp.data.repository.ReserveOrderRepository;
import jp.soldario.userapp.data.repository.ScheduleRepository;
import jp.soldario.userapp.data.repository.SessionRepository;
import jp.soldario.userapp.data.repository.UserRepository2;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.CarStatus;
import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.RadioNo;
import jp.soldario.userapp.domain.model.ReserveSlotId;
import jp.soldario.userapp.domain.model.car.CarTypeCode;
import jp.soldario.userapp.domain.model.car.ColoredCarType;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.model.repository.route.RouteRepository;
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.util.Option;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import state.NormalOrderProgress;

/**
 * The top map's departure pin (job 3) for a normal order: the ETA range and fare while an empty
 * car is near, and the rules that hide the pin or show it loading.
 */
@RunWith(RobolectricTestRunner.class)
public class DeparturePinInfoDomainServiceImplTest {

    /**
     * The Appear state is expected to carry exactly this coordinate.
     */
    private final LatLng departure = new LatLng(35.681, 139.767);
    private final AnyDeparturePlace place = new AnyDeparturePlace(departure, new DisplayNames("東京駅", "Tokyo Station"),
            "東京都", new DisplayNames("丸の内口", "Marunouchi"));
    /**
     * Initial progress is the baseline for a shown pin; ridingHidesPin switches it to Boarded.
     */
    private final MutableStateFlow<NormalOrderProgress> progress =
            StateFlowKt.MutableStateFlow(NormalOrderProgress.Initial.INSTANCE);
    /**
     * Idle gives a minutes label; emptyCarSearchInProgressShowsLoadingLabel switches it to
     * Executing.
     */
    private final MutableStateFlow<EmptyCarLoadingState> loading = StateFlowKt.MutableStateFlow(EmptyCarLoadingState.Idle);
    /**
     * One empty car sits at the departure itself; noEmptyCarHidesPin replaces it with an empty car
     * list.
     */
    private final MutableStateFlow<Option<DriveCarState>> driveData =
            StateFlowKt.MutableStateFlow(Option.OptionCompanion.of(new DriveCarState.EmptyCar(Collections.singletonList(car(departure)))));
    private DeparturePinInfoDomainServiceImpl service;
    private Context context;

    /**
     * The proxy returns the map's value for the method's name whatever the arguments, so overloads
     * share one answer and unlisted methods get null. For a primitive return type, including
     * hashCode, a null answer makes the proxy throw NullPointerException, so only object-returning
     * methods may be left out of the map.
     */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> answers.get(method.getName()));
    }

    /**
     * 330_000 ms is 5.5 minutes after the car is built. The existing comment's 5-minute estimate
     * is what the 4-to-7 range in the first test rests on, so the fraction is expected to be
     * dropped.
     */
    private static DriveCarData car(LatLng position) {
        // Five and a half minutes away, as the back end predicted.
        return new DriveCarData(new CompanyRadio(new CompanyCode("1"), new RadioNo("101")), CarStatus.DELIVERY_UNDETERMINED,
                new CarTypeCode("01"), ColoredCarType.values()[0], position, 0f,
                new Date(System.currentTimeMillis() + 330_000L));
    }

    @Before
    public void setUp() {
        // The app-wide static context is set to Robolectric's application before any collaborator
        // is built.
        context = RuntimeEnvironment.getApplication();
        TaxiApplication.Companion.setApplicationContext(context);
        // The normal-order stub answers four flows; progress and loading are the shared fields, so
        // changes to them reach the service.
        Map<String, Object> normal = new HashMap<>();
        normal.put("observeState", progress);
        normal.put("dispatchModeFlow", StateFlowKt.MutableStateFlow(AppMode.NormalDispatchMode.Taxi.INSTANCE));
        normal.put("emptyCarLoadingStateFlow", loading);
        normal.put("normalOrderDetailFlow", StateFlowKt.MutableStateFlow(NormalDispatchOrder.Companion.getDEFAULT()));
        // With an empty map, every settings call returns null; the same stub is also passed to
        // RouteRepository.
        AppSettingsRepository settings = stub(AppSettingsRepository.class, new HashMap<>());
        PlaceSelection places = new PlaceSelection();
        // Registers the departure for NORMAL orders, so the pin has a place to show.
        places.setDeparturePlace(OrderType.NORMAL, place, true);
        // The schedule slot at 9:30 with a 300 fee feeds the reservation's upper label. The
        // airport flat fare of 8000 and the 300 system fee feed its lower label, where 8000 + 300
        // gives the expected Fixed(8300).
        service = new DeparturePinInfoDomainServiceImpl(new StringResources(context), settings,
                stub(UserRepository2.class, Map.of("userFlow", StateFlowKt.MutableStateFlow(User.Factory.getEMPTY()))),
                places, new WrappingCarRepository(context),
                stub(OrderHistoryRepository.class, Map.of("orderHistoryFlow", StateFlowKt.MutableStateFlow(Option.OptionNone.INSTANCE))),
                stub(NormalOrderRepository2.class, normal),
                stub(ScheduleRepository.class, Map.of("scheduleFlow", StateFlowKt.MutableStateFlow(new SlotData(
                        new ReserveSlotId(1L), ZonedDateTime.of(2030, 1, 2, 9, 30, 0, 0, ZoneId.of("Asia/Tokyo")), null,
                        new Currency(300), false)))),
                stub(DestinationPlaceRepository.class, Map.of("favoritePlacesFlow", StateFlowKt.MutableStateFlow(place))),
                stub(SessionRepository.class, Map.of("authStateFlow", StateFlowKt.MutableStateFlow(DispatchUpdate.Searching.INSTANCE))),
                stub(ReserveOrderListRepository.class, Map.of("reserveOrderFlow", StateFlowKt.MutableStateFlow(Option.OptionNone.INSTANCE))),
                new RouteRepository(stub(DriverRouteRepository.class, Map.of()), settings),
                stub(ReserveOrderRepository.class, Map.of("orderModelFlow", StateFlowKt.MutableStateFlow(new ReserveFareInfoData(false,
                        new Fare.AirportFlatRateFare(MeterFareState.Idle.INSTANCE, new Currency(8000), new Currency(9600), false,
                                new Currency(0), new Currency(0), 0, new Currency(0)),
                        new SystemFee(new Currency(300), true))))), stub(LaunchSettingGoogleMapSchemeDbRepository.class, Map.of()),
                stub(LegalServiceAreaDbRepository.class, Map.of()),
                stub(CompanyConfigSource.class, Map.of("observeConfig", StateFlowKt.MutableStateFlow(Collections.emptyList()))),
                stub(NormalDriveDataDbRepository.class, Map.of("observe", driveData)));
        // Marks the departure as available for NORMAL orders; departureOutsideServiceAreaHidesPin
        // overrides this with UnavailablePlace.
        service.setServiceArea(OrderType.NORMAL, new PlaceState.AvailablePlace.Normal(place));
    }

    /** The pin's first state that the predicate accepts, within two seconds. */
    @SuppressWarnings("unchecked")
    private MarkerState pin(java.util.function.Predicate<Object> accept) throws InterruptedException {
        // Most tests read the NORMAL pin; only the reservation test passes a type.
        return pin(OrderType.NORMAL, accept);
    }

    @SuppressWarnings("unchecked")
    private MarkerState pin(OrderType type, java.util.function.Predicate<Object> accept) throws InterruptedException {
        // The service's flow is cast to a Flow of Object so that one predicate type can test any
        // state.
        Flow<Object> flow = (Flow<Object>) service.departurePinInfo(type);
        // first completes on the first accepted value and stops collecting. withTimeout throws
        // after two seconds, so a state that never arrives fails the test instead of hanging it.
        return (MarkerState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                TimeoutKt.withTimeout(2_000L, (inner, c) -> FlowKt.first(flow, (value, c2) -> accept.test(value), c),
                        continuation));
    }

    @Test
    public void carNearDepartureShowsArrivalRangeAndFare() throws InterruptedException {
        // The predicate waits past any state emitted before the pin appears.
        MarkerState.Appear shown = (MarkerState.Appear) pin(value -> value instanceof MarkerState.Appear);

        assertEquals(departure, shown.getLatLng());
        // 5 minutes estimated: shown as 4 to 7 minutes.
        assertEquals(new MarkerState.EtaLabel.RangeMinutes(4, 7), shown.getUpperInfo());
        // No route yet: the meter fare, with the additional-info label; no coupon applied.
        assertEquals(new MarkerState.LowerInfo(MarkerState.FareLabel.MeterFare.INSTANCE,
                context.getString(ResourceIds.additionalInfoLabel), false), shown.getLowerInfo());
    }

    @Test
    public void departureOutsideServiceAreaHidesPin() throws InterruptedException {
        // Replaces setUp's available area. Accepting any value means the very first emitted state
        // must already be Empty.
        service.setServiceArea(OrderType.NORMAL, new PlaceState.UnavailablePlace(place));

        assertTrue(pin(value -> true) instanceof MarkerState.Empty);
    }

    @Test
    public void emptyCarSearchInProgressShowsLoadingLabel() throws InterruptedException {
        // Set before subscribing; a StateFlow hands its current value to a new collector, so the
        // service sees Executing.
        loading.setValue(EmptyCarLoadingState.Executing);

        MarkerState.Appear shown = (MarkerState.Appear) pin(value -> value instanceof MarkerState.Appear);
        assertEquals(MarkerState.EtaLabel.Loading.INSTANCE, shown.getUpperInfo());
    }

    @Test
    public void noEmptyCarHidesPin() throws InterruptedException {
        // Drive data is still present, but it holds an EmptyCar with no cars rather than no data
        // at all.
        driveData.setValue(Option.OptionCompanion.of(new DriveCarState.EmptyCar(Collections.emptyList())));

        assertTrue(pin(value -> true) instanceof MarkerState.Empty);
    }

    @Test
    public void ridingHidesPin() throws InterruptedException {
        // A boarded ride hides the pin even though an empty car and an available departure remain.
        progress.setValue(NormalOrderProgress.Boarded.INSTANCE);

        assertTrue(pin(value -> true) instanceof MarkerState.Empty);
    }

    @Test
    public void reservationShowsSlotTimeAndAirportFareWithSystemFee() throws InterruptedException {
        // For RESERVATION, the upper label comes from the schedule slot as month/day and
        // hour:minute, with the hour unpadded, instead of from the empty car's arrival time.
        MarkerState.Appear shown = (MarkerState.Appear) pin(OrderType.RESERVATION, value -> value instanceof MarkerState.Appear);

        assertEquals(new MarkerState.EtaLabel.ReservationDateTime("1/2", "9:30"), shown.getUpperInfo());
        assertEquals(new MarkerState.LowerInfo(new MarkerState.FareLabel.Fixed(8300),
                context.getString(ResourceIds.FIXED_FARE_LABEL), true), shown.getLowerInfo());
    }
}
