/*
 * Holds the numeric result code parsed from the authentication response.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthPhoneNumberResponse(
    var resultCode: Int = 0,
)
