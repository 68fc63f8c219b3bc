/*
 * Coroutine dispatcher that sends every block to the shared scheduler with the default dispatch
 * mode. B0 passes false and G0 passes true as the final enqueue flag. J0 returns this instance for
 * any parallelism at or above MAX_PARALLELISM and defers to the superclass below that.
 */
package app.dispatch3;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcher extends CoroutineDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public void B0(CoroutineContext context, Runnable block) {
        SharedScheduler.INSTANCE.enqueue(block, TaskDefaults.DISPATCH_MODE, false);
    }

    @Override
    public void G0(CoroutineContext context, Runnable block) {
        SharedScheduler.INSTANCE.enqueue(block, TaskDefaults.DISPATCH_MODE, true);
    }

    @Override
    public CoroutineDispatcher J0(int parallelism) {
        Mc.m_2.a(parallelism);
        // At or above the limit the same dispatcher is returned instead of the superclass result.
        if (parallelism >= TaskDefaults.MAX_PARALLELISM) {
            return this;
        }
        return super.J0(parallelism);
    }
}
