@file:JvmName("LifecycleBindings")

package vk

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import autodispose2.AutoDispose
import autodispose2.ObservableSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.core.Observable

/**
 * Subscribes the stream only until the owner's lifecycle reaches the given event (AutoDispose).
 */
fun <T : Any> Observable<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): ObservableSubscribeProxy<T> =
    to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, event)))
