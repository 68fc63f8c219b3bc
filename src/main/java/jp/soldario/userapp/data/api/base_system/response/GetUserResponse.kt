/*
 * Holds a user record decoded from a JSON object, each property bound to the key of the same name.
 * All fields are required except birthday and email, which may be null or absent.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.model.datastore.local.config.Gender

/**
 * Moshi looks up this type's adapter by the name GetUserResponseJsonAdapter in the same package,
 * so that class must keep its name and its Moshi constructor.
 */
@JsonClass(generateAdapter = true)
data class GetUserResponse(
    @Json(name = "userId")               val userId: Long,
    @Json(name = "passengerName")        val passengerName: String,
    @Json(name = "gender")               val gender: Gender,
    @Json(name = "birthday")             val birthday: String?,
    @Json(name = "phoneCountryCode")     val phoneCountryCode: String,
    @Json(name = "phoneNumber")          val phoneNumber: String,
    @Json(name = "phoneNumberStatus")    val phoneNumberStatus: Boolean,
    @Json(name = "email")                val email: String?,
    @Json(name = "emailStatus")          val emailStatus: Boolean,
)
