/*
 * Builds an EditAreaActivityViewModel over an in-memory database and a LocationRepository whose
 * reverse geocoding returns one fixed address, then selects or confirms a place and checks which
 * LiveData signal fires. The shared helper works in a fixed order: it sets the root, then observes
 * finishRequested and pickupLocationRequested, then selects the place. The signals are therefore
 * read only after the view model has acted on the selection. Under the destination root the
 * outcome is a finish request. Under the departure root it is a pickup-location request.
 */
package jp.soldario.userapp.viewmodel.edit_area;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.core.StringResources;
import app.data.di.DatabaseProviders;
import app.data.di.LinkageDaoProvider;
import app.data.di.OrderDaoAccessor;
import app.search.PlaceSelection;
import com.google.android.gms.maps.model.LatLng;
import java.util.List;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.repository.FavoritePlaceDbRepositoryImpl;
import jp.soldario.userapp.data.db.repository.OrderDbRepositoryImpl;
import jp.soldario.userapp.data.repository.LocationRepository;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace;
import jp.soldario.userapp.domain.repository.impl.GooglePlacesRepository;
import jp.soldario.userapp.state.OrderType;
import kotlin.coroutines.Continuation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Where the edit screen goes once a place is chosen: a departure asks for the pickup location first. */
@RunWith(RobolectricTestRunner.class)
public class EditAreaActivityViewModelTest {
    /**
     * The coordinate passed to selectPlace and updateCoordinate; the assertions compare the chosen
     * place's coordinate against it.
     */
    private static final LatLng TOKYO = new LatLng(35.681, 139.767);

    // A place's address as reverse geocoding finds it.
    private static final LocationRepository ADDRESSES = new LocationRepository() {
        @Override
        public Object fetchAddressByLocation(LatLng latLng, Continuation<? super ReverseGeocodePlace> continuation) {
            // Echoes the requested latLng back in the result, so the place that reaches the view
            // model carries the coordinate that was asked about, while the names are the same on
            // every call.
            return new ReverseGeocodePlace(new DisplayNames("丸の内", "Marunouchi"), "東京都", latLng);
        }

        @Override
        public Object searchPlacesByLocations(List<? extends places.HasCoordinate> coordinates,
                Continuation<? super List<places.ReverseGeoResult>> continuation) {
            // Only the single-coordinate lookup returns data here; the list search throws instead.
            throw new UnsupportedOperationException();
        }
    };

    /**
     * Shared path of the first and third tests: builds the view model, sets the root, subscribes
     * to both signals and selects TOKYO, then hands the view model back for the assertions.
     */
    private static EditAreaActivityViewModel choosePlace(EditAreaRoot root) {
        Context context = RuntimeEnvironment.getApplication();
        // Both repositories built below are given this one db instance, so favourite places and
        // orders live in the same in-memory database.
        InMemoryAppDatabase db = InMemoryAppDatabase.Companion.getDatabase(context);
        EditAreaActivityViewModel viewModel = new EditAreaActivityViewModel(new GooglePlacesRepository(context),
                new PlaceSelection(), new FavoritePlaceDbRepositoryImpl(context, LinkageDaoProvider.provide(new DatabaseProviders(), db)),
                new OrderDbRepositoryImpl(OrderDaoAccessor.getDao(new DatabaseProviders(), db)), ADDRESSES, new StringResources(context));
        // The root is set before selectPlace because the tests show it decides which of the two
        // signals the selection raises.
        viewModel.setRoot(root);
        // The observers do nothing, but observing keeps each LiveData active without a lifecycle
        // owner, which a derived LiveData needs before it produces a value that getValue can read.
        viewModel.finishRequested().observeForever(value -> { });
        viewModel.pickupLocationRequested().observeForever(value -> { });
        viewModel.selectPlace(TOKYO, () -> null);
        return viewModel;
    }

    @Test
    public void aChosenDestinationClosesTheScreen() {
        EditAreaActivityViewModel viewModel = choosePlace(EditAreaRoot.DESTINATION);

        // Under the destination root, pickupLocationRequested ends as false rather than unset, and
        // the selected place keeps TOKYO's coordinate.
        assertEquals(true, viewModel.finishRequested().getValue());
        assertEquals(false, viewModel.pickupLocationRequested().getValue());
        assertEquals(TOKYO, viewModel.getSelectedPlace().getValue().getCoordinate());
    }

    // The map page's confirm on the destination root: the place at the map's centre becomes the order's destination.
    @Test
    public void aDestinationConfirmedOnTheMapBecomesTheOrdersDestination() {
        Context context = RuntimeEnvironment.getApplication();
        InMemoryAppDatabase db = InMemoryAppDatabase.Companion.getDatabase(context);
        PlaceSelection places = new PlaceSelection();
        // Built inline instead of through choosePlace so the test holds on to the PlaceSelection
        // and can read the destination the view model writes into it.
        EditAreaActivityViewModel viewModel = new EditAreaActivityViewModel(new GooglePlacesRepository(context), places,
                new FavoritePlaceDbRepositoryImpl(context, LinkageDaoProvider.provide(new DatabaseProviders(), db)),
                new OrderDbRepositoryImpl(OrderDaoAccessor.getDao(new DatabaseProviders(), db)), ADDRESSES, new StringResources(context));
        viewModel.setRoot(EditAreaRoot.DESTINATION);
        viewModel.finishRequested().observeForever(value -> { });
        // updateCoordinate records the map centre first; onDestinationSelected afterwards turns it
        // into the destination, as the assertion on places shows, so the two calls must come in
        // this order.
        viewModel.updateCoordinate(TOKYO);
        viewModel.onDestinationSelected(OrderType.NORMAL, () -> null);

        assertEquals(TOKYO, places.destinationPlace().getCoordinate());
        assertEquals(true, viewModel.finishRequested().getValue());
    }

    @Test
    public void aChosenDepartureAsksForThePickupLocation() {
        EditAreaActivityViewModel viewModel = choosePlace(EditAreaRoot.DEPARTURE);

        // Under the departure root, the finish request is false and the pickup request is true, so
        // the screen stays open.
        assertEquals(false, viewModel.finishRequested().getValue());
        assertEquals(true, viewModel.pickupLocationRequested().getValue());
    }
}
