/*
 * A Maybe operator that runs a callback for subscription, success, error, completion,
 * after-termination and disposal, then passes each signal downstream. A failing subscribe callback
 * disposes upstream and errors the downstream. A failing success or completion callback turns that
 * signal into an error. A failing error callback is combined with the original error. Failures
 * after termination or on dispose go to the RxJavaPlugins global handler, because downstream can
 * no longer receive them.
 */
package app.rx2;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

import io.reactivex.rxjava3.exceptions.Exceptions;

import function.ThrowingAction;
import function.ThrowingConsumer;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * すべてのMaybeシグナルに対するコールバックを提供する汎用ヘルパー。
 */
public final class DoOnEventOperator extends UpstreamOperator {
    public final ThrowingConsumer onSubscribe;
    public final ThrowingConsumer onSuccess;
    public final ThrowingConsumer onError;
    public final ThrowingAction onComplete;
    public final ThrowingAction onAfterTerminate;
    public final ThrowingAction onDispose;

    public DoOnEventOperator(MaybeSource upstream, ThrowingConsumer onSubscribe, ThrowingConsumer onSuccess, ThrowingConsumer onError, ThrowingAction onComplete, ThrowingAction onAfterTerminate, ThrowingAction onDispose) {
        super(upstream);
        this.onSubscribe = onSubscribe;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(final MaybeObserver downstream) {
        // Each subscriber gets its own observer, and all of them read the callbacks through
        // parent.
        this.upstream.subscribe(new DoOnEventObserver(downstream, this));
    }

    public static final class DoOnEventObserver implements MaybeObserver, Disposable {
        public final MaybeObserver downstream;
        public final DoOnEventOperator parent;
        public Disposable disposable;

        public DoOnEventObserver(MaybeObserver downstream, DoOnEventOperator parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // When validation fails, for a null or repeated Disposable, the subscribe callback is
            // not run at all.
            if (DisposableHelper.validate(this.disposable, d)) {
                try {
                    // The callback sees the upstream Disposable before downstream is subscribed.
                    parent.onSubscribe.accept(d);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    // On failure the upstream is disposed and the observer is marked DISPOSED.
                    // EmptyDisposable.error then gives downstream an onSubscribe followed by
                    // onError, so the signal order still holds.
                    d.dispose();
                    this.disposable = DisposableHelper.DISPOSED;
                    EmptyDisposable.error(e, downstream);
                    return;
                }
                this.disposable = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(final Object value) {
            // Once the observer is terminated or disposed, a late success is dropped silently.
            if (this.disposable == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                parent.onSuccess.accept(value);
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                // The value never reaches downstream; the error callback then runs with the
                // success callback's throwable, and downstream gets that as its error.
                signalError(t);
                return;
            }
            // The observer is marked DISPOSED before signalling, so any later upstream signal is
            // ignored or sent to the global handler.
            this.disposable = DisposableHelper.DISPOSED;
            downstream.onSuccess(value);
            // The after-terminate callback runs only after downstream has received its terminal
            // signal.
            runAfterTerminate();
        }

        @Override
        public void onError(final Throwable e) {
            if (this.disposable == DisposableHelper.DISPOSED) {
                // A late error cannot go downstream, so it goes to the global handler instead of
                // being lost.
                RxJavaPlugins.onError(e);
                return;
            }
            signalError(e);
        }

        /**
         * This is the shared error path for upstream errors and for throwing success or completion
         * callbacks: it runs the error callback, terminates downstream, then runs the
         * after-terminate callback.
         */
        public void signalError(final Throwable e) {
            Throwable error = e;
            try {
                parent.onError.accept(error);
            } catch (Throwable throwiningError) {
                Exceptions.throwIfFatal(throwiningError);
                // For example, an upstream error E combined with an error callback that throws T
                // gives downstream CompositeException(E, T).
                error = new CompositeException(e, throwiningError);
            }
            this.disposable = DisposableHelper.DISPOSED;
            downstream.onError(error);
            runAfterTerminate();
        }

        @Override
        public void onComplete() {
            if (this.disposable == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                parent.onComplete.run();
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                // A throwing completion callback turns the completion into an error, and the error
                // callback runs with that throwable.
                signalError(t);
                return;
            }
            this.disposable = DisposableHelper.DISPOSED;
            downstream.onComplete();
            runAfterTerminate();
        }

        public void runAfterTerminate() {
            try {
                // Downstream has already terminated here, so a failure in this callback can only
                // be reported to the global handler.
                parent.onAfterTerminate.run();
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            try {
                // The dispose callback runs first, and a failure in it is reported globally
                // without stopping the upstream disposal below.
                parent.onDispose.run();
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                RxJavaPlugins.onError(throwable);
            }
            disposable.dispose();
            disposable = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return disposable.isDisposed();
        }
    }
}
