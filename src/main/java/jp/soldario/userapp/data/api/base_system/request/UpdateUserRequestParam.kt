/*
 * Request wrapper serialised under the key "UpdateUser", whose Body holds an AppKey, a passenger
 * name, a LanguageCode and four nullable fields.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.Gender
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

@JsonClass(generateAdapter = true)
data class UpdateUserRequestParam(
    @Json(name = "UpdateUser")
    val body: Body
) {
    /**
     * gender, birthday, email and password may be null in the object, while appKey, passengerName
     * and languageCode may not.
     */
    @JsonClass(generateAdapter = true)
    data class Body(
        val appKey: AppKey,
        val passengerName: String,
        val gender: Gender?,
        val birthday: String?,
        val email: String?,
        val password: String?,
        val languageCode: LanguageCode
    )
}
