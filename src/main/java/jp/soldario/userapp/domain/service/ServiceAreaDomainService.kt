/*
 * Tracks whether places fall inside the taxi service area for each order type. emitPlace and
 * emitTime feed inputs and observeServiceArea streams the state, while resolveServiceArea and
 * isServiceArea answer one-off queries.
 */
package jp.soldario.userapp.domain.service

import app.booking.PlaceState
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import jp.soldario.userapp.state.OrderType
import org.threeten.bp.ZonedDateTime
import places.HasCoordinate

/**
 * Whether a place lies in the taxi service area, per order type.
 */
interface ServiceAreaDomainService {

    fun emitPlace(orderType: OrderType, place: HasCoordinate)

    suspend fun emitTime(time: ZonedDateTime)

    fun observeServiceArea(orderType: OrderType): Flowable<PlaceState>

    fun resolveServiceArea(orderType: OrderType, place: HasCoordinate): Single<PlaceState>

    suspend fun isServiceArea(latLng: LatLng, countryCode: String, time: ZonedDateTime): Boolean
}
