/*
 * Rx mapping function that turns a stream of departure places into a stream of LatLng values.
 */
package jp.soldario.userapp.viewmodel.top.map

import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.place.DeparturePlace

/**
 * Returns the departure coordinate as is.
 */
object DepartureLatLngMapper : Function<DeparturePlace, LatLng> {
    override fun apply(it: DeparturePlace): LatLng = it.coordinate
}
