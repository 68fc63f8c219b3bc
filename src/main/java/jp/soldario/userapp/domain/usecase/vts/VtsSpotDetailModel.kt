/*
 * Converts a spot-detail API response into a domain model. It copies the id and the transit and
 * route figures, builds a LatLng from lat and lon, and keys each address by language code.
 */
package jp.soldario.userapp.domain.usecase.vts

import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.data.api.soldario.response.VtsSpotDetailResponse
import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.domain.model.VtsId
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import org.threeten.bp.ZonedDateTime

data class VtsSpotDetailModel(
    val vtsId: VtsId,
    val location: LatLng,
    val address: MultilingualString,
    val transitMinutes: Int,
    val routeMeters: Int?,
    val routeMinutes: Int?,
    val updateTime: ZonedDateTime
){
    companion object {
        fun fromResponse(response: VtsSpotDetailResponse): VtsSpotDetailModel =
            VtsSpotDetailModel(
                vtsId = response.vtsId,
                location = LatLng(response.lat, response.lon),
                address = response.address
                    .map { LanguageCode.of(it.language) to it.address }
                    .toMap()
                    .run { MultilingualString(this) },
                transitMinutes = response.transitMinutes,
                routeMeters = response.routeMeters,
                routeMinutes = response.routeMinutes,
                updateTime = ZonedDateTime.now()
            )
    }
}
