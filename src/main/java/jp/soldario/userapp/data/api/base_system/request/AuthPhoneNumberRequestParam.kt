/*
 * Request payload whose Body, holding the app key and authentication code, is nested under the
 * JSON key AuthPhoneNumber by generated adapters.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class AuthPhoneNumberRequestParam(
    @Json(name = "AuthPhoneNumber")
    val body: Body
) {

    @JsonClass(generateAdapter = true)
    data class Body(
        var appKey: AppKey,
        var authenticationCode: String
    )
}
