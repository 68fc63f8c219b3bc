/*
 * Builds AirportFlatRateDestinationViewModel with a fake use case and reads the tab list from its
 * UI state, once for a reservation and once for a normal order. The fake answers
 * getAirportFlatRateList with a single Haneda item for any area, and throws if createPlaceModel is
 * called. Only the reservation case idles the main looper before reading, which lets the list from
 * the use case arrive first.
 */
package jp.soldario.userapp.view.edit_area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.airport.AirportFlatRateDestinationItem;
import java.util.Collections;
import java.util.List;
import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.MultilingualString;
import jp.soldario.userapp.domain.model.ReserveTypeId;
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace;
import jp.soldario.userapp.domain.usecase.airport_flat_rate_destination.AirportFlatRateDestinationUseCase;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.view.edit_area.airport_flat_rate_destination.view_model.AirportFlatRateDestinationViewModel;
import kotlin.coroutines.Continuation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ride.destination.AirportFlatRateDestination;
import ride.destination.TabItems;
import ride.destination.Unavailable;

/** The airport flat-rate page lists destinations only for a reservation from a known area. */
@RunWith(RobolectricTestRunner.class)
public class AirportFlatRateDestinationViewModelTest {
    /**
     * Reserve type of the fake's single item; the reservation test finds it again on the second
     * tab.
     */
    private static final ReserveTypeId HANEDA = new ReserveTypeId(3L);

    /** One destination for any area. */
    private static final AirportFlatRateDestinationUseCase USE_CASE = new AirportFlatRateDestinationUseCase() {
        @Override
        public Object createPlaceModel(ReserveTypeId reserveTypeId, Continuation<? super FlatRateDestinationPlace> continuation) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object getAirportFlatRateList(AreaSectionId areaSectionId, Continuation<? super List<AirportFlatRateDestinationItem>> continuation) {
            // Returning the list directly, not through the continuation, completes the suspend
            // call at once; the area id passed in is ignored.
            return Collections.singletonList(new AirportFlatRateDestinationItem(HANEDA,
                    new MultilingualString("羽田空港", "Haneda Airport"), new MultilingualString("第1ターミナル", "Terminal 1"), true));
        }
    };

    @Test
    public void aReservationFromAnAreaListsItsDestinationsAfterTheUnavailableTab() {
        AirportFlatRateDestinationViewModel viewModel =
                new AirportFlatRateDestinationViewModel(OrderType.RESERVATION, new AreaSectionId(7), USE_CASE);
        // Runs the work the view model posted to the main looper, so the state read next holds the
        // loaded list.
        shadowOf(Looper.getMainLooper()).idle();

        List<TabItems> tabs = viewModel.getUiState().getValue().getUiModels();
        assertFalse(viewModel.getUiState().getValue().isLoading());
        // Two tabs: the Unavailable entry first, then the fake's one destination.
        assertEquals(2, tabs.size());
        assertEquals(Unavailable.INSTANCE, tabs.get(0));
        assertEquals(HANEDA, ((AirportFlatRateDestination) tabs.get(1)).getReserveTypeId());
    }

    @Test
    public void aNormalOrderShowsOnlyTheUnavailableTab() {
        // No idle follows: a normal order's state is expected to be final as soon as the view
        // model is built, holding only the Unavailable tab.
        AirportFlatRateDestinationViewModel viewModel =
                new AirportFlatRateDestinationViewModel(OrderType.NORMAL, new AreaSectionId(7), USE_CASE);

        assertFalse(viewModel.getUiState().getValue().isLoading());
        assertEquals(Collections.singletonList(Unavailable.INSTANCE), viewModel.getUiState().getValue().getUiModels());
    }
}
