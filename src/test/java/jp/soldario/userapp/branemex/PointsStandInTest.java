/*
 * Starts a BackEndStandIn server at the configured base URL before each test and stops it
 * afterwards. The point, prize and history repositories are wired over a Retrofit soldario service
 * whose client adds a fixed bearer token. Each test seeds points or prizes on the server, drives a
 * use case or view model through real HTTP calls, and then reads the resulting state and the
 * server's point balance. Collaborators that a path must not reach are proxies that throw on any
 * call, so a wrong path fails with the type and method named.
 */
package jp.soldario.userapp.branemex;

import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import androidx.lifecycle.SavedStateHandle;
import app.branemex.PointExchangePrizeProvider;
import app.branemex.PointExchangePrizeUseCase;
import android.os.Looper;
import app.branemex.PointExchangeHistoriesProvider;
import app.branemex.PointExchangeHistoriesUseCase;
import app.branemex.PointHistoriesProvider;
import app.branemex.ui.PointExchangeHistoryItem;
import jp.soldario.userapp.data.api.soldario.repository.PointUseHistoriesApiRepositoryImpl;
import jp.soldario.userapp.data.repository.PointUseHistoryRepositoryModule;
import jp.soldario.userapp.viewmodel.branemex.PointExchangeHistoriesViewModel;
import app.branemex.PointHistoriesUseCase;
import app.core.StringResources;
import app.di2.ResourceIds;
import app.model.value.CarTypeCode2;
import app.network.api.MoshiProvider;
import app.network.api.NetworkApiFactory;
import app.network.api.SoldarioApiServiceProvider;
import app.storage.CachedStore;
import app.storage.UserStore;
import app.storage.ValueSlot;
import com.squareup.moshi.Moshi;
import java.lang.reflect.Proxy;
import java.util.List;
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService;
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService;
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService;
import jp.soldario.userapp.data.api.soldario.repository.PointAddHistoriesApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario.repository.PointAddHistoriesDetailsApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario.repository.PointPrizeDetailApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario.repository.PointPrizesApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario.repository.PointStatusApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario.repository.UpdatePointPrizesApiRepositoryImpl;
import jp.soldario.userapp.data.repository.ConfigRepository;
import jp.soldario.userapp.data.repository.CouponRepository;
import jp.soldario.userapp.data.repository.DispatchModeRepository;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.data.repository.NewPaymentRepository;
import jp.soldario.userapp.data.repository.PointHistoryRepositoryModule;
import jp.soldario.userapp.data.repository.PointPrizeRepository;
import jp.soldario.userapp.data.repository.PointPrizeRepositoryModule;
import jp.soldario.userapp.data.repository.PointRepository;
import jp.soldario.userapp.data.repository.PointRepositoryModule;
import jp.soldario.userapp.data.repository.ReservePaymentRepository;
import jp.soldario.userapp.domain.model.branemex.PointHistory;
import jp.soldario.userapp.domain.model.branemex.PointPrize;
import jp.soldario.userapp.domain.usecase.branemex.PointHistoryState;
import jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.YearMonth;
import standin.BackEndStandIn;
import time.SystemTimeProvider;

/**
 * Job 20, the points programme: its use cases over the point repositories and the soldario API repositories (as the
 * component builds them through the modules), against the stand-in back end, which keeps the user's points.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsStandInTest {
    /**
     * These fields are rebuilt in setUp for every test, so no repository state carries from one
     * test to the next.
     */
    private BackEndStandIn standIn;
    private PointRepository points;
    private PointPrizeRepository prizes;
    private PointHistoriesUseCase histories;
    private PointExchangeHistoriesUseCase exchangeHistories;

    @Before
    public void setUp() throws Exception {
        StringResources resources = new StringResources(RuntimeEnvironment.getApplication());
        // The server takes the configBaseUrl string from resources, and the soldario service below
        // is built from the same StringResources.
        standIn = BackEndStandIn.start(resources.getString(ResourceIds.configBaseUrl));
        // The server records this token as issued, and the interceptor below sends the same string
        // on every request.
        standIn.issuedTokens.add("user-token");
        NetworkApiFactory factory = new NetworkApiFactory();
        Moshi moshi = MoshiProvider.provideMoshi(factory);
        // The interceptor sets the Authorization header on each request itself. The auth service
        // and token stores handed to the repositories are all failing proxies.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer user-token").build())).build();
        RetrofitSoldarioApiService service = SoldarioApiServiceProvider.provideSoldarioApiService(factory, resources, client, moshi);
        // Each API repository receives these five, but none may be called on these paths; any call
        // throws AssertionError.
        RetrofitBaseSystemApiService base = unused(RetrofitBaseSystemApiService.class);
        RetrofitBaseSystemApiAuthService auth = unused(RetrofitBaseSystemApiAuthService.class);
        CachedStore<?> appKeys = unused(CachedStore.class);
        UserStore<?> refresh = unused(UserStore.class);
        ValueSlot slot = unused(ValueSlot.class);
        // Every ConfigRepository call answers the same CarTypeCode2 value, whatever the method.
        ConfigRepository config = (ConfigRepository) Proxy.newProxyInstance(ConfigRepository.class.getClassLoader(),
                new Class<?>[]{ConfigRepository.class}, (proxy, method, args) -> new CarTypeCode2("client"));
        // Each API repository gets the same eight collaborators built above. cast only bridges the
        // wildcard-typed stores to the parameter types.
        points = PointRepositoryModule.providePointRepository(
                new PointStatusApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config, cast(refresh), slot));
        prizes = PointPrizeRepositoryModule.providePointPrizeRepository(
                new PointPrizesApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config, cast(refresh), slot),
                new PointPrizeDetailApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config, cast(refresh), slot),
                new UpdatePointPrizesApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config, cast(refresh), slot));
        // The history use case is built from the point repository, a history repository over the
        // add-history and add-history-detail API repositories, and the system clock.
        histories = PointHistoriesProvider.provide(points, PointHistoryRepositoryModule.providePointHistoryRepository(
                new PointAddHistoriesApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config, cast(refresh), slot),
                new PointAddHistoriesDetailsApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config, cast(refresh), slot)),
                new SystemTimeProvider());
        exchangeHistories = PointExchangeHistoriesProvider.provide(PointUseHistoryRepositoryModule.providePointUseHistoryRepository(
                new PointUseHistoriesApiRepositoryImpl(moshi, service, base, auth, cast(appKeys), config, cast(refresh), slot)));
    }

    @After
    public void tearDown() {
        // Stopping the server after every test lets the next setUp start its own server at the
        // same URL.
        standIn.stop();
    }

    @Test
    public void historiesShowTheStatusAndThePointsAddedByMonth() throws Exception {
        // Worked example: the two November entries sum to 30 + 20 = 50 and December holds 15. So
        // the status total is 65, and the monthly list has two rows in month order.
        standIn.addPoints("2026-11-03T10:00:00.000000+09:00", "realtime", 30);
        standIn.addPoints("2026-11-20T10:00:00.000000+09:00", "reserve", 20);
        standIn.addPoints("2026-12-01T10:00:00.000000+09:00", "realtime", 15);

        // run returns once the call has produced its result, which is why the state can be read
        // straight after.
        run(histories::execute);

        PointHistoryState.Success state = (PointHistoryState.Success) histories.getState().getValue();
        assertEquals(65, state.getPoint().getValue());
        assertEquals(List.of(new PointHistory(YearMonth.of(2026, 11), 50), new PointHistory(YearMonth.of(2026, 12), 15)),
                state.getPointHistories());
    }

    /**
     * Worked example: 40 points are held against prize 7 costing 50 per unit. Since 1 × 50 = 50 is
     * more than 40, the exchange must fail.
     */
    @Test
    public void exchangingAPrizeWithTooFewPointsEndsInsufficientAndSpendsNothing() throws Exception {
        standIn.addPoints("2026-12-01T10:00:00.000000+09:00", "realtime", 40);
        standIn.putPrize(7, 50, "coupon", true);
        // The prize is fetched through the repository, so the use case receives it in the form the
        // API returns.
        PointPrize prize = (PointPrize) run(c -> prizes.fetchPointPrizes(7, c));
        Bundle args = new Bundle();
        // The fetched prize goes into the Bundle under "prize", and the SavedStateHandle handed to
        // the use case is created from that Bundle.
        args.putParcelable("prize", prize);
        // The coupon, dispatch, payment and order repositories are failing proxies, so an exchange
        // with too few points must end without touching them. The data callback ignores what it
        // gets.
        PointExchangePrizeUseCase exchange = PointExchangePrizeProvider.provide(points, prizes, new SystemTimeProvider(),
                unused(CouponRepository.class), unused(DispatchModeRepository.class), unused(NewPaymentRepository.class),
                unused(NormalOrderRepository2.class), unused(ReservePaymentRepository.class), data -> { },
                SavedStateHandle.Companion.createHandle(null, args));

        run(exchange::load);
        // load runs first, then one unit is requested.
        run(c -> exchange.exchange(1, c));

        PrizeExchangeState state = exchange.getState().getValue();
        // The state goes into the failure message, so a wrong result shows which state was
        // reached.
        assertTrue(String.valueOf(state), state instanceof PrizeExchangeState.PrizeResult.Insufficient);
        // The balance is still 40, so nothing was spent on the server.
        assertEquals(40, standIn.points);
    }

    @Test
    public void exchangeHistoriesListOneRowPerExchangeWithItsPrizeAndPointsSpent() throws Exception {
        standIn.addPoints("2026-12-01T10:00:00.000000+09:00", "realtime", 100);
        standIn.putPrize(7, 30, "coupon", true);
        // Worked example: two units at 30 points each spend 60, leaving 100 − 60 = 40 on the
        // server, with one exchange to list.
        run(c -> prizes.updatePointPrize(7, 2, c));

        // No load call is made here; the loop below only waits until items appear.
        PointExchangeHistoriesViewModel viewModel = new PointExchangeHistoriesViewModel(
                new StringResources(RuntimeEnvironment.getApplication()), exchangeHistories);
        // Polls at most 100 times. Each round runs the tasks queued on the main looper, then
        // sleeps 20 ms so work on other threads can finish, which gives about two seconds in all.
        for (int i = 0; i < 100 && viewModel.getItems().getValue().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // If the loop ends with no items, get(0) throws before the size check runs.
        PointExchangeHistoryItem row = viewModel.getItems().getValue().get(0);
        assertEquals(1, viewModel.getItems().getValue().size());
        assertEquals(7, row.getId());
        // The caption is the points spent, 2 × 30 = 60, with a pt suffix, and the label is the
        // quantity 2 prefixed with ×.
        assertEquals("60pt", row.getCaption());
        assertEquals("×2", row.getLabel());
        assertEquals(40, standIn.points);
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        // An unchecked cast that lets the wildcard-typed store proxies fill parameters that have
        // concrete type arguments.
        return (T) value;
    }

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        // Every call on the proxy throws AssertionError naming the type and the method, including
        // Object methods such as toString.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            throw new AssertionError(type.getSimpleName() + "." + method.getName() + " is not part of this path");
        });
    }
}
