/*
 * Maybe that subscribes to a SingleSource and keeps its value only when the predicate accepts it.
 * FilterObserver adapts Single signals to Maybe ones: a value becomes onSuccess or onComplete, and
 * an error passes through unchanged.
 */
package reactive;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import app.functional.Predicate;

public final class MaybeFilter extends Maybe {

	public final SingleSource source;
	public final Predicate predicate;

	public MaybeFilter(SingleSource source, Predicate predicate) {
		this.source = source;
		this.predicate = predicate;
	}

	@Override
	public void subscribeActual(MaybeObserver maybeObserver) {
		source.subscribe(new FilterObserver(maybeObserver, predicate));
	}

	public static final class FilterObserver implements SingleObserver, Disposable {

		public final MaybeObserver downstream;
		public final Predicate predicate;
		public Disposable upstream;

		public FilterObserver(MaybeObserver downstream, Predicate predicate) {
			this.downstream = downstream;
			this.predicate = predicate;
		}

		@Override
		public void dispose() {
			// Reads the handle before swapping in DISPOSED, so the real upstream is the one
			// disposed.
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
			// validate refuses a second subscription, so downstream sees onSubscribe only once.
			if (DisposableHelper.validate(upstream, disposable)) {
				upstream = disposable;
				downstream.onSubscribe(this);
			}
		}

		// Passes the value on when it matches, otherwise completes empty.
		@Override
		public void onSuccess(Object o) {
			boolean match;
			try {
				// A predicate that throws ends the stream with that exception as onError. For
				// example, with predicate x > 0, a value of 5 gives onSuccess(5) and a value of -1
				// gives onComplete.
				match = predicate.test(o);
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				downstream.onError(ex);
				return;
			}
			if (match) {
				downstream.onSuccess(o);
			} else {
				downstream.onComplete();
			}
		}

		@Override
		public void onError(Throwable throwable) {
			// Errors skip the predicate.
			downstream.onError(throwable);
		}

	}
}
