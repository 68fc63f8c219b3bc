/*
 * Maybe that fails each subscriber at once with the stored error, never emitting a value or
 * completing.
 */
package reactive;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;

public final class CompletableError extends Maybe {

	public final Throwable error;

	public CompletableError(Throwable error) {
		this.error = error;
	}

	@Override
	public void subscribeActual(MaybeObserver completableObserver) {
		// onSubscribe must come before any terminal signal, so an already-disposed handle is sent
		// first.
		completableObserver.onSubscribe(Disposable.disposed());
		completableObserver.onError(error);
	}
}
