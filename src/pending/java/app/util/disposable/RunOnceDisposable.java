/*
 * Disposable whose onDispose runs at most once, because compareAndSet lets only the first dispose
 * through. The hook runs inline on the main looper and is handed to AppExecutors on any other
 * thread.
 */
package app.util.disposable;

import android.os.Looper;

import scheduling.AppExecutors;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RunOnceDisposable implements Disposable {

    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

    @Override
    public final void dispose() {
        // isDisposed reports true from here on, even while an off-main onDispose is still pending.
        if (disposed.compareAndSet(false, true)) {
            final boolean isMain = Looper.myLooper() == Looper.getMainLooper();
            if (isMain) {
                onDispose();
            } else {
                AppExecutors.getInstance().execute(this::onDispose);
            }
        }
    }

    public abstract void onDispose();
}
