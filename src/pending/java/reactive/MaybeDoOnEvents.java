/*
 * Maybe operator that runs side-effect callbacks around each signal of its upstream source without
 * changing values. Each subscription gets a DoOnEventsObserver that reads the six callbacks from
 * its parent. The upstream handle doubles as a termination flag: it is set to DISPOSED once a
 * terminal signal or disposal happens, and any later signal is then dropped or reported.
 */
package reactive;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import io.reactivex.exceptions.CompositeException;



import D6.RxJavaPlugins;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import app.functional.Action;
import app.functional.Consumer;

public final class MaybeDoOnEvents extends AbstractSource {

	public final Consumer onSubscribe;
	public final Consumer onSuccess;
	public final Consumer onError;
	public final Action onComplete;
	public final Action onAfterTerminate;
	public final Action onDispose;

	public MaybeDoOnEvents(
		MaybeSource source,
		Consumer onSubscribe,
		Consumer onSuccess,
		Consumer onError,
		Action onComplete,
		Action onAfterTerminate,
		Action onDispose
	) {
		super(source);
		this.onSubscribe = onSubscribe;
		this.onSuccess = onSuccess;
		this.onError = onError;
		this.onComplete = onComplete;
		this.onAfterTerminate = onAfterTerminate;
		this.onDispose = onDispose;
	}

	@Override
	public void subscribeActual(MaybeObserver downstream) {
		source.subscribe(new DoOnEventsObserver(downstream, this));
	}

	public static final class DoOnEventsObserver implements MaybeObserver, Disposable {

		public final MaybeObserver downstream;
		public final MaybeDoOnEvents parent;
		public Disposable upstream;

		public DoOnEventsObserver(MaybeObserver downstream, MaybeDoOnEvents parent) {
			this.downstream = downstream;
			this.parent = parent;
		}

		@Override
		public void dispose() {
			try {
				// onDispose runs first, and any failure it raises is passed to
				// RxJavaPlugins.onError, so upstream is still disposed.
				parent.onDispose.run();
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				RxJavaPlugins.onError(ex);
			}
			upstream.dispose();
			upstream = DisposableHelper.DISPOSED;
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}

		@Override
		public void onSubscribe(Disposable disposable) {
			if (DisposableHelper.validate(upstream, disposable)) {
				try {
					// The callback sees the upstream handle before downstream gets anything. If it
					// throws, upstream is disposed and downstream receives an onSubscribe and an
					// onError through EmptyDisposable.error, never this observer.
					parent.onSubscribe.accept(disposable);
				} catch (Throwable ex) {
					Exceptions.throwIfFatal(ex);
					disposable.dispose();
					upstream = DisposableHelper.DISPOSED;
					EmptyDisposable.error(ex, downstream);
					return;
				}
				upstream = disposable;
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onSuccess(Object o) {
			if (upstream == DisposableHelper.DISPOSED) {
				return;
			}
			try {
				parent.onSuccess.accept(o);
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				// A throwing onSuccess callback turns the success into an error: the onError
				// callback then gets that exception, and downstream sees onError, not the value.
				onErrorInternal(ex);
				return;
			}
			// The handle is marked before signalling, so any later upstream signal hits the
			// DISPOSED check above.
			upstream = DisposableHelper.DISPOSED;
			downstream.onSuccess(o);
			runAfterTerminate();
		}

		@Override
		public void onComplete() {
			if (upstream == DisposableHelper.DISPOSED) {
				return;
			}
			try {
				parent.onComplete.run();
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				onErrorInternal(ex);
				return;
			}
			upstream = DisposableHelper.DISPOSED;
			downstream.onComplete();
			runAfterTerminate();
		}

		@Override
		public void onError(Throwable throwable) {
			if (upstream == DisposableHelper.DISPOSED) {
				// The stream has already terminated or been disposed, so the error cannot go
				// downstream.
				RxJavaPlugins.onError(throwable);
				return;
			}
			onErrorInternal(throwable);
		}

		public void onErrorInternal(Throwable t) {
			try {
				parent.onError.accept(t);
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				// If the onError callback throws e while handling t, downstream gets
				// CompositeException(t, e) instead of t.
				t = new CompositeException(t, ex);
			}
			upstream = DisposableHelper.DISPOSED;
			downstream.onError(t);
			runAfterTerminate();
		}

		/**
		 * Runs after downstream has been signalled; a failure here goes to RxJavaPlugins.onError
		 * because downstream has already terminated.
		 */
		public void runAfterTerminate() {
			try {
				parent.onAfterTerminate.run();
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				RxJavaPlugins.onError(ex);
			}
		}
	}
}
