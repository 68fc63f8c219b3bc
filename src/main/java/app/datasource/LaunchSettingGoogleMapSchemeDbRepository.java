/*
 * Suspending get, insert and delete of one RouteFare; get yields the RouteFare, while insert and
 * delete complete with Unit.
 */
package app.datasource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import fare.RouteFare;

public interface LaunchSettingGoogleMapSchemeDbRepository {
    Object delete(Continuation<? super Unit> $completion);
    Object get(Continuation<? super RouteFare> $completion);
    Object insert(RouteFare session, Continuation<? super Unit> $completion);
}
