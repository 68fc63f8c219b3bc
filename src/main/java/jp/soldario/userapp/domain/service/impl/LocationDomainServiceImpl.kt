/*
 * Tracks the device position through the fused location provider and exposes it as RxJava streams
 * and a suspend call. A process-lifecycle observer registers a provider-change receiver and starts
 * updates on resume, and stops both on pause. Each update goes to the UserRepository and then into
 * a serialized BehaviorProcessor. Availability checks push State values into a second processor
 * and clear the stored location when location is unavailable. One-shot reads check permission,
 * then availability, then fetch the last known location. An AtomicInteger keeps start and stop
 * from overlapping.
 */
package jp.soldario.userapp.domain.service.impl

import jp.soldario.userapp.domain.service.LocationDomainService
import androidx.core.content.ContextCompat
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.Flowable
import io.reactivex.FlowableSubscriber
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import jp.soldario.userapp.model.repository.user.UserRepository
import jp.soldario.userapp.util.Optionals
import jp.soldario.userapp.util.Option
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LocationDomainServiceImpl(private val context: Context, userRepository: UserRepository) : LocationDomainService {

    private val settingsClientLazy = lazy {
        LocationServices.getSettingsClient(context)
    }

    /**
     * Built on first use rather than at construction.
     */
    private val fusedLocationClientLazy = lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    private val fusedLocationClient: FusedLocationProviderClient
        get() = fusedLocationClientLazy.value

    /**
     * BehaviorProcessor replays the latest location to each new subscriber; toSerialized
     * serializes onNext calls that may come from different threads.
     */
    private val locationProcessor = BehaviorProcessor.create<Location>().toSerialized()
    private val stateProcessor = BehaviorProcessor.create<LocationDomainService.State>().toSerialized()

    /**
     * The same callback instance is passed to both requestLocationUpdates and
     * removeLocationUpdates, so it is created once here.
     */
    private val locationCallback = LocationUpdateCallback(locationProcessor, userRepository)
    private val providerReceiver = ProviderChangeReceiver(userRepository)
    private val providerFilter = IntentFilter().apply {
        addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
    }

    /**
     * Requests high accuracy every 3000 ms and accepts updates no faster than once per 1000 ms.
     */
    private val locationRequest = LocationRequest().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        interval = 3000
        fastestInterval = 1000
    }

    /**
     * 0 means not registered, 1 means registration is in progress, and 2 means registered.
     */
    private val requestState = AtomicInteger(0)

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    ON_RESUME -> {
                        context.registerReceiver(providerReceiver, providerFilter)
                        // A broadcast only arrives when providers change, so onReceive is called
                        // directly with a null intent to publish the current availability at once.
                        providerReceiver.onReceive(context, null)
                        // Updates start only when at least one location permission is granted;
                        // without either, the request would fail.
                        if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED
                        ) {
                            startLocationUpdates()
                        }
                    }
                    ON_PAUSE -> {
                        // Updates are stopped before the receiver is unregistered.
                        stopLocationUpdates()
                        context.unregisterReceiver(providerReceiver)
                    }
                    else -> Unit
                }
            }
        })

        // Publishes an initial State at construction, before any resume event.
        providerReceiver.onReceive(context, null)
    }

    /**
     * Emits an empty Option when permission is missing or the provider reports location as
     * unavailable. Otherwise it emits the last known location. The isDisposed checks stop results
     * from reaching an emitter whose subscriber has gone.
     */
    override fun lastLocation(): Single<Option<Location>> {
        return Single.create<Option<Location>> { emitter ->
            if (ContextCompat.checkSelfPermission(context,
                    ACCESS_FINE_LOCATION
                ) == PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED
            ) {
                fusedLocationClient.locationAvailability.addOnSuccessListener { availability ->
                    if (availability.isLocationAvailable) {
                        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                            if (!emitter.isDisposed) {
                                emitter.onSuccess(Optionals.of(location))
                            }
                        }.addOnFailureListener { ex ->
                            if (!emitter.isDisposed) {
                                emitter.onError(ex)
                            }
                        }
                    } else {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(Optionals.empty<Location>())
                        }
                    }
                }.addOnFailureListener { ex ->
                    if (!emitter.isDisposed) {
                        emitter.onError(ex)
                    }
                }
            } else {
                if (!emitter.isDisposed) {
                    emitter.onSuccess(Optionals.empty<Location>())
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Takes the same path as lastLocation but resumes with null instead of an empty Option. Each
     * branch resumes the continuation exactly once.
     */
    override suspend fun awaitLastLocation(): Location? {
        return suspendCoroutine { continuation ->
            if (ContextCompat.checkSelfPermission(context,
                    ACCESS_FINE_LOCATION) == PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED
            ) {
                fusedLocationClient.locationAvailability.addOnSuccessListener { availability ->
                    if (availability.isLocationAvailable) {
                        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                            continuation.resume(location)
                        }.addOnFailureListener { ex ->
                            continuation.resumeWithException(ex)
                        }
                    } else {
                        continuation.resume(null)
                    }
                }.addOnFailureListener { ex ->
                    continuation.resumeWithException(ex)
                }
            } else {
                continuation.resume(null)
            }
        }
    }

    override fun observeState(): Flowable<LocationDomainService.State> {
        // distinctUntilChanged drops a State equal to the previous one, such as the repeat
        // published on each resume. debounce then waits for 300 ms of quiet. For example, false at
        // 0 ms and true at 100 ms yield only true, at 400 ms.
        return stateProcessor.distinctUntilChanged().debounce(300, TimeUnit.MILLISECONDS)
    }

    override fun observeLocation(): Flowable<Location> {
        // hide keeps callers from casting the stream back to the processor and pushing values into
        // it.
        return locationProcessor.hide()
    }

    override fun startLocationUpdates() {
        // The CAS from 0 to 1 makes a second start a no-op while registration is pending or done.
        if (requestState.compareAndSet(0, 1)) {
            try {
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            } catch (e: Throwable) {
                // Resets to 0 so that a later start can retry, then rethrows.
                requestState.set(0)
                throw e
            }
            requestState.set(2)
        }
    }

    /**
     * A call in state 1 spins until start either moves to 2 or fails back to 0. Example: state 1,
     * start finishes and sets 2, the CAS 2→0 succeeds, and updates are removed.
     */
    fun stopLocationUpdates() {
        if (requestState.get() == 0) {
            return
        }
        while (!requestState.compareAndSet(2, 0)) {
            // wait until a pending start has finished registering
            if (requestState.get() == 0) {
                // A failed start left nothing registered, so there is nothing to remove.
                return
            }
        }
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private class LocationUpdateCallback(
        private val subscriber: FlowableSubscriber<Location>,
        private val repository: UserRepository
    ) : LocationCallback() {

        /**
         * Availability is reported through ProviderChangeReceiver instead.
         */
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            // ignore
        }

        override fun onLocationResult(locationResult: LocationResult) {
            // The newest location in the batch is stored in the repository before it is emitted.
            val location = locationResult.lastLocation
            repository.setLastLocation(location)
            subscriber.onNext(location)
        }

    }

    /**
     * It is an inner class so it can reach the outer context, fusedLocationClient and
     * stateProcessor.
     */
    private inner class ProviderChangeReceiver(private val repository: UserRepository) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            // Permission is checked with the service's own context, not the receiver's argument,
            // which gives the same result for both the broadcast and the direct calls.
            if (ContextCompat.checkSelfPermission(this@LocationDomainServiceImpl.context,
                    ACCESS_FINE_LOCATION) == PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this@LocationDomainServiceImpl.context, ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED
            ) {

                fusedLocationClient.locationAvailability.addOnSuccessListener { availability ->
                    publishAvailability(availability.isLocationAvailable)
                }.addOnFailureListener {
                    // A failed availability query is published as unavailable.
                    publishAvailability(false)
                }
            } else {
                publishAvailability(false)
            }
        }

        private fun publishAvailability(isAvailable: Boolean) {
            if (!isAvailable) {
                // When location is unavailable, the stored position is cleared in the repository.
                repository.setLastLocation(null)
            }
            stateProcessor.onNext(LocationDomainService.State(isAvailable))
        }
    }

    companion object {
    }

}
