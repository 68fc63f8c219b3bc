package reactive

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.Subject

/**
 * Hands the subject out as a plain Observable, so its holders alone can emit.
 */
fun <T : Any> Subject<T>.toReadOnlyObservable(): Observable<T> = hide()
