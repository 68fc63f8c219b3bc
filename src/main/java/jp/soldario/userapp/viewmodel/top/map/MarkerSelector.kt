/*
 * Keeps the pin from a pin-and-flag pair and discards the Boolean; the view model pairs it with
 * the map-ready flag.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.util.Option
import app.map.pin.MapPin

internal object MarkerSelector :
    Function<Pair<Option<MapPin>, Boolean>, Option<MapPin>> {
    override fun apply(pair: Pair<Option<MapPin>, Boolean>): Option<MapPin> {
        return pair.first
    }
}
