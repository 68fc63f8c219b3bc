/*
 * Inflates the point_program_navigation graph with only a graph navigator and a fragment navigator
 * registered. It then follows each directions object's action id from a chosen destination to
 * check where the action leads. Destination ids come from BraneMexDirections route ids. An action
 * missing from its node makes the test fail with an exception rather than an assertion message.
 */
package jp.soldario.userapp.view.branemex;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import jp.soldario.userapp.R;
import jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.YearMonth;

/**
 * Job 20, points programme: BraneMexActivity follows a screen's request only while the current destination is the
 * request's routeId, with the action its directions give; each of those actions is one of that destination's, and
 * leads to the screen the next requests come from.
 */
@RunWith(RobolectricTestRunner.class)
public class PointProgramNavigationTest {
    @Test
    public void eachRequestIsAnActionOfTheDestinationItComesFrom() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        // The graph's destinations are fragments, so FragmentNavigator is registered next to
        // NavGraphNavigator, because inflate needs a navigator for every destination type the XML
        // uses.
        provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), 1));
        NavGraph graph = new NavInflater(activity, provider).inflate(R.xml.point_program_navigation);
        int top = BraneMexDirections.Top.ToHowToEarn.INSTANCE.getRouteId();
        int histories = new BraneMexDirections.PointHistories.ToPointHistoryDetail(YearMonth.of(2026, 12)).getRouteId();
        int exchanges = new BraneMexDirections.ExchangeHistories.ToExchangeHistory(7).getRouteId();
        int prize = new BraneMexDirections.PointExchangePrize.ToAfterExchange("url").getRouteId();
        // The web view destination's id is not read from a route id; it is found by following the
        // how-to-earn action from the top destination, and the later assertions compare against
        // it.
        int webView = destination(graph, top, BraneMexTopDirections.Companion.actionToPointHowToEarn(
                BraneMexWebViewType.HowToEarn.INSTANCE));

        assertEquals(top, graph.getStartDestination());
        // From top, actionToBraneMexTop must reach the point histories destination and
        // actionToPointExchangeScreen the exchange histories. Both the exchange histories and
        // prize destinations must lead to the same web view.
        assertEquals(histories, destination(graph, top, BraneMexTopDirections.Companion.actionToBraneMexTop()));
        assertEquals(exchanges, destination(graph, top, BraneMexTopDirections.Companion.actionToPointExchangeScreen()));
        assertEquals(webView, destination(graph, exchanges,
                BraneMexDirections.Companion.toBraneMexWebView(new BraneMexWebViewType.ExchangeHistoryDetail(7))));
        assertEquals(webView, destination(graph, prize,
                PointExchangePrizeDirections.Companion.actionToPointAfterExchange(new BraneMexWebViewType.AfterExchange("url"))));
        // No assertion: this call only checks that the point history detail action exists on the
        // histories destination.
        destination(graph, histories, PointHistoryDirections.Companion.actionToPointHistoryDetail(YearMonth.of(2026, 12)));
    }

    private static int destination(NavGraph graph, int from, NavDirections directions) {
        // findNode returns null for an id that isn't in the graph, and getAction returns null for
        // an action the node lacks. Either case ends here in a NullPointerException.
        return graph.findNode(from).getAction(directions.getActionId()).getDestinationId();
    }
}
