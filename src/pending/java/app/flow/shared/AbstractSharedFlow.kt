package app.flow.shared

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.StateFlow

/**
 * Base for flows that hand each subscriber a slot from a shared, growable array. Every slot
 * bookkeeping change happens under the lock on this.
 */
internal abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    /**
     * Stores slots, never decrements its size. Guarded by this.
     */
    protected var slots: Array<S?>? = null
        private set

    /** Number of allocated (active) slots. Guarded by this. */
    var numSubscribers = 0
        private set

    /** Index at which to allocate next slot in [slots]. Guarded by this. */
    protected var nextSlot = 0

    /** Counts the number of allocated slots. */
    private var subscriptionCount: SubscriptionCountStateFlow? = null

    protected abstract fun createSlot(): S

    protected abstract fun newSlotArray(size: Int): Array<S?>

    /**
     * Created lazily and seeded with the current numSubscribers under the lock, so it starts in
     * step with the real count.
     */
    fun getSubscriptionCount(): StateFlow<Int> =
        synchronized(this) {
            subscriptionCount
                ?: SubscriptionCountStateFlow(numSubscribers).also { subscriptionCount = it }
        }

    @Suppress("UNCHECKED_CAST")
    protected fun allocateSlot(): S {
        // Actually create slot under lock
        var subscriptionCount: SubscriptionCountStateFlow?
        val slot = synchronized(this) {
            // Resize slots array on overflow
            val curSlots = when (val curSlots = slots) {
                null -> newSlotArray(2).also { slots = it }
                else -> when {
                    // Grows by doubling once every slot is taken, e.g. 2 -> 4 -> 8. copyOf keeps
                    // existing slots at their indices and pads with nulls.
                    numSubscribers >= curSlots.size -> curSlots.copyOf(curSlots.size * 2).also {
                        slots = it
                    }

                    else -> curSlots
                }
            }
            // Find an empty slot
            var index = nextSlot
            var slot: S
            // Round-robin scan starting at nextSlot. The resize above always leaves more slots
            // than numSubscribers.
            while (true) {
                slot = curSlots[index]
                    ?: createSlot().also { curSlots[index] = it } // Create slot on first use
                index++
                if (index >= curSlots.size) index = 0 // wrap around
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) { // break when found and allocated
                    nextSlot = index
                    break
                }
            }
            numSubscribers++
            subscriptionCount = this@AbstractSharedFlow.subscriptionCount
            slot
        }
        // increments subscription count
        subscriptionCount?.increment(1)
        return slot
    }

    @Suppress("UNCHECKED_CAST")
    protected fun freeSlot(slot: S) {
        // Release slot under lock
        var subscriptionCount: SubscriptionCountStateFlow?
        var resumes: Array<Continuation<Unit>?>
        synchronized(this) {
            numSubscribers--
            subscriptionCount = this@AbstractSharedFlow.subscriptionCount
            // With no subscribers left, the next allocation scans from the start again.
            nextSlot = when (numSubscribers) {
                0 -> 0
                else -> nextSlot
            }
            resumes = (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Outside of the lock:
        // 1) resume continuations
        for (cont in resumes) {
            cont?.resumeWith(Result.success(Unit))
        }
        // 2) decrement subscription count
        subscriptionCount?.increment(-1)
    }
}
