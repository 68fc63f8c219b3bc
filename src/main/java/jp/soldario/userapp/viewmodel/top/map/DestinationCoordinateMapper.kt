/*
 * Turns a present destination coordinate into a destination pin, leaving an empty coordinate empty
 * so that no destination pin results.
 */
package jp.soldario.userapp.viewmodel.top.map

import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.util.Option
import app.map.pin.MapPin

internal object DestinationCoordinateMapper : Function<Option<LatLng>, Option<MapPin>> {
    override fun apply(coordinate: Option<LatLng>): Option<MapPin> {
        return coordinate.map { MapPin.Destination(it) }
    }
}
