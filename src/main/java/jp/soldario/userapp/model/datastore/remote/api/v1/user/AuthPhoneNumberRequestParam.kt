/*
 * Wraps AuthPhoneNumberParam under the JSON key AuthPhoneNumber, giving a body like
 * {"AuthPhoneNumber": {"appKey": ..., "authenticationCode": ...}}.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthPhoneNumberRequestParam@JvmOverloads constructor(
    @Json(name = "AuthPhoneNumber") var authPhoneNumberParam: AuthPhoneNumberParam? = null,
)
