/*
 * Suspending load and save of a single ZonedDateTime value, named as the last sync.
 */
package app.datasource;

import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

public interface LastSyncRepository {
    Object loadLastSync(Continuation $completion);
    Object saveLastSync(ZonedDateTime time, Continuation $completion);
}
