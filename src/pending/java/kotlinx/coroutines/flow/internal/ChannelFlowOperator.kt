/*
 * Lets a flow operator over the upstream flow d collect without a channel where it can. When b is
 * -3, a merges a into the caller's coroutine context. If the result is unchanged, it calls s
 * directly. If only elements other than the ContinuationInterceptor differ, it goes through
 * collectWithContextUndispatched. In every other case, it falls back to ChannelFlow's own
 * collection. Subclasses supply s.
 */
package kotlinx.coroutines.flow.internal

import Jc.j_2
import kotlinx.coroutines.flow.Flow as b_2
import kotlinx.coroutines.flow.FlowCollector as c_2
import Lc.n_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.newCoroutineContext

internal abstract class ChannelFlowOperator<S, T>(
    @JvmField public val d: b_2<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * When the superclass collects through a scope, that scope is wrapped by n_2 and handed to s,
     * so both paths end in s.
     */
    override suspend fun i(scope: j_2<T>) =
        s(n_2(scope))

    /**
     * Runs s inside Lc.c under newContext, with the collector first passed through Lc.a together
     * with the caller's context.
     */
    suspend fun collectWithContextUndispatched(collector: c_2<T>, newContext: CoroutineContext) {
        Lc.c(newContext, Lc.a(collector, coroutineContext)) { intercepted ->
            s(intercepted)
        }
    }

    override suspend fun a(collector: c_2<T>) {
        // Fast path: collect directly without a channel
        if (b == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(a) // compute resulting collect context
            when {
                // Fast-path #1 -- same context as the collector
                newContext == collectContext -> return s(collector)
                // Fast-path #2 -- same dispatcher
                newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor] ->
                    return collectWithContextUndispatched(collector, newContext)
            }
        }
        // Slow path -- delegate to ChannelFlow
        super.a(collector)
    }

    /**
     * Collects into [collector]; implemented by subclasses.
     */
    abstract suspend fun s(collector: c_2<T>)

    override fun toString(): String = "$d -> ${super.toString()}"
}
