package jp.soldario.userapp.model.datastore.remote.api.v1.user

import i5.c_2
import i5.d_2

/**
 * The JSON key differs from the property name; see the name set on the property.
 */
@d_2(generateAdapter = true)
data class ResetPasswordRequestParam (
    @c_2(name = "SendResetPasswordMail")
    var resetPasswordParam : ResetPasswordParam? = null
)
