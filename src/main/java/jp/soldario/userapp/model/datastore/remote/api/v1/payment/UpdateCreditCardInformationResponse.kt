/*
 * Carries the credit-card update reply: a required success flag, plus an error code, a message and
 * a body, each nullable.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode

@JsonClass(generateAdapter = true)
data class UpdateCreditCardInformationResponse(
    val success: Boolean,
    val errorCode: APIErrorCode?,
    val errorMessage: String?,
    val response: BodyUpdateCreditCardInformationResponse?
)
