/*
 * Holds a process-wide, replaceable ExecutorFactory whose default builds fixed-size thread pools.
 * getFactory returns whatever current holds at the moment of the call. The default's
 * createExecutor is its pool builder with one thread.
 */
package executor;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorFactories {
    public static final ExecutorFactory DEFAULT = new DefaultExecutorFactory();
    /**
     * Declared volatile so that a factory assigned here from one thread is seen by getFactory on
     * every other thread.
     */
    public static volatile ExecutorFactory current = DEFAULT;

    public static ExecutorFactory getFactory() {
        return current;
    }

    public static class DefaultExecutorFactory implements ExecutorFactory {
        // Fixed-size pool whose idle core threads are released after 60 seconds.
        public ExecutorService createThreadPoolExecutor(int threads, ThreadFactory threadFactory, ThreadPriority threadPriority) {
            // The LinkedBlockingQueue has no capacity bound, so tasks beyond the thread count wait
            // in line instead of being rejected.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
            executor.allowCoreThreadTimeOut(true);
            // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back to change
            // its pool size or timeouts.
            return Executors.unconfigurableExecutorService(executor);
        }

        @Override
        public ExecutorService createExecutor(ThreadFactory threadFactory, ThreadPriority threadPriority) {
            return this.createThreadPoolExecutor(1, threadFactory, threadPriority);
        }
    }
}
