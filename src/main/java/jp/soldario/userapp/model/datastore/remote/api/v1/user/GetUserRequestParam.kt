/*
 * Outer request body that nests GetUserParam under the JSON key "GetUser".
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserRequestParam(
    @Json(name = "GetUser") var GetUser: GetUserParam? = null
)
