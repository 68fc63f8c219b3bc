/*
 * Wraps a RegisterPhoneNumberParam, possibly null, under the JSON key "RegisterPhoneNumber".
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPhoneNumberRequestParam(
    @Json(name = "RegisterPhoneNumber")
    var registerPhoneNumberParam: RegisterPhoneNumberParam? = null
)
