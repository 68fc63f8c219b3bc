/*
 * Adapts a Single source into a Completable that ignores the success value. On subscribe, it hands
 * the Single a wrapping observer that passes the disposable and errors straight through and turns
 * onSuccess into onComplete.
 */
package app.rx.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleSource;

import m6.b_2;

public final class CompletableFromSingle extends Completable {
    public final SingleSource single;

    public CompletableFromSingle(SingleSource single) {
        this.single = single;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // Every subscription subscribes to the Single anew, so a cold source runs once per
        // subscriber.
        this.single.a(new SingleObserver(observer));
    }

    public static final class SingleObserver implements io.reactivex.rxjava3.core.SingleObserver {
        public final CompletableObserver cs;

        public SingleObserver(CompletableObserver observer) {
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
            // The emitted value is dropped; only the fact of success reaches the completable
            // observer.
            this.cs.onComplete();
        }
    }
}
