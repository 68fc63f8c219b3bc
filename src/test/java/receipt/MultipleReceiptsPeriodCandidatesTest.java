/*
 * Checks MultipleReceiptsPeriodCandidates, built from a lower bound (January 15), an upper bound
 * (March 10) and a selected date (February 20), in that order, by reading its day list, selecting
 * days and months and reading the resulting date.
 */
package receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.threeten.bp.LocalDate;

/** The receipt period picker: only dates between the first ride and today can be chosen. */
public class MultipleReceiptsPeriodCandidatesTest {
    private MultipleReceiptsPeriodCandidates candidates() {
        return new MultipleReceiptsPeriodCandidates(
                LocalDate.of(2021, 1, 15), LocalDate.of(2021, 3, 10), LocalDate.of(2021, 2, 20));
    }

    @Test
    public void daysPastTheMonthsEndAreDisabled() {
        MultipleReceiptsPeriodCandidates c = candidates();
        // The day list holds 31 entries even in February 2021: index 27, the 28th, is enabled,
        // while index 28, the 29th, is not, since 2021 is not a leap year.
        assertEquals(31, c.getDays().size());
        assertTrue(c.getDays().get(27).isEnabled());
        assertFalse(c.getDays().get(28).isEnabled());
    }

    @Test
    public void aDisabledDayFallsBackToTheNearestEnabledOne() {
        assertEquals(LocalDate.of(2021, 2, 28), candidates().selectDay(31).toDate());
    }

    @Test
    public void changingTheMonthKeepsTheDayWithinTheAllowedRange() {
        // March 28 lies past the upper bound, so it becomes March 10. Selecting January then gives
        // January 10, which is below January 15 and is raised to it. The call's result is ignored,
        // so selectMonth changes c itself.
        MultipleReceiptsPeriodCandidates c = candidates().selectDay(28).selectMonth(3);
        assertEquals(LocalDate.of(2021, 3, 10), c.toDate());
        c.selectMonth(1);
        assertEquals(LocalDate.of(2021, 1, 15), c.toDate());
    }
}
