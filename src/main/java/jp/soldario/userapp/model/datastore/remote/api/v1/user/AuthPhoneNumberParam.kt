/*
 * Holds the app key and authentication code nested in the authentication request.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthPhoneNumberParam (
    var appKey: String = "",
    var authenticationCode: String = "",
)
