/*
 * Holds a CarWaitState, observed as a Flow of CarWaitState and written by a suspending save that
 * completes with Unit.
 */
package app.datasource;

import jp.soldario.userapp.state.CarWaitState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CarWaitRepository {
    Flow<CarWaitState> observeCarWaitState();
    Object saveCarWaitState(CarWaitState waitState, Continuation<? super Unit> $completion);
}
