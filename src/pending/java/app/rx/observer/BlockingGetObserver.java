/*
 * Lets a caller block until a Single, Maybe or Completable finishes, using a CountDownLatch of
 * one. Each terminal callback stores its result, then counts down. awaitValue waits if needed,
 * then throws the stored error or returns the value, which stays null after onComplete.
 */
package app.rx.observer;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.MaybeObserver;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

public final class BlockingGetObserver extends CountDownLatch implements SingleObserver, CompletableObserver, MaybeObserver {

    public Object value;

    public Throwable error;

    public Disposable upstream;

    /**
     * Volatile so that a cancel() on the waiting thread is seen when c() runs on another thread.
     * In that case c() calls f() on the late upstream.
     */
    public volatile boolean disposed;

    public BlockingGetObserver() {
        super(1);
    }

    public Object awaitValue() {
        if (getCount() != 0) {
            try {
                X6.c_2.a();
                await();
            } catch (InterruptedException e) {
                // An interrupt cancels the subscription before the exception is rethrown.
                cancel();
                throw ExceptionHelper.h(e);
            }
        }
        Throwable th = this.error;
        if (th != null) {
            throw ExceptionHelper.h(th);
        }
        return this.value;
    }

    public void cancel() {
        this.disposed = true;
        Disposable disposable = this.upstream;
        if (disposable != null) {
            disposable.f();
        }
    }

    @Override
    public void c(Disposable disposable) {
        this.upstream = disposable;
        if (this.disposed) {
            disposable.f();
        }
    }

    @Override
    public void onComplete() {
        countDown();
    }

    @Override
    public void onError(Throwable th) {
        this.error = th;
        countDown();
    }

    @Override
    public void onSuccess(Object obj) {
        this.value = obj;
        countDown();
    }
}
