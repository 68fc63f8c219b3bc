/*
 * Abstract blocking base for an Observer. Subclasses record a value or error and count down the
 * latch of one, onComplete counts down with nothing stored, and awaitValue blocks until then. It
 * is also a Disposable whose f() marks it disposed and calls f() on the upstream if one is set.
 */
package app.rx.observer;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

public abstract class BlockingSingleObserver extends CountDownLatch implements Observer, Disposable {

    public Object value;

    public Throwable error;

    public Disposable upstream;

    public volatile boolean disposed;

    public BlockingSingleObserver() {
        super(1);
    }

    @Override
    public final boolean a() {
        return this.disposed;
    }

    @Override
    public final void c(Disposable disposable) {
        this.upstream = disposable;
        // Covers f() having run before subscription: an upstream that arrives later still receives
        // f().
        if (this.disposed) {
            disposable.f();
        }
    }

    public final Object awaitValue() {
        if (getCount() != 0) {
            try {
                X6.c_2.a();
                await();
            } catch (InterruptedException e) {
                f();
                throw ExceptionHelper.h(e);
            }
        }
        Throwable th = this.error;
        if (th != null) {
            throw ExceptionHelper.h(th);
        }
        return this.value;
    }

    @Override
    public final void f() {
        this.disposed = true;
        Disposable disposable = this.upstream;
        if (disposable != null) {
            disposable.f();
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }
}
