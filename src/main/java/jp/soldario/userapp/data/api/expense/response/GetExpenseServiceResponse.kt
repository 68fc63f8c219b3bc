/*
 * Holds a required serviceId and Config plus an optional error. As a plain class, it compares by
 * identity.
 */
package jp.soldario.userapp.data.api.expense.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetExpenseServiceResponse(
    @Json(name = "serviceId") val serviceId: String,
    @Json(name = "error") val error: String?,
    @Json(name = "config") val config: Config
)
