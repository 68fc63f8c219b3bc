/*
 * Response carrying an app key string that defaults to empty.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppKeyResponse(
    var appKey: String = ""
)
