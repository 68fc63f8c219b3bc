/*
 * Suspending save of a ZonedDateTime schedule, plus a call that clears it.
 */
package app.datasource;

import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

public interface ScheduleRepository {
    Object clearSchedule(Continuation $completion);
    Object saveSchedule(ZonedDateTime schedule, Continuation $completion);
}
