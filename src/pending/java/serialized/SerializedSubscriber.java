package serialized;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import queues.NotificationQueue;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import streams.StreamSubscriber;

/**
 * Serializes calls to the Subscriber methods by using NotificationLite as the
 * potential terminal state and delaying an onError event until any currently running onNext
 * is finished.
 */
public final class SerializedSubscriber implements StreamSubscriber, Subscription {
    public final Subscriber downstream;

    public final boolean delayError;

    public Subscription upstream;
    public boolean emitting;
    public NotificationQueue queue;
    public volatile boolean done;

    /**
     * Construct a SerializedSubscriber by wrapping the given actual Subscriber.
     * @param downstream the Subscriber to wrap, not null (not verified)
     */
    public SerializedSubscriber(Subscriber downstream) {
        this(downstream, false);
    }

    /**
     * Construct a SerializedSubscriber by wrapping the given actual Subscriber and optionally
     * delaying the errors till all regular values have been emitted.
     * @param downstream the Subscriber to wrap, not null (not verified)
     * @param delayError if true, errors are emitted after regular values have been emitted
     */
    public SerializedSubscriber(Subscriber downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // A second onSubscribe is rejected here, so the downstream is handed this wrapper exactly
        // once.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        // A null item cancels the upstream and is turned into an error, ending the stream.
        if (t == null) {
            upstream.cancel();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }

        // Only one thread emits at a time; others queue their item and leave the emitting thread
        // to deliver it.
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                NotificationQueue q = queue;
                if (q == null) {
                    // The queue is created lazily, so a sequence with no overlapping calls never
                    // allocates one.
                    q = new NotificationQueue(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock so a slow or re-entrant consumer does not hold the monitor.
        downstream.onNext(t);

        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        // After a terminal event further errors go to the global handler instead of being dropped.
        if (done) {
            RxJavaPlugins.onError(t);
        } else {
            boolean reportError;
            synchronized (this) {
                if (done) {
                    reportError = true;
                } else {
                    // While another thread emits, the error is queued; done is set at once so
                    // later onNext calls are ignored.
                    if (emitting) {
                        done = true;

                        NotificationQueue q = queue;
                        if (q == null) {
                            q = new NotificationQueue(4);
                            queue = q;
                        }
                        Object err = NotificationLite.error(t);
                        // With delayError the error waits behind the queued items; otherwise
                        // addFirst puts it ahead of them.
                        if (delayError) {
                            q.add(err);
                        } else {
                            q.addFirst(err);
                        }
                        return;
                    }

                    done = true;
                    emitting = true;
                    reportError = false;
                }
            }

            if (reportError) {
                RxJavaPlugins.onError(t);
                return;
            }

            downstream.onError(t);
            // no need to loop because this onError is the last event
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Completion is queued behind pending items so the downstream sees every value before
            // onComplete.
            if (emitting) {
                NotificationQueue q = queue;
                if (q == null) {
                    q = new NotificationQueue(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
        // no need to loop because this onComplete is the last event
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    /**
     * Loops until all notifications in the queue has been processed.
     */
    public void drainLoop() {
        // Repeats because new items may be queued while the previous batch was being delivered.
        for (;;) {
            NotificationQueue q;

            synchronized (this) {
                q = queue;
                // Clearing emitting under the same lock the producers take keeps any queued item
                // from being stranded.
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // accept returns true once it has delivered a terminal event, which ends the loop.
            if (q.accept(downstream)) {
                return;
            }
        }
    }
}
