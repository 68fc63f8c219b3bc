/*
 * Wraps an AddCABCardParam under the single JSON key AddCabCard; the value may be null.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCABCardRequestParam(
    @Json(name = "AddCabCard") val AddCabCard: AddCABCardParam?
)
