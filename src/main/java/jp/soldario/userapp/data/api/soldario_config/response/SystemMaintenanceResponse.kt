/*
 * Describes the JSON shape of a system maintenance status: a Boolean available flag, an
 * information block, and updated_at kept as an unparsed string. Information nests title, body and
 * an optional url, and each of those holds a ja string and a default string. Each class marked
 * @JsonClass is read and written by its own adapter class, named after its nesting path.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemMaintenanceResponse(
    @Json(name = "available")
    val available: Boolean,
    @Json(name = "information")
    val information: Information,
    @Json(name = "updated_at")
    val updatedAt: String
) {
    @JsonClass(generateAdapter = true)
    data class Information(
        @Json(name = "url")
        val url: Url?,
        @Json(name = "title")
        val title: Title,
        @Json(name = "body")
        val body: Body
    ) {
        /**
         * Only url may be null in this tree; the Information adapter requires title and body.
         */
        @JsonClass(generateAdapter = true)
        data class Url(
            @Json(name = "ja")
            val ja: String,
            @Json(name = "default")
            val default: String
        )

        @JsonClass(generateAdapter = true)
        data class Title(
            @Json(name = "ja")
            val ja: String,
            @Json(name = "default")
            val default: String
        )

        @JsonClass(generateAdapter = true)
        data class Body(
            @Json(name = "ja")
            val ja: String,
            @Json(name = "default")
            val default: String
        )
    }
}
