package reactive;

import j6.Maybe;
import j6.MaybeSource;

/**
 * Base for operators that wrap a single upstream MaybeSource, set once.
 */
public abstract class AbstractSource extends Maybe {

	public final MaybeSource source;

	public AbstractSource(MaybeSource source) {
		this.source = source;
	}
}
