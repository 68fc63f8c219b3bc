/*
 * Wraps UpdatePhoneNumberParam under the JSON key "UpdatePhoneNumber", null by default.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePhoneNumberRequestParam(
    @Json(name = "UpdatePhoneNumber")
    var updatePhoneNumberParam: UpdatePhoneNumberParam? = null
)
