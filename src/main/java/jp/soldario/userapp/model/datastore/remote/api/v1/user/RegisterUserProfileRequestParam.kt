/*
 * Wraps a profile so it is serialized under the JSON key "RegisterUser"; if that key is missing,
 * decoding yields null.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterUserProfileRequestParam(
    @Json(name = "RegisterUser") var userProfileData: RegisterUserProfileParam? = null)
