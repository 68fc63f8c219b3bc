/*
 * Starts SplashActivity through Robolectric against a BackEndStandIn server and checks where the
 * launch ends. With Play services shadowed as installed it moves on to IntroActivity; without the
 * shadow it stops at a showing dialog. launch polls the main looper until a started activity or a
 * dialog appears, then prints the outcome, collecting a dialog's visible texts through texts.
 */
package jp.soldario.userapp.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.core.StringResources;
import app.di2.ResourceIds;
import jp.soldario.userapp.PlayServicesInstalled;
import jp.soldario.userapp.TestTaxiApplication;
import jp.soldario.userapp.view.intro.IntroActivity;
import jp.soldario.userapp.view.splash.SplashActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import standin.BackEndStandIn;

/**
 * Job 1, launch, as Android starts the program: Robolectric creates the manifest's application (TaxiApplication, under
 * TestTaxiApplication) and the launcher SplashActivity, whose launch fetches the config from the stand-in server on the
 * app's configBaseUrl, checks for a forced update and Play services, and routes on. Each test prints what the first
 * screen shows: its dialog's texts, or the screen it goes on to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestTaxiApplication.class)
public class SplashLaunchStartTest {
    private BackEndStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = BackEndStandIn.start(
                new StringResources(RuntimeEnvironment.getApplication()).getString(ResourceIds.configBaseUrl));
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private SplashActivity launch() throws InterruptedException {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Up to 500 rounds of idling the main looper with a 20 ms sleep, about 10 seconds of
        // sleeping, stopping as soon as the activity has started another or any dialog exists. If
        // all rounds run out, the method returns anyway and the caller's assertions decide.
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null
                && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent next = shadowOf(activity).peekNextStartedActivity();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The printout prefers a started activity over a dialog, and says "nothing yet" when the
        // loop ran out with neither.
        System.out.println("SplashActivity: " + (next != null ? "goes on to " + next.getComponent().getShortClassName()
                : dialog != null ? "dialog " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()) : "nothing yet"));
        return activity;
    }

    /**
     * Walks the view tree depth-first. It skips any view that isn't VISIBLE along with its whole
     * subtree, and appends each non-empty TextView text in layout order. The same list is passed
     * down and returned, so one call on a decor view yields every visible label in the dialog.
     */
    private static List<String> texts(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /**
     * The PlayServicesInstalled shadow is the only difference from the next test; with it the
     * launch gets past the Play services check.
     */
    @Test
    @Config(shadows = PlayServicesInstalled.class)
    public void noSignedInUserGoesOnToTheIntro() throws Exception {
        SplashActivity activity = launch();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Without that shadow no activity may be started, and the latest dialog must still be on
     * screen.
     */
    @Test
    public void withoutPlayServicesTheLaunchStopsAtTheirDialog() throws Exception {
        SplashActivity activity = launch();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
