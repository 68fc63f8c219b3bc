package app.rx.operators;

import reactive.Stream;
import reactive.StreamSource;

// Base for operators that read from a single upstream source.
public abstract class UpstreamOperator extends Stream {
    /**
     * Subclasses subscribe to this source anew for each downstream subscription.
     */
    public final StreamSource source;

    public UpstreamOperator(StreamSource source) {
        this.source = source;
    }
}
