/*
 * Holds one country entry whose id, English and Japanese names and code are mapped from JSON keys,
 * and resolves its display name and flag drawable through the application context.
 */
package jp.soldario.userapp.model.datastore.local.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.TaxiApplication
import app.binding.adapter.getResourceId
import app.binding.adapter.isJapaneseLocale

@JsonClass(generateAdapter = true)
class CountryCodeData {
    @Json(name = "id")
    var id: String = ""

    @Json(name = "name_en")
    var nameEn: String = ""

    @Json(name = "name_ja")
    var nameJa: String = ""

    @Json(name = "code")
    var code: String = ""

    var isSelected = false

    fun getCountryName(): String {
        return if (TaxiApplication.applicationContext.isJapaneseLocale) nameJa else nameEn
    }

    fun getCountryImageRes(): Int {
        // Looks up a drawable named country_ followed by the id; for example, id us gives
        // country_us.
        return TaxiApplication.applicationContext.getResourceId("country_$id", "drawable")
    }
}
