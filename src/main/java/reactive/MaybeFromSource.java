/*
 * Completable that subscribes to a MaybeSource and reports only how it ended: a success value or
 * an empty completion both become onComplete, and an error is passed on as is. The inner observer
 * sits between the source and the downstream observer, stores the upstream handle and hands itself
 * on as the downstream's Disposable, so disposal from below reaches the source through it.
 */
package reactive;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;

public final class MaybeFromSource extends Completable {

	public final MaybeSource source;

	public MaybeFromSource(MaybeSource source) {
		this.source = source;
	}

	@Override
	public void subscribeActual(CompletableObserver completableObserver) {
		source.subscribe(new MaybeFromSourceObserver(completableObserver));
	}

	public static final class MaybeFromSourceObserver implements MaybeObserver, Disposable {

		public final CompletableObserver downstream;
		public Disposable upstream;

		public MaybeFromSourceObserver(CompletableObserver downstream) {
			this.downstream = downstream;
		}

		@Override
		public void dispose() {
			// Needs upstream to have been set by onSubscribe; it is null before then.
			upstream.dispose();
			upstream = DisposableHelper.DISPOSED;
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}

		@Override
		public void onSubscribe(Disposable disposable) {
			// validate refuses a second subscription, so the handle is stored and downstream
			// notified only once.
			if (DisposableHelper.validate(upstream, disposable)) {
				upstream = disposable;
				downstream.onSubscribe(this);
			}
		}

		// The value is dropped; only completion is signalled.
		@Override
		public void onSuccess(Object o) {
			upstream = DisposableHelper.DISPOSED;
			downstream.onComplete();
		}

		@Override
		public void onError(Throwable throwable) {
			// Marking the handle DISPOSED before signalling makes isDisposed report true after
			// termination.
			upstream = DisposableHelper.DISPOSED;
			downstream.onError(throwable);
		}

		@Override
		public void onComplete() {
			upstream = DisposableHelper.DISPOSED;
			downstream.onComplete();
		}
	}
}
