package app.contract;

import Kc.b_2;

/**
 * Exposes a source value and an adapt step that takes a continuation.
 */
public interface DataSource
{
	b_2 getSource();

	Object adapt(kotlin.coroutines.Continuation continuation);
}
