/*
 * Holds the user ID and password returned by registration; both fields have defaults.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPhoneNumberResponse(
    var userId: String = "",
    var userPassword: String = ""
)
