package app.rx.completable;

import j6.a_2;
import j6.c_2;
import j6.t_2;
import j6.v_2;

import m6.b_2;

/**
 * Turns a single into a completable by dropping its success value and passing errors through.
 */
public final class CompletableFromSingle extends a_2 {
    public final v_2 single;

    public CompletableFromSingle(v_2 single) {
        this.single = single;
    }

    @Override
    public void j(c_2 observer) {
        // Each subscription subscribes to the single once more; nothing is cached between
        // subscribers.
        this.single.a(new SingleObserver(observer));
    }

    public static final class SingleObserver implements t_2 {
        public final c_2 cs;

        public SingleObserver(c_2 observer) {
            this.cs = observer;
        }

        @Override
        public void d(b_2 disposable) {
            this.cs.d(disposable);
        }

        @Override
        public void onError(Throwable th) {
            this.cs.onError(th);
        }

        @Override
        public void onSuccess(Object obj) {
            // The success value is discarded; only the fact of success reaches downstream.
            this.cs.onComplete();
        }
    }
}
