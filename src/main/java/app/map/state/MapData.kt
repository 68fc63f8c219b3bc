/*
 * Bundles the initial camera position with flags for which route and drive overlays the map shows.
 * A factory picks these flags from the order type.
 */
package app.map.state

import com.google.android.gms.maps.model.CameraPosition
import jp.soldario.userapp.state.OrderType

data class MapData(
        val cameraPosition: CameraPosition?,
        val shouldShowNearRoute: Boolean,
        val shouldShowRoutePolyLine: Boolean,
        val shouldShowDriveData: Boolean
) {
    companion object {

        fun ofOrderType(orderType: OrderType): MapData {
            // The when is used as the return value, so it must cover every OrderType case.
            return when (orderType) {
                // Only normal orders show the nearby route and the route polyline. Drive data
                // stays hidden, and the camera is left null, for both order types.
                OrderType.NORMAL ->
                    MapData(
                            cameraPosition = null,
                            shouldShowNearRoute = true,
                            shouldShowRoutePolyLine = true,
                            shouldShowDriveData = false
                    )

                OrderType.RESERVATION -> MapData(
                        cameraPosition = null,
                        shouldShowNearRoute = false,
                        shouldShowRoutePolyLine = false,
                        shouldShowDriveData = false
                )
            }
        }
    }
}
