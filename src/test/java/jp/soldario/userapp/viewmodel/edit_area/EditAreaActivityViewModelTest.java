package jp.soldario.userapp.viewmodel.edit_area;

import static org.junit.Assert.assertEquals;

import app.search.PlaceSelection;
import com.google.android.gms.maps.model.LatLng;
import jp.soldario.userapp.domain.repository.impl.GooglePlacesRepository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Where the edit screen goes once a place is chosen: a departure asks for the pickup location first. */
@RunWith(RobolectricTestRunner.class)
public class EditAreaActivityViewModelTest {
    private static final LatLng TOKYO = new LatLng(35.681, 139.767);

    private static EditAreaActivityViewModel choosePlace(EditAreaRoot root) {
        EditAreaActivityViewModel viewModel = new EditAreaActivityViewModel(
                new GooglePlacesRepository(RuntimeEnvironment.getApplication()), new PlaceSelection());
        viewModel.setRoot(root);
        viewModel.finishRequested().observeForever(value -> { });
        viewModel.pickupLocationRequested().observeForever(value -> { });
        viewModel.selectPlace(TOKYO, () -> null);
        return viewModel;
    }

    @Test
    public void aChosenDestinationClosesTheScreen() {
        EditAreaActivityViewModel viewModel = choosePlace(EditAreaRoot.DESTINATION);

        assertEquals(true, viewModel.finishRequested().getValue());
        assertEquals(false, viewModel.pickupLocationRequested().getValue());
        assertEquals(TOKYO, viewModel.getSelectedPlace().getValue().getCoordinate());
    }

    @Test
    public void aChosenDepartureAsksForThePickupLocation() {
        EditAreaActivityViewModel viewModel = choosePlace(EditAreaRoot.DEPARTURE);

        assertEquals(false, viewModel.finishRequested().getValue());
        assertEquals(true, viewModel.pickupLocationRequested().getValue());
    }
}
