/*
 * Base for observers that sit between an upstream and a downstream Observer and expose queue
 * methods. c() stores the upstream and keeps it as queueDisposable when it is also an a7.b_2.
 * Then, if canFuse() allows, it hands itself downstream and runs afterFusionReady(). clear,
 * isEmpty and requestFusion forward to queueDisposable, while the done flag lets only the first
 * terminal event reach the downstream.
 */
package app.rx.observer;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public abstract class BasicFuseableObserver implements Observer, a7.b_2 {

    public final Observer downstream;

    public Disposable upstream;

    public a7.b_2 queueDisposable;

    /**
     * Set by the first onComplete or onError. A later onComplete is dropped, and a later error
     * goes to b7.a_2.r instead of the downstream.
     */
    public boolean done;

    /**
     * Holds the last nonzero answer from requestFusion and stays 0 until one arrives.
     */
    public int sourceMode;

    public BasicFuseableObserver(Observer observer) {
        this.downstream = observer;
    }

    @Override
    public boolean a() {
        return upstream.a();
    }

    @Override
    public final void c(Disposable disposable) {
        if (DisposableHelper.m(upstream, disposable)) {
            upstream = disposable;
            if (disposable instanceof a7.b_2) {
                queueDisposable = (a7.b_2) disposable;
            }
            if (canFuse()) {
                downstream.c(this);
                afterFusionReady();
            }
        }
    }

    public void afterFusionReady() {
    }

    public boolean canFuse() {
        return true;
    }

    @Override
    public void clear() {
        queueDisposable.clear();
    }

    public final void fail(Throwable th) {
        K6.a_2.b(th);
        // Upstream f() runs before onError, so onError's done check still applies and the error
        // reaches the downstream at most once.
        upstream.f();
        onError(th);
    }

    // Asynchronous fusion (bit 4) is not passed on to the upstream.
    public final int requestFusion(int i) {
        a7.c_2 queueDisposable = this.queueDisposable;
        // With i = 3 the request is passed upstream. With i = 7, bit 4 is set, so 0 is returned
        // without asking.
        if (queueDisposable != null && (i & 4) == 0) {
            int h2 = queueDisposable.h(i);
            if (h2 != 0) {
                this.sourceMode = h2;
            }
            return h2;
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return queueDisposable.isEmpty();
    }

    @Override
    public final boolean offer(Object obj) {
        // Items only leave through this observer's queue methods, so offer is rejected.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        if (this.done) {
            b7.a_2.r(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public void f() {
        upstream.f();
    }
}
