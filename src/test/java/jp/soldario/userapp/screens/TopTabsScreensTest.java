package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import java.util.ArrayList;
import java.util.List;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.databinding.MapBinding;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import jp.soldario.userapp.R;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.view.top.TopPagerAdapter;
import jp.soldario.userapp.view.top.TopViewActivity;
import jp.soldario.userapp.view.top.view_model.TopViewActivityModel;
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
 * The top screen's tab bar (jobs 3 and 6 and the menu): for a signed-in user, the bar sits at the bottom below the
 * pages and each tab shows its word, the map's shown tool buttons show their placeholders, a tap on the bottom
 * navigation's reservation tab turns the screen to the reservation order's page, and a tap on the menu tab opens the
 * drawer, whose texts and icon stand one below another.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class TopTabsScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackEndStandIn standIn;

    @Before
    public void signIn() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        StandInSignUp signUp = new StandInSignUp(standIn).authPhoneNumber(standIn);
        signUp.registerUser();
        signUp.store(SharedPrefKt.shared(context));
        StandInSignUp.storeSoldarioTokens(standIn);
    }

    @After
    public void stop() {
        standIn.stop();
    }

    @Test
    public void theReservationTabTurnsToTheReservationPageAndTheMenuTabOpensTheDrawer() throws Exception {
        TopViewActivity top = Robolectric.buildActivity(TopViewActivity.class).setup().get();
        TopViewActivityModel model = new ViewModelProvider(top).get(TopViewActivityModel.class);
        BottomNavigationView tabs = top.findViewById(R.id.resIdLowerC0);
        ViewPager2 pager = top.findViewById(R.id.resIdLowerUb);
        DrawerLayout drawer = (DrawerLayout) tabs.getParent().getParent();
        assertEquals(R.id.nav_normal, tabs.getSelectedItemId());
        // The tab bar takes its own height at the bottom, below the pages, and covers none of them.
        assertTrue(tabs.getTop() > 0 && tabs.getTop() >= pager.getBottom());
        // Each tab shows its word, selected or not: the tabs share one placeholder icon.
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            MenuItem tab = tabs.getMenu().getItem(i);
            assertTrue(tab.getTitle().toString(), showsWord(tabs.findViewById(tab.getItemId()), tab.getTitle().toString()));
        }
        // The map's tool buttons that show (my location, before an order) have art to show and tap.
        MapBinding map = DataBindingUtil.getBinding(((ViewGroup) top.findViewById(R.id.resIdLowerM6)).getChildAt(0));
        assertEquals(View.VISIBLE, map.recenterIcon.getVisibility());
        for (ImageView button : new ImageView[] {map.markerIcon, map.pinIcon, map.compassIcon, map.recenterIcon}) {
            assertTrue(button.getVisibility() != View.VISIBLE || button.getWidth() > 0 && button.getHeight() > 0);
        }

        tabs.findViewById(R.id.nav_reservation).performClick();
        idleUntil(() -> pager.getCurrentItem() == TopPagerAdapter.TopContents.RESERVE_ORDER.ordinal());
        assertEquals(OrderType.RESERVATION, model.getUiState().getValue().getCurrentOrderType());
        assertEquals(R.id.nav_reservation, tabs.getSelectedItemId());

        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        tabs.findViewById(R.id.nav_menu).performClick();
        // The drawer slides in on the frames' computeScroll, which Robolectric does not draw.
        idleUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        // The menu is no order tab: the reservation tab stays selected.
        assertEquals(R.id.nav_reservation, tabs.getSelectedItemId());
        // The drawer's texts and icon stand one below another: none of the panel's shown views covers another.
        ViewGroup panel = (ViewGroup) drawer.getChildAt(1); // the drawer, after the content it opens over
        List<Rect> shown = new ArrayList<>();
        for (int i = 0; i < panel.getChildCount(); i++) {
            shown.add(shownBounds(panel.getChildAt(i)));
        }
        StandInSignUp.assertNoneOverlap(shown);
    }

    private static boolean showsWord(View view, String word) {
        if (view instanceof TextView) {
            return view.isShown() && ((TextView) view).getText().toString().equals(word);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsWord(((ViewGroup) view).getChildAt(i), word)) {
                return true;
            }
        }
        return false;
    }

    private static Rect shownBounds(View view) {
        return view.getVisibility() == View.VISIBLE && !(view instanceof ConstraintHelper)
                ? new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()) : new Rect();
    }
}
