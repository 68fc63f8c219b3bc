package jp.soldario.userapp.util.extentions

import app.rx.Change
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch

/**
 * Keeps a window of the last two items, so 1, 2, 3 yields Change(null, 1), Change(1, 2), Change(2,
 * 3).
 */
fun <T : Any> Flow<T>.changes(): Flow<Change<T>> =
    scan(emptyList<T>()) { acc, item -> (acc + item).takeLast(2) }
        .filter { it.isNotEmpty() }
        .map {
            when (it.size) {
                1 -> Change(null, it[0])
                2 -> Change(it[0], it[1])
                else -> throw IllegalStateException()
            }
        }

/**
 * Pairs each item with the one before it, so 1, 2, 3 yields (null, 1), (1, 2), (2, 3).
 */
fun <T : Any> Flow<T>.withPrevious(): Flow<Pair<T?, T>> =
    scan(emptyList<T>()) { acc, item -> (acc + item).takeLast(2) }
        .filter { it.isNotEmpty() }
        .map { if (it.size == 1) null to it[0] else it[0] to it[1] }

fun <T : Any> Flow<Option<T>>.filterSome(): Flow<T> =
    filter { it.isSome() }.map { it.unwrap() }

fun <T : Any> Flowable<Option<T>>.filterSome(): Flowable<T> =
    filter { it.isSome() }.map { it.unwrap() }

fun <T> MutableStateFlow<T>.update(action: T.() -> T) {
    value = value.action()
}

// Items from this flow are dropped until other has emitted at least one value.
fun <T, U, R> Flow<T>.withLatestFrom(
    other: Flow<U>,
    transform: suspend (a: T, b: U) -> R
): Flow<R> = flow {
    coroutineScope {
        val latestA = AtomicReference<U?>()
        var sourceDone = false

        val otherJob = launch {
            try {
                other.collect { latestA.set(it) }
            } catch (e: CancellationException) {
                // Cancellation of the collector of other, unless this flow has completed, cancels
                // the whole scope, stopping collection of this flow as well.
                if (!sourceDone) this@coroutineScope.cancel(e)
            }
        }

        // A U value that is itself null also counts as no value yet, so such items are dropped
        // too.
        collect { item ->
            latestA.get()?.let { emit(transform(item, it)) }
        }
        sourceDone = true
        otherJob.cancel()
    }
}
