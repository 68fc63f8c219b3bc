/*
 * Request body that nests an AppKey under GetCreditCard.appKey.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class GetCreditCardRequestParams(
    @Json(name = "GetCreditCard") val body: Body,
) {
    /**
     * Convenience constructor that builds the nested Body, so callers need only an AppKey.
     */
    constructor(
        appKey: AppKey,
    ) : this(
        Body(
            appKey = appKey
        )
    )

    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "appKey") val appKey: AppKey,
    )
}
