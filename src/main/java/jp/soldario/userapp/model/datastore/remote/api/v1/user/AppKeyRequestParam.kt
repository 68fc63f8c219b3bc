/*
 * Request body that wraps an optional AppKeyParam under the JSON key GetAppKey.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppKeyRequestParam(
    @Json(name = "GetAppKey") var getAppKey: AppKeyParam? = null
)
