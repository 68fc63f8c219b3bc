/*
 * Robolectric tests of MapViewModel, built from real objects and dynamic-proxy fakes whose answers
 * depend only on the called method's name and declared return type. The fields suggestFailure and
 * normalViewState steer those fakes and are read on every call, so a test sets them before
 * newViewModel to have them in place from construction on. Each test keeps one LiveData active
 * with an empty observer, calls onMapCreated, lets the main looper run and then checks the
 * LiveData's current value.
 */
package jp.soldario.userapp.viewmodel.top.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Proxy;
import java.util.List;

import api2.CurrentOrderApi;
import api2.OrderRatingApi;
import app.data.remote.DriverRouteRepository;
import app.datasource.CarWaitRepository;
import app.datasource.LegalServiceAreaDbRepository;
import app.datasource.OrderDbRepository;
import app.datasource.OrderTypeRepository;
import app.datasource.PushDataDbRepository;
import app.datasource.SearchTypeRepository;
import app.datasource.UserProfileSource;
import app.datasource.UserStateSource;
import app.search.PlaceSelection;
import app.storage.SearchStore;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import crash.CrashReporter;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.data.repository.AppSettingsRepository;
import jp.soldario.userapp.data.repository.ConfigRepository;
import jp.soldario.userapp.data.repository.DestinationPlaceRepository;
import jp.soldario.userapp.data.repository.LocationRepository;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.data.repository.ReserveOrderListRepository;
import jp.soldario.userapp.data.repository.RouteRepository2;
import jp.soldario.userapp.data.repository.SessionRepository;
import jp.soldario.userapp.data.repository.UserRepository2;
import jp.soldario.userapp.domain.model.place.FavoritePlace;
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind;
import jp.soldario.userapp.domain.service.ConnectivityDomainService;
import jp.soldario.userapp.domain.service.LocationDomainService;
import jp.soldario.userapp.domain.service.RestrictedAreaDomainService;
import jp.soldario.userapp.domain.service.ServiceAreaDomainService;
import jp.soldario.userapp.model.repository.drive.DriveRepository;
import jp.soldario.userapp.model.repository.drive.SearchRadius;
import jp.soldario.userapp.model.repository.route.RouteRepository;
import jp.soldario.userapp.model.repository.user.UserRepository;
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository;
import jp.soldario.userapp.screens.StandInSignUp;
import jp.soldario.userapp.state.AppState;
import jp.soldario.userapp.state.OrderState;
import jp.soldario.userapp.state.OrderStatus2;
import jp.soldario.userapp.state.OrderType;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pininfo.DeparturePinInfoDomainService;
import places.SuggestedPlaces;
import store.DeparturePlaceStore;
import usecase.MapViewFragmentUseCase;

/**
 * Job 3, the top map: once the map is created, the map view model shows the favourite places its use case holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MapViewModelTest {
    private final FavoritePlace home = new FavoritePlace(FavoritePlaceKind.MY_HOME);
    private RuntimeException suggestFailure;
    private OrderStatus2 normalViewState;

    /**
     * Proxy.newProxyInstance accepts only interfaces, so every type passed here must be one, or it
     * throws IllegalArgumentException. A method whose return type is not matched below gets null,
     * which for a primitive return (equals and hashCode on the proxy included) ends in a
     * NullPointerException, so the code under test must not call such methods on a fake.
     */
    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Names are matched on whichever fake receives the call, so any faked type with a
            // method of this name returns the one-element list holding home.
            if (method.getName().equals("observeFavoritePlaces")) return FlowKt.flowOf(List.of(home));
            if (method.getName().equals("suggest") && suggestFailure != null) throw suggestFailure;
            if (method.getName().equals("observeUserState") && normalViewState != null) return FlowKt.flowOf(normalViewState);
            // Every tokenFlow call, on any fake, emits the single value
            // choice.Choice.SecondChoice.INSTANCE and then completes.
            if (method.getName().equals("tokenFlow")) return FlowKt.flowOf(choice.Choice.SecondChoice.INSTANCE);
            // Matching is by exact class, so a declared subtype of these types, or a type not
            // listed such as RxJava's Completable, gets null.
            Class<?> r = method.getReturnType();
            // A Flow completes at once with no values, a StateFlow holds null, and a SharedFlow
            // has no replay or buffer and, as nothing emits to it here, never delivers.
            if (r == Flow.class) return FlowKt.emptyFlow();
            if (r == StateFlow.class) return StateFlowKt.MutableStateFlow(null);
            if (r == SharedFlow.class) return SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
            // The RxJava 3 and RxJava 2 types get never(), which neither emits nor terminates, so
            // subscriptions the view model makes stay open and silent.
            if (r == io.reactivex.rxjava3.core.Flowable.class) return io.reactivex.rxjava3.core.Flowable.never();
            if (r == io.reactivex.rxjava3.core.Observable.class) return io.reactivex.rxjava3.core.Observable.never();
            if (r == io.reactivex.rxjava3.core.Single.class) return io.reactivex.rxjava3.core.Single.never();
            if (r == io.reactivex.Observable.class) return io.reactivex.Observable.never();
            if (r == io.reactivex.Flowable.class) return io.reactivex.Flowable.never();
            if (r == io.reactivex.Single.class) return io.reactivex.Single.never();
            if (r == io.reactivex.Maybe.class) return io.reactivex.Maybe.never();
            if (r == LiveData.class) return new MutableLiveData<>();
            return null;
        });
    }

    private MapViewModel newViewModel() {
        Context context = RuntimeEnvironment.getApplication();
        // Set before any constructor below runs, so it is already in place while they run.
        TaxiApplication.Companion.setApplicationContext(context);
        AppState appState = new AppState(fake(ReserveOrderListRepository.class), fake(UserRepository2.class),
                fake(CrashReporter.class), fake(SearchStore.class), fake(OrderTypeRepository.class),
                fake(UserStateSource.class), fake(UserProfileSource.class), fake(OrderDbRepository.class),
                fake(CarWaitRepository.class), fake(SearchTypeRepository.class));
        // One settings fake serves both SearchRadius and RouteRepository, while ConfigRepository
        // and DriverRouteRepository get a fresh proxy each time they are used; every proxy's
        // handler reads the same fields of this test, so the split changes nothing they return.
        AppSettingsRepository settings = fake(AppSettingsRepository.class);
        return new MapViewModel(fake(MapViewFragmentUseCase.class), context, appState,
                fake(LocationRepository.class), new SearchRadius(fake(LegalServiceAreaDbRepository.class), settings),
                fake(ServiceAreaDomainService.class), fake(DeparturePinInfoDomainService.class),
                fake(SessionRepository.class), fake(NormalOrderRepository2.class),
                fake(RestrictedAreaDomainService.class), new DeparturePlaceStore(),
                new DriveRepository(GlobalScope.INSTANCE, fake(DriverRouteRepository.class),
                        fake(PushDataDbRepository.class), fake(CurrentOrderApi.class), fake(ConfigRepository.class),
                        fake(OrderRatingApi.class)),
                new PlaceSelection(), new UserRepository(context, fake(ConfigRepository.class)),
                new WrappingCarRepository(context), fake(LocationDomainService.class),
                fake(ConnectivityDomainService.class), new RouteRepository(fake(DriverRouteRepository.class), settings),
                fake(RouteRepository2.class), fake(DestinationPlaceRepository.class));
    }

    @Test
    public void theMapShowsTheUseCasesFavouritePlaces() {
        MapViewModel viewModel = newViewModel();
        // The empty observer keeps the LiveData active; a LiveData that is fed only while it has
        // an active observer could otherwise leave getValue at null.
        viewModel.getFavoritePlaces().observeForever(places -> { });

        viewModel.onMapCreated();
        // Runs the tasks waiting on Robolectric's main looper, so values the view model posts to
        // the main thread after onMapCreated are set before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(home), viewModel.getFavoritePlaces().getValue());
    }

    @Test
    public void aFailedSuggestionLookupLeavesTheMapWithoutSuggestions() throws Exception {
        // Both fields are set before newViewModel: suggest now throws this exception, and
        // observeUserState emits a normal order in state BEFORE instead of falling through to the
        // return-type answers.
        suggestFailure = new IllegalArgumentException("the remembered suggested place is gone");
        normalViewState = new OrderStatus2.Normal(OrderType.NORMAL, OrderState.BEFORE);
        MapViewModel viewModel = newViewModel();
        viewModel.getSuggestedPlaces().observeForever(places -> { });

        viewModel.onMapCreated();
        viewModel.onCameraIdle(new CameraPosition(new LatLng(35.681, 139.767), 18f, 0f, 0f));
        // The wait ends once any value has arrived; the assertion then requires that value to be
        // an empty SuggestedPlaces, so the view model must turn the exception from suggest into
        // empty suggestions rather than leave the value null or fail.
        StandInSignUp.idleUntil(() -> viewModel.getSuggestedPlaces().getValue() != null);
        assertEquals(new SuggestedPlaces(List.of()), viewModel.getSuggestedPlaces().getValue());
    }
}
