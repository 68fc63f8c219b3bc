/*
 * Pairs an integer id, zero unless given, with one useCompanySetting flag.
 */
package app.entity

data class UseCompanySettingEntity(
    val id: Int = 0,
    val useCompanySetting: Boolean
)
