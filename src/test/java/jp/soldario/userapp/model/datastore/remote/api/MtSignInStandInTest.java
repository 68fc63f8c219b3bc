/*
 * Walks sign-in by phone over HTTP against BackEndStandIn, started on the configured base URL
 * before each test and stopped after. Requests go through Retrofit services built the way the app
 * builds them: APIClient's client with the request's headers, and
 * RxErrorHandlingCallAdapterFactory for error mapping. Bodies are written, and envelopes read,
 * with the app's request and response classes and Moshi adapters. Token, app key and user
 * credentials must be fetched in order, since each call needs a value the previous one returned.
 * Further tests check that credentials BackEndStandIn never issued are refused, and how service
 * error codes and HTTP statuses map to APIErrorCode.
 */
package jp.soldario.userapp.model.datastore.remote.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.Moshi;

import io.reactivex.Single;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import jp.soldario.userapp.R;
import jp.soldario.userapp.domain.error.InvalidTokenException;
import jp.soldario.userapp.model.datastore.local.config.LanguageCode;
import jp.soldario.userapp.model.datastore.local.config.OSType;
import jp.soldario.userapp.model.datastore.remote.api.core.APIClient;
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode;
import jp.soldario.userapp.model.datastore.remote.api.core.APIRequestInterface;
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface;
import jp.soldario.userapp.model.datastore.remote.api.core.APIResultCode;
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseAPIResponse;
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseError;
import jp.soldario.userapp.model.datastore.remote.api.core.adapterfactory.RxErrorHandlingCallAdapterFactory;
import jp.soldario.userapp.model.datastore.remote.api.core.json_adapter.APIResultCodeJsonAdapter;
import jp.soldario.userapp.model.datastore.remote.api.core.json_adapter.BaseSystemApiErrorCodeJsonAdapter;
import jp.soldario.userapp.model.datastore.remote.api.core.json_adapter.OSTypeJsonAdapter;
import jp.soldario.userapp.model.datastore.remote.api.v1.base.throwable.BadRequestThrowable;
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AppKeyParam;
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AppKeyRequestParam;
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AppKeyResponse;
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AppTokenResponse;
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AuthPhoneNumberParam;
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AuthPhoneNumberRequestParam;
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AuthPhoneNumberResponse;
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AuthPhoneNumberResultCode;
import jp.soldario.userapp.model.datastore.remote.api.v1.user.RegisterPhoneNumberParam;
import jp.soldario.userapp.model.datastore.remote.api.v1.user.RegisterPhoneNumberRequestParam;
import jp.soldario.userapp.model.datastore.remote.api.v1.user.RegisterPhoneNumberResponse;
import jp.soldario.userapp.model.datastore.remote.api.v1.user.UserTokenResponse;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import standin.BackEndStandIn;

/**
 * Sign-in by phone against the stand-in back end, over the app's base URL resources, the code's own HTTP client
 * (APIClient) and call adapter, its request/response classes and their Moshi adapters. The services name the paths
 * of the MT request classes (AppTokenRequest, AppKeyRequest, RegisterPhoneNumberRequest, UserTokenRequest,
 * AuthPhoneNumberRequest), whose own nested services wait in src/pending with their classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MtSignInStandInTest {
    /**
     * Both calls post form fields to OAuth/Token; grant_type picks the client-credentials or the
     * password grant.
     */
    interface TokenService {
        @FormUrlEncoded
        @POST("OAuth/Token")
        Single<ResponseBody> appToken(@Field("grant_type") String grantType, @Field("client_id") String clientId,
                @Field("client_secret") String clientSecret);

        @FormUrlEncoded
        @POST("OAuth/Token")
        Single<ResponseBody> userToken(@Field("grant_type") String grantType, @Field("username") String username,
                @Field("password") String password);
    }

    /**
     * Bodies are pre-built JSON and replies are raw, so each test picks the Moshi adapter and
     * payload can unpack the envelope.
     */
    interface MtService {
        @POST("GetAppKey")
        Single<ResponseBody> getAppKey(@Body RequestBody body);

        @POST("RegisterPhoneNumber")
        Single<ResponseBody> registerPhoneNumber(@Body RequestBody body);

        @POST("AuthPhoneNumber")
        Single<ResponseBody> authPhoneNumber(@Body RequestBody body);
    }

    interface ExpenseService {
        /**
         * Returning retrofit2.Response hands back the status and error body as a value, so the
         * refusal's body can be read.
         */
        @GET("service")
        Single<retrofit2.Response<ResponseBody>> get(@Query("appKey") String appKey);
    }

    /**
     * These three adapters cover the error codes, language code and OS type found in requests and
     * envelopes.
     */
    private final Moshi moshi = new Moshi.Builder().add(new BaseSystemApiErrorCodeJsonAdapter())
            .add(LanguageCode.Adapter.INSTANCE).add(new OSTypeJsonAdapter()).build();
    private BackEndStandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        // The base URL comes from the app's resources, so the URLs built from them reach
        // BackEndStandIn.
        standIn = BackEndStandIn.start(RuntimeEnvironment.getApplication().getString(R.string.configBaseUrl));
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    /**
     * Reads a string resource by id from the Robolectric application.
     */
    private static String url(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // As MTAPIRequest.createService: base URL + "v1/", the request's headers through APIClient, and the error mapping.
    private <S> S service(Class<S> type, String baseUrl, String bearer) {
        // JSON content type always; the Authorization header is added only when a bearer token is
        // given.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        if (bearer != null) {
            headers.put("Authorization", "Bearer " + bearer);
        }
        // Only header and baseUrl carry values here; apiVersion is empty and the listener,
        // scheduler and cancel hooks do nothing.
        APIRequestInterface request = new APIRequestInterface() {
            @Override public String apiVersion() { return ""; }
            @Override public HashMap<String, String> header() { return headers; }
            @Override public String baseUrl() { return baseUrl; }
            @Override public void setResponseListener(APIResponseInterface callback) { }
            @Override public void setSubscribeSchedulers(io.reactivex.Scheduler sc) { }
            @Override public void setObserveSchedulers(io.reactivex.Scheduler sc) { }
            @Override public void cancelRequest() { }
        };
        // A fresh Retrofit is built per call, so each service keeps its own base URL and bearer.
        return new Retrofit.Builder().baseUrl(baseUrl).client(APIClient.INSTANCE.createClient(request, null, null))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create()).build().create(type);
    }

    private <T> RequestBody json(Class<T> type, T value) {
        // Serialized with the same Moshi instance that later reads the replies.
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), moshi.adapter(type).toJson(value));
    }

    // The MT envelope: success with the response object, else the error code.
    private <T> T payload(Single<ResponseBody> call, Class<T> type) throws Exception {
        // Parses the envelope, fails the test with its errorCode unless success is true, then
        // parses response as the given type.
        APIResultCode result = new APIResultCodeJsonAdapter(moshi).fromJson(call.blockingGet().string());
        assertTrue("errorCode " + result.getErrorCode(), result.getSuccess());
        return moshi.adapter(type).fromJson(result.getResponse());
    }

    @Test
    public void signInByPhoneAcceptsOnlyTheCodeTheStandInSent() throws Exception {
        // The MT calls share one base: the resource URL plus "v1/".
        String mt = url(R.string.mt_base_url) + "v1/";
        // The app token comes from the client-credentials grant, using the client id and secret
        // BackEndStandIn exposes.
        String appToken = moshi.adapter(AppTokenResponse.class).fromJson(service(TokenService.class, url(R.string.base_url), null)
                .appToken("client_credentials", standIn.clientId, standIn.clientSecret).blockingGet().string()).getAccessToken();
        MtService app = service(MtService.class, mt, appToken);
        // The app key fetched here is sent with both the phone registration and each code check.
        String appKey = payload(app.getAppKey(json(AppKeyRequestParam.class,
                new AppKeyRequestParam(new AppKeyParam(OSType.ANDROID, "15", "1", "16.2.0", "Android")))),
                AppKeyResponse.class).getAppKey();
        // Registration returns the user id and password that the password grant below signs in
        // with.
        RegisterPhoneNumberResponse registered = payload(app.registerPhoneNumber(json(RegisterPhoneNumberRequestParam.class,
                new RegisterPhoneNumberRequestParam(new RegisterPhoneNumberParam(appKey, "81", "9012345678",
                        LanguageCode.JAPANESE)))), RegisterPhoneNumberResponse.class);
        // The code is read straight from BackEndStandIn for this country code and number; null
        // would mean none was sent.
        String smsCode = standIn.smsCodeFor("81", "9012345678");
        assertNotNull(smsCode);

        UserTokenResponse userToken = moshi.adapter(UserTokenResponse.class).fromJson(service(TokenService.class,
                url(R.string.base_url), null).userToken("password", registered.getUserId(), registered.getUserPassword())
                .blockingGet().string());
        // Code checks go out with the user's token, not the app token.
        MtService user = service(MtService.class, mt, userToken.getAccessToken());
        // Picks a guess that always differs from the real code: "111111" if the code is "000000",
        // else "000000".
        String wrong = smsCode.equals("000000") ? "111111" : "000000";
        AuthPhoneNumberResponse refused = payload(user.authPhoneNumber(json(AuthPhoneNumberRequestParam.class,
                new AuthPhoneNumberRequestParam(new AuthPhoneNumberParam(appKey, wrong)))), AuthPhoneNumberResponse.class);
        // A wrong code still comes back as a successful envelope; only its result code says
        // ERROR_INCORRECT.
        assertEquals(AuthPhoneNumberResultCode.ERROR_INCORRECT, AuthPhoneNumberResultCode.Companion.getResult(refused.getResultCode()));
        AuthPhoneNumberResponse accepted = payload(user.authPhoneNumber(json(AuthPhoneNumberRequestParam.class,
                new AuthPhoneNumberRequestParam(new AuthPhoneNumberParam(appKey, smsCode)))), AuthPhoneNumberResponse.class);
        // The right code, sent after a wrong one, is accepted.
        assertEquals(AuthPhoneNumberResultCode.SUCCESS, AuthPhoneNumberResultCode.Companion.getResult(accepted.getResultCode()));
    }

    @Test
    public void tokensAndCredentialsTheStandInDidNotIssueAreRefused() throws Exception {
        // An unknown bearer token is HTTP 401, which the code's call adapter turns into InvalidTokenException.
        service(MtService.class, url(R.string.mt_base_url) + "v1/", "not-issued")
                .getAppKey(RequestBody.create(MediaType.get("application/json"), "{\"GetAppKey\":{}}"))
                .test().awaitDone(5, TimeUnit.SECONDS).assertError(InvalidTokenException.class);
        // A password the stand-in never gave out is HTTP 400, read as BadRequestThrowable (LOGIN_BAD_REQUEST).
        service(TokenService.class, url(R.string.base_url), null).userToken("password", "1001", "guess")
                .test().awaitDone(5, TimeUnit.SECONDS).assertError(BadRequestThrowable.class);
        // Status 400 maps to LOGIN_BAD_REQUEST.
        assertEquals(APIErrorCode.LOGIN_BAD_REQUEST, APIErrorCode.Companion.getHttpStatus(400));
        // The expense back end names the refusal in its body, which the code reads as INVALID_TOKEN (ExpenseAPIRequest).
        retrofit2.Response<ResponseBody> expense = service(ExpenseService.class, url(R.string.expense_url) + "v1/",
                "not-issued").get("no-key").blockingGet();
        // The refusal's type is read from the error body with the same Moshi.
        ExpenseAPIResponse refused = moshi.adapter(ExpenseAPIResponse.class).fromJson(expense.errorBody().string());
        assertEquals(ExpenseError.INVALID_TOKEN, ExpenseError.Companion.getExpenseError(refused.getType()));
    }

    @Test
    public void serviceErrorCodesMapToTheFirstSilentEntryThenTheFirstMatch() throws Exception {
        Map<String, APIErrorCode> expected = new HashMap<>();
        expected.put("G00083", APIErrorCode.SOLDARIO_SERVER_AUTH_ERROR); // shares its code; the silent one wins
        expected.put("G00010", APIErrorCode.NO_RELEVANT_DATA); // shared with a shown entry; the first declared wins
        expected.put("E99999", APIErrorCode.NONE); // unknown
        for (Map.Entry<String, APIErrorCode> e : expected.entrySet()) {
            // Each code is wrapped in a failure envelope with a null response and read with the
            // app's adapter.
            APIResultCode result = new APIResultCodeJsonAdapter(moshi)
                    .fromJson("{\"success\":false,\"errorCode\":\"" + e.getKey() + "\",\"response\":null}");
            // The code itself is the assertion message, so a failure names which mapping broke.
            assertEquals(e.getKey(), e.getValue(), result.getErrorCode());
        }
        // Status 403 maps to LOGIN_ACCOUNT_LOCK.
        assertEquals(APIErrorCode.LOGIN_ACCOUNT_LOCK, APIErrorCode.Companion.getHttpStatus(403));
        // A status with no entry, such as 500, gives NONE.
        assertEquals(APIErrorCode.NONE, APIErrorCode.Companion.getHttpStatus(500));
    }
}
