/*
 * Wraps a present departure coordinate in a departure pin tagged ResourceIds2.NORMAL_DEPARTURE; an
 * empty coordinate stays empty, so no pin is drawn.
 */
package jp.soldario.userapp.viewmodel.top.map

import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.util.Option
import app.map.pin.MapPin
import app.di2.ResourceIds2

internal object DepartureCoordinateMapper : Function<Option<LatLng>, Option<MapPin>> {
    override fun apply(departure: Option<LatLng>): Option<MapPin> {
      return departure
        .map { MapPin.Departure(ResourceIds2.NORMAL_DEPARTURE, it) }
    }
}
