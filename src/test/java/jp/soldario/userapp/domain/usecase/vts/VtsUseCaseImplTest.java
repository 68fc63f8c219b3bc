/*
 * Drives VtsUseCaseImpl through the real spot list and detail API repositories and a Retrofit
 * service from NetworkApiFactory. That service talks to a BackEndStandIn started on the configured
 * base URL before each test and stopped after it. Dependencies the tested paths must not touch are
 * proxies that throw AssertionError on any call. The location service reports no last location,
 * and the record source emits a single value. Each test seeds spots into BackEndStandIn, calls
 * searchNearby or loadSpotDetail under runBlocking, then reads the first replayed view state.
 */
package jp.soldario.userapp.domain.usecase.vts;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.core.StringResources;
import app.datasource.RecordSource;
import app.datasource.UserDbRepository;
import app.di2.ResourceIds;
import app.model.value.CarTypeCode2;
import app.network.api.NetworkApiFactory;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.moshi.Moshi;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.stream.Collectors;
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService;
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService;
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService;
import jp.soldario.userapp.data.api.soldario.repository.VtsSpotDetailApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario.repository.VtsSpotListApiRepositoryImpl;
import jp.soldario.userapp.data.repository.ConfigRepository;
import jp.soldario.userapp.domain.model.VtsId;
import jp.soldario.userapp.domain.service.LocationDomainService;
import jp.soldario.userapp.util.Optionals;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.BackEndStandIn;

/**
 * Job 21, the VTS screen: the spots its use case shows come from the soldario API's vts/spots through the program's
 * own API repositories and Retrofit service, answered by the stand-in; the stored filter's default range (10 minutes)
 * and the server's radius decide which spots come back. A spot the server doesn't know ends in a detail error.
 */
@RunWith(RobolectricTestRunner.class)
public class VtsUseCaseImplTest {
    /**
     * Both fields are rebuilt in setUp for every test, so seeded spots never carry over.
     */
    private BackEndStandIn standIn;
    private VtsUseCaseImpl useCase;

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        // Any call on the returned proxy fails the test, naming interface and method, so hitting a
        // path meant to stay idle is caught.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            throw new AssertionError(type.getSimpleName() + "." + method.getName());
        });
    }

    // A device that has no last location yet.
    private static LocationDomainService noLocation() {
        // awaitLastLocation answers null; any other method throws.
        return (LocationDomainService) Proxy.newProxyInstance(LocationDomainService.class.getClassLoader(),
                new Class<?>[] {LocationDomainService.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("awaitLastLocation")) {
                        throw new AssertionError(method.getName());
                    }
                    return null;
                });
    }

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StringResources resources = new StringResources(context);
        // The base URL comes from the same resource the API service is built from, so its requests
        // reach BackEndStandIn.
        standIn = BackEndStandIn.start(resources.getString(ResourceIds.configBaseUrl));
        NetworkApiFactory factory = new NetworkApiFactory();
        Moshi moshi = factory.createMoshi();
        RetrofitSoldarioApiService service = factory.createSoldarioApiService(resources, new OkHttpClient(), moshi);
        // Every ConfigRepository method returns the same CarTypeCode2 "client", whatever is asked.
        ConfigRepository config = (ConfigRepository) Proxy.newProxyInstance(ConfigRepository.class.getClassLoader(),
                new Class<?>[] {ConfigRepository.class}, (proxy, method, args) -> new CarTypeCode2("client"));
        useCase = new VtsUseCaseImpl(
                new VtsSpotListApiRepositoryImpl(moshi, service, config, unused(RetrofitBaseSystemApiService.class),
                        unused(RetrofitBaseSystemApiAuthService.class), unused(app.storage.CachedStore.class),
                        unused(app.storage.UserStore.class), unused(app.storage.ValueSlot.class)),
                new VtsSpotDetailApiRepositoryImpl(moshi, service, config, unused(RetrofitBaseSystemApiService.class),
                        unused(RetrofitBaseSystemApiAuthService.class), unused(app.storage.CachedStore.class),
                        unused(app.storage.UserStore.class), unused(app.storage.ValueSlot.class)),
                noLocation(), unused(UserDbRepository.class),
                new RecordSource() {
                    @Override
                    public Object fetchPage(int page, kotlin.coroutines.Continuation<? super kotlin.Unit> c) {
                        throw new AssertionError("fetchPage");
                    }

                    @Override
                    public kotlinx.coroutines.flow.Flow<jp.soldario.userapp.util.Option<Integer>> observeRecords() {
                        // Emits one value, built from null, and no more.
                        return FlowKt.flowOf(Optionals.INSTANCE.of(null));
                    }
                });
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private VtsViewState state() {
        // get(0) reads the oldest replayed state; it throws if the use case has emitted nothing
        // yet.
        return useCase.getViewState().getReplayCache().get(0).getDomainState();
    }

    @Test
    public void nearbySpotsWithinTheDefaultTransitTimeComeFromTheServer() throws Exception {
        // A 5-minute spot a few metres from the search point: this is the only one expected back.
        standIn.putVtsSpot("near", 35.6812, 139.7671, 5, "東京駅", "Tokyo Station");
        // Close by as well, but at 25 minutes it falls outside the 10-minute default range.
        standIn.putVtsSpot("rare", 35.6815, 139.7675, 25, "丸の内", "Marunouchi");
        // Only 5 minutes, but several kilometres from the search point, so the server's radius
        // leaves it out.
        standIn.putVtsSpot("far", 35.7295, 139.7109, 5, "池袋", "Ikebukuro");
        LatLng point = new LatLng(35.6810, 139.7670);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> useCase.searchNearby(point, c));

        VtsViewState.Idle idle = (VtsViewState.Idle) state();
        // Compares only raw VtsId values, in list order.
        List<String> ids = idle.getSpotList().stream().map(spot -> spot.getVtsId().getRawValue()).collect(Collectors.toList());
        assertEquals(List.of("near"), ids);
        // The idle state carries VtsError.Unknown even after a successful search.
        assertEquals(VtsError.Unknown.INSTANCE, idle.getError());
        // The premium flag is expected to be false here.
        assertEquals(false, idle.isPremiumUser());
    }

    @Test
    public void unknownSpotEndsInAServerFailure() throws Exception {
        // A search runs first so the view state exists; the detail request then asks for "gone",
        // which was never seeded.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> useCase.searchNearby(new LatLng(35.68, 139.76), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> useCase.loadSpotDetail(new VtsId("gone"), c));

        assertEquals(new VtsViewState.SpotDetailError(SpotDetailErrorKind.ServerFailure.INSTANCE), state());
    }
}
