/*
 * Holds an upload token and its expiry time, both read from JSON as strings that default to empty.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.help

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PostUploadsResponse {
    @Json(name = "token")
    var token: String = ""

    @Json(name = "expires_at")
    var expiresAt: String = ""
}
