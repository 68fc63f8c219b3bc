/*
 * Merges the app-wide launch config and the per-user launch config into one reservation settings
 * record.
 */
package app.entity

import jp.soldario.userapp.domain.model.persist.api.soldario.LaunchConfigResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.UserLaunchConfigResponse

/**
 * id defaults to 0, and fromResponses also passes 0 explicitly, so every entity built here carries
 * the same id.
 */
data class ReserveConfigEntity(
    val id: Int = 0,
    val areaSectionUpdateDatetime: String,
    val midnightStartTime: String,
    val midnightEndTime: String,
    val friendProgramUrl: String,
    val userReserveLimit: Int,
    val userReserveAvailablePeriodStartMinute: Int,
    val userReserveAvailablePeriodEndDay: Int
) {
    companion object {
        /**
         * The midnight window and friend program URL come from the app-wide config. The reserve
         * limit and the available period come from the user config. The area section update time
         * is stored as its toString text.
         */
        fun fromResponses(
            launchConfigResponse: LaunchConfigResponse,
            userLaunchConfigResponse: UserLaunchConfigResponse
        ): ReserveConfigEntity = ReserveConfigEntity(
            0,
            areaSectionUpdateDatetime = launchConfigResponse.areaSectionUpdateDatetime.toString(),
            midnightStartTime = launchConfigResponse.midnightStartTime,
            midnightEndTime = launchConfigResponse.midnightEndTime,
            friendProgramUrl = launchConfigResponse.friendProgram.detailUrl,
            userReserveLimit = userLaunchConfigResponse.reserveLimit,
            userReserveAvailablePeriodStartMinute = userLaunchConfigResponse.reserveAvailablePeriodStartMinute,
            userReserveAvailablePeriodEndDay = userLaunchConfigResponse.reserveAvailablePeriodEndDay
        )
    }
}
