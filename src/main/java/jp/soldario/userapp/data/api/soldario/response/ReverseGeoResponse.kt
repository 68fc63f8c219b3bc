/*
 * Models an object whose required "address_list" array holds entries, each with "address" text and
 * a "language" value; both classes are decoded by adapters in this package.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

@JsonClass(generateAdapter = true)
data class ReverseGeoResponse(
    @Json(name = "address_list")
    val addressList: List<Address>
) {
    @JsonClass(generateAdapter = true)
    data class Address(
        @Json(name = "address")
        val address: String,
        @Json(name = "language")
        val language: LanguageCode
    )
}
