/*
 * Builds two dialogs from the companion builder in a plain Robolectric activity, identical except
 * for the next-button listener, and compares the next-button visibility each one reports.
 */
package jp.soldario.userapp.view.top.dialog;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/** The top screen's locked-order dialog offers the pay button only when it is given a next action (a ShowStatus). */
@RunWith(RobolectricTestRunner.class)
public class CancellationFeePaymentDialogFragmentTest {
    @Test
    public void payButtonShownOnlyWithANextAction() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Without setNextButtonClickListener this dialog has no next action.
        CancellationFeePaymentDialogFragment hidden = CancellationFeePaymentDialogFragment.Companion.newBuilder(activity)
                .setTitle(1).setMessage(2).build();
        CancellationFeePaymentDialogFragment shown = CancellationFeePaymentDialogFragment.Companion.newBuilder(activity)
                .setTitle(1).setMessage(2).setNextButtonClickListener(() -> Unit.INSTANCE).build();

        // getNextButtonVisibility returns a boxed Integer, so the View constants are boxed to
        // compare them with assertEquals on objects.
        assertEquals(Integer.valueOf(View.GONE), hidden.getNextButtonVisibility());
        assertEquals(Integer.valueOf(View.VISIBLE), shown.getNextButtonVisibility());
    }
}
