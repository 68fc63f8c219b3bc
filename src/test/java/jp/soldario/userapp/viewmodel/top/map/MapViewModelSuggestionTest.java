/*
 * Builds ViewStateAndDestination values directly and checks needsSuggestion for a normal order and
 * for the reserve tab. No looper or dependencies are involved.
 */
package jp.soldario.userapp.viewmodel.top.map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import choice.Choice;
import com.google.android.gms.maps.model.LatLng;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.place.NoPlace;
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace;
import jp.soldario.userapp.state.OrderState;
import jp.soldario.userapp.state.OrderStatus2;
import jp.soldario.userapp.state.OrderType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * When the map looks up suggested pickup places: before a normal order while no named destination is set,
 * and on the reserve tab only in the time-select step (the step where the departure follows the map).
 */
@RunWith(RobolectricTestRunner.class)
public class MapViewModelSuggestionTest {

    /**
     * A named destination, used to show that a normal order stops asking for suggestions once one
     * is set.
     */
    private static final ReverseGeocodePlace STATION = new ReverseGeocodePlace(
            new DisplayNames("東京駅", "Tokyo Station"), "東京都", new LatLng(35.681, 139.767));

    private static boolean needsSuggestion(OrderStatus2 viewState, Object destination, Choice reserveStep) {
        // The destination is taken as Object and cast, so that both NoPlace and the
        // reverse-geocoded place can be passed; an argument that is not a DestinationPlace fails
        // here.
        return new MapViewModel.ViewStateAndDestination(viewState,
                (jp.soldario.userapp.domain.model.place.DestinationPlace) destination, reserveStep).needsSuggestion();
    }

    @Test
    public void normalOrderAsksForSuggestionsOnlyBeforeOrderingWithoutANamedDestination() {
        OrderStatus2 before = new OrderStatus2.Normal(OrderType.NORMAL, OrderState.BEFORE);
        // A normal order before ordering, with no destination, asks for suggestions.
        assertTrue(needsSuggestion(before, NoPlace.INSTANCE, Choice.SecondChoice.INSTANCE));
        assertFalse(needsSuggestion(before, STATION, Choice.SecondChoice.INSTANCE));
        // Once the order is searching, the answer is no even without a destination.
        assertFalse(needsSuggestion(new OrderStatus2.Normal(OrderType.NORMAL, OrderState.SEARCHING),
                NoPlace.INSTANCE, Choice.SecondChoice.INSTANCE));
    }

    @Test
    public void reserveTabAsksForSuggestionsOnlyInTheTimeSelectStep() {
        OrderStatus2 reserve = new OrderStatus2.Reserve(OrderType.RESERVATION, OrderState.BEFORE);
        // On the reserve tab, the second choice asks for suggestions even with a named destination
        // set.
        assertTrue(needsSuggestion(reserve, STATION, Choice.SecondChoice.INSTANCE));
        assertFalse(needsSuggestion(reserve, NoPlace.INSTANCE, Choice.FirstChoice.INSTANCE));
        // The first and third choices never ask, even without a destination.
        assertFalse(needsSuggestion(reserve, NoPlace.INSTANCE, Choice.ThirdChoice.INSTANCE));
    }
}
