package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.datasource.LocationSettingSource;
import app.datasource.MailSettingSource;
import java.util.Map;
import java.util.concurrent.FutureTask;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.repository.IsPredeterminedAgreedDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.IsRideShareAgreedDbRepositoryImpl;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.view.ride_share_disclaimer.RideShareDisclaimerActivity;
import jp.soldario.userapp.view.setting.ride_share.RideShareSettingActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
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
    private LocationSettingSource predeterminedAgreed;

    @Before
    public void signIn() throws Exception {
        standIn = BackEndStandIn.start(context.getString(R.string.configBaseUrl));
        StandInSignUp signUp = new StandInSignUp(standIn);
        userId = signUp.userId;
        signUp.store(prefs);
        agreed = new IsRideShareAgreedDbRepositoryImpl(
                StandInSignUp.<InMemoryAppDatabase>provided("inMemoryAppDatabaseProvider").rideShareAgreedDao());
        predeterminedAgreed = new IsPredeterminedAgreedDbRepositoryImpl(
                StandInSignUp.<InMemoryAppDatabase>provided("inMemoryAppDatabaseProvider").systemStateDao());
    }

    @After
    public void stop() throws Exception {
        run(c -> agreed.saveSetting(false, c)); // the shared in-memory database reads no agreement again
        run(c -> predeterminedAgreed.saveSetting(false, c));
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

    // Turning ride share on with no agreement stored opens the disclaimer; it closes with RESULT_OK even unticked, and
    // with no agreement stored then, ride share is asked no further and nothing is stored.
    @Test
    public void turningRideShareOnOpensTheDisclaimer() throws Exception {
        RideShareSettingActivity activity = openSetting();
        row(activity, 1).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent disclaimer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RideShareDisclaimerActivity.class.getName(), disclaimer.getComponent().getClassName());
        shadowOf(activity).receiveResult(disclaimer, Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_PREDETERMINED_AGREE"));
        assertNull(((Map<?, ?>) standIn.user(userId).get("preferences")).get("defaultRideMode"));
    }

    // With both agreements stored, confirming the setting's dialog stores ride share where the dispatch settings read
    // the default ride mode, and choosing the taxi stores it back.
    @Test
    public void confirmingRideShareStoresTheDefaultRideMode() throws Exception {
        run(c -> agreed.saveSetting(true, c));
        run(c -> predeterminedAgreed.saveSetting(true, c));
        RideShareSettingActivity activity = openSetting();
        row(activity, 1).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_PREDETERMINED_SETTING") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("DIALOG_TAG_PREDETERMINED_SETTING");
        idleUntil(() -> dialog.getDialog() != null);
        dialog.getDialog().findViewById(app.di2.ResourceIds3.thirdButton).performClick();
        Map<?, ?> preferences = (Map<?, ?>) standIn.user(userId).get("preferences");
        idleUntil(() -> "taxiRs".equals(preferences.get("defaultRideMode")));
        idleUntil(() -> row(activity, 1).isActivated());
        row(activity, 0).performClick();
        idleUntil(() -> "taxi".equals(preferences.get("defaultRideMode")));
    }

    private RideShareSettingActivity openSetting() throws Exception {
        RideShareSettingActivity activity = Robolectric.buildActivity(RideShareSettingActivity.class,
                new Intent(context, RideShareSettingActivity.class)).setup().get();
        idleUntil(() -> row(activity, 0) != null && row(activity, 0).isActivated());
        return activity;
    }

    private static android.view.View row(Activity activity, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(R.id.recyclerView))
                .findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private interface Call {
        Object invoke(kotlin.coroutines.Continuation<? super Object> continuation);
    }

    /** Runs a suspending call off the main thread, whose looper delivers the callbacks it may wait for. */
    private static Object run(Call call) throws Exception {
        FutureTask<Object> task = new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> call.invoke(continuation)));
        new Thread(task).start();
        idleUntil(task::isDone);
        return task.get();
    }
}
