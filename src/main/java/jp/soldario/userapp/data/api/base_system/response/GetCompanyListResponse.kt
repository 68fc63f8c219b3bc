/*
 * Models a company list response in which each company has a code, a name and an icon URL, plus
 * optional taxi services and a prefecture. Both classes are Serializable.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetCompanyListResponse(
    @Json(name = "companies") val companies: List<Company>
) : Serializable {

    /**
     * The first three fields must be present and non-null, while the last two may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Company(
        @Json(name = "companyCode") val companyCode: String,
        @Json(name = "companyName") val companyName: String,
        @Json(name = "iconUrl") val iconUrl: String,
        @Json(name = "taxiServices") val taxiServices: List<TaxiService>?,
        @Json(name = "servicePrefecture") val servicePrefecture: String?,
    ) : Serializable

}
