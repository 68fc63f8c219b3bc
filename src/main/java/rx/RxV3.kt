package rx

import hu.akarnokd.rxjava3.bridge.RxJavaBridge

/**
 * RxJava 2 streams as RxJava 3 ones (the location service still hands out RxJava 2 types).
 */
fun <T : Any> io.reactivex.Single<T>.toV3(): io.reactivex.rxjava3.core.Single<T> = RxJavaBridge.toV3Single(this)

fun <T : Any> io.reactivex.Flowable<T>.toV3(): io.reactivex.rxjava3.core.Flowable<T> = RxJavaBridge.toV3Flowable(this)

fun <T : Any> io.reactivex.Observable<T>.toV3(): io.reactivex.rxjava3.core.Observable<T> = RxJavaBridge.toV3Observable(this)
