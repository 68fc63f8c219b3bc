/*
 * Reduces a camera position to a pair with the target coordinate first and the zoom level second.
 */
package jp.soldario.userapp.viewmodel.top.map

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import function.ThrowingFunction

object CAMERA_POSITION_TO_PAIR_ALT : ThrowingFunction<CameraPosition,Pair<LatLng,Float>> {
    override fun apply(position :CameraPosition) : Pair<LatLng,Float> {
        return position.target to position.zoom
    }
}
