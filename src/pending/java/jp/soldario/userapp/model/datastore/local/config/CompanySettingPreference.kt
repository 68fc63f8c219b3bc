package jp.soldario.userapp.model.datastore.local.config

import i5.Json
import i5.JsonClass

/**
 * Company setting preference class
 */
@JsonClass(generateAdapter = true)
data class CompanySettingPreference(
    @Json(name = "off") val off: List<String>? = null,
    @Json(name = "useCompanySetting") val useCompanySetting: Boolean? = null,
)
