/*
 * Base for a subscriber that forwards to a b_2 downstream while also serving that downstream as an
 * e_2, passing cancel, clear, isEmpty and m through to the upstream it received. When e accepts an
 * upstream, it keeps it, also keeps it as queueSubscription if it is an e_2, then, if canStart
 * allows, hands itself downstream before onStart runs. A done flag lets only the first terminal
 * signal reach downstream.
 */
package app.rx.subscribers;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import io.reactivex.rxjava3.core.FlowableSubscriber;

import pd.b_2;
import pd.c_2;

import queue.d_2;
import queue.e_2;

/**
 * Same contract as FuseableSubscriber, but the downstream is a b_2 and this class implements FlowableSubscriber
 * rather than r6.a_2.
 */
public abstract class FuseableConditionalSubscriber implements FlowableSubscriber, e_2 {
    public final b_2 downstream;
    public c_2 subscription;
    public e_2 queueSubscription;
    public boolean done;
    /**
     * Last nonzero mode returned by transitiveBoundaryFusion; stays 0 when none was recorded.
     */
    public int sourceMode;

    public FuseableConditionalSubscriber(b_2 downstream) {
        this.downstream = downstream;
    }

    public void onStart() {
    }

    public boolean canStart() {
        return true;
    }

    @Override
    public void cancel() {
        subscription.cancel();
    }

    @Override
    public void clear() {
        queueSubscription.clear();
    }

    public final void fail(Throwable t) {
        n6.a_2.b(t);
        subscription.cancel();
        onError(t);
    }

    @Override
    public final void e(c_2 s) {
        // When SubscriptionHelper.k returns false, nothing is stored and downstream is not told.
        if (SubscriptionHelper.k(this.subscription, s)) {
            this.subscription = s;
            if (s instanceof e_2) {
                this.queueSubscription = (e_2) s;
            }
            if (canStart()) {
                downstream.e(this);
                onStart();
            }
        }
    }

    // Passes the fusion request upstream unless the boundary flag (4) is set.
    public final int transitiveBoundaryFusion(int mode) {
        d_2 qs = this.queueSubscription;
        // Mode 3 has 3 & 4 = 0 and goes to qs.h; mode 6 has 6 & 4 = 4 and returns 0 without
        // touching sourceMode. A null queueSubscription also returns 0.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.h(mode);
            if (m != 0) {
                this.sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return queueSubscription.isEmpty();
    }

    @Override
    public void m(long n) {
        subscription.m(n);
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            D6.a_2.r(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }
}
