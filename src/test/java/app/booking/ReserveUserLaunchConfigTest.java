/*
 * Pins the reservation window's start and end for a fixed current time, in both zoned and local
 * form, and checks the night-charge test for a pick-up time plus a ride length in minutes. The
 * zoned window ends at a midnight, and the local one at the last five-minute mark before that
 * midnight.
 */
package app.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.rx.TimeWindowKt;
import kotlin.ranges.ClosedRange;
import org.junit.Test;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

/** The window a reservation's pick-up time may be chosen in, and the night-charge rule. */
public class ReserveUserLaunchConfigTest {
    /**
     * The seconds put this time off the five-minute grid, so the upward alignment of the start
     * shows.
     */
    private static final ZonedDateTime NOW = ZonedDateTime.of(2024, 3, 5, 10, 7, 42, 0, ZoneOffset.ofHours(9));

    @Test
    public void periodStartsAfterTheLeadTimeOnAFiveMinuteMarkAndEndsAtMidnightAfterTheLastDay() {
        ClosedRange<ZonedDateTime> period = new ReserveUserLaunchConfig(3, 30, 7).getAvailablePeriod(10, NOW);
        // 10:07:42 + 1 + 30 + 10 minutes = 10:48:42, aligned up to 10:50:00.
        assertEquals(ZonedDateTime.of(2024, 3, 5, 10, 50, 0, 0, ZoneOffset.ofHours(9)), period.getStart());
        // Midnight eight calendar days after NOW, the instant the last allowed day ends.
        assertEquals(ZonedDateTime.of(2024, 3, 13, 0, 0, 0, 0, ZoneOffset.ofHours(9)), period.getEndInclusive());
    }

    @Test
    public void localPeriodEndsAtFiveToMidnightOfTheLastDay() {
        ClosedRange<LocalDateTime> period = new ReserveUserLaunchConfig(3, 30, 7)
                .getAvailablePeriodLocal(0, NOW.toLocalDateTime());
        // With no extra minutes, 10:07:42 + 1 + 30 = 10:38:42, aligned up to 10:40.
        assertEquals(LocalDateTime.of(2024, 3, 5, 10, 40), period.getStart());
        assertEquals(LocalDateTime.of(2024, 3, 12, 23, 55), period.getEndInclusive());
    }

    @Test
    public void nightChargeAppliesFromTenAtNightUntilFiveOrWhenTheRideRunsIntoIt() {
        // 21:30 plus 20 minutes ends at 21:50, before 22:00, so no charge; 21:50 plus 20 reaches
        // 22:10 and is charged.
        assertFalse(TimeWindowKt.isNightOrShift(NOW.withHour(21).withMinute(30), 20));
        assertTrue(TimeWindowKt.isNightOrShift(NOW.withHour(21).withMinute(50), 20));
        // The night runs until 5:00 exclusive: 4:59 is charged, 5:00 is not.
        assertTrue(TimeWindowKt.isNightOrShift(NOW.withHour(4).withMinute(59), 0));
        assertFalse(TimeWindowKt.isNightOrShift(NOW.withHour(5).withMinute(0), 0));
    }
}
