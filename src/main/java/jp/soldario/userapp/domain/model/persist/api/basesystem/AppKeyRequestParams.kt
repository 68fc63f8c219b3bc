/*
 * Request payload that nests Body under the single "GetAppKey" property. osType defaults to 1 when
 * it isn't given.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppKeyRequestParams(
    @Json(name = "GetAppKey")
    val body: Body
) {
    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "osType")
        val osType: Int = 1,
        @Json(name = "osVersion")
        val osVersion: String,
        @Json(name = "appType")
        val appType: String,
        @Json(name = "appVersion")
        val appVersion: String,
        @Json(name = "deviceName")
        val deviceName: String
    ) {
        /**
         * An empty companion lets extension functions be declared on Body.Companion.
         */
        companion object
    }
}
