/*
 * Checks the enabled state of the save button in EditFavoriteActivityViewModel as the place given
 * to prepareFavorite and updatePlace changes. Every method of the use case and the location
 * repository returns null, so the view model's own rules alone decide getSaveEnabled. saveEnabled
 * idles the main looper before reading, so each update has been applied by then.
 */
package jp.soldario.userapp.viewmodel.favorite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import favorite.FavoritePlaceUseCase;
import jp.soldario.userapp.data.repository.LocationRepository;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.LocationId;
import jp.soldario.userapp.domain.model.place.FavoritePlace;
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind;
import kotlin.coroutines.Continuation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 12, favourite places: a new home can be saved only once it has a coordinate, and a stored favourite only
 * once its name, address, coordinate or kind differ from what the screen opened with.
 */
@RunWith(RobolectricTestRunner.class)
public class EditFavoriteActivityViewModelTest {
    private final FavoritePlaceUseCase useCase = new FavoritePlaceUseCase() {
        @Override public Object addFavorite(FavoritePlace place, Continuation continuation) { return null; }
        @Override public Object removeFavorite(FavoritePlace place, Continuation continuation) { return null; }
        @Override public Object updateFavorite(FavoritePlace place, Continuation continuation) { return null; }
    };
    private final LocationRepository locations = new LocationRepository() {
        @Override public Object fetchAddressByLocation(LatLng latLng, Continuation continuation) { return null; }
        @Override public Object searchPlacesByLocations(java.util.List coordinates, Continuation continuation) { return null; }
    };

    private boolean saveEnabled(EditFavoriteActivityViewModel viewModel) {
        shadowOf(Looper.getMainLooper()).idle();
        // getValue returns a Boolean, and unboxing it into the boolean result throws
        // NullPointerException if no value has been published yet.
        return viewModel.getSaveEnabled().getValue();
    }

    @Test
    public void newHomeNeedsACoordinate() {
        EditFavoriteActivityViewModel viewModel = new EditFavoriteActivityViewModel(useCase, locations);
        FavoritePlace home = new FavoritePlace(FavoritePlaceKind.MY_HOME);
        // The second argument is true here and false for the stored favourite below; with true and
        // no coordinate, saving stays disabled.
        viewModel.prepareFavorite(home, true);
        assertEquals(false, saveEnabled(viewModel));

        // copy keeps the id, kind, name, address and pickup location and sets only the coordinate,
        // so gaining a coordinate alone enables saving.
        viewModel.updatePlace(home.copy(home.getId(), home.getKind(), new LatLng(35.68, 139.76),
                home.getName(), home.getAddress(), home.getPickupLocation()));
        assertEquals(true, saveEnabled(viewModel));
    }

    @Test
    public void storedFavoriteNeedsAChange() {
        EditFavoriteActivityViewModel viewModel = new EditFavoriteActivityViewModel(useCase, locations);
        DisplayNames name = new DisplayNames("駅", "Station");
        // The same DisplayNames serves as both name and address, and the pickup location has empty
        // names.
        FavoritePlace stored = new FavoritePlace(new LocationId(5), FavoritePlaceKind.FAVORITES,
                new LatLng(35.68, 139.76), name, name, new DisplayNames("", ""));
        viewModel.prepareFavorite(stored, false);
        // Handing back exactly the place it was prepared with counts as no change, so saving stays
        // off.
        viewModel.updatePlace(stored);
        assertEquals(false, saveEnabled(viewModel));

        // Only the coordinate moves while every other field matches, and that alone is enough to
        // enable saving.
        viewModel.updatePlace(stored.copy(stored.getId(), stored.getKind(), new LatLng(35.69, 139.70),
                name, name, stored.getPickupLocation()));
        assertEquals(true, saveEnabled(viewModel));
    }
}
