/*
 * Sits between an upstream Maybe or Single and a MaybeObserver, and passes success and completion
 * through unchanged. For each error, a predicate decides the outcome: an accepted error becomes a
 * completion, and a rejected one passes on as the same error. Downstream disposal reaches the
 * upstream because this observer hands itself down in onSubscribe and delegates dispose and
 * isDisposed to the stored Disposable.
 */
package app.rx2;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.exceptions.Exceptions;

import function.Predicate2;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * エラー受信時に「エラー」か「完了」のどちらかで回復するValueを提供する述語にもとづき、
 * [downstream]のcompleteかerrorを選択する。
 *
 * 述語で例外が発生した場合は、例外を [CompositeException] に合成して errorとする。
 */
public final class ErrorRecoveryObserver implements MaybeObserver, SingleObserver, Disposable {
    public final MaybeObserver downstream;
    public final Predicate2 predicate;
    public Disposable disposable;

    public ErrorRecoveryObserver(MaybeObserver downstream, Predicate2 predicate) {
        this.downstream = downstream;
        this.predicate = predicate;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // A second upstream Disposable fails validation and is disposed, so downstream receives
        // onSubscribe only once.
        if (DisposableHelper.validate(this.disposable, disposable)) {
            this.disposable = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(final Object Value) {
        downstream.onSuccess(Value);
    }

    @Override
    public void onError(final Throwable E) {
        final boolean shouldRecover;
        try {
            shouldRecover = predicate.test(E);
        } catch (Throwable t) {
            // Fatal throwables are rethrown at this point instead of being sent downstream.
            Exceptions.throwIfFatal(t);
            downstream.onError(new CompositeException(E, t));
            return;
        }
        // For example, a predicate that returns true for a timeout error turns that error into an
        // empty completion downstream.
        if (shouldRecover) {
            downstream.onComplete();
        } else {
            downstream.onError(E);
        }
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
