package jp.soldario.userapp.data.api.base_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import analytics.AnalyticsData;
import jp.soldario.userapp.analytics.AnalyticsEventType;
import analytics.AnalyticsTracker2;
import app.storage.CachedStore;
import com.squareup.moshi.Moshi;
import java.util.ArrayList;
import java.util.List;
import jp.soldario.userapp.R;
import jp.soldario.userapp.screens.StandInSignUp;
import jp.soldario.userapp.data.api.base_system.repository.CancelOrderApiRepositoryImpl;
import jp.soldario.userapp.domain.error.BaseSystemApiException;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey;
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import standin.BackEndStandIn;

/**
 * CancelOrder through CancelOrderApiRepositoryImpl and RetrofitBaseSystemApiService, rooted at the app's
 * baseSystemUrl + "api/v1/" as RepositoryModule builds it, against the stand-in back end: a running order is
 * cancelled; cancelling it again is refused with G00020, which reaches the caller as BaseSystemApiException and is
 * reported once as API_ERROR under the service name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CancelOrderApiStandInTest {
    /**
     * The same Moshi decodes Retrofit responses and is handed to the repository, so both read
     * AppKey and BaseSystemErrorCode through these adapters; nullSafe lets a JSON null error code
     * decode as null instead of reaching the adapter.
     */
    private final Moshi moshi = new Moshi.Builder().add(AppKey.class, AppKey.Adapter.INSTANCE)
            .add(BaseSystemErrorCode.class, BaseSystemErrorCode.Adapter.INSTANCE.nullSafe()).build();
    private final OkHttpClient http = new OkHttpClient();
    private BackEndStandIn standIn;
    private String base;

    @Before
    public void startStandIn() throws Exception {
        standIn = BackEndStandIn.start(RuntimeEnvironment.getApplication().getString(R.string.configBaseUrl));
        base = RuntimeEnvironment.getApplication().getString(R.string.baseSystemUrl);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    @Test
    public void cancelsARunningOrderOnceThenReportsTheRefusal() throws Exception {
        StandInSignUp signUp = new StandInSignUp(standIn);
        String appKey = signUp.appKey;
        String userToken = signUp.userToken;
        // Without a token the interceptor below would send the header as "Bearer null".
        assertNotNull(userToken);
        standIn.putOrder(signUp.userId, "R0001", 1, 1);

        // header() replaces any Authorization already on the request, so every call the repository
        // makes carries this user's bearer token.
        OkHttpClient client = http.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + userToken).build())).build();
        // Retrofit requires the base URL to end in a slash; the service's relative paths resolve
        // under api/v1/.
        RetrofitBaseSystemApiService service = new Retrofit.Builder().baseUrl(base + "api/v1/").client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(RetrofitBaseSystemApiService.class);
        // get builds a new AppKey from the sign-up value on each call and put drops writes, so the
        // repository always sees this user's key.
        CachedStore<AppKey> appKeys = new CachedStore<AppKey>() {
            @Override public AppKey get() { return new AppKey(appKey); }
            @Override public void put(AppKey value) { }
        };
        List<AnalyticsData> tracked = new ArrayList<>();
        AnalyticsTracker2 tracker = tracked::add;
        CancelOrderApiRepositoryImpl repository = new CancelOrderApiRepositoryImpl(moshi, appKeys, service, tracker);

        // runBlocking calls the suspend function from Java: the lambda passes its continuation on
        // as cancelOrder's last argument and blocks until it completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.cancelOrder(new OrderNo("R0001"), continuation));
        assertEquals(0, tracked.size());
        // fail throws AssertionError, an Error rather than an Exception, so the catch below does
        // not swallow it; an exception of another type fails at the cast with ClassCastException.
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.cancelOrder(new OrderNo("R0001"), continuation));
            fail("a cancelled order was cancelled again");
        } catch (Exception e) {
            assertEquals(BaseSystemErrorCode.G00020, ((BaseSystemApiException) e).getErrorCode());
        }
        // Exactly one report, made by the refused second call.
        assertEquals(1, tracked.size());
        assertEquals(AnalyticsEventType.API_ERROR, tracked.get(0).getEventType());
    }
}
