package jp.soldario.userapp.domain.service

import android.location.Location
import io.reactivex.Flowable
import io.reactivex.Single
import jp.soldario.userapp.util.Option

/**
 * The device location and whether location is available, as LocationDomainServiceImpl provides them.
 */
interface LocationDomainService {

    data class State(val isAvailable: Boolean)

    fun lastLocation(): Single<Option<Location>>

    suspend fun awaitLastLocation(): Location?

    fun observeState(): Flowable<State>

    fun observeLocation(): Flowable<Location>

    fun startLocationUpdates()
}
