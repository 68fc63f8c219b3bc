/*
 * Observable operator that applies mapper to each upstream item and forwards the result, turning a
 * null result into an error. MapSubscriber maps in onNext on the normal path, or in poll when
 * sourceMode is nonzero and items are read from queueDisposable.
 */
package app.rx.operators;

import function.ThrowingFunction;

import java.util.Objects;

import observer.FuseableObserverBase;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

public final class MapOperator extends UpstreamOperator {
    public final ThrowingFunction mapper;

    public MapOperator(ObservableSource source, ThrowingFunction mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer t) {
        this.source.subscribe(new MapSubscriber(t, this.mapper));
    }

    public static final class MapSubscriber extends FuseableObserverBase {
        public final ThrowingFunction mapper;

        public MapSubscriber(Observer actual, ThrowingFunction mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(Object t) {
            if (!this.done) {
                if (this.sourceMode != 0) {
                    // In this mode the item is not mapped here and null is passed on; mapped
                    // values come only from poll.
                    this.downstream.onNext((Object) null);
                    return;
                }
                Object v;
                try {
                    v = this.mapper.apply(t);
                    // A null result throws NullPointerException with this message, and fail then
                    // sends that error downstream in place of the item.
                    Objects.requireNonNull(v, "The mapper function returned a null value.");
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                this.downstream.onNext(v);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public Object poll() throws Throwable {
            Object v;
            Object t = this.queueDisposable.poll();
            // A null from the queue is returned as is, without calling mapper.
            if (t != null) {
                v = this.mapper.apply(t);
                Objects.requireNonNull(v, "The mapper function returned a null value.");
            } else {
                v = null;
            }
            return v;
        }
    }
}
