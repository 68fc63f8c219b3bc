/*
 * Runs tasks on an Android Handler's thread by posting each one as a Message whose callback is a
 * ScheduledRunnable. The e method posts directly, while c hands out HandlerWorker instances. These
 * workers share the handler but tag their messages with themselves, so a single dispose cancels
 * all of a worker's messages. The async flag, shared by the scheduler and its workers, marks each
 * message asynchronous.
 */
package scheduler2;

import io.reactivex.rxjava3.core.Scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    /**
     * When true, messages are sent asynchronous, so Looper synchronization barriers do not hold
     * them back.
     */
    public final boolean async;

    public HandlerScheduler(final Handler handler, final boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public c_2 c() {
        return new HandlerWorker(this.handler, this.async);
    }

    @Override
    public Disposable e(
            final Runnable run, final long delay, final TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        // The task first passes through b7.a_2.t; the wrapper is both the posted callback and the
        // returned handle.
        final ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, b7.a_2.t(run));
        final Message message = Message.obtain(this.handler, scheduledRunnable);
        if (this.async) {
            message.setAsynchronous(true);
        }
        // The delay is converted to milliseconds, so sub-millisecond parts are truncated; for
        // example, 1500 microseconds posts after 1 ms.
        this.handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduledRunnable;
    }

    public static final class ScheduledRunnable
            implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed;

        public ScheduledRunnable(final Handler handler, final Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void dispose() {
            this.handler.removeCallbacks(this);
            this.disposed = true;
        }

        @Override
        public void run() {
            // Any throwable from the task goes to b7.a_2.r instead of escaping into the Looper's
            // dispatch.
            try {
                this.runnable.run();
            } catch (final Throwable throwable) {
                b7.a_2.r(throwable);
            }
        }
    }

    public static final class HandlerWorker
            extends c_2 {
        public final Handler handler;
        public final boolean async;

        public volatile boolean disposed;

        public HandlerWorker(final Handler handler, final boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public Disposable d(
                final Runnable run, final long delay, final TimeUnit unit) {
            if (run == null) {
                throw new NullPointerException("run == null");
            }
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }
            if (this.disposed) {
                return Disposable.l();
            }
            final ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, b7.a_2.t(run));
            final Message message = Message.obtain(this.handler, scheduledRunnable);
            // Tagging the message with this worker lets dispose remove every pending message of
            // the worker in one removeCallbacksAndMessages call.
            message.obj = this;
            if (this.async) {
                message.setAsynchronous(true);
            }
            this.handler.sendMessageDelayed(message, unit.toMillis(delay));
            // This is checked again after sending: a dispose racing with this call may have
            // cleared the queue before the message was added, so the new message is removed here.
            if (this.disposed) {
                this.handler.removeCallbacks(scheduledRunnable);
                return Disposable.l();
            }
            return scheduledRunnable;
        }

        @Override
        public void dispose() {
            // The flag is set first so that later d calls stop posting, then every message tagged
            // with this worker is removed; a task that is already running is not stopped.
            this.disposed = true;
            this.handler.removeCallbacksAndMessages(this);
        }
    }
}
