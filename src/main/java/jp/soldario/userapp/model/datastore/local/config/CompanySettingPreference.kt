package jp.soldario.userapp.model.datastore.local.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Company setting preference class
 */
@JsonClass(generateAdapter = true)
data class CompanySettingPreference(
    @Json(name = "off") val off: List<String>? = null,
    @Json(name = "useCompanySetting") val useCompanySetting: Boolean? = null,
)
