/*
 * Contract for matching a query, exposing a shared flow of filtered results and a suspending
 * refresh.
 */
package app.message.repository;

import kotlinx.coroutines.flow.SharedFlow;

public interface MessageFilter {
    boolean matches(String query);

    SharedFlow getFilteredFlow();

    Object refresh(kotlin.coroutines.Continuation continuation);
}
