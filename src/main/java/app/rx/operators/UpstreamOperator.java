package app.rx.operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

// Base for operators that read from a single upstream source.
public abstract class UpstreamOperator extends Observable {
    /**
     * Subclasses subscribe to this source anew for each downstream subscription.
     */
    public final ObservableSource source;

    public UpstreamOperator(ObservableSource source) {
        this.source = source;
    }
}
