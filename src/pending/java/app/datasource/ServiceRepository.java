/*
 * Contract for ServiceState: a raw Flow to observe, a suspending refresh, and a suspending save of
 * one state.
 */
package app.datasource;

import launch.ServiceState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ServiceRepository {
    Flow observeService();
    Object refreshService(Continuation $completion);
    Object saveService(ServiceState state, Continuation $completion);
}
