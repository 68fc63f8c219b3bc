/*
 * Suspending load and save of one ZonedDateTime value that is kept as a timestamp.
 */
package app.datasource;

import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

public interface TimestampRepository {
    Object loadTimestamp(Continuation $completion);
    Object saveTimestamp(ZonedDateTime time, Continuation $completion);
}
