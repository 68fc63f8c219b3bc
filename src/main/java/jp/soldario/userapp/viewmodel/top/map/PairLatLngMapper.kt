/*
 * Rx mapping function that keeps the LatLng from a pair's second slot and discards the first.
 */
package jp.soldario.userapp.viewmodel.top.map

import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.functions.Function

object PairLatLngMapper : Function<Pair<*, LatLng>, LatLng> {
    override fun apply(it: Pair<*, LatLng>): LatLng {
        return it.second
    }
}
