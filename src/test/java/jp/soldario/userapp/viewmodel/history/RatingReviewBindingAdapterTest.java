/*
 * Binds an action that records into a list to a SimpleRatingBar through
 * RatingReviewBindingAdapter.bindOnAction, sets the bar to 4 from code, and checks the actions
 * that result.
 */
package jp.soldario.userapp.viewmodel.history;

import static org.junit.Assert.assertEquals;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

/** The rating review dialog's rating bar hands each rating to the view model's action. */
@RunWith(RobolectricTestRunner.class)
public class RatingReviewBindingAdapterTest {
    @Test
    public void aRatingBecomesOnChangeSrbRating() {
        SimpleRatingBar bar = new SimpleRatingBar(RuntimeEnvironment.getApplication());
        List<RideHistoryRatingReviewDialogViewModel.Action> actions = new ArrayList<>();
        RatingReviewBindingAdapter.bindOnAction(bar, action -> {
            actions.add(action);
            return Unit.INSTANCE;
        });
        // Setting the rating from code fires the listener the adapter installed, and no touch is
        // needed.
        bar.setRating(4f);
        // A count of one shows that a single rating change raises exactly one action, with no
        // duplicate.
        assertEquals(1, actions.size());
        assertEquals(new RideHistoryRatingReviewDialogViewModel.Action.OnChangeSrbRating(4f), actions.get(0));
    }
}
