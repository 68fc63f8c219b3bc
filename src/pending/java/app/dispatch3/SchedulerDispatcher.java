/*
 * Holds the pool settings and builds one CoroutineScheduler from them in the constructor. B0 and
 * G0 hand blocks to that scheduler, differing only in the boolean they pass. enqueue forwards a
 * command together with a caller-supplied task mode.
 */
package app.dispatch3;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

/**
 * Wrapper around {@link CoroutineScheduler}.
 */
public abstract class SchedulerDispatcher extends ExecutorCoroutineDispatcher {
    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleWorkerKeepAliveNs;
    public final String schedulerName;
    public CoroutineScheduler scheduler;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
        this.schedulerName = schedulerName;
        // createScheduler reads the four fields, so they must all be assigned before this call.
        scheduler = createScheduler();
    }

    @Override
    public void B0(CoroutineContext context, Runnable block) {
        CoroutineScheduler.k(scheduler, block, null, false, 6, null);
    }

    @Override
    public void G0(CoroutineContext context, Runnable block) {
        CoroutineScheduler.k(scheduler, block, null, true, 2, null);
    }

    /**
     * Returns a new scheduler on each call and does not update the scheduler field.
     */
    public final CoroutineScheduler createScheduler() {
        return new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    /**
     * Passes the caller's task mode straight through, whereas B0 and G0 pass null in that
     * position.
     */
    public final void enqueue(Runnable command, TaskMode context, boolean tailDispatch) {
        scheduler.j(command, context, tailDispatch);
    }
}
