/*
 * Holds the delete call's result: a success flag plus an optional error code and message.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonClass

import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode

@JsonClass(generateAdapter = true)
data class DeleteCABCardResponse(val success: Boolean, val errorCode: APIErrorCode?, val errorMessage: String?)
