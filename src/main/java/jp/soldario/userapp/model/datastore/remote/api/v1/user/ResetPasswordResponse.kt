/*
 * Reply body; resultCode is 0 when the key is absent.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordResponse (
    var resultCode : Int = 0
)
