/*
 * Wraps a Completable source and lets a predicate turn chosen errors into completion. Completion
 * and the disposable pass through unchanged, while each error is tested and then either swallowed
 * as onComplete or forwarded as it is.
 */
package app.rx.completable;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

import m6.b_2;

import app.functional.h_2;

public final class CompletableOnErrorResume extends Completable {
    public final h_2 predicate;
    public final CompletableSource source;

    public CompletableOnErrorResume(CompletableSource source, h_2 predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // Each subscriber gets its own wrapping observer, while all subscriptions share the one
        // predicate.
        this.source.a(new ErrorResumeObserver(observer));
    }

    public final class ErrorResumeObserver implements CompletableObserver {
        public final CompletableObserver downstream;

        public ErrorResumeObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void d(b_2 disposable) {
            this.downstream.d(disposable);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            boolean complete;
            try {
                complete = CompletableOnErrorResume.this.predicate.c(th);
            } catch (Throwable th2) {
                n6.a_2.b(th2);
                // A predicate that throws ends the stream with a CompositeException holding the
                // original error first and the predicate's failure second, so neither is lost.
                this.downstream.onError(new CompositeException(th, th2));
                return;
            }
            // For example, if the predicate returns true for an IOException, that error becomes
            // onComplete, while any other error reaches onError unchanged.
            if (complete) {
                this.downstream.onComplete();
            } else {
                this.downstream.onError(th);
            }
        }
    }
}
