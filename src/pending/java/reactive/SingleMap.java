/*
 * Maybe operator that passes an upstream Maybe's value through mapper and emits the result, while
 * errors and empty completion pass through unchanged. MapObserver stands between the source and
 * downstream, handing itself on as the downstream's Disposable.
 */
package reactive;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import app.functional.Function;
import util.objects.ObjectHelper;

public final class SingleMap extends AbstractSource {

	public final Function mapper;

	public SingleMap(MaybeSource source, Function mapper) {
		super(source);
		this.mapper = mapper;
	}

	public void subscribeActual(MaybeObserver singleObserver) {
		source.subscribe(new MapObserver(singleObserver, mapper));
	}

	public static final class MapObserver implements MaybeObserver, Disposable {

		public final MaybeObserver downstream;
		public Disposable upstream;
		public final Function mapper;

		public MapObserver(MaybeObserver downstream, Function mapper) {
			this.downstream = downstream;
			this.mapper = mapper;
		}

		@Override
		public void dispose() {
			// Reads the handle before swapping in DISPOSED, so the real upstream is the one
			// disposed; onSubscribe must have run first.
			Disposable disposable = upstream;
			upstream = DisposableHelper.DISPOSED;
			disposable.dispose();
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}

		@Override
		public void onSubscribe(Disposable disposable) {
			if (DisposableHelper.validate(upstream, disposable)) {
				upstream = disposable;
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onSuccess(Object o) {
			Object mapped;
			try {
				// Any exception from mapper.apply or from the null check goes downstream as
				// onError, and onSuccess is then not called; throwIfFatal first rethrows fatal
				// errors instead.
				mapped = ObjectHelper.requireNonNull(mapper.apply(o), "The mapper returned a null item");
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				downstream.onError(ex);
				return;
			}
			downstream.onSuccess(mapped);
		}

		@Override
		public void onError(Throwable throwable) {
			downstream.onError(throwable);
		}

		@Override
		public void onComplete() {
			// An empty upstream stays empty, and mapper is not called.
			downstream.onComplete();
		}
	}
}
