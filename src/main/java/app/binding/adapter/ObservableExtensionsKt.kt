@file:JvmName("ObservableExtensionsKt")

package app.binding.adapter

import io.reactivex.Observable

/**
 * The extension forms of [ObservableExtensions.subscribeOnIo] and [ObservableExtensions.observeOnMain], for Kotlin callers.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.subscribeOnIo(): Observable<T> = ObservableExtensions.subscribeOnIo(this) as Observable<T>

@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.observeOnMain(): Observable<T> = ObservableExtensions.observeOnMain(this) as Observable<T>
