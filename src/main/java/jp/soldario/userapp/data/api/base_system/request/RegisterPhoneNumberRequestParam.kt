/*
 * Holds the parameters for registering a phone number, wrapped in an envelope whose only JSON key,
 * "RegisterPhoneNumber", holds the Body.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

@JsonClass(generateAdapter = true)
data class RegisterPhoneNumberRequestParam(
    @Json(name = "RegisterPhoneNumber") val body: Body
) {
    /**
     * The Body fields are declared var, so they can be reassigned after the object is built.
     */
    @JsonClass(generateAdapter = true)
    data class Body(
        var appKey: AppKey,
        var phoneCountryCode: String,
        var phoneNumber: String,
        var languageCode: LanguageCode
    )
}
