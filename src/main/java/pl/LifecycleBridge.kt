/*
 * Each subscription registers its own observer on the process lifecycle. It emits true on ON_START
 * and false on ON_STOP, and removes the observer when disposed.
 */
package pl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.asScheduler

/**
 * The app's foreground state as a stream: true while the process is started, false once it stops, delivered on the
 * given dispatcher.
 */
object LifecycleBridge {
    /**
     * Subscribing and disposing run on the main thread, where the lifecycle's addObserver and
     * removeObserver must be called; only the emissions move to dispatcher.
     */
    fun observe(dispatcher: CoroutineDispatcher): Observable<Boolean> =
        Observable.create<Boolean> { emitter ->
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> emitter.onNext(true)
                    Lifecycle.Event.ON_STOP -> emitter.onNext(false)
                    else -> Unit
                }
            }
            // addObserver replays events up to the current state, so a subscriber that arrives
            // while the app is in the foreground gets true at once.
            lifecycle.addObserver(observer)
            emitter.setCancellable { lifecycle.removeObserver(observer) }
        }.subscribeOn(Dispatchers.Main.asScheduler())
            .unsubscribeOn(Dispatchers.Main.asScheduler())
            .observeOn(dispatcher.asScheduler())
}
