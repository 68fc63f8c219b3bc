package jp.soldario.userapp.domain.model.persist.api.basesystem

import i5.c_2
import i5.d_2
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString

/**
 * The body is nested under the single key "GetAreaInfo".
 */
@d_2(generateAdapter = true)
internal data class GetAreaInfoRequestParams(
    @c_2(name = "GetAreaInfo")
    val body: Body,
) {

    /**
     * departureAddress is the only nullable field; the other four must be present and non-null
     * when reading.
     */
    @d_2(generateAdapter = true)
    data class Body(
        @c_2(name = "appKey")
        val appKey: AppKey,
        @c_2(name = "departurePoint")
        val departurePoint: Point,
        @c_2(name = "pickupDate")
        val pickupDate: BaseSystemDateTimeString,
        @c_2(name = "predetermined")
        val predetermined: Boolean,
        @c_2(name = "departureAddress")
        val departureAddress: String?,
    )
}
