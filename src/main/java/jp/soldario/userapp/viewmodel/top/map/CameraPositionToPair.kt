/*
 * Reduces a map camera position to a pair of its target coordinate and its zoom level.
 */
package jp.soldario.userapp.viewmodel.top.map

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import function.ThrowingFunction

val CAMERA_POSITION_TO_PAIR: ThrowingFunction<CameraPosition, Pair<LatLng, Float>> = ThrowingFunction { position -> position.target to position.zoom }
