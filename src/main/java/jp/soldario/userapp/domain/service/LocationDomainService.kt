package jp.soldario.userapp.domain.service

import android.location.Location
import io.reactivex.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.Optional

/**
 * The device location and whether location is available, as LocationDomainServiceImpl provides them.
 */
interface LocationDomainService {

    data class State(val isAvailable: Boolean)

    fun lastLocation(): Single<Optional<Location?>>

    suspend fun awaitLastLocation(): Location?

    fun observeState(): Flowable<State>

    fun observeLocation(): Flowable<Location>

    fun startLocationUpdates()
}
