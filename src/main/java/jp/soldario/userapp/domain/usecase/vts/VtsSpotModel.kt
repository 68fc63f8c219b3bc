/*
 * Summary of one spot and the element type of the domain model's spot list: fromResponse copies
 * the id and transit minutes and builds a LatLng from the response's lat and lon.
 */
package jp.soldario.userapp.domain.usecase.vts

import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.data.api.soldario.response.VtsSpotResponse
import jp.soldario.userapp.domain.model.VtsId

data class VtsSpotModel(
    val vtsId: VtsId,
    val location: LatLng,
    val transitMinutes: Int
) {

    companion object {

        fun fromResponse(response: VtsSpotResponse): VtsSpotModel =
            VtsSpotModel(
                vtsId = response.vtsId,
                location = LatLng(response.lat, response.lon),
                transitMinutes = response.transitMinutes
            )
    }
}
