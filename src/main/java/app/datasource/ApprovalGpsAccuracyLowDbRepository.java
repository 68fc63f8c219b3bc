/*
 * Holds one boolean, approvedVts, which is exposed as a Flow and written by a suspending setter.
 */
package app.datasource;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ApprovalGpsAccuracyLowDbRepository {
    Flow<Boolean> observeApprovedVts();
    Object setApprovedVts(boolean approvedVts, Continuation<? super kotlin.Unit> $completion);
}
