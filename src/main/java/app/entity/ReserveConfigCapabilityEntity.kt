/*
 * Maps each capability in a launch-config response to a flat entity, producing one entity per list
 * element in the same order.
 */
package app.entity

import jp.soldario.userapp.domain.model.persist.api.soldario.LaunchConfigResponse

data class ReserveConfigCapabilityEntity(
    val reserveTypeId: Long,
    val areaSectionId: Int,
    val relatedId: Int = 0,
    val flatRateFeeList: List<LaunchConfigResponse.Capability.FlatRateFee>?,
    val companyCode: String,
    val enable: Boolean
) {

    companion object {
        /**
         * relatedId is not read from the capability, so it always keeps its default of 0.
         */
        fun fromCapability(capability: LaunchConfigResponse.Capability): ReserveConfigCapabilityEntity = ReserveConfigCapabilityEntity(
            reserveTypeId = capability.reserveTypeId,
            areaSectionId = capability.areaSectionId,
            flatRateFeeList = capability.flatRateFeeList,
            companyCode = capability.companyCode,
            enable = capability.enable
        )

        fun fromLaunchConfig(launchConfigResponse: LaunchConfigResponse): List<ReserveConfigCapabilityEntity> =
            launchConfigResponse.capabilityList.map { fromCapability(it) }
    }
}
