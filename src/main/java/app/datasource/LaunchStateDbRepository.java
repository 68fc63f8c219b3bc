/*
 * Contract for a SoldarioLaunchState: a raw Flow to observe it, and suspending clear, refresh and
 * save calls, where save takes the state.
 */
package app.datasource;

import app.launch.SoldarioLaunchState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface LaunchStateDbRepository {
    Flow observeProfile();
    Object clearProfile(Continuation $completion);
    Object refreshProfile(Continuation $completion);
    Object saveProfile(SoldarioLaunchState profile, Continuation $completion);
}
