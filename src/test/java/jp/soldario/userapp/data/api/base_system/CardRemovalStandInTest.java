package jp.soldario.userapp.data.api.base_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import analytics.AnalyticsTracker2;
import app.storage.CachedStore;
import com.squareup.moshi.Moshi;
import java.util.List;
import java.util.Map;
import jp.soldario.userapp.R;
import jp.soldario.userapp.screens.StandInSignUp;
import jp.soldario.userapp.data.api.base_system.repository.DeleteCabCardApiRepositoryImpl;
import jp.soldario.userapp.domain.error.BaseSystemApiException;
import jp.soldario.userapp.domain.model.CABCardBrand;
import jp.soldario.userapp.domain.model.CABCardExpirationDate;
import jp.soldario.userapp.domain.model.CABMemberId;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey;
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.ZonedDateTime;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import standin.BackEndStandIn;

/**
 * Job 10, removing a CAB card: DeleteCabCard through DeleteCabCardApiRepositoryImpl and RetrofitBaseSystemApiService
 * takes the card the user added off the stand-in's list; removing it again is refused with G00010.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CardRemovalStandInTest {
    /**
     * Shared with the repository and the Retrofit converter, and also used by post to decode
     * replies as untyped JSON.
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

    /**
     * For a non-null name, post wraps the given JSON fields in an object keyed by that name: name
     * GetCreditCard with "appKey":"k" sends {"GetCreditCard":{"appKey":"k"}}. The reply is decoded
     * into maps and lists, and its "response" object is returned when present, the whole object
     * otherwise.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> post(String path, String bearer, String name, String json) throws Exception {
        RequestBody body = name == null ? new FormBody.Builder().add("grant_type", "client_credentials")
                .add("client_id", standIn.clientId).add("client_secret", standIn.clientSecret).build()
                : RequestBody.create(MediaType.get("application/json"), "{\"" + name + "\":{" + json + "}}");
        Request.Builder request = new Request.Builder().url(base + path).post(body);
        // The Authorization header is set only when a bearer is given.
        if (bearer != null) request.header("Authorization", "Bearer " + bearer);
        Map<String, Object> answer = (Map<String, Object>) moshi.adapter(Object.class)
                .fromJson(http.newCall(request.build()).execute().body().string());
        return answer.containsKey("response") ? (Map<String, Object>) answer.get("response") : answer;
    }

    @Test
    public void anAddedCabCardIsRemovedOnce() throws Exception {
        StandInSignUp signUp = new StandInSignUp(standIn);
        String appKey = signUp.appKey;
        String userToken = signUp.userToken;
        // The cabKaiinId from AddCabCard's reply becomes the member id of the card removed below.
        String added = (String) post("api/v1/AddCabCard", userToken, "AddCabCard", "\"appKey\":\"" + appKey
                + "\",\"cabCardNo\":\"6800000000000001\",\"cardPass\":\"1234\",\"cardExp\":\"2703\"").get("cabKaiinId");

        OkHttpClient client = http.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + userToken).build())).build();
        RetrofitBaseSystemApiService service = new Retrofit.Builder().baseUrl(base + "api/v1/").client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(RetrofitBaseSystemApiService.class);
        CachedStore<AppKey> appKeys = new CachedStore<AppKey>() {
            @Override public AppKey get() { return new AppKey(appKey); }
            @Override public void put(AppKey value) { }
        };
        // Reports are discarded; this test checks only the card list and the error code.
        AnalyticsTracker2 tracker = data -> { };
        DeleteCabCardApiRepositoryImpl repository = new DeleteCabCardApiRepositoryImpl(moshi, appKeys, service, tracker);
        PaymentMethod.Private.CABCard card = new PaymentMethod.Private.CABCard(new CABMemberId(added), "************0001",
                "", new CABCardExpirationDate("2703"), CABCardBrand.CAB_CARD, ZonedDateTime.now(), false, null, false);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.deleteCabCard(card, continuation));
        // Moshi decodes a JSON array into a List, so an empty creditCards array equals List.of();
        // a missing key would give null and fail.
        assertEquals(List.of(), post("api/v1/GetCreditCard", userToken, "GetCreditCard",
                "\"appKey\":\"" + appKey + "\"").get("creditCards"));
        // fail's AssertionError is not an Exception and escapes the catch below; an exception of
        // another type fails at the cast.
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.deleteCabCard(card, continuation));
            fail("a removed card was removed again");
        } catch (Exception e) {
            assertEquals(BaseSystemErrorCode.G00010, ((BaseSystemApiException) e).getErrorCode());
        }
    }
}
