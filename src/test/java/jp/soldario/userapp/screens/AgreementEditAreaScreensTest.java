package jp.soldario.userapp.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import com.squareup.moshi.Moshi;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import jp.soldario.userapp.R;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.place.AnyDestinationPlace;
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.view.dialog.AlertDialogFragment;
import jp.soldario.userapp.view.edit_area.EditAreaActivity;
import jp.soldario.userapp.view.edit_area.EditAreaFragment;
import jp.soldario.userapp.view.predetermined.PredeterminedAgreementActivity;
import jp.soldario.userapp.viewmodel.edit_area.EditAreaActivityViewModel;
import kotlin.Unit;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.ZonedDateTime;
import places.GooglePlace;
import standin.BackEndStandIn;

/**
 * Jobs 2 and 4 from their screens, as the program starts them, against the stand-in back end: the predetermined-fare
 * terms agreement and the edit-area screen's place search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class AgreementEditAreaScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = SharedPrefKt.shared(context);
    private BackEndStandIn standIn;
    private String userId;

    @Before
    public void signIn() throws Exception {
        standIn = BackEndStandIn.start(context.getString(R.string.configBaseUrl));
        // Signed up as IntroActivity does: the app token, the app key, the phone number, the user's token.
        String appToken = (String) post("OAuth/Token", null, new FormBody.Builder().add("grant_type", "client_credentials")
                .add("client_id", standIn.clientId).add("client_secret", standIn.clientSecret).build()).get("access_token");
        String appKey = (String) post("api/v1/GetAppKey", appToken, json("{\"GetAppKey\":{}}")).get("appKey");
        Map<String, Object> user = post("api/v1/RegisterPhoneNumber", appToken, json("{\"RegisterPhoneNumber\":{\"appKey\":\""
                + appKey + "\",\"phoneCountryCode\":\"81\",\"phoneNumber\":\"9012345678\"}}"));
        userId = (String) user.get("userId");
        String userToken = (String) post("OAuth/Token", null, new FormBody.Builder().add("grant_type", "password")
                .add("username", userId).add("password", (String) user.get("userPassword")).build()).get("access_token");
        SharedPrefKt.putCipherString(prefs, CipherKeys.APP_KEY, appKey);
        SharedPrefKt.putCipherString(prefs, CipherKeys.USER_ACCESS_TOKEN, userToken);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    // Job 2: the fare screen opens the terms; agreeing stores the agreement at the back end and closes the screen.
    @Test
    public void agreeingStoresTheAgreementAndCloses() throws Exception {
        PredeterminedAgreementActivity activity = Robolectric.buildActivity(PredeterminedAgreementActivity.class)
                .setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        page.requireView().findViewById(R.id.btn_ok).performClick();
        idleUntil(activity::isFinishing);
        @SuppressWarnings("unchecked")
        Map<String, Object> preferences = (Map<String, Object>) standIn.user(userId).get("preferences");
        assertEquals("true", preferences.get("isPredeterminedAgreed"));
    }

    // Job 2: an agreement the back end refuses (an app key it never issued) is shown as an error; the screen stays open
    // and nothing is stored.
    @Test
    public void aRefusedAgreementShowsTheErrorAndStaysOpen() throws Exception {
        SharedPrefKt.putCipherString(prefs, CipherKeys.APP_KEY, "unknown");
        PredeterminedAgreementActivity activity = Robolectric.buildActivity(PredeterminedAgreementActivity.class)
                .setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        page.requireView().findViewById(R.id.btn_ok).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AlertDialogFragment));
        assertFalse(activity.isFinishing());
        assertNull(((Map<?, ?>) standIn.user(userId).get("preferences")).get("isPredeterminedAgreed"));
    }

    // Job 4: the destination screen opens on its search page; the typed text is searched near the place it opened
    // with, and the suggestion chosen becomes the destination and closes the screen.
    @Test
    public void aSearchedDestinationIsChosen() throws Exception {
        Places.putPlace(new Place("tokyo-station", "東京駅", "東京都千代田区丸の内1", new LatLng(35.681, 139.767)));
        EditAreaActivity activity = Robolectric.buildActivity(EditAreaActivity.class, EditAreaActivity.Companion.createIntent(
                context, new EditAreaActivity.EditAreaActivityInfo.Destination.Normal(new AnyDestinationPlace(
                        new LatLng(35.68, 139.76), new DisplayNames("丸の内", "Marunouchi")), ZonedDateTime.now(), false)))
                .setup().get();
        EditAreaFragment page = (EditAreaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentView);
        EditAreaActivityViewModel viewModel = new ViewModelProvider(activity).get(EditAreaActivityViewModel.class);
        // The search input, which the page's binding watches (the layout's first view).
        ((EditText) ((ViewGroup) page.requireView()).getChildAt(0)).setText("東京");
        idleUntil(() -> viewModel.suggestPlaces().getValue().size() == 1);

        viewModel.selectSuggestPlace(viewModel.suggestPlaces().getValue().get(0), () -> Unit.INSTANCE);
        idleUntil(activity::isFinishing);
        assertEquals("tokyo-station", ((GooglePlace) viewModel.getSelectedPlace().getValue()).placeId);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> post(String path, String bearer, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(context.getString(R.string.baseSystemUrl) + path).post(body);
        if (bearer != null) {
            request.header("Authorization", "Bearer " + bearer);
        }
        Map<String, Object> answer = (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class)
                .fromJson(new OkHttpClient().newCall(request.build()).execute().body().string());
        assertNotNull(answer);
        return answer.containsKey("response") ? (Map<String, Object>) answer.get("response") : answer;
    }

    private static RequestBody json(String text) {
        return RequestBody.create(MediaType.get("application/json"), text);
    }
}
