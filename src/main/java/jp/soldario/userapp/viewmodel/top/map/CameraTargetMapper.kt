/*
 * Exposes the target coordinate of a camera position as a throwing function from CameraPosition to
 * LatLng.
 */
package jp.soldario.userapp.viewmodel.top.map

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import function.ThrowingFunction

object CameraTargetMapper : ThrowingFunction<CameraPosition, LatLng> {

    override fun apply(it: CameraPosition): LatLng = it.target
}
