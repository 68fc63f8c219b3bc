/*
 * Base Maybe holding the upstream MaybeSource that subclasses subscribe to in subscribeActual.
 */
package reactive;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

public abstract class AbstractSource extends Maybe {

	public final MaybeSource source;

	public AbstractSource(MaybeSource source) {
		this.source = source;
	}
}
