/*
 * Checks that VtsUiState derives filterButtonVisibility from its first constructor argument and
 * its SpotLayout: VISIBLE only when the flag is true and the layout is SpotLayoutDefault, and GONE
 * for a NormalUser layout even with the flag set.
 */
package vts;

import static org.junit.Assert.assertEquals;

import android.view.View;
import jp.soldario.userapp.domain.model.ui.Text;
import org.junit.Test;

/** The VTS screen's filter button shows only for a premium user while no spot detail is open. */
public class VtsUiStateTest {
    /**
     * Only the flag and the layout vary; the other three arguments stay fixed, so the tests show
     * nothing about whether those affect the filter button.
     */
    private static VtsUiState state(boolean canShowFilterButton, VtsUiState.SpotLayout spotLayout) {
        return new VtsUiState(canShowFilterButton, View.GONE, VtsUiState.ErrorLabel.ErrorLabelHidden.INSTANCE,
                spotLayout, View.VISIBLE);
    }

    @Test
    public void filterButtonShowsWhenAllowedAndNoSpotIsOpen() {
        assertEquals(View.VISIBLE, state(true, VtsUiState.SpotLayout.SpotLayoutDefault.INSTANCE).getFilterButtonVisibility());
        assertEquals(View.GONE, state(false, VtsUiState.SpotLayout.SpotLayoutDefault.INSTANCE).getFilterButtonVisibility());
    }

    @Test
    public void openSpotDetailHidesTheFilterButton() {
        VtsUiState.SpotLayout detail = new VtsUiState.SpotLayout.NormalUser(
                Text.Companion.fromString("12:00"), Text.Companion.fromString("Tokyo"));
        assertEquals(View.GONE, state(true, detail).getFilterButtonVisibility());
    }
}
