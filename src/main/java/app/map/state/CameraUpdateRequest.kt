/*
 * Describes a map camera target as plain data and converts it into a Maps SDK CameraUpdate only
 * when toCameraUpdate is called. Each subclass maps its own fields onto one CameraUpdateFactory
 * call. Each subclass also overrides toString with a label that drops the "By" prefix of its class
 * name, so logs read like LatLng(...) rather than ByLatLng(...).
 */
package app.map.state

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

sealed class CameraUpdateRequest {

    abstract fun toCameraUpdate(): CameraUpdate

    data class ByLatLng(val position: LatLng) : CameraUpdateRequest() {
        override fun toCameraUpdate(): CameraUpdate =
                CameraUpdateFactory.newLatLng(position)

        override fun toString(): String = "LatLng(position=$position)"
    }

    data class ByLatLngZoom(val position: LatLng, val zoom: Float) : CameraUpdateRequest() {
        override fun toCameraUpdate(): CameraUpdate =
                CameraUpdateFactory.newLatLngZoom(position, zoom)

        override fun toString(): String = "LatLngZoom(position=$position, zoom=$zoom)"
    }

    data class ByCameraPosition(val cameraPosition: CameraPosition) : CameraUpdateRequest() {
        override fun toCameraUpdate(): CameraUpdate =
                CameraUpdateFactory.newCameraPosition(cameraPosition)

        override fun toString(): String = "CameraPosition(cameraPosition=$cameraPosition)"
    }

    /**
     * The width and height defaults of -1 let callers pass only bounds and padding. Padding has no
     * default and must always be given.
     */
    data class ByLatLngBounds(
            val bounds: LatLngBounds,
            val width: Int = -1,
            val height: Int = -1,
            val padding: Int
        ) : CameraUpdateRequest() {
            override fun toCameraUpdate(): CameraUpdate {
                // A negative width or height means the map's own size is used
                return if (width >= 0 && height >= 0) {
                    CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
                } else {
                    // This overload takes its size from the map view, so the map must already be
                    // laid out when the update is applied.
                    CameraUpdateFactory.newLatLngBounds(bounds, padding)
                }
            }

            override fun toString(): String =
                    "LatLngBounds(bounds=$bounds, width=$width, height=$height, padding=$padding)"
        }

}
