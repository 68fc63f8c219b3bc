/*
 * Yields true only when the filter is enabled and the camera zoom is zero or greater.
 */
package jp.soldario.userapp.viewmodel.top.map

import com.google.android.gms.maps.model.CameraPosition
import function.ThrowingFunction

class ZoomFilter(private val enabled: Boolean) : ThrowingFunction<CameraPosition, Boolean> {
    override fun apply(it: CameraPosition): Boolean = 0f <= it.zoom && enabled
}
