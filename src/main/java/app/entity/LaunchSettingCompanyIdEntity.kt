/*
 * Wraps a company id string and converts it to the booking CompanyId type.
 */
package app.entity

import app.booking.CompanyId

data class LaunchSettingCompanyIdEntity(
    val companyId: String
) {
    companion object Factory {
        fun create(companyId: String): LaunchSettingCompanyIdEntity {
            return LaunchSettingCompanyIdEntity(
                companyId = companyId
            )
        }
    }
}

/**
 * Builds a CompanyId directly from the stored string.
 */
fun LaunchSettingCompanyIdEntity.toCompanyId(): CompanyId = CompanyId(companyId)
