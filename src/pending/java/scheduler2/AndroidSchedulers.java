package scheduler2;

import I6.w_2;

import android.os.Handler;
import android.os.Looper;

public abstract class AndroidSchedulers {
    public static final w_2 mainThreadScheduler = G6.a_2.d(() -> defaultMainThread());

    public static w_2 defaultMainThread() {
        return MainHolder.mainThread;
    }

    public static w_2 wrapMainThread() {
        return G6.a_2.e(mainThreadScheduler);
    }

    /**
     * Holder class, so the main-looper Handler is created only when defaultMainThread is first
     * called.
     */
    public abstract static class MainHolder {
        /**
         * true marks posted messages asynchronous.
         */
        public static final w_2 mainThread = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }
}
