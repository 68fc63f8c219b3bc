package app.datasource;

import app.launch.SoldarioLaunchState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The one stored launch state: read, observed, saved, and cleared back to the launcher state.
 */
public interface SoldarioLaunchStateDbRepository {
    Object get(Continuation<? super SoldarioLaunchState> $completion);
    Flow<SoldarioLaunchState> observe();
    Object save(SoldarioLaunchState state, Continuation<? super Unit> $completion);
    Object clear(Continuation<? super Unit> $completion);
}
