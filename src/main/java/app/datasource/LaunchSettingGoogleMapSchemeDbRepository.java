package app.datasource;

import kotlin.coroutines.Continuation;

import fare.RouteFare;

/**
 * Stores a single RouteFare session that can be fetched, saved or cleared.
 */
public interface LaunchSettingGoogleMapSchemeDbRepository {
    Object clearSession(Continuation $completion);
    Object fetchSession(Continuation $completion);
    Object saveSession(RouteFare session, Continuation $completion);
}
