/*
 * A fake use case records the argument passed to saveNeverAsk and counts calls to clear. The view
 * model is driven through its click handlers, and idle() drains the main looper so any queued work
 * has run before the assertions.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import usecase.ReservationDisclaimerUseCase;

/**
 * Job 6, reserve: the reservation disclaimer saves "never ask again" only when the user goes on, and with the
 * checkbox state the user left it in; closing the dialog saves nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationDisclaimerDialogFragmentViewModelTest {
    /**
     * Stays null unless saveNeverAsk is called, which tells "never saved" apart from a saved
     * false.
     */
    private Boolean saved;
    private int cleared;

    private final ReservationDisclaimerUseCase useCase = new ReservationDisclaimerUseCase() {
        @Override public void load() { }
        // Returns Unit.INSTANCE at once instead of suspending, so the call finishes within the
        // looper drain.
        @Override public Object saveNeverAsk(boolean isNeverAskIt, Continuation continuation) {
            saved = isNeverAskIt;
            return Unit.INSTANCE;
        }
        @Override public Object clear(Continuation continuation) {
            cleared++;
            return Unit.INSTANCE;
        }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nextSavesTheCheckboxState() {
        // Each test builds a new view model over the same fake use case; saved and cleared start
        // fresh because JUnit creates a new test instance for each test.
        ReservationDisclaimerDialogFragmentViewModel viewModel = new ReservationDisclaimerDialogFragmentViewModel(useCase);
        // The checkbox is set before going on, so the saved value must be the checked state, TRUE.
        viewModel.onCheckBoxClick(true);
        viewModel.onNextClick();
        idle();
        assertEquals(Boolean.TRUE, saved);
        // Going on also calls clear exactly once.
        assertEquals(1, cleared);
    }

    @Test
    public void closingSavesNothing() {
        ReservationDisclaimerDialogFragmentViewModel viewModel = new ReservationDisclaimerDialogFragmentViewModel(useCase);
        viewModel.onCheckBoxClick(true);
        // The navigation click comes after checking the box, yet saved must stay null and clear
        // must not be called.
        viewModel.onNavigationClick();
        idle();
        assertNull(saved);
        assertEquals(0, cleared);
    }
}
