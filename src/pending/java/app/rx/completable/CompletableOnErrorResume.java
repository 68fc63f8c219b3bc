package app.rx.completable;

import io.reactivex.exceptions.CompositeException;

import j6.a_2;
import j6.c_2;
import j6.e_2;

import m6.b_2;

import app.functional.h_2;

/**
 * Completable that, on an upstream error, completes instead when the predicate accepts the error,
 * and otherwise forwards the error.
 */
public final class CompletableOnErrorResume extends a_2 {
    public final h_2 predicate;
    public final e_2 source;

    public CompletableOnErrorResume(e_2 source, h_2 predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void j(c_2 observer) {
        this.source.a(new ErrorResumeObserver(observer));
    }

    public final class ErrorResumeObserver implements c_2 {
        public final c_2 downstream;

        public ErrorResumeObserver(c_2 downstream) {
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
            // True means the error is swallowed and downstream sees completion.
            boolean complete;
            try {
                complete = CompletableOnErrorResume.this.predicate.c(th);
            } catch (Throwable th2) {
                // Fatal throwables are rethrown here instead of being wrapped.
                n6.a_2.b(th2);
                this.downstream.onError(new CompositeException(th, th2));
                return;
            }
            if (complete) {
                this.downstream.onComplete();
            } else {
                this.downstream.onError(th);
            }
        }
    }
}
