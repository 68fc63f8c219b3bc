// Stand-in for the Kotlin extension of androidx.lifecycle:lifecycle-reactivestreams-ktx (not served by the registry).
package androidx.lifecycle

import org.reactivestreams.Publisher

fun <T> Publisher<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this)
