/*
 * Serializes the four Subscriber signals sent to a wrapped ActionSubject, so only one thread calls
 * into it at a time, and hands new subscribers to that subject. Each signal takes the monitor. If
 * another thread is emitting, the signal is queued in a lazily created NotificationQueue and the
 * call returns. Otherwise the call sets emitting, delivers outside the lock and drains whatever
 * others queued. The volatile done flag closes the stream after the first onError or onComplete.
 */
package processor;

import io.reactivex.rxjava3.internal.util.NotificationLite;

import buffer.NotificationQueue;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import streams.DownstreamSubscriber;
import org.reactivestreams.Subscription;

public final class SerializedSubscriber extends ActionSubject {
    /**
     * Guarded by this monitor and true while one thread is delivering to downstream.
     */
    public boolean emitting;
    public NotificationQueue queue;
    /**
     * Volatile so the fast-path checks outside the lock see it, and each method checks it again
     * inside the lock.
     */
    public volatile boolean done;
    public final ActionSubject downstream;

    public SerializedSubscriber(ActionSubject actionSubject) {
        this.downstream = actionSubject;
    }

    @Override
    public void subscribeActual(DownstreamSubscriber subscriber) {
        this.downstream.subscribe(subscriber);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // Stays true when done is already set, so a subscription that arrives after termination is
        // cancelled instead of delivered.
        boolean shouldCancel = true;
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        NotificationQueue pending = this.queue;
                        if (pending == null) {
                            pending = new NotificationQueue(4);
                            this.queue = pending;
                        }
                        pending.add(NotificationLite.l(subscription));
                        return;
                    }
                    this.emitting = true;
                    shouldCancel = false;
                }
            }
        }
        if (shouldCancel) {
            subscription.cancel();
        } else {
            // Delivered outside the lock; drainQueue then passes on anything other threads queued
            // meanwhile and clears emitting.
            this.downstream.onSubscribe(subscription);
            drainQueue();
        }
    }

    @Override
    public void onNext(Object obj) {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                NotificationQueue pending = this.queue;
                if (pending == null) {
                    pending = new NotificationQueue(4);
                    this.queue = pending;
                }
                pending.add(NotificationLite.k(obj));
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(obj);
        drainQueue();
    }

    @Override
    public void onError(Throwable th) {
        if (this.done) {
            RxJavaPlugins.onError(th);
            return;
        }
        boolean reportToPlugins = true;
        synchronized (this) {
            if (!this.done) {
                // Set before queueing, so onNext and onComplete calls made after this error return
                // at once.
                this.done = true;
                if (this.emitting) {
                    NotificationQueue pending = this.queue;
                    if (pending == null) {
                        pending = new NotificationQueue(4);
                        this.queue = pending;
                    }
                    // The error goes through setFirst, unlike the other queued signals, which use
                    // add.
                    pending.setFirst(NotificationLite.e(th));
                    return;
                }
                this.emitting = true;
                reportToPlugins = false;
            }
        }
        if (reportToPlugins) {
            RxJavaPlugins.onError(th);
            return;
        }
        // No drain follows, because done is already true and no later call can queue anything.
        this.downstream.onError(th);
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
            if (this.emitting) {
                NotificationQueue pending = this.queue;
                if (pending == null) {
                    pending = new NotificationQueue(4);
                    this.queue = pending;
                }
                pending.add(NotificationLite.c());
                return;
            }
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    /**
     * Detaches the queue under the lock and replays it outside the lock. It loops because new
     * signals may be queued during delivery. Clearing emitting under the same lock the producers
     * take means nothing is queued with no thread left to drain it.
     */
    public void drainQueue() {
        while (true) {
            NotificationQueue pending;
            synchronized (this) {
                pending = this.queue;
                if (pending == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            pending.accept(this.downstream);
        }
    }
}
