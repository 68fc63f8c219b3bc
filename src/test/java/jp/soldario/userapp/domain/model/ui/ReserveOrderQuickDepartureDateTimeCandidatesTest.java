package jp.soldario.userapp.domain.model.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.booking.ReserveUserLaunchConfig;
import java.util.List;
import org.junit.Test;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * The reserve date-time dialog's pickers: every five minutes of the reservable period is a candidate; hours and
 * minutes without one stay listed but disabled, and the first candidate is the initial selection.
 */
public class ReserveOrderQuickDepartureDateTimeCandidatesTest {
    private static final LocalDateTime NOW = LocalDateTime.of(2024, 3, 5, 10, 7, 42);

    @Test
    public void periodGivesTheDatesAndEnablesOnlyItsHoursAndMinutes() {
        // The period the quick setup's domain service hands the dialog: 10:40 on the 5th to 23:55 on the 12th.
        ReserveOrderQuickDepartureDateTimeCandidates candidates = new ReserveOrderQuickDepartureDateTimeCandidates(
                new ReserveUserLaunchConfig(3, 30, 7).getAvailablePeriodLocal(0, NOW));

        assertEquals(LocalDate.of(2024, 3, 5), candidates.getDate());
        assertEquals(10, candidates.getHour());
        assertEquals(40, candidates.getMinute());
        assertEquals(8, candidates.getDates().size());
        assertEquals(1, candidates.indexOfDate(LocalDate.of(2024, 3, 6)));
        assertEquals(-1, candidates.indexOfDate(LocalDate.of(2024, 3, 13)));

        List<ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Hour> hours =
                candidates.getHours(LocalDate.of(2024, 3, 5));
        assertEquals(24, hours.size());
        assertFalse(hours.get(9).isEnabled());
        assertTrue(hours.get(10).isEnabled());

        List<ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Minute> minutes =
                candidates.getMinutes(LocalDate.of(2024, 3, 5), 10);
        assertEquals(12, minutes.size());
        assertFalse(minutes.get(candidates.toMinuteIndex(35)).isEnabled());
        assertTrue(minutes.get(candidates.toMinuteIndex(40)).isEnabled());
        assertTrue(candidates.getMinutes(LocalDate.of(2024, 3, 6), 0).get(0).isEnabled());
    }
}
