/*
 * Makes the wrapped downstream see signals one at a time even when they arrive from several
 * threads. Under the lock, the first caller to find emitting false takes the emitter role and
 * delivers directly; callers arriving meanwhile put their signal in queue, and the emitter replays
 * it through drainQueue. The first terminal signal sets done, after which values are dropped,
 * subscriptions cancelled and errors sent to RxJavaPlugins. subscribeActual passes new subscribers
 * straight to the wrapped instance.
 */
package app.rx.serialized;

import io.reactivex.internal.util.NotificationLite;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import queue.NotificationQueue;

import org.reactivestreams.Subscription;

public final class SerializedSubscriber extends SerializedFlowable {
    public final SerializedFlowable downstream;
    public boolean emitting;
    public volatile boolean done = false;
    public NotificationQueue queue;

    public SerializedSubscriber(SerializedFlowable serializedFlowable) {
        this.downstream = serializedFlowable;
    }

    @Override
    public void subscribeActual(streams.StreamSubscriber subscriber) {
        this.downstream.subscribe(subscriber);
    }

    // Replays queued notifications to the downstream until no more are pending, then leaves the emitting state.
    public void drainQueue() {
        // Detaches the whole queue under the lock so later callers start a new one, and emits
        // outside the lock so producers are not blocked by downstream work. It loops because more
        // signals may be queued during emission, and clears emitting only while holding the lock
        // with no queue, so no signal is left queued with nobody to drain it.
        while (true) {
            NotificationQueue pendingQueue;
            synchronized (this) {
                pendingQueue = this.queue;
                if (pendingQueue == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            pendingQueue.emitTo(this.downstream);
        }
    }

    @Override
    public void onNext(Object value) {
        // done is volatile, so this unlocked read skips the lock once terminated; it is read again
        // inside because a terminal signal may land between the two reads.
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                // Another thread is delivering: the value goes into the queue, created on first
                // use, and that thread's drain passes it on.
                if (this.emitting) {
                    NotificationQueue pendingQueue = this.queue;
                    if (pendingQueue == null) {
                        pendingQueue = new NotificationQueue(4);
                        this.queue = pendingQueue;
                    }
                    pendingQueue.add(NotificationLite.m(value));
                    return;
                }
                this.emitting = true;
            }
            this.downstream.onNext(value);
            drainQueue();
        }
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // cancel stays true when done was already set, so a late subscription is cancelled instead
        // of being handed to a terminated downstream.
        boolean cancel = true;
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        NotificationQueue pendingQueue = this.queue;
                        if (pendingQueue == null) {
                            pendingQueue = new NotificationQueue(4);
                            this.queue = pendingQueue;
                        }
                        pendingQueue.add(NotificationLite.subscription(subscription));
                        return;
                    }
                    this.emitting = true;
                    cancel = false;
                }
            }
        }
        if (cancel) {
            subscription.cancel();
        } else {
            this.downstream.onSubscribe(subscription);
            drainQueue();
        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                this.done = true;
                // done is set before queuing so no later signal is accepted; if another thread is
                // emitting, the completion waits in the queue for that thread to deliver it.
                if (this.emitting) {
                    NotificationQueue pendingQueue = this.queue;
                    if (pendingQueue == null) {
                        pendingQueue = new NotificationQueue(4);
                        this.queue = pendingQueue;
                    }
                    pendingQueue.add(NotificationLite.e());
                    return;
                }
                this.emitting = true;
            }
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable error) {
        // A second terminal signal is sent to RxJavaPlugins and never to downstream.
        if (this.done) {
            RxJavaPlugins.onError(error);
            return;
        }
        // report stays true if another terminal signal set done between the unlocked check and
        // taking the lock, which routes this error to RxJavaPlugins as well.
        boolean report = true;
        synchronized (this) {
            if (!this.done) {
                this.done = true;
                if (this.emitting) {
                    NotificationQueue pendingQueue = this.queue;
                    if (pendingQueue == null) {
                        pendingQueue = new NotificationQueue(4);
                        this.queue = pendingQueue;
                    }
                    pendingQueue.setFirst(NotificationLite.error(error));
                    return;
                }
                this.emitting = true;
                report = false;
            }
        }
        if (report) {
            RxJavaPlugins.onError(error);
        } else {
            this.downstream.onError(error);
        }
    }
}
