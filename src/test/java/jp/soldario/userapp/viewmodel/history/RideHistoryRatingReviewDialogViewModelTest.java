package jp.soldario.userapp.viewmodel.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 9, usage history: the rating dialog starts at the rating it was opened with, and moving the rating bar
 * replaces it with the bar's value.
 */
@RunWith(RobolectricTestRunner.class)
public class RideHistoryRatingReviewDialogViewModelTest {
    @Test
    public void ratingStartsAtTheGivenValueAndFollowsTheBar() {
        RideHistoryRatingReviewDialogViewModel viewModel = new RideHistoryRatingReviewDialogViewModel(3f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3f, viewModel.getUiState().getValue().getRating(), 0f);

        viewModel.getOnAction().invoke(new RideHistoryRatingReviewDialogViewModel.Action.OnChangeSrbRating(4.5f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4.5f, viewModel.getUiState().getValue().getRating(), 0f);
    }
}
