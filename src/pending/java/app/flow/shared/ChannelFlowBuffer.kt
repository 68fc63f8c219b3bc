/*
 * Wraps an upstream flow as a ChannelFlowOperator that adds no operator of its own, so channel
 * operators such as buffer or flowOn applied to it fuse into one stage. create rebuilds the
 * wrapper with the fused context, capacity and overflow policy, and flowCollect collects upstream
 * straight into the collector.
 */
package app.flow.shared

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class ChannelFlowBuffer<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3, // Channel.OPTIONAL_CHANNEL, which is internal to kotlinx.coroutines
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {
    override fun dropChannelOperators(): Flow<T> = flow

    override suspend fun flowCollect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> {
        return ChannelFlowBuffer(flow, context, capacity, onBufferOverflow)
    }
}
