/*
 * Base for a subscriber whose downstream is an r6.a_2 and which offers itself to that downstream
 * as an e_2 view of the upstream subscription. It records the upstream in e, forwards cancel,
 * clear, isEmpty and m to it, and guards terminal signals with done so only the first reaches
 * downstream.
 */
package app.rx.subscribers;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import pd.c_2;

import queue.d_2;
import queue.e_2;

public abstract class FuseableSubscriber implements r6.a_2, e_2 {
    public final r6.a_2 downstream;
    public c_2 subscription;
    public e_2 queueSubscription;
    public boolean done;
    public int sourceMode;

    public FuseableSubscriber(r6.a_2 downstream) {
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
        // The upstream is cancelled before the error is signalled; if done is already set, onError
        // routes the error to D6.a_2.r instead of downstream.
        subscription.cancel();
        onError(t);
    }

    @Override
    public final void e(c_2 s) {
        if (SubscriptionHelper.k(subscription, s)) {
            this.subscription = s;
            if (s instanceof e_2) {
                this.queueSubscription = (e_2) s;
            }
            if (canStart()) {
                // downstream.e(this) comes before onStart, so any setup in an onStart override
                // runs after downstream already holds this subscriber.
                downstream.e(this);
                onStart();
            }
        }
    }

    // Passes the fusion request upstream unless the boundary flag (4) is set.
    public final int transitiveBoundaryFusion(int mode) {
        d_2 qs = this.queueSubscription;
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
        // Always throws; values are never pushed in through this view.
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
