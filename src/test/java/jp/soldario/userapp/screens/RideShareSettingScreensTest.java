package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import app.datasource.MailSettingSource;
import java.util.Map;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.repository.IsRideShareAgreedDbRepositoryImpl;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.view.ride_share_disclaimer.RideShareDisclaimerActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.BackEndStandIn;

/**
 * Job 14, the ride share disclaimer, opened as Android starts it from its intent, against the stand-in back end: its
 * agreement is stored at the back end and where the top screen's ride share mode reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class RideShareSettingScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = SharedPrefKt.shared(context);
    private BackEndStandIn standIn;
    private String userId;
    private MailSettingSource agreed;

    @Before
    public void signIn() throws Exception {
        standIn = BackEndStandIn.start(context.getString(R.string.configBaseUrl));
        StandInSignUp signUp = new StandInSignUp(standIn);
        userId = signUp.userId;
        signUp.store(prefs);
        agreed = new IsRideShareAgreedDbRepositoryImpl(
                StandInSignUp.<InMemoryAppDatabase>provided("inMemoryAppDatabaseProvider").rideShareAgreedDao());
    }

    @After
    public void stop() throws Exception {
        run(c -> agreed.saveSetting(false, c)); // the shared in-memory database reads no agreement again
        standIn.stop();
    }

    // Ticking the box and confirming stores the agreement at the back end and locally, and closes with RESULT_OK.
    @Test
    public void confirmingTheTickedDisclaimerStoresTheAgreement() throws Exception {
        RideShareDisclaimerActivity activity = Robolectric.buildActivity(RideShareDisclaimerActivity.class,
                RideShareDisclaimerActivity.Companion.newIntent(context)).setup().get();
        activity.findViewById(R.id.checkBox).performClick();
        activity.findViewById(R.id.confirmButton).performClick();
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("true", ((Map<?, ?>) standIn.user(userId).get("preferences")).get("isRideShareAgreed"));
        assertEquals(true, run(agreed::fetchSetting));
    }

    // Confirming without the box ticked closes the screen but stores nothing.
    @Test
    public void confirmingWithoutTheTickStoresNothing() throws Exception {
        RideShareDisclaimerActivity activity = Robolectric.buildActivity(RideShareDisclaimerActivity.class,
                RideShareDisclaimerActivity.Companion.newIntent(context)).setup().get();
        activity.findViewById(R.id.confirmButton).performClick();
        idleUntil(activity::isFinishing);
        assertNull(((Map<?, ?>) standIn.user(userId).get("preferences")).get("isRideShareAgreed"));
        assertEquals(false, run(agreed::fetchSetting));
    }
}
