/*
 * render builds a fresh activity, creates the progress view in it, and applies the UI model that
 * fromSearchState makes from a confirm action through the binding adapter. The Submit test checks
 * the static text and visibilities. The Open test advances the main looper clock to check when the
 * stop button appears, that a click is sent to the UI action listener, and that a loading state
 * later reaches the UI event listener.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.soldario.userapp.R;
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ConfirmAction;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import progress.SearchProgressBindingAdapter;

/** Job 6: the reserve confirm page's search-progress view, built in an activity and rendered from the page's confirm actions. */
@RunWith(RobolectricTestRunner.class)
public class ReserveConfirmSearchProgressTest {
    private static ReserveSearchProgressView render(ConfirmAction action) {
        // Each render uses its own activity, which serves only as the view's context; the view is
        // not added to the activity's content.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReserveSearchProgressView view = new ReserveSearchProgressView(activity);
        // The UI model is applied through SearchProgressBindingAdapter.setUiModel rather than
        // through a setter on the view.
        SearchProgressBindingAdapter.setUiModel(view, ReserveSearchProgressViewUiModel.Companion.fromSearchState(action));
        return view;
    }

    @Test
    public void submittedReservationShowsTheGuidanceWithoutTheStopButton() {
        ReserveSearchProgressView view = render(ConfirmAction.Submit.INSTANCE);

        // After Submit, the status text is the guidance string resolved from the view's own
        // context.
        assertEquals(view.getContext().getString(
                        R.string.your_vehicle_is_guided_to_your_location_after_payment_and_will_arrive_in_a_few_minutes),
                ((TextView) view.findViewById(R.id.statusText)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.primaryActionButton).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.firstEffectAnimation).getVisibility());
    }

    @Test
    public void searchingOffersTheStopButtonUntilTheCutoffThenReportsLoading() {
        ReserveSearchProgressView view = render(ConfirmAction.Open.INSTANCE);
        List<Object> actions = new ArrayList<>();
        List<Object> events = new ArrayList<>();
        // The listeners are Kotlin function types, so each lambda records its argument and returns
        // Unit.INSTANCE.
        view.setUiAction(a -> { actions.add(a); return Unit.INSTANCE; });
        view.setUiEvent(e -> { events.add(e); return Unit.INSTANCE; });
        View stop = view.findViewById(R.id.primaryActionButton);

        // Before any looper time passes, the stop button is hidden.
        assertEquals(View.GONE, stop.getVisibility());
        // idleFor runs main-thread tasks that fall due within the next 1000 ms, after which the
        // button is visible.
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, stop.getVisibility());
        // The click must produce exactly one action, SearchProgressCancel, and nothing else.
        stop.performClick();
        assertEquals(Collections.singletonList(SearchProgressEvent.SearchProgressCancel.INSTANCE), actions);

        // After a further 3680 ms, 4680 ms in all since render, the button is disabled; contains
        // is used because other events may also have been sent.
        shadowOf(Looper.getMainLooper()).idleFor(3680, TimeUnit.MILLISECONDS);
        assertFalse(stop.isEnabled());
        assertTrue(events.contains(SearchProgressState.SearchProgressLoading.INSTANCE));
    }
}
