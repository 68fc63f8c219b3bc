/*
 * A Maybe operator that applies a mapper to the single success value. Subscribing builds a
 * MapObserver around the downstream observer and subscribes that observer to the upstream. Errors
 * and completion pass through without calling the mapper. The observer hands itself down, so
 * disposal from downstream reaches the upstream Disposable.
 */
package app.rx2;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

import io.reactivex.rxjava3.exceptions.Exceptions;

import function.ThrowingFunction;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.Objects;

/**
 * Maybeの値をマッピングする。[mapper] が例外を投げた場合やnullを返した場合は
 * 下流にエラーを通知する。
 */
public final class MapOperator extends UpstreamOperator {
    public final ThrowingFunction mapper;

    public MapOperator(final MaybeSource Upstream, final ThrowingFunction Mapper) {
        super(Upstream);
        this.mapper = Mapper;
    }

    @Override
    public void subscribeActual(final MaybeObserver Observer) {
        // A fresh MapObserver per subscription keeps each subscriber's Disposable separate, while
        // all of them share the same mapper.
        upstream.subscribe(new MapObserver(Observer, mapper));
    }

    public static final class MapObserver implements MaybeObserver, Disposable {
        public final MaybeObserver downstream;
        public final ThrowingFunction mapper;
        public Disposable disposable;

        public MapObserver(MaybeObserver downstream, ThrowingFunction mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.disposable, disposable)) {
                this.disposable = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(final Object Value) {
            final Object v;
            try {
                v = mapper.apply(Value);
                // A null mapper result throws here, so it ends as onError rather than reaching
                // downstream as a value; for example, mapping 3 to null yields onError with a
                // NullPointerException carrying this message.
                Objects.requireNonNull(v, "The mapper returned a null item");
            } catch (Throwable t) {
                // Fatal throwables are rethrown; any other failure ends the stream with onError,
                // and the return skips onSuccess.
                Exceptions.throwIfFatal(t);
                downstream.onError(t);
                return;
            }
            downstream.onSuccess(v);
        }

        @Override
        public void onError(final Throwable E) {
            downstream.onError(E);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            final Disposable d = disposable;
            // The field is swapped to DISPOSED before the saved upstream is disposed, so
            // isDisposed reports true from then on.
            this.disposable = DisposableHelper.DISPOSED;
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposable.isDisposed();
        }
    }
}
