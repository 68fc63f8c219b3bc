package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.List;
import jp.soldario.userapp.PlayServicesInstalled;
import jp.soldario.userapp.model.datastore.local.pref.SharedKey;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.view.top.TopViewActivity;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragment;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragmentViewModel;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.ZonedDateTime;
import standin.BackEndStandIn;
import timeslot.ReserveOrderTimeSelectSlotItem;

/**
 * Job 6's time list as the program opens it: the splash's launch fetches the reserve launch config from the stand-in
 * (its user part: reservations from 30 minutes on), and the top screen's time-select page lists the recommended
 * pick-up times it allows, then "specify".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class, shadows = PlayServicesInstalled.class)
public class ReserveTimeSlotsScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackEndStandIn standIn;

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    @Test
    public void theTimeSelectPageListsTheTimesOfTheLaunchsReserveConfig() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        StandInSignUp signUp = new StandInSignUp(standIn).authPhoneNumber(standIn);
        signUp.registerUser();
        StandInSignUp.clearSession(context);
        SharedPreferences prefs = SharedPrefKt.shared(context);
        signUp.store(prefs);
        StandInSignUp.storeSoldarioTokens(standIn);
        SharedPrefKt.putSharedBoolean(prefs, SharedKey.IS_LOGIN, true);
        ZonedDateTime opened = ZonedDateTime.now();

        TopViewActivity top = Robolectric.buildActivity(TopViewActivity.class, StandInSignUp.splashToTop(context)).setup().get();
        ReserveBeforeOrderTimeSelectFragmentViewModel timeSelect =
                find(top.getSupportFragmentManager(), ReserveBeforeOrderTimeSelectFragment.class).getViewModel();
        idleUntil(() -> timeSelect.getUiModel().getValue().getTimeSelectSlotItems().size() == 6);
        List<ReserveOrderTimeSelectSlotItem> items = timeSelect.getUiModel().getValue().getTimeSelectSlotItems();
        assertTrue(items.get(5) instanceof ReserveOrderTimeSelectSlotItem.SpecifyItem);
        assertFalse(items.get(0).getDateTime().isBefore(opened.plusMinutes(30)));
    }
}
