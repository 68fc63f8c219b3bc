/*
 * Wraps the reset data under the JSON key SendResetPasswordMail; the wrapped value defaults to
 * null.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequestParam (
    @Json(name = "SendResetPasswordMail")
    var resetPasswordParam : ResetPasswordParam? = null
)
