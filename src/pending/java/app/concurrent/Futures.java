/*
 * Delivers a ListenableFuture's outcome to a FutureCallback. addCallback registers a
 * CallbackRunnable as a listener on the given executor. When the future completes, the runnable
 * reads the result through getDone and passes it to onSuccess or onFailure.
 */
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

import app.base.MoreObjects;
import preconditions.Preconditions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class Futures extends FuturesCatchingSpecialization {

    public static void addCallback(
            final ListenableFuture future,
            final FutureCallback callback,
            Executor executor) {

        // Checked here so that a null callback fails at registration rather than later on the
        // executor thread.
        Preconditions.checkNotNull(callback);
        Runnable callbackListener = new CallbackRunnable(future, callback);
        future.addListener(callbackListener, executor);
    }

    public static final class CallbackRunnable implements Runnable {
        public final Future future;
        public final FutureCallback callback;

        public CallbackRunnable(Future future, FutureCallback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            Future future = this.future;
            Object result;
            try {
                result = getDone(future);
            } catch (ExecutionException e) {
                // Unwraps the ExecutionException so the callback receives the future's own failure
                // rather than the wrapper.
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                callback.onFailure(e);
                return;
            }
            // onSuccess is called outside the try block, so an exception thrown by the callback
            // itself propagates and does not also trigger onFailure.
            this.callback.onSuccess(result);
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .addValue(callback)
                    .toString();
        }
    }

    public static Object getDone(Future future) throws ExecutionException {
        // getDone must only see a completed future; on a pending one it fails here instead of
        // blocking, and for a completed one the following get returns without waiting.
        Preconditions.checkArgument(
                future.isDone(), "Future was expected to be done: %s", future);
        return Uninterruptibles.getUninterruptibly(future);
    }
}
