package jp.soldario.userapp.domain.model.persist.api.basesystem

import i5.c_2
import i5.d_2

/**
 * Null means the value was absent or explicitly null.
 */
@d_2(generateAdapter = true)
internal data class GetAreaInfoResponse(
    @c_2(name = "slackTimeToReservation")
    val slackTimeToReservation: Int?,
)
