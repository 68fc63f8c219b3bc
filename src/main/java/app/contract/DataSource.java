/*
 * Contract exposing a Flow source and an adapt step run with a coroutine Continuation.
 */
package app.contract;

import kotlinx.coroutines.flow.Flow;

public interface DataSource
{
	Flow getSource();

	Object adapt(kotlin.coroutines.Continuation continuation);
}
