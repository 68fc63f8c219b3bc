package jp.soldario.userapp.screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.squareup.moshi.Moshi;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import javax.inject.Provider;
import jp.soldario.userapp.R;
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.RuntimeEnvironment;
import standin.BackEndStandIn;

/**
 * The tests' user at the stand-in back end, signed up through its base-system API as the app signs up (OAuth/Token
 * for the client, GetAppKey, RegisterPhoneNumber, OAuth/Token for the user), and the tests' shared helpers.
 */
public final class StandInSignUp {
    public final String appKey;
    public final String userId;
    public final String userToken;
    public final String refreshToken;

    /** Signs up the phone number 81 9012345678. */
    public StandInSignUp(BackEndStandIn standIn) throws Exception {
        String appToken = (String) post("OAuth/Token", null, new FormBody.Builder().add("grant_type", "client_credentials")
                .add("client_id", standIn.clientId).add("client_secret", standIn.clientSecret).build()).get("access_token");
        appKey = (String) post("api/v1/GetAppKey", appToken, json("{\"GetAppKey\":{}}")).get("appKey");
        Map<String, Object> user = post("api/v1/RegisterPhoneNumber", appToken, json("{\"RegisterPhoneNumber\":{\"appKey\":\""
                + appKey + "\",\"phoneCountryCode\":\"81\",\"phoneNumber\":\"9012345678\"}}"));
        userId = (String) user.get("userId");
        Map<String, Object> token = post("OAuth/Token", null, new FormBody.Builder().add("grant_type", "password")
                .add("username", userId).add("password", (String) user.get("userPassword")).build());
        userToken = (String) token.get("access_token");
        refreshToken = (String) token.get("refresh_token");
    }

    /** AuthPhoneNumber with the SMS code the stand-in sent. */
    public StandInSignUp authPhoneNumber(BackEndStandIn standIn) throws Exception {
        post("api/v1/AuthPhoneNumber", userToken, json("{\"AuthPhoneNumber\":{\"appKey\":\"" + appKey
                + "\",\"authenticationCode\":\"" + standIn.smsCodeFor("81", "9012345678") + "\"}}"));
        return this;
    }

    /** RegisterUser as the passenger Taro. */
    public void registerUser() throws Exception {
        post("api/v1/RegisterUser", userToken, json("{\"RegisterUser\":{\"appKey\":\"" + appKey
                + "\",\"passengerName\":\"Taro\",\"gender\":3}}"));
    }

    /** The app key and the user's token where the app keeps them. */
    public void store(SharedPreferences prefs) {
        SharedPrefKt.putCipherString(prefs, CipherKeys.APP_KEY, appKey);
        SharedPrefKt.putCipherString(prefs, CipherKeys.USER_ACCESS_TOKEN, userToken);
    }

    /** The soldario API's credentials the app signs its requests with, the token one the stand-in issued. */
    public static void storeSoldarioTokens(BackEndStandIn standIn) {
        SoldarioAuthDataRepository soldario = new SoldarioAuthDataRepository();
        soldario.setRideProgramClientSecret("client-secret");
        soldario.setRideProgramAuthToken("soldario-token");
        soldario.setRideProgramAuthSecret("auth-secret");
        standIn.issuedTokens.add("soldario-token");
    }

    /** Posts to the stand-in's base-system API and unwraps its "response". */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> post(String path, String bearer, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(RuntimeEnvironment.getApplication().getString(R.string.baseSystemUrl)
                + path).post(body);
        if (bearer != null) {
            request.header("Authorization", "Bearer " + bearer);
        }
        Map<String, Object> answer = (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class)
                .fromJson(new OkHttpClient().newCall(request.build()).execute().body().string());
        assertNotNull(answer);
        return answer.containsKey("response") ? (Map<String, Object>) answer.get("response") : answer;
    }

    public static RequestBody json(String text) {
        return RequestBody.create(MediaType.get("application/json"), text);
    }

    /** Runs the main looper (data binding rebinds on the next frame) until done, for 20 seconds at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /** What the screen application's singleton component provides through the named provider field. */
    @SuppressWarnings("unchecked")
    public static <T> T provided(String provider) throws Exception {
        Object singleton = ((ScreenApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        Field field = singleton.getClass().getDeclaredField(provider);
        field.setAccessible(true);
        return ((Provider<T>) field.get(singleton)).get();
    }
}
