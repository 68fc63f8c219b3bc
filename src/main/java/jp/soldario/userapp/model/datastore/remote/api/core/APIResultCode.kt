/*
 * Mutable holder of a call's outcome, defaulting to failure with NONE and no response.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

data class APIResultCode(
    var success: Boolean = false,
    var errorCode: APIErrorCode? = APIErrorCode.NONE,
    var errorMessage: String = "",
    var response: String? = null,
)
