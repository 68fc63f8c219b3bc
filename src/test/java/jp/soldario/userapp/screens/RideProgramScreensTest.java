/*
 * Drives RideProgramActivity under Robolectric against a BackEndStandIn that holds a signed-in
 * user, started before each test and stopped after it. Each test first seeds prize rows with
 * putPrizeHistory, then builds the activity and polls with idleUntil, because the fragment and its
 * list fill in asynchronously. The first test checks how rows render; the second checks that
 * reaching the end of the list fetches the next page.
 */
package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import jp.soldario.userapp.R;
import jp.soldario.userapp.view.custom_view.RideProgramWinningHistoryView;
import jp.soldario.userapp.view.rideprogram.RideProgramActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import qn.WinningHistoryFragment;
import standin.BackEndStandIn;

/**
 * Job 21, the ride programme screen, started from its intent as the app's link to the winning history starts it: it
 * opens on the winning-history page, whose list shows the prizes the stand-in's prize_history holds (in the device's
 * language, with the date to exchange them by), an expired one's row disabled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class RideProgramScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackEndStandIn standIn;

    @Before
    public void signIn() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        new StandInSignUp(standIn).signedIn(context, standIn);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void opensOnTheWinningHistoryTheStandInHolds() throws Exception {
        // The fifth argument is the exchange-by time; the row shows only its date, so "2027-01-31
        // 23:59" becomes "2027.01.31".
        standIn.putPrizeHistory(7, "タクシー券", "Taxi voucher", "2026-12-01 10:00", "2027-01-31 23:59", "obtained");
        // Its status "expired" is what leaves the second row disabled at the end of the test.
        standIn.putPrizeHistory(8, "コーヒー券", "Coffee voucher", "2026-11-01 10:00", "2026-11-30 23:59", "expired");
        RideProgramActivity activity = Robolectric.buildActivity(RideProgramActivity.class,
                RideProgramActivity.Companion.createIntent(context, true)).setup().get();

        // setup() has run create, start and resume, but the fragment may still be pending, so the
        // test waits until the fragment manager holds it.
        idleUntil(() -> find(activity.getSupportFragmentManager(), WinningHistoryFragment.class) != null);
        View page = find(activity.getSupportFragmentManager(), WinningHistoryFragment.class).requireView();
        RideProgramWinningHistoryView list = find(page, RideProgramWinningHistoryView.class);
        // The adapter fills after the fetch returns, so the test waits for both rows before
        // reading them.
        idleUntil(() -> list.getChildCount() == 2);
        View won = list.getChildAt(0);
        assertEquals("Taxi voucher", ((TextView) won.findViewById(R.id.name_text)).getText().toString());
        assertEquals("Please exchange by 2027.01.31",
                ((TextView) won.findViewById(R.id.expiration_text)).getText().toString());
        assertTrue(won.isEnabled());
        // Of the two names passed, the English one is the one displayed.
        assertEquals("Coffee voucher", ((TextView) list.getChildAt(1).findViewById(R.id.name_text)).getText().toString());
        assertFalse(list.getChildAt(1).isEnabled());
    }

    @Test
    public void theWinningHistoryAsksForTheNextPageAtItsEnd() throws Exception {
        // Twenty-one prizes is one more than the first page of 20, so the first fetch leaves more
        // to come.
        for (int i = 1; i <= 21; i++) {
            standIn.putPrizeHistory(i, "賞" + i, "Prize " + i, "2026-12-01 10:00", "2027-01-31 23:59", "obtained");
        }
        RideProgramActivity activity = Robolectric.buildActivity(RideProgramActivity.class,
                RideProgramActivity.Companion.createIntent(context, true)).setup().get();
        idleUntil(() -> find(activity.getSupportFragmentManager(), WinningHistoryFragment.class) != null);
        RideProgramWinningHistoryView list = find(find(activity.getSupportFragmentManager(),
                WinningHistoryFragment.class).requireView(), RideProgramWinningHistoryView.class);
        idleUntil(() -> list.getCustomAdapter().getItems().size() == 20);
        // A page of 20 and more to come: the footer row follows them until the last prize is fetched.
        assertEquals(21, list.getCustomAdapter().getItemCount());

        // Scrolling to index 19, the last loaded prize, reaches the list's end, and that triggers
        // the fetch of the next page.
        list.scrollToPosition(19);
        idleUntil(() -> list.getCustomAdapter().getItems().size() == 21);
        // Name index 1 holds the English name, which is the third argument given to
        // putPrizeHistory.
        assertEquals("Prize 21", list.getCustomAdapter().getItems().get(20).getPrize().getNameList().get(1).getName());
        // After the last prize arrives, the count is 21 prizes with no footer, where before it was
        // 20 prizes plus the footer.
        idleUntil(() -> list.getCustomAdapter().getItemCount() == 21);
    }
}
