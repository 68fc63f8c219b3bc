/*
 * Supplies a HandlerScheduler on the main Looper that marks its messages asynchronous. That
 * instance is created when MainHolder.mainThread is first read, which only defaultMainThread does
 * here.
 */
package scheduler2;

import io.reactivex.rxjava3.core.Scheduler;

import android.os.Handler;
import android.os.Looper;

public abstract class AndroidSchedulers {
    public static final Scheduler mainThreadScheduler = G6.a_2.d(() -> defaultMainThread());

    public static Scheduler defaultMainThread() {
        return MainHolder.mainThread;
    }

    public static Scheduler wrapMainThread() {
        return G6.a_2.e(mainThreadScheduler);
    }

    public abstract static class MainHolder {
        public static final Scheduler mainThread = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }
}
