/*
 * Turns a place into its coordinate, giving none when the place is not set or its coordinate is
 * null, so an unset selection removes the pin rather than placing one.
 */
package jp.soldario.userapp.viewmodel.top.map

import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.none
import jp.soldario.userapp.util.optionOf
import places.HasCoordinate

internal object PlaceToCoordinate : Function<HasCoordinate, Option<LatLng>> {
    override fun apply(place: HasCoordinate): Option<LatLng> {
      return place
        .takeIf { it.isSet }
        ?.let(HasCoordinate::coordinate)
        ?.let(::optionOf) ?: none()
    }
}
