/*
 * Extension functions convert RxJava 2 streams to RxJava 3 with RxJavaBridge, then tie them to an
 * AutoDispose scope from an Android lifecycle owner or a View. Each returns a subscribe proxy, so
 * callers convert first and subscribe on the proxy. Two helpers subscribe on such proxies with
 * error-first callbacks.
 */
package jp.soldario.userapp.infra

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import autodispose2.AutoDispose
import autodispose2.CompletableSubscribeProxy
import autodispose2.SingleSubscribeProxy
import autodispose2.android.ViewScopeProvider
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

// Bridges the RxJava 2 stream to RxJava 3 and disposes it with the owner's lifecycle
// (at the given event, or at the matching one when no event is given).
fun <T : Any> Flowable<T>.autoDisposeFlowable(
    lifecycleOwner: LifecycleOwner,
    event: Lifecycle.Event? = null
) = RxJavaBridge
    .toV3Flowable(this)
    .to(
        if (event == null)
            AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner))
        else
            AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, event))
    )

/**
 * The scope ends when the view detaches from its window.
 */
fun <T : Any> Observable<T>.autoDisposeObservableByView(
    view: View
) = RxJavaBridge
    .toV3Observable(this)
    .to(AutoDispose.autoDisposable(ViewScopeProvider.from(view)))

/**
 * A null event lets AndroidLifecycleScopeProvider choose the closing event that matches the
 * current lifecycle state.
 */
fun <T : Any> Observable<T>.autoDisposeObservable(
    lifecycleOwner: LifecycleOwner,
    event: Lifecycle.Event? = null
) = RxJavaBridge
    .toV3Observable(this)
    .to(
        if (event == null)
            AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner))
        else
            AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, event))
    )

fun <T : Any> Single<T>.autoDisposeSingleByView(
    view: View
) = RxJavaBridge
    .toV3Single(this)
    .to(AutoDispose.autoDisposable(ViewScopeProvider.from(view)))

fun CompletableSubscribeProxy.subscribeByComplete(
    onError: ((Throwable) -> Unit),
    onComplete: (() -> Unit)
) {
    // The parameters are error-first, but subscribe takes the completion action first, so the
    // lambdas are swapped here.
    subscribe({ onComplete() }, { onError(it) })
}

/**
 * Both callbacks default to empty lambdas, so a caller that omits onError still handles the error,
 * but silently.
 */
fun <T : Any> SingleSubscribeProxy<T>.subscribeBy(
    onError: ((Throwable) -> Unit) = {},
    onSuccess: ((T) -> Unit) = {}
) {
    subscribe({ onSuccess(it) }, { onError(it) })
}

/**
 * The Maybe's scope ends when the view detaches.
 */
fun <T : Any> Maybe<T>.autoDisposeMaybe(
    view: View
) = RxJavaBridge
    .toV3Maybe(this)
    .to(AutoDispose.autoDisposable(ViewScopeProvider.from(view)))
