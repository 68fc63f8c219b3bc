package core

import app.core.UiEventFlowFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Typed entry to [UiEventFlowFactory.createUiEventFlow] for Kotlin callers: events emitted while
 * nothing collects are kept until a collector appears.
 */
@Suppress("UNCHECKED_CAST")
fun <T> createUiEventFlow(
    outerScope: CoroutineScope,
    replay: Int = 0,
    extraBufferCapacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): MutableSharedFlow<T> =
    UiEventFlowFactory.createUiEventFlow(outerScope, replay, extraBufferCapacity, onBufferOverflow) as MutableSharedFlow<T>
