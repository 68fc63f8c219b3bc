package map.provider;

import kotlinx.coroutines.flow.Flow;

/**
 * Source of marker event flows.
 */
public interface MarkerEventSource {
	/**
	 * The raw Flow leaves the element type to the caller.
	 */
	Flow getClicks();

	Flow getDrags();
}
