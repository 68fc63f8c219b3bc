/*
 * Exposes a single accessor that hands a FlowSource to callers.
 */
package app.flow;

import app.stream.FlowSource;

public interface FlowProvider {
	FlowSource getFlow();
}
