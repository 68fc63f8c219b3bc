/*
 * Runs a full sign-up through IntroViewModel against a BackEndStandIn server, then checks two ways
 * a signed-in user reaches TopViewActivity: by building it directly, and by launching
 * SplashActivity with a launcher intent and following where it routes. Before each test the server
 * is started, and the Firestore client_info document gets the server's client id and secret.
 * idleUntil pumps the main looper between steps, because the view model's callbacks and the launch
 * finish asynchronously.
 */
package jp.soldario.userapp.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import androidx.lifecycle.ViewModelProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import jp.soldario.userapp.PlayServicesInstalled;
import jp.soldario.userapp.R;
import jp.soldario.userapp.TestTaxiApplication;
import jp.soldario.userapp.model.datastore.local.config.CountryCodeData;
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys;
import jp.soldario.userapp.model.datastore.local.pref.SharedKey;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository;
import jp.soldario.userapp.view.intro.IntroActivity;
import jp.soldario.userapp.view.splash.SplashActivity;
import jp.soldario.userapp.view.top.TopViewActivity;
import jp.soldario.userapp.view.top.view_model.TopViewActivityModel;
import jp.soldario.userapp.viewmodel.intro.IntroSignRoute;
import jp.soldario.userapp.viewmodel.intro.IntroViewModel;
import jp.soldario.userapp.viewmodel.intro.IntroViewStatement;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import standin.BackEndStandIn;

/**
 * Jobs 1 and 3 for a signed-in user: the user signs up through the intro's view model against the stand-in (as
 * IntroSignInTest does), and the top screen, TopViewActivity, opens with its view model from the component and its
 * pager's pages. SplashActivity, started as Android starts it, runs the launch task, which comes between the two (it
 * fetches the ride programme's credentials first), and routes on to TopViewActivity (README, "Start the program").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestTaxiApplication.class)
public class SignedInStartTest {
    private BackEndStandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = BackEndStandIn.start(RuntimeEnvironment.getApplication().getString(R.string.configBaseUrl));
        // The document is written before any activity starts, so anything that reads client_info
        // during the launch sees this server's id and secret.
        FirebaseFirestore.getInstance().collection("client_info").document("client_info").set(Map.of("base_system",
                Map.of("client_id", standIn.clientId, "client_secret", standIn.clientSecret)));
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    /**
     * Polls the condition, running queued main-looper work and sleeping 5 ms between checks. It
     * fails with "timed out" once 30 seconds have passed, and a condition that is already true
     * returns at once without idling.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    /**
     * Walks the sign-up screens in order: telephone number, SMS code, profile, payment. Each step
     * waits for its own callback before the next, because each call builds on the state the
     * previous one left. done is reset to false between steps so that a leftover true can't end a
     * later wait early.
     */
    private void signUp() throws InterruptedException {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).create().get();
        IntroViewModel viewModel = new ViewModelProvider(intro).get(IntroViewModel.class);
        // The sign-up calls start only once the APP_KEY cipher string in the shared preferences is
        // non-empty, since the intro activity sets it after creation rather than during it.
        idleUntil(() -> !SharedPrefKt.getCipherString(SharedPrefKt.shared(intro),
                CipherKeys.APP_KEY, "").isEmpty());
        viewModel.setSignRoute(IntroSignRoute.SIGN_UP);
        viewModel.setViewStatement(IntroViewStatement.REGISTER_TELEPHONE_NUMBER);
        ShadowLooper.idleMainLooper();
        CountryCodeData japan = new CountryCodeData();
        japan.setCode("81");
        viewModel.setCountryCodeData(japan);
        viewModel.getPhoneNumber().setValue("090-1234-5678");
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        viewModel.savePhoneNumberAndNavigate(() -> { done.set(true); return Unit.INSTANCE; });
        idleUntil(done::get);
        done.set(false);
        // The SMS code is read back from the server for country code 81 and the number entered
        // above without its hyphens, so the code sent is the one the server holds for that phone.
        viewModel.setSmsCode(standIn.smsCodeFor("81", "09012345678"));
        // Only the success callback sets done and the failure callback does nothing, so a rejected
        // code shows up as a timeout in idleUntil rather than as an error.
        viewModel.sendAuthCode(response -> { done.set(true); return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        idleUntil(done::get);
        done.set(false);
        viewModel.setViewStatement(IntroViewStatement.REGISTER_PROFILE);
        viewModel.setPassengerName(Editable.Factory.getInstance().newEditable("たろう"));
        viewModel.registerUserProfile(() -> { done.set(true); return Unit.INSTANCE; });
        idleUntil(done::get);
        // The payment screen is reached but not filled in. By this point IS_LOGIN is already set,
        // which the first test checks right after signUp.
        viewModel.setViewStatement(IntroViewStatement.REGISTER_PAYMENT);
        intro.finish();
    }

    @Test
    public void aSignedInUserOpensTheTopScreen() throws Exception {
        signUp();
        assertTrue(SharedPrefKt.getSharedBoolean(SharedPrefKt.shared(RuntimeEnvironment.getApplication()),
                SharedKey.IS_LOGIN, false));

        // Where SplashActivity's launch sends a signed-in user once its launch task is done (SplashState.Completed).
        TopViewActivity top = Robolectric.buildActivity(TopViewActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Getting the view model through the provider confirms the activity can build
        // TopViewActivityModel, and isFinishing false shows the screen did not close itself on
        // start.
        assertNotNull(new ViewModelProvider(top).get(TopViewActivityModel.class));
        assertFalse(top.isFinishing());
        System.out.println("TopViewActivity: open, pages " + top.getSupportFragmentManager().getFragments());
    }

    @Test
    @Config(shadows = PlayServicesInstalled.class)
    public void theLaunchOfASignedInUserFetchesTheRideProgrammeCredentialsAndRoutesToTheTopScreen() throws Exception {
        signUp();
        // The intent is built the way the system starts an app from its icon (MAIN plus LAUNCHER,
        // aimed at SplashActivity), so the activity gets the same kind of intent as a real launch.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Dialog earlier = ShadowDialog.getLatestDialog(); // a dialog an earlier test in this JVM left (SplashLaunchStartTest's)
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The wait ends on either outcome, a started activity or a dialog other than the one
        // captured above. A launch that stops at a dialog therefore ends the wait too, and then
        // fails at assertNotNull with "stopped at a dialog".
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != earlier);
        // The launch task's auth-token step (decrypt_key, the client secret, auth_token) signs the soldario API's calls.
        assertTrue(new SoldarioAuthDataRepository().hasAllCredentials());
        // Its language step tells the back end the device's language (English under Robolectric's en-US).
        assertEquals("en", standIn.userLanguage);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("stopped at a dialog", next);
        assertEquals(TopViewActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing confirms the splash screen closed itself after starting the top screen.
        assertTrue(splash.isFinishing());
        System.out.println("SplashActivity (signed in): goes on to " + next.getComponent().getShortClassName());
    }
}
