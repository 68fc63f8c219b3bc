/*
 * Rx mapping function turning a destination into an optional coordinate: a NoPlace or unset
 * destination gives an empty Option, and any other destination gives its coordinate.
 */
package jp.soldario.userapp.viewmodel.top.map

import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.place.isUnset
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals

object DestinationOptionalMapper : Function<DestinationPlace, Option<LatLng?>> {
    override fun apply(destination: DestinationPlace): Option<LatLng?> =
        if (destination is NoPlace || destination.isUnset) {
            Optionals.empty()
        } else {
            // The coordinate may still be null here, since the Option is typed as LatLng?.
            Optionals.of(destination.coordinate)
        }
}
