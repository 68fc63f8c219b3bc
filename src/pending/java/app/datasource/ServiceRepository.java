package app.datasource;

import launch.ServiceState;

import coroutines.Continuation;

import flow.Flow;

/**
 * Service state is observed as a Flow and refreshed or saved.
 */
public interface ServiceRepository {
    Flow observeService();
    Object refreshService(Continuation $completion);
    Object saveService(ServiceState state, Continuation $completion);
}
