/*
 * Holds a response in which the JSON key mode fills method and the key attribute fills the
 * nullable accountId, so payloads must use the JSON names, not the property names.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.business.DefaultMode

@JsonClass(generateAdapter = true)
data class DefaultModeResponse(
        @Json(name = "mode")
        val method: DefaultMode,

        @Json(name = "attribute")
        val accountId: BusinessAccountId?
)
