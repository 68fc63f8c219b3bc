/*
 * Publishes network connectivity as a Flowable of Connectivity values. A single network callback
 * is registered only while the process lifecycle is resumed and unregistered on pause. The
 * callback keeps a set of available networks and pushes true or false into a shared
 * BehaviorProcessor. Subscribers then see the latest value, with repeats dropped and bursts
 * debounced.
 */
package jp.soldario.userapp.domain.service.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.Flowable
import jp.soldario.userapp.domain.service.ConnectivityDomainService
import java.util.concurrent.TimeUnit

class ConnectivityDomainServiceImpl(context: Context) :
        ConnectivityDomainService {

    /**
     * BehaviorProcessor replays the latest value to each new subscriber. toSerialized orders
     * onNext calls that arrive from both the network callback and registerCallback.
     */
    private val connectivityProcessor = BehaviorProcessor.create<ConnectivityDomainService.Connectivity>().toSerialized()

    /**
     * distinctUntilChanged runs before debounce, so a lost-then-available pair inside 500 ms
     * yields only the last value once 500 ms pass with no new event.
     */
    override fun observeConnectivity(): Flowable<ConnectivityDomainService.Connectivity> {
        // イベントを500ms遅らせる
        return connectivityProcessor
                .distinctUntilChanged().debounce(500, TimeUnit.MILLISECONDS)
    }

    /**
     * Lazy, so the system service is first fetched on the first resume rather than at
     * construction.
     */
    private val connectivityManagerLazy: Lazy<ConnectivityManager> = lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val connectivityManager: ConnectivityManager
        get() {
            return connectivityManagerLazy.value
        }

    /**
     * One instance is reused, so unregisterCallback removes the same object that registerCallback
     * added.
     */
    private val networkCallbackLazy: Lazy<SubscribedNetworkCallback> = lazy {
        SubscribedNetworkCallback(connectivityProcessor)
    }

    private val networkCallback: SubscribedNetworkCallback
        get() {
            return networkCallbackLazy.value
        }

    /**
     * Only ON_RESUME and ON_PAUSE of the whole process matter; every other lifecycle event is
     * ignored.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        registerCallback()
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        unregisterCallback()
                    }
                    else -> { }
                }
            }
        })
    }

    private fun registerCallback() {
        val request = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
        // With no active network, false is pushed right away so subscribers get a value after
        // resuming offline.
        if (connectivityManager.activeNetwork == null) {
            networkCallback.onUnavailable()
        }
    }

    private fun unregisterCallback() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        // Emptying the set stops networks seen before the pause from keeping hasActiveNetwork true
        // after the next resume.
        networkCallback.clearActiveNetworks()
    }

    private class SubscribedNetworkCallback(val subscriber: FlowableProcessor<ConnectivityDomainService.Connectivity>) :
            ConnectivityManager.NetworkCallback() {
        /**
         * Guarded by synchronized on the set itself because callbacks and clearActiveNetworks may
         * run on different threads.
         */
        private val activeNetworks = mutableSetOf<Network>()

        fun clearActiveNetworks() {
            synchronized(activeNetworks) {
                activeNetworks.clear()
            }
        }

        override fun onAvailable(network: Network) {
            // ネットワークが利用可能になったら登録
            synchronized(activeNetworks) {
                activeNetworks.add(network)
            }
            subscriber.onNext(ConnectivityDomainService.Connectivity(true))
        }

        /**
         * Example: with networks A and B available, losing A leaves {B} and emits true; losing B
         * then leaves an empty set and emits false.
         */
        override fun onLost(network: Network) {
            // ネットワークが利用不可になったら登録解除
            // 残っている利用可能なアクティブネットワークがなければ利用不可を通知
            val hasActiveNetwork: Boolean
            synchronized(activeNetworks) {
                activeNetworks.remove(network)
                hasActiveNetwork = activeNetworks.isNotEmpty()
            }
            subscriber.onNext(ConnectivityDomainService.Connectivity(hasActiveNetwork))
        }

        override fun onUnavailable() {
            // ここが呼ばれた時点で一つもアクティブなネットワークは存在しないはず
            activeNetworks.clear()
            subscriber.onNext(ConnectivityDomainService.Connectivity(false))
        }

    }

    companion object {
    }
}
