/*
 * Runs each task on the delegate while fewer than maxParallelCount delegated tasks are unfinished,
 * and otherwise runs it on the calling thread. One semaphore permit is held per delegated task and
 * returned when that task ends.
 */
package app.concurrent2;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

public class ThrottledExecutor implements Executor {
    public final Semaphore semaphore;
    public final Executor delegate;

    public ThrottledExecutor(int maxParallelCount, Executor delegate) {
        this.semaphore = new Semaphore(maxParallelCount);
        this.delegate = delegate;
    }
    
    public final void runAndRelease(Runnable runnable) {
        try {
            runnable.run();
        } finally {
            // Releasing in finally returns the permit even when the task throws, so the limit
            // never shrinks.
            semaphore.release();
        }
    }

    @Override
    public void execute(Runnable command) {
        if (semaphore.tryAcquire()) {
            // 延遲実行可能
            try {
                delegate.execute(() -> {
                    runAndRelease(command);
                });
            } catch (RejectedExecutionException e) {
                // The permit was taken before the rejection, so it is returned before the fallback
                // run.
                semaphore.release();
                command.run();
            }
        } else {
            // これ以上の同時実行が許可されていない場合は即時実行する。
            command.run();
        }
    }
}
