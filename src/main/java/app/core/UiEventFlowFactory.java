/*
 * Creates MutableSharedFlow instances for UI events, each wrapped in a CustomUiEventFlow together
 * with a scope supplied by the caller. The $default variant fills in omitted arguments before
 * delegating. By default the flow has no replay and no extra buffer, and it suspends emitters when
 * full.
 */
package app.core;

import jp.soldario.userapp.util.CustomUiEventFlow;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class UiEventFlowFactory {
    /**
     * Bits 2, 4 and 8 of mask mark replay, extraBufferCapacity and bufferOverflow as omitted. For
     * example, mask 14 yields 0, 0 and SUSPEND.
     */
    public static kotlinx.coroutines.flow.MutableSharedFlow createUiEventFlow$default(CoroutineScope coroutineScope, int replay, int extraBufferCapacity, BufferOverflow bufferOverflow, int mask, Object handler) {
        if ((mask & 2) != 0) {
            replay = 0;
        }
        if ((mask & 4) != 0) {
            extraBufferCapacity = 0;
        }
        if ((mask & 8) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        return createUiEventFlow(coroutineScope, replay, extraBufferCapacity, bufferOverflow);
    }

    public static final kotlinx.coroutines.flow.MutableSharedFlow createUiEventFlow(CoroutineScope outerScope, int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        Intrinsics.checkNotNullParameter(outerScope, "outerScope");
        Intrinsics.checkNotNullParameter(onBufferOverflow, "onBufferOverflow");
        // With replay and extra capacity both 0, an emit suspends until every subscriber has taken
        // the value. An event emitted when no one is subscribed is dropped.
        return new CustomUiEventFlow(SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow), outerScope);
    }
}
