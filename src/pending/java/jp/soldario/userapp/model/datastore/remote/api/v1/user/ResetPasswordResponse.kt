package jp.soldario.userapp.model.datastore.remote.api.v1.user

import i5.d_2

/**
 * resultCode defaults to 0 when the key is missing from the response.
 */
@d_2(generateAdapter = true)
data class ResetPasswordResponse (
    var resultCode : Int = 0
)
