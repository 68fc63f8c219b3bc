package jp.soldario.userapp.data.api.soldario_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import api.client.RepositoryModule;
import app.core.StringResources;
import app.model.value.CarTypeCode2;
import app.model.value.RawStringValue;
import app.storage.CachedStore;
import app.storage.UserStore;
import app.storage.ValueSlot;
import com.squareup.moshi.Moshi;
import jp.soldario.userapp.R;
import jp.soldario.userapp.screens.StandInSignUp;
import jp.soldario.userapp.data.repository.ConfigRepository;
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey;
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken;
import kotlin.coroutines.Continuation;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.BackEndStandIn;
import time.SystemTimeProvider;

/**
 * The business API's 401 rule, against the stand-in back end's OAuth endpoint: a request whose Authorization is not
 * a Bearer token gets the user token refreshed once and is retried with "Bearer" and the new token (both tokens are
 * kept); a request that already carries a Bearer token is not retried; within the cache window a further 401 reuses
 * the refreshed token without spending the refresh token again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SoldarioBusinessApiAuthenticatorTest {
    private final OkHttpClient http = new OkHttpClient();
    private BackEndStandIn standIn;
    private RefreshToken refreshToken;
    private RawStringValue accessToken;

    @Before
    public void startStandIn() throws Exception {
        standIn = BackEndStandIn.start(RuntimeEnvironment.getApplication().getString(R.string.configBaseUrl));
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    /**
     * The authenticator reads the Authorization header of the request attached to the 401, so only
     * that header varies between calls; the request is never sent.
     */
    private static Response unauthorized(String authorization) {
        Request request = new Request.Builder().url("http://127.0.0.1/business/accounts")
                .header("Authorization", authorization).build();
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized")
                .body(ResponseBody.create(MediaType.get("application/json"), "{\"error\":\"E_SBZ_CMM_0001\"}")).build();
    }

    @Test
    public void refreshesOnceAndRetriesWithTheNewBearerToken() throws Exception {
        StandInSignUp signUp = new StandInSignUp(standIn);
        String appKey = signUp.appKey;
        refreshToken = new RefreshToken(signUp.refreshToken);
        // Kept to show later that the refresh token was replaced.
        RefreshToken first = refreshToken;

        RepositoryModule module = new RepositoryModule();
        StringResources resources = new StringResources(RuntimeEnvironment.getApplication());
        Moshi serviceMoshi = api.client.MoshiProvider.provideMoshi(module);
        ConfigRepository config = new ConfigRepository() {
            @Override public Object fetchAppConfig(Continuation<? super CarTypeCode2> continuation) {
                return new CarTypeCode2(standIn.clientId);
            }
            @Override public Object fetchBanners(Continuation continuation) { return null; }
            @Override public Object fetchAndSaveClientInfo(Continuation continuation) { return kotlin.Unit.INSTANCE; }
            @Override public Object fetchNotices(Continuation continuation) { return null; }
        };
        CachedStore<AppKey> appKeys = new CachedStore<AppKey>() {
            @Override public AppKey get() { return new AppKey(appKey); }
            @Override public void put(AppKey value) { }
        };
        // put writes straight into the field, so each token the authenticator saves is visible to
        // the assertions.
        UserStore<RefreshToken> refreshTokens = new UserStore<RefreshToken>() {
            @Override public RefreshToken get() { return refreshToken; }
            @Override public void put(RefreshToken value) { refreshToken = value; }
        };
        ValueSlot accessTokens = new ValueSlot() {
            @Override public RawStringValue get() { return accessToken; }
            @Override public void setValue(RawStringValue value) { accessToken = value; }
        };
        // The auth and API services are supplied through lambdas, built when called from the
        // provider functions with the shared client and Moshi.
        SoldarioBusinessApiAuthenticator authenticator = new SoldarioBusinessApiAuthenticator(
                serviceMoshi, new SystemTimeProvider(),
                () -> api.client.AuthServiceProvider.provideAuthService(module, resources, http, serviceMoshi),
                () -> api.client.ApiServiceProvider.provideApiService(module, resources, http, serviceMoshi),
                appKeys, config, refreshTokens, accessTokens);

        // No route is passed; a non-null result is the request OkHttp would retry.
        Request retried = authenticator.authenticate(null, unauthorized("Basic app"));
        assertNotNull(retried);
        assertNotNull(accessToken);
        assertEquals("Bearer " + accessToken, retried.header("Authorization"));
        assertNotEquals(first, refreshToken);

        // Returning null tells OkHttp to give up instead of retrying.
        assertNull(authenticator.authenticate(null, unauthorized("Bearer " + accessToken)));

        RefreshToken second = refreshToken;
        // Made within the cache window, so the refreshed token is reused: the header matches and
        // the refresh token is unchanged.
        Request again = authenticator.authenticate(null, unauthorized("Basic app"));
        assertEquals(retried.header("Authorization"), again.header("Authorization"));
        assertEquals(second, refreshToken);
    }
}
