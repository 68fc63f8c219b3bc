/*
 * Exposes a Maybe as a Completable: each subscription wraps the CompletableObserver and subscribes
 * that wrapper upstream. A success value is dropped and reported as completion, so downstream
 * cannot tell a success from an empty Maybe. Errors pass on unchanged, and downstream disposal is
 * forwarded to the upstream Disposable.
 */
package app.rx2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * MaybeをCompletableとして購読し、成功値を破棄して完了を通知するラッパー。
 */
public final class SubscribeWrapperSource extends Completable {
    public final MaybeSource upstream;

    public SubscribeWrapperSource(MaybeSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public void subscribeActual(final CompletableObserver Observer) {
        upstream.subscribe(new WrappingObserver(Observer));
    }

    public static final class WrappingObserver implements MaybeObserver, Disposable {
        public final CompletableObserver downstream;
        public Disposable disposable;

        public WrappingObserver(CompletableObserver downstream) {
            this.downstream = downstream;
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
            // The observer is marked DISPOSED before signalling, so isDisposed is true once
            // terminated; for example, a Maybe emitting 5 reaches downstream only as onComplete.
            this.disposable = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }

        @Override
        public void onError(final Throwable e) {
            this.disposable = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.disposable = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Upstream is disposed first and then the observer is marked DISPOSED, so later
            // isDisposed calls report true.
            disposable.dispose();
            disposable = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return disposable.isDisposed();
        }
    }
}
