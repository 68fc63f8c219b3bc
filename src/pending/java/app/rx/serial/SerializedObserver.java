/*
 * Serialises calls from possibly concurrent callers onto one downstream Observer. A caller that
 * claims the emitting flag under this object's monitor delivers directly, while callers arriving
 * meanwhile append to queue and return. After its delivery from b, the emitter drains those
 * entries in emitLoop. The volatile done flag is checked both before and inside the lock, so calls
 * after a terminal one are dropped, and errors after it go to D6.a_2.r. delayError chooses whether
 * a queued error is stored through queue.c or queue.e.
 */
package app.rx.serial;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import B6.a_2;


import io.reactivex.internal.util.NotificationLite;

import io.reactivex.rxjava3.core.Observer;

import m6.b_2;

public final class SerializedObserver<T> implements Observer<T>, b_2 {
    public final Observer<? super T> downstream;
    public final boolean delayError;
    /**
     * Stored only by d, and only when DisposableHelper.k accepts the new value; a, f and the
     * null-value path in b all delegate to it.
     */
    public b_2 upstream;
    /**
     * Read and written only while holding this object's monitor.
     */
    public boolean emitting;
    /**
     * Created on first need with argument 4; emitLoop takes it and resets the field to null.
     */
    public a_2<Object> queue;
    /**
     * Volatile, so the unlocked fast-path checks see writes made inside the synchronized blocks.
     */
    public volatile boolean done;

    public SerializedObserver(Observer<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedObserver(Observer<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void d(b_2 disposable) {
        if (DisposableHelper.k(this.upstream, disposable)) {
            this.upstream = disposable;
            // Downstream receives this wrapper, so its a and f calls pass through to upstream.
            this.downstream.d(this);
        }
    }

    @Override
    public void b(T value) {
        if (this.done) {
            return;
        }
        // A null value calls upstream.f() and reports a NullPointerException through onError,
        // which then follows the normal error path.
        if (value == null) {
            this.upstream.f();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            // Another thread may have finished between the unlocked check and taking the lock.
            if (this.done) {
                return;
            }
            // Another caller is already delivering, so the value is stored for that caller to
            // drain rather than sent concurrently.
            if (this.emitting) {
                a_2<Object> queue = this.queue;
                if (queue == null) {
                    queue = new a_2<>(4);
                    this.queue = queue;
                }
                queue.c(NotificationLite.m(value));
                return;
            }
            this.emitting = true;
        }
        // Delivery happens outside the lock, so other callers can queue during it; emitLoop then
        // picks those entries up.
        this.downstream.b(value);
        emitLoop();
    }

    @Override
    public void onError(Throwable error) {
        boolean alreadyDone;
        if (this.done) {
            D6.a_2.r(error);
            return;
        }
        synchronized (this) {
            if (this.done) {
                alreadyDone = true;
            } else {
                // With delivery in progress, done is set at once so later b and onComplete calls
                // return early, and the error waits in queue for the emitter.
                if (this.emitting) {
                    this.done = true;
                    a_2<Object> queue = this.queue;
                    if (queue == null) {
                        queue = new a_2<>(4);
                        this.queue = queue;
                    }
                    Object notification = NotificationLite.h(error);
                    if (this.delayError) {
                        queue.c(notification);
                    } else {
                        queue.e(notification);
                    }
                    return;
                }
                // No delivery is in progress, so this call claims emission for good and delivers
                // the error directly.
                this.done = true;
                this.emitting = true;
                alreadyDone = false;
            }
        }
        if (alreadyDone) {
            D6.a_2.r(error);
        } else {
            this.downstream.onError(error);
        }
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
            if (this.emitting) {
                a_2<Object> queue = this.queue;
                if (queue == null) {
                    queue = new a_2<>(4);
                    this.queue = queue;
                }
                queue.c(NotificationLite.e());
                return;
            }
            this.done = true;
            // emitting stays true after the terminal call, so any later caller that gets past done
            // would queue instead of delivering.
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    // Drains queued notifications to the downstream until no more are queued.
    public void emitLoop() {
        a_2<Object> queue;
        do {
            synchronized (this) {
                // Taking the whole queue and nulling the field under the lock means new arrivals
                // start a fresh queue that the next pass sees.
                queue = this.queue;
                if (queue == null) {
                    // emitting is cleared in the same locked block that finds no queue, so a value
                    // queued just before this point is never left behind.
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
        } while (!queue.a(this.downstream));
    }

    @Override
    public boolean a() {
        return this.upstream.a();
    }

    @Override
    public void f() {
        this.upstream.f();
    }
}
