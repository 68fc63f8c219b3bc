/*
 * Wraps a GetCompanyListParam under the GetCompanyList key. The wrapped value may be null.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCompanyListRequestParam(
    @Json(name = "GetCompanyList") val body: GetCompanyListParam? = null
)
