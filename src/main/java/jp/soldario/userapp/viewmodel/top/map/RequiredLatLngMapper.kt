/*
 * Rx mapping function that requires a departure coordinate: a null coordinate throws
 * IllegalStateException, which ends an Rx chain with an error.
 */
package jp.soldario.userapp.viewmodel.top.map

import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.place.DeparturePlace

object RequiredLatLngMapper : Function<DeparturePlace, LatLng> {
    override fun apply(it: DeparturePlace): LatLng =
        it.coordinate ?: error("Required value was null.")
}
