/*
 * Suspending load and save of a single last-updated ZonedDateTime; each Object return carries
 * either the result or the coroutine-suspended marker.
 */
package app.datasource;

import org.threeten.bp.ZonedDateTime;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 日時データソース。
 */
public interface DateTimeSource {
    Object loadLastUpdated(Continuation<? super ZonedDateTime> continuation);

    Object saveLastUpdated(ZonedDateTime zonedDateTime, Continuation<? super Unit> continuation);
}
