/*
 * Keeps the destination pin from its pairing with the map-ready flag and discards the Boolean,
 * whatever its value.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.util.Option
import app.map.pin.MapPin

internal object DestinationMarkerSelector :
    Function<Pair<Option<MapPin>, Boolean>, Option<MapPin>> {
    override fun apply(pair: Pair<Option<MapPin>, Boolean>): Option<MapPin> {
        return pair.first
    }
}
